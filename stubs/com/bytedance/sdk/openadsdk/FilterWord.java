/*
 * Stand-in for the ad SDK (not rebuilt here): only the members the app calls. See TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
