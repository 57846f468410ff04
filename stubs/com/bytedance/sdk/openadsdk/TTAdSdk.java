/*
 * Stand-in for the ad SDK (not rebuilt here). Every load answers later on the main thread, as a
 * network SDK does, with a blank ad: a plain grey View. An express ad reports itself rendered when
 * render() is called, and every ad reports itself shown once its view is on screen. It never
 * clicks, downloads, dislikes, skips, closes or times out by itself, and a reward video is shown
 * but never rewarded.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new Manager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static class Manager implements TTAdManager, TTAdNative {
        private Context context;

        @Override
        public TTAdNative createAdNative(Context context) {
            Manager adNative = new Manager();
            adNative.context = context;
            return adNative;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            later(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new ExpressAd(context, slot))));
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadBannerExpressAd(slot, listener);
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
            later(() -> listener.onSplashAdLoad(new SplashAd(context)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            later(() -> listener.onRewardVideoAdLoad(new RewardAd()));
        }
    }

    /**
     * The blank ad's view, of the size asked for in dp (0: as large as its parent); it calls
     * onShown once it is attached to a window.
     */
    static class BlankView extends View {
        Runnable onShown;

        BlankView(Context context, float widthDp, float heightDp) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            setLayoutParams(new ViewGroup.LayoutParams(
                    widthDp > 0 ? (int) (widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                    heightDp > 0 ? (int) (heightDp * density) : ViewGroup.LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.LTGRAY);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            later(() -> {
                if (onShown != null) {
                    onShown.run();
                }
            });
        }
    }

    static class ExpressAd implements TTNativeExpressAd {
        private final AdSlot slot;
        private final BlankView view;
        private TTNativeExpressAd.ExpressAdInteractionListener listener;

        ExpressAd(Context context, AdSlot slot) {
            this.slot = slot;
            view = new BlankView(context, slot.expressWidth, slot.expressHeight);
            view.onShown = () -> listener.onAdShow(view, getInteractionType());
        }

        @Override
        public void render() {
            later(() -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight));
        }

        /**
         * Takes the ad's view off the screen.
         */
        @Override
        public void destroy() {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public List<FilterWord> getFilterWords() {
            return Collections.emptyList();
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_BROWSER;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        /**
         * Shows the ad's view in a dialog over the activity.
         */
        @Override
        public void showInteractionExpressAd(Activity activity) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.show();
        }
    }

    static class SplashAd implements TTSplashAd {
        private final BlankView view;
        private TTSplashAd.AdInteractionListener listener;

        SplashAd(Context context) {
            view = new BlankView(context, 0, 0);
            view.onShown = () -> {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            };
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setNotAllowSdkCountdown() {
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_BROWSER;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    static class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Reports the video shown; it never reports a reward.
         */
        @Override
        public void showRewardVideoAd(Activity activity) {
            later(() -> listener.onAdShow());
        }
    }
}
