/*
 * Checks the unlock dialog that the main screen shows, driven by ConfigUtils: control is the
 * number of videos asked for and amount the number watched. It also checks XDreamAdUtil's
 * interstitial, banner and splash loading and the app's refresh header and footer, against the ad
 * SDK classes on the test classpath. Those classes answer each load by posting to the main looper,
 * so most steps idle a few milliseconds before checking. Reward tests swap in RewardingVideo so
 * that a shown video counts; without it the count never moves.
 */
package com.zalreren.caipugonglue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalreren.caipugonglue.ad.XDreamAdUtil;
import com.zalreren.caipugonglue.customview.MyRefreshFooter;
import com.zalreren.caipugonglue.customview.MyRefreshHeader;
import com.zalreren.caipugonglue.utils.ConfigUtils;

import configserver.ConfigServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private final ConfigUtils config = ConfigUtils.getInstance();

    /**
     * Test-only: the ad stand-in's reward video, reporting the reward once shown.
     */
    @Implements(className = "com.bytedance.sdk.openadsdk.TTAdSdk$RewardAd")
    public static class RewardingVideo {
        /**
         * Robolectric injects the TTAdSdk$RewardAd being shown, whose private listener the app set
         * earlier.
         */
        @RealObject
        Object ad;

        @Implementation
        protected void showRewardVideoAd(Activity activity) {
            TTRewardVideoAd.RewardAdInteractionListener listener = ReflectionHelpers.getField(ad, "listener");
            // Verifies the reward straight away, instead of only reporting the video shown.
            listener.onRewardVerify(true, 1, "vip", 0, null);
        }
    }

    @Test
    public void dialogTextFollowsTheCountAgainstTheTarget() {
        // Control 0 shows no dialog, and neither does an amount past the control, as 4 against 3.
        assertNull(dialogAt(0, 0));
        assertEquals("观看视频即可免费领取VIP特权 看视频免费解锁", dialogAt(3, 0));
        // The number in the text is control minus amount: 3 - 1 = 2; when amount equals control,
        // the completed text and the start button appear.
        assertEquals("再观看2次视频,即可全部解锁 看视频免费解锁", dialogAt(3, 1));
        assertEquals("恭喜你成功解锁全部内容 开始体验", dialogAt(3, 3));
        assertNull(dialogAt(3, 4));
    }

    @Test
    @Config(shadows = RewardingVideo.class)
    public void rewardsMoveTheCountOnUntilTheLastButtonUnlocks() throws Exception {
        // Serves control 2, and the server is stopped before any checks.
        ConfigServer server = TestApp.serve(200, Map.of(112, "2"));
        try {
            TestApp.main();
        } finally {
            server.stop();
        }
        assertEquals("观看视频即可免费领取VIP特权", text(R.id.text));
        // The dialog can't be dismissed with back; only its button moves things on.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // Each click plays a video that is rewarded at once, so amount goes 0, 1, 2 and the
        // remaining count in the text falls from 2 to 1.
        click();
        assertEquals(1, config.getAmount());
        assertEquals("再观看1次视频,即可全部解锁", text(R.id.text));
        click();
        assertEquals(2, config.getAmount());
        assertEquals("开始体验", text(R.id.look_text));
        // With amount equal to control, this click clears the ad flag and closes the dialog, and a
        // later start shows none.
        click();
        assertFalse(config.is_AD());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestApp.main();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutARewardTheCountStays() {
        // No server runs here, so the launch's config call fails and the control set here is the
        // one the dialog uses.
        config.setControl(2);
        TestApp.main();
        click();
        assertEquals(0, config.getAmount());
        assertTrue(config.is_AD());
        // The click logs an event whose id and label are the same string, recorded as id:label in
        // StatService's list.
        List<String> events = ReflectionHelpers.getStaticField(com.baidu.mobstat.StatService.class, "events");
        assertTrue(events.contains("YOUR_VIDEO_AD_ID:YOUR_VIDEO_AD_ID"));
    }

    @Test
    public void interstitialShowsItselfOrGoesToTheCallback() {
        Activity activity = TestApp.main();
        XDreamAdUtil util = new XDreamAdUtil(activity);
        // With no callback set, the loaded interstitial shows itself in a dialog once the posted
        // load runs.
        util.loadFullScreenVideoAd(activity, "screen");
        TestApp.idle(Duration.ofMillis(10));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        List<TTNativeExpressAd> handed = new ArrayList<>();
        util.setFullScreenCallback(new XDreamAdUtil.OnFullScreenCallback() {
            public void onAdShow(TTNativeExpressAd ad) {
                handed.add(ad);
            }

            public void onAdClicked() {
            }

            public void onClose() {
            }
        });
        // With a callback set, the ad is handed to it once and no new dialog appears.
        util.loadFullScreenVideoAd(activity, "screen");
        TestApp.idle(Duration.ofMillis(10));
        assertEquals(1, handed.size());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerLandsInItsContainerUntilDestroyed() {
        Activity activity = TestApp.main();
        FrameLayout banner = activity.findViewById(R.id.frameLayout);
        float dp = activity.getResources().getDisplayMetrics().density;
        View shown = banner.getChildAt(0);
        // The main screen's banner is the screen width less 20 dp and 130 dp tall, each within 1
        // dp.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels - 20 * dp, shown.getWidth(), dp);
        assertEquals(130 * dp, shown.getHeight(), dp);
        XDreamAdUtil util = new XDreamAdUtil(activity);
        util.loadExpressAd("banner", banner, 600, 200);
        TestApp.idle(Duration.ofMillis(10));
        // After loading a new banner into the same container, there is still just one child.
        assertEquals(1, banner.getChildCount());
        // destroy() takes the banner's view out of its container.
        util.destroy();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void splashMovesOnOnlyOnce() {
        Activity activity = TestApp.main();
        XDreamAdUtil util = new XDreamAdUtil(activity);
        int[] moves = {0};
        util.setOnTimeCallback(() -> { });
        util.setOnToNext(() -> moves[0]++);
        FrameLayout container = new FrameLayout(activity);
        util.loadSplashAd(container, true, 1000);
        // Two loads into one container still move on once and leave one view after 2 s.
        util.loadSplashAd(container, true, 1000);
        TestApp.idle(Duration.ofSeconds(2));
        assertEquals(1, moves[0]);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void refreshCreatorsBuildTheAppsHeaderAndFooter() {
        // These static creators are read back from SmartRefreshLayout, so the test checks whatever
        // the app registered there.
        DefaultRefreshHeaderCreator header = ReflectionHelpers.getStaticField(SmartRefreshLayout.class, "sHeaderCreator");
        DefaultRefreshFooterCreator footer = ReflectionHelpers.getStaticField(SmartRefreshLayout.class, "sFooterCreator");
        List<Integer> colors = new ArrayList<>();
        // Records the color ids the header creator passes, so they can be checked next.
        RefreshLayout layout = ids -> {
            for (int id : ids) {
                colors.add(id);
            }
            return null;
        };
        assertTrue(header.createRefreshHeader(RuntimeEnvironment.getApplication(), layout) instanceof MyRefreshHeader);
        assertEquals(List.of(R.color.colorPrimary, android.R.color.white), colors);
        assertTrue(footer.createRefreshFooter(RuntimeEnvironment.getApplication(), layout) instanceof MyRefreshFooter);
    }

    private String dialogAt(int control, int amount) {
        config.setControl(control);
        config.setAmount(amount);
        Dialog before = ShadowDialog.getLatestDialog();
        TestApp.main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Comparing with the dialog from before tells apart a new dialog and no dialog at all;
        // either no new dialog or one that is not showing gives null.
        return dialog == before || !dialog.isShowing() ? null : text(R.id.text) + " " + text(R.id.look_text);
    }

    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void click() {
        View look = ShadowDialog.getLatestDialog().findViewById(R.id.look);
        look.performClick();
        // The 10 ms idle lets the ad callbacks posted by the click run before the next check.
        TestApp.idle(Duration.ofMillis(10));
    }
}
