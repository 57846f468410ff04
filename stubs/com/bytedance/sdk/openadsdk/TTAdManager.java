/*
 * Stand-in for the ad SDK (not rebuilt here): only the members the app calls. See TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
