/*
 * Loads and shows four kinds of ads through the bytedance open ad SDK: a banner express ad
 * rendered into a caller's FrameLayout, a splash ad that ends by calling OnToNext at most once, a
 * reward video handed to OnVideoCallback, and an interaction express ad that is either rendered
 * and shown here or passed to OnFullScreenCallback. Each load builds an AdSlot with a code id,
 * creates a TTAdNative from TTAdManagerHolder, and reacts in SDK callbacks. Every show event is
 * reported to StatService with the code id as both event id and label. Banner and interaction
 * loads share the mTTAd field, and the static click flags are shared by all instances. Callers set
 * the callback interfaces before loading, because several are invoked without null checks.
 */
package com.zalreren.caipugonglue.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobstat.StatService;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalreren.caipugonglue.utils.MyUtils;

import java.util.List;

public class XDreamAdUtil {
    private static final String TAG = "XDreamAdUtil";
    private Activity context;
    private TTAdNative mTTAdNative;
    /**
     * Holds the time the last banner load returned, so render callbacks can log how long rendering
     * took; it is 0 until a load succeeds.
     */
    private long startTime = 0;
    /**
     * Shared by both bindAdListener overloads and never reset, so the "download active" branch
     * runs only for the first download this instance sees.
     */
    private boolean mHasShowDownloadActive = false;
    private OnToNext onToNext;
    /**
     * Latch for jumpToNext; once true, no later splash event can call OnToNext again on this
     * instance.
     */
    private boolean isjumpToNext=false;
    /**
     * Latest express ad from either loadExpressAd or loadFullScreenVideoAd; a newer load
     * overwrites it, so destroy and the interaction render callback act only on the most recent
     * one.
     */
    private TTNativeExpressAd mTTAd;
    private OnVideoCallback onVideoCallback;
    private OnFullScreenCallback onFullScreenCallback;
    OnTimeCallback onTimeCallback;
    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;
    /**
     * Static, so one splash click suppresses the custom countdown jump for every instance; no
     * shown code sets it back to false.
     */
    public  static  boolean is_AdClick=false;
    /**
     * Static gate that lets only the first click of an interaction ad reach OnFullScreenCallback;
     * loadFullScreenVideoAd sets it back to true for each new load.
     */
    public static  boolean  is_onClick=true;

    /**
     * The Activity is kept for creating TTAdNative, dislike dialogs, StatService events and
     * showing interaction ads.
     */
    public XDreamAdUtil(Activity context) {
        this.context = context;
    }
    /**
     * Loads a banner express ad sized to w by h pixels and, after it renders, puts it into
     * mExpressContainer in place of anything already there.
     */
    public void loadExpressAd(String mCodeId, FrameLayout mExpressContainer,int w,int h) {
       TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        startTime = 0;
        // The container is cleared right away, so an old banner disappears even if this load then
        // fails.
        mExpressContainer.removeAllViews();
        float expressViewWidth = 350;
        float expressViewHeight =0;
        // If reading the display density throws, the width stays at the 350 dp default and the
        // height at 0.
        try {
            expressViewHeight = px2dip(context,h);
            expressViewWidth = px2dip(context,w);
        } catch (Exception e) {
        }
        Log.e("TAGxx", "expressViewHeight"+"\uff1a"+expressViewHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(640,320)
                .build();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error the container stays empty rather than keeping a stale ad.
                mExpressContainer.removeAllViews();

                Log.e("TAGxx", "code:" + code +"err:"+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Replaces any earlier ad in mTTAd without destroying it.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd,mExpressContainer,context,mCodeId);
                // The timestamp is taken just before render so onRenderSuccess can log the render
                // time.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }
    /**
     * Converts a px value to dp, adding 0.5 for rounding.
     */
    private float px2dip(Context context, float pxValue) {
        // Divides by the screen density and adds 0.5; the result stays a float, so 1050 px at
        // density 3.0 gives 350.5, not a rounded 351.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale  + 0.5f);

    }
    /**
     * Wires the banner's show, render and download callbacks; the view is only added to the
     * container in onRenderSuccess, not when the ad loads.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout mExpressContainer,Activity context,String codeId) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("TAGxx","\u5e7f\u544a\u88ab\u70b9\u51fb");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("TAGxx","\u5e7f\u544a\u5c55\u793a");
                // Counts each show under the banner's own code id, so every placement gets its own
                // StatService event.
                StatService.onEvent(context,codeId,codeId);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("TAGxx",msg  +" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                Log.e("TAGxx","\u6e32\u67d3\u6210\u529f");
                // Clearing first guarantees the container holds exactly one ad view after each
                // successful render.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // Always passes false, so the SDK dislike dialog branch is the one used for banners.
        bindDislike(ad, false,mExpressContainer,context);
        // The download listener is attached only to ads whose interaction type is download; other
        // ads end setup here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e("TAGxx","\u70b9\u51fb\u5f00\u59cb\u4e0b\u8f7d");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e("TAGxx","\u4e0b\u8f7d\u4e2d\uff0c\u70b9\u51fb\u6682\u505c");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("TAGxx","\u4e0b\u8f7d\u6682\u505c\uff0c\u70b9\u51fb\u7ee7\u7eed");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("TAGxx","\u4e0b\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u65b0\u4e0b\u8f7d");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("TAGxx","\u70b9\u51fb\u5b89\u88c5");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("TAGxx","\u5b89\u88c5\u5b8c\u6210\uff0c\u70b9\u51fb\u56fe\u7247\u6253\u5f00");
            }
        });
    }
    /**
     * Sets up the ad's "dislike" handling; the custom style does nothing beyond reading the filter words.
     */
    private  void bindDislike(TTNativeExpressAd ad, boolean customStyle,FrameLayout mExpressContainer,Activity activity) {
        // With customStyle the method only checks the filter words and returns; nothing is
        // attached to the ad in that branch.
        if (customStyle) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        } else {
            // The dislike dialog is bound to the given Activity, which the SDK needs to show it.
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    Log.e("TAGxx","\u70b9\u51fb " + value);
                    // remove the ad once the user picked a dislike reason
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {
                    Log.e("TAGxx","\u70b9\u51fb\u53d6\u6d88 ");
                }

                @Override
                public void onRefuse() {

                }
            });

        }
    }
    /**
     * Destroys only the ad now in mTTAd; an earlier ad that was overwritten by a later load is not
     * reached from here.
     */
    public void destroy() {
        if (null != mTTAd) {
            mTTAd.destroy();
        }
    }
    public OnToNext getOnToNext() {
        return onToNext;
    }

    public void setOnToNext(OnToNext onToNext) {
        this.onToNext = onToNext;
    }
    /***
     * Loads the splash ad into the given container.
     * @param mSplashContainer
     */
    public void loadSplashAd(FrameLayout mSplashContainer,boolean is_timing, int AD_TIME_OUT) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCode.getSplashId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // Splash ads always use AdCode.getSplashId() as their code id, not a parameter.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("XDreamAdUtil",message);
                showToast(message);
                jumpToNext();
            }

            @Override
            public void onTimeout() {
                showToast("\u5f00\u5c4f\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6");
                jumpToNext();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e("XDreamAdUtil","\u5f00\u5c4f\u5e7f\u544a\u8bf7\u6c42\u6210\u529f");
                // Called before the null check and without checking onTimeCallback, so
                // setOnTimeCallback must be called before a splash load succeeds.
                onTimeCallback.Timer();
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // A loaded ad without a view moves on at once instead of leaving an empty
                // container.
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    jumpToNext();
                }
                if (is_timing){
                    // own countdown instead of the SDK's; skipped if the ad was clicked
                    ad.setNotAllowSdkCountdown();
                    // The Handler uses the Looper of the thread running onSplashAdLoad.
                    new Handler().postDelayed(()->{
                        if (!is_AdClick)
                        jumpToNext();
                    },AD_TIME_OUT);
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        showToast("\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb");
                        // Marking the click keeps the delayed task from leaving the splash while
                        // the user follows the ad.
                        is_AdClick = true;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        StatService.onEvent(context,AdCode.getSplashId(),AdCode.getSplashId());
                        showToast("\u5f00\u5c4f\u5e7f\u544a\u5c55\u793a");

                    }

                    @Override
                    public void onAdSkip() {
                        showToast("\u5f00\u5c4f\u5e7f\u544a\u8df3\u8fc7");
                        jumpToNext();
                    }

                    @Override
                    public void onAdTimeOver() {
                        showToast("\u5f00\u5c4f\u5e7f\u544a\u5012\u8ba1\u65f6\u7ed3\u675f");
                        jumpToNext();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so the "downloading" message appears once for each
                        // splash ad's download.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("\u4e0b\u8f7d\u4e2d...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("\u4e0b\u8f7d\u6682\u505c...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("\u4e0b\u8f7d\u5931\u8d25...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        },AD_TIME_OUT);
    }

    /**
     * Only logs the message under the class tag; nothing is shown on screen.
     */
    private void showToast(String message) {
        Log.e("XDreamAdUtil",message);
    }

    /**
     * Called on load error, timeout, skip and countdown end; moves on only once.
     */
    private void jumpToNext() {
        if (onToNext!=null&&!isjumpToNext){
            onToNext.intentToNext();
            isjumpToNext = true;
        }
    }

    /**
     * Loads a reward video and hands it to onVideoCallback on the main thread; the caller shows
     * it, and this class only reacts to its events.
     */
    public  void loadRewardVideoAd(Activity context, String Code){
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        TTAdNative mTTAdNative;
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        // Uses a local TTAdNative, so the field from other loads is left as it was.
        mTTAdNative = mTTAdManager.createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Code)
                .build();
        mTTAdNative.loadRewardVideoAd( adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Posting to the main Looper lets Show start UI work however the SDK delivered the
                // load callback; onVideoCallback must be set first, as it is called without a null
                // check.
                new Handler(Looper.getMainLooper()).post(()->{
                    onVideoCallback.Show(ad);
                });
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "Callback --> rewardVideoAd show");
                        StatService.onEvent(context ,Code,Code);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "Callback --> rewardVideoAd close");
                        // Always passes false, whether or not a reward was verified.
                        onVideoCallback.OnAdClose(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        // Complete is called on every verify callback, whatever rewardVerify or
                        // errorCode say, so the receiver must check them itself if it needs to.
                        onVideoCallback.Complete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });

            }
        });
    }



    /**
     * Loads one 300 by 450 interaction express ad. With OnFullScreenCallback set the ad is handed
     * over and the receiver must render and show it; without one it is rendered here and shown
     * from onRenderSuccess.
     */
    public void loadFullScreenVideoAd(Activity activity, String Code) {
        // Resetting the static gate lets the first click on this new ad reach onAdClicked.
        is_onClick = true;
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        TTAdNative mTTAdNative;
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        mTTAdNative = mTTAdManager.createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Code)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("AD_onError", "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // Overload with a code id; it differs from the banner binding by showing the ad as
                // a popup instead of adding it to a container.
                bindAdListener(mTTAd,Code);
                if (onFullScreenCallback!=null){
                    onFullScreenCallback.onAdShow(mTTAd);
                }else{
                    // no callback: render here and show once rendering succeeds
                    if(mTTAd != null){
                        mTTAd.render();
                    }else{
                        MyUtils.show("\u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
                    }
                }

            }
        });
    }
    /**
     * Wires interaction ad events; rendering success shows the ad over the Activity given to the
     * constructor, not the one passed to loadFullScreenVideoAd.
     */
    private void bindAdListener(TTNativeExpressAd ad,String Code) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.e("onAdDismiss", "\u5e7f\u544a\u5173\u95ed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.e("onAdClicked","\u5e7f\u544a\u88ab\u70b9\u51fb");
                // is_onClick is cleared after the first forward, so later clicks on the same ad
                // are only logged.
                if (is_onClick && onFullScreenCallback != null){
                    onFullScreenCallback.onAdClicked();
                    is_onClick=false;
                }
            }
            @Override
            public void onAdShow(View view, int type) {
                Log.e("onAdShow","\u5e7f\u544a\u5c55\u793a");
                StatService.onEvent(context ,Code,Code);
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                // startTime is set only by loadExpressAd, so this elapsed time is measured from
                // the last banner load, not this ad's.
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
                Log.e("onRenderFail", msg +" code:"+code);
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                Log.e("onRenderSuccess", "\u6e32\u67d3\u6210\u529f");
                // Shows whatever mTTAd holds at this moment, which is the latest loaded express ad
                // rather than necessarily ad.
                mTTAd.showInteractionExpressAd(context);
            }
        });
        // As with banners, a download listener is attached only for download-type ads.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Sets the shared flag so the banner listener's first-download branch will no
                // longer run on this instance.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * Must be set before loadRewardVideoAd returns an ad, since its methods are called without
     * null checks.
     */
    public void setOnVideoComplete(OnVideoCallback onVideoCallback) {
        this.onVideoCallback = onVideoCallback;
    }

    /**
     * Optional; when set, loaded interaction ads are passed to it instead of being rendered here,
     * and it receives the first click of each load.
     */
    public void setFullScreenCallback(OnFullScreenCallback onFullScreenCallback) {
        this.onFullScreenCallback = onFullScreenCallback;
    }

    /**
     * Required before a splash load succeeds, since onSplashAdLoad calls it unconditionally.
     */
    public void setOnTimeCallback(OnTimeCallback onTimeCallback) {
        this.onTimeCallback = onTimeCallback;
    }

       /**
        * Invoked at most once per instance by jumpToNext, when the splash flow is done.
        */
       public interface  OnToNext{
        void  intentToNext();
    }
    /**
     * OnAdClose receives false from this class; Complete follows each reward verify callback; Show
     * receives the loaded ad on the main thread.
     */
    public interface  OnVideoCallback{
        void OnAdClose(boolean verify);
        void Complete();
        void Show(TTRewardVideoAd ad);
    }
    /**
     * onAdShow receives the loaded ad to render and show; onAdClicked fires on the first click
     * after each load.
     */
    public interface  OnFullScreenCallback{
        void onAdShow(TTNativeExpressAd ad);
        void onAdClicked();
        void onClose();
    }

    /**
     * Called when a splash ad has loaded, before its view is added.
     */
    public interface  OnTimeCallback{
        void Timer();
    }
}
