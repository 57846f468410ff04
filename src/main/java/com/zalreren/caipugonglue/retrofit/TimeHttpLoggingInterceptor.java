/*
 * Wraps each OkHttp call, measures elapsed time around chain.proceed and writes one error-level
 * log line per call.
 */
package com.zalreren.caipugonglue.retrofit;

import android.util.Log;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call with its answer's code and the time it took.
 */
public class TimeHttpLoggingInterceptor implements Interceptor {

    @Inject
    public TimeHttpLoggingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // If proceed throws, the exception passes through and nothing is logged.
        Response response = chain.proceed(request);
        // Converts nanoseconds to whole milliseconds, truncating: 2,750,000 ns is logged as 2 ms.
        long ms = (System.nanoTime() - start) / 1_000_000;
        Log.e("TimeHttpLogging", request.method() + " " + request.url() + " -> " + response.code() + " in " + ms + " ms");
        return response;
    }
}
