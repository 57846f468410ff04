/*
 * Drives one end-to-end run under Robolectric. A ConfigServer on the given port serves entry 112,
 * the launcher activity is resolved from the package's launch intent, and the main looper is
 * pumped until the control value is stored or a toast appears. Five simulated seconds of splash
 * follow, then the main activity and each tab's rows; the server is stopped in finally, whatever
 * fails.
 */
package com.zalreren.caipugonglue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalreren.caipugonglue.utils.ConfigUtils;

import configserver.ConfigServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric, as the README says: the config server stand-in on this
 * machine, then MyApplication, the launcher from its launcher intent, the splash running out, and
 * the main screen. It prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // caipugonglue.port must be set; without it, parseInt(null) throws NumberFormatException
        // before the server starts.
        int port = Integer.parseInt(System.getProperty("caipugonglue.port"));
        // Defaults to "2", the value that entry 112 serves and that the loop below waits to see
        // stored.
        String control = System.getProperty("caipugonglue.control", "2");
        ConfigServer server = new ConfigServer(port, 200, Collections.singletonMap(112, control));
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
            // setup() runs create, start, resume and visible, so the launcher's startup work is
            // already queued.
            Activity launcher = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
            say("== " + launcher.getClass().getSimpleName() + " (config server on localhost:" + port + ")");
            // Polls up to 400 times at 25 ms each, about 10 seconds of real time, because the
            // config answer arrives from another thread; a toast also ends the wait.
            for (int i = 0; i < 400 && ConfigUtils.getInstance().getControl() == 0
                    && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (ShadowToast.getLatestToast() != null) {
                say("toast: " + ShadowToast.getTextOfLatestToast());
            }
            say("videos to unlock (config entry 112): " + ConfigUtils.getInstance().getControl());
            TextView time = launcher.findViewById(R.id.time);
            // Five one-second steps of looper time; idleFor advances the clock so the countdown
            // ticks without any real waiting.
            for (int s = 0; s < 5; s++) {
                say("splash countdown: " + time.getText());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // If the launcher has not started its next activity within those five seconds, next is
            // null and the following line throws NullPointerException.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            say("launcher finished: " + launcher.isFinishing() + ", next: " + next.getComponent().getShortClassName());

            Activity main = Robolectric.buildActivity(activityOf(next), next).setup().get();
            say("== " + main.getClass().getSimpleName());
            // The dialog is read only if one is showing, and it must contain the text and
            // look_text views.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                say("dialog: " + ((TextView) dialog.findViewById(R.id.text)).getText()
                        + " [" + ((TextView) dialog.findViewById(R.id.look_text)).getText() + "]");
            }
            TabLayout tabs = main.findViewById(R.id.tabLayout);
            ViewPager pager = main.findViewById(R.id.Pager);
            for (int t = 0; t < tabs.getTabCount(); t++) {
                // false skips the scroll animation; idle() then lets the page's fragment create
                // its view and list.
                pager.setCurrentItem(t, false);
                shadowOf(Looper.getMainLooper()).idle();
                StringBuilder rows = new StringBuilder();
                RecyclerView list = findList(pager, t);
                // Only attached rows are counted, so a long list prints just the rows laid out on
                // screen, and a tab with no view prints nothing.
                for (int r = 0; list != null && r < list.getChildCount(); r++) {
                    rows.append(r == 0 ? "" : ", ")
                            .append(((TextView) list.getChildAt(r).findViewById(R.id.name)).getText());
                }
                say("tab " + (t + 1) + " " + tabs.getTabAt(t).getText() + ": " + rows);
            }
        } finally {
            server.stop();
        }
    }

    private static RecyclerView findList(ViewPager pager, int page) {
        // getView() is null for a fragment whose view was never created, and in that case this
        // method returns null.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
    }

    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void say(String line) {
        System.err.println(line);
    }
}
