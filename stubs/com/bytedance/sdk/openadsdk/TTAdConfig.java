/*
 * Stand-in for the ad SDK (not rebuilt here): only the members the app calls. See TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
