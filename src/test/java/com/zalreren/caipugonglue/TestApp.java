package com.zalreren.caipugonglue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zalreren.caipugonglue.ui.activity.view.LauncherActivity;
import com.zalreren.caipugonglue.ui.activity.view.MainActivity;

import configserver.ConfigServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as it starts: the launcher from the launcher intent, then the screens it opens.
 * The config call runs on the calling thread, so its answer is in once the launcher is set up.
 */
public final class TestApp {
    /** Where MyApplication copies caipu.db. */
    public static final File DATABASE = new File("/data" + Environment.getDataDirectory().getAbsolutePath()
            + "/com.zalreren.caipugonglue/databases/caipu.db");

    public static ConfigServer serve(int code, Map<Integer, String> entries) throws IOException {
        return new ConfigServer(Integer.parseInt(System.getProperty("caipugonglue.port")), code, entries);
    }

    public static ActivityController<LauncherActivity> launch() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup();
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * The launcher, its splash run out, then the MainActivity it started.
     */
    public static MainActivity main() {
        LauncherActivity launcher = launch().get();
        idle(Duration.ofSeconds(5));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
