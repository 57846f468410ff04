/*
 * Stand-in for the StarrySky music player library (not served here): the config that init takes.
 */
package com.lzx.starrysky;

public class StarrySkyConfig {
    boolean openNotification;
    boolean userService;

    public Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final StarrySkyConfig config = new StarrySkyConfig();

        public Builder isOpenNotification(boolean open) {
            config.openNotification = open;
            return this;
        }

        public Builder isUserService(boolean use) {
            config.userService = use;
            return this;
        }

        public StarrySkyConfig build() {
            return config;
        }
    }
}
