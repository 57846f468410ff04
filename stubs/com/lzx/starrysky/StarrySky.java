/*
 * Stand-in for the StarrySky music player library (not served here): init keeps the config and
 * starts no player service.
 */
package com.lzx.starrysky;

import android.app.Application;
import android.content.ServiceConnection;

public class StarrySky {
    private static StarrySkyConfig config;

    public static void init(Application application, StarrySkyConfig starrySkyConfig, ServiceConnection connection) {
        config = starrySkyConfig;
    }
}
