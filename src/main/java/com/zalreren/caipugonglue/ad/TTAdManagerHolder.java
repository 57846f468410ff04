package com.zalreren.caipugonglue.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK with the app's id and hands out its TTAdManager.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AdCode.getAdAppId())
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
