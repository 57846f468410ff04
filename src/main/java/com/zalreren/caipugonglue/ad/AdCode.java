/*
 * Supplies the ad SDK app id and one slot id per ad format (splash, banner, interstitial, video)
 * as fixed strings from static getters.
 */
package com.zalreren.caipugonglue.ad;

public class AdCode {

    /**
     * 穿山甲AppID
     */
    public static String getAdAppId(){
        return "YOUR_AD_APP_ID";
    }

    /**
     * 开屏广告ID
     */
    public static String getSplashId(){
        return "YOUR_SPLASH_AD_ID";
    }

    /**
     * Banner广告ID
     */
    public static String getBannerId(){
        return "YOUR_BANNER_AD_ID";
    }

    /**
     * 插页广告ID
     */
    public static String getTableplaqueId(){
        return "YOUR_INTERSTITIAL_AD_ID";
    }

    /**
     * 视频广告ID
     */
    public static String getVideoId(){
        return "YOUR_VIDEO_AD_ID";
    }

}
