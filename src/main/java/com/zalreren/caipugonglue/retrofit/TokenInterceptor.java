/*
 * Logs each request's method, URL, headers and body text, then returns the response without
 * changing its content. The request is sent on first. Its body is then written into a buffer and
 * decoded with the charset named by its content type, or with UTF-8 when none is given.
 */
package com.zalreren.caipugonglue.retrofit;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class TokenInterceptor implements Interceptor {

    @Inject
    public TokenInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();
        Response response = chain.proceed(request.newBuilder().build());
        response = response.newBuilder().build();
        RequestBody requestBody = request.body();
        String body = null;
        // A request without a body, such as a typical GET, is logged with body shown as null.
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            body = buffer.readString(charset);
        }
        Log.e("Interceptor", String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s\nbody：%s",
                request.method(), request.url(), request.headers(), body));

        return response;
    }


}
