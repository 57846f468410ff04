/*
 * Launches LauncherActivity through TestApp against a local ConfigServer and checks what the
 * launch writes into ConfigUtils, then checks the splash countdown and how CommonInterceptor signs
 * requests. Values set on ConfigUtils before a launch are what the launcher reads. The values
 * asserted afterwards are what it wrote, and a second launch in the same test sees the first one's
 * result. The signing tests run each request through an OkHttpClient whose last interceptor
 * records the rewritten request and answers a fake 200. The expected sign is rebuilt here with MD5
 * and compared.
 */
package com.zalreren.caipugonglue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.zalreren.caipugonglue.api.Constant;
import com.zalreren.caipugonglue.retrofit.CommonInterceptor;
import com.zalreren.caipugonglue.ui.activity.view.LauncherActivity;
import com.zalreren.caipugonglue.ui.activity.view.MainActivity;
import com.zalreren.caipugonglue.utils.ConfigUtils;

import configserver.ConfigServer;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * The instance the app itself reads and writes, so setting amount or control here shapes the
     * next launch.
     */
    private final ConfigUtils config = ConfigUtils.getInstance();

    /** Each reading of the clock is a second later than the one before, so no two share a time stamp. */
    @Implements(SystemClock.class)
    public static class TickingClock {
        private static long millis;

        @Implementation
        protected static long uptimeMillis() {
            // Adds before returning, so the first reading is 1000, the next 2000, and so on.
            return millis += 1000;
        }
    }

    @Test
    public void launcherStoresEntry112AndResetsTheCountOnTheFirstRunOnly() throws Exception {
        // LinkedHashMap serves entry 7 ahead of 112, so the launcher has to find key 112 among the
        // others rather than take the first entry.
        Map<Integer, String> entries = new LinkedHashMap<>();
        entries.put(7, "x");
        entries.put(112, "3");
        // Set to 5 first so that reading 0 afterwards proves the first run reset it.
        config.setAmount(5);
        ConfigServer server = TestApp.serve(200, entries);
        try {
            TestApp.launch();
            // The served string "3" for entry 112 ends up as the int control 3.
            assertEquals(3, config.getControl());
            assertEquals(0, config.getAmount());
            config.setAmount(2);
            // A second launch is no longer a first run, so the amount of 2 set just before is left
            // alone.
            TestApp.launch();
            assertEquals(2, config.getAmount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anotherCodeLeavesTheSettingsAndAFailureShowsItsMessage() throws Exception {
        config.setAmount(5);
        // A 500 answer carries the same entry 112, yet control stays 0, amount stays 5, the
        // first-run flag stays set and no toast appears.
        ConfigServer server = TestApp.serve(500, Map.of(112, "3"));
        try {
            TestApp.launch();
        } finally {
            server.stop();
        }
        assertEquals(0, config.getControl());
        assertEquals(5, config.getAmount());
        assertTrue(config.is_first());
        assertNull(ShadowToast.getLatestToast());

        // The server is stopped by now, so this launch's config call fails; that failure shows a
        // toast and still leaves control at 0.
        TestApp.launch();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, config.getControl());
    }

    @Test
    public void splashCountsDownFiveSecondsThenOpensTheMainScreen() {
        // setup() returns only after the config call, because TestApp runs it on the calling
        // thread; the splash then starts at 5s.
        LauncherActivity launcher = TestApp.launch().get();
        TextView time = launcher.findViewById(R.id.time);
        assertEquals("5s", time.getText().toString());
        TestApp.idle(Duration.ofSeconds(1));
        assertEquals("4s", time.getText().toString());
        // At 1000 + 3900 = 4900 ms nothing has started yet; the next 100 ms reaches 5000 ms, which
        // opens MainActivity and finishes the launcher.
        TestApp.idle(Duration.ofMillis(3900));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        TestApp.idle(Duration.ofMillis(100));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    /**
     * instrumentedPackages makes Robolectric instrument CommonInterceptor's package, so its
     * SystemClock calls reach TickingClock.
     */
    @Test
    @Config(instrumentedPackages = "com.zalreren.caipugonglue.retrofit", shadows = TickingClock.class)
    public void getRequestsCarryTheSignOfTheirDecodedValuesOrderedByName() throws Exception {
        Request sent = send(new Request.Builder().url("http://localhost/config?b=2&a=x%20y").build());
        // The time stamp is read back from the request because it comes from the ticking clock and
        // can't be known in advance.
        String time = sent.url().queryParameter("time_stamp");
        assertEquals(Constant.app_id, sent.url().queryParameter("appid"));
        // The sign hashes the decoded values of a, appid and b in name order, then KEY, then the
        // time stamp; "x%20y" counts as "x y".
        assertEquals(md5("x y" + Constant.app_id + "2" + Constant.KEY + time), sent.url().queryParameter("sign"));
        // The key name is never added as a query parameter.
        assertNull(sent.url().queryParameter(Constant.api_key));
    }

    @Test
    @Config(instrumentedPackages = "com.zalreren.caipugonglue.retrofit", shadows = TickingClock.class)
    public void postFormsGetTheSignFieldsAndOtherBodiesPassUnchanged() throws Exception {
        Request sent = send(new Request.Builder().url("http://localhost/save")
                .post(new FormBody.Builder().add("name", "1").build()).build());
        FormBody form = (FormBody) sent.body();
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < form.size(); i++) {
            fields.put(form.name(i), form.value(i));
        }
        String time = fields.get("time_stamp");
        assertEquals(Constant.app_id, fields.get("appid"));
        // For a form the expected order differs from the GET case: appid, then KEY, then the
        // form's own value "1", then the time stamp.
        assertEquals(md5(Constant.app_id + Constant.KEY + "1" + time), fields.get("sign"));

        RequestBody json = RequestBody.create(MediaType.get("application/json"), "{}");
        Request plain = send(new Request.Builder().url("http://localhost/save").post(json).build());
        // A JSON POST keeps the very same body object and gains no query parameters.
        assertTrue(plain.body() == json && plain.url().querySize() == 0);
        Request put = send(new Request.Builder().url("http://localhost/save").put(json).build());
        // A PUT gets no sign in its URL either.
        assertFalse(put.url().toString().contains("sign"));
    }

    /**
     * The one-element array lets the lambda hand back the request exactly as CommonInterceptor
     * passed it on; the fake empty 200 response is closed at once.
     */
    private static Request send(Request request) throws Exception {
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                }).build();
        client.newCall(request).execute().close();
        return sent[0];
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // Signum 1 keeps the digest unsigned, and %032x pads with leading zeros to 32 lower-case
        // hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
