/*
 * Signs outgoing POST and GET requests before they go on down the chain. For a POST form body,
 * Sign digests the form values plus a time stamp, the app id and a key; intercept then rebuilds
 * the body with time_stamp, appid and sign appended and logs every field and header. For GET,
 * intercept appends the same time stamp, app id and key to a copy of the URL and digests its
 * sorted values. It then sends the original URL plus time_stamp, appid and sign only.
 */
package com.zalreren.caipugonglue.retrofit;

import android.util.Log;

import com.zalreren.caipugonglue.api.Constant;
import com.zalreren.caipugonglue.utils.MD5Utils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {


    @Inject
    public CommonInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Only POST and GET are altered; a request with any other method reaches chain.proceed as
        // it came in.
        if ("POST".equals(request.method())) {

            // The sign comes from the original body. Sign adds the time_stamp sent below, appid and
            // key entries, so the sign field never feeds the digest.
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = Sign(request, timeStamp);

            // A POST whose body is not a FormBody keeps its body, and no sign field is added,
            // since Sign returned "" for it.
            if(request.body() instanceof FormBody) {
                FormBody.Builder builder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();

                //把原来的参数添加到新的构造器
                for (int i = 0; i < formBody.size(); i++) {
                    // addEncoded keeps names and values in their already-encoded form, so they are
                    // not encoded a second time.
                    builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }

                //添加sign认证信息
                formBody = builder.addEncoded("time_stamp",  timeStamp)
                        .addEncoded("appid", Constant.app_id)
                        .addEncoded("sign", sign).build();

                // Replaces only the body; the URL and headers are carried over from the original
                // request.
                request = request.newBuilder()
                        .post(formBody)
                        .build();

                // Logs each field of the new body, the three added fields included.
                for (int i = 0; i < formBody.size(); i++) {
                    builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    Log.e("请求参数", formBody.encodedName(i) + ":=" + formBody.encodedValue(i));
                }
            }

            Headers headers = request.headers();

            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                String value = headers.value(i);
                Log.e("headers", name + ":" + value);
            }
            Log.e("POST请求Url", request.url().toString());


            //GET方式添加sign
        } else if ("GET".equals(request.method())) {

            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            // This URL exists only to compute the digest; the key parameter added here is not in
            // the URL that is finally sent.
            HttpUrl httpUrl = request.url().newBuilder()
                    .addQueryParameter("time_stamp", timeStamp)
                    .addQueryParameter("appid", Constant.app_id)
                    .addQueryParameter(Constant.api_key, Constant.KEY)
                    .build();
            String tempParams = httpUrl.url().toString();
            // Takes the text after the first '?'; the builder has just added parameters, so the
            // query is present and not empty.
            String temp = tempParams.substring(tempParams.indexOf("?") + 1, tempParams.length());
            //字典排序
            StringBuilder postData = new StringBuilder();
            // Sorting compares whole name=value strings, so pairs order by name. For a query
            // page=2&id=5, id=5 sorts before page=2 and the values join as "52", with no
            // separators, followed by the added values in their sorted places. The joined text is
            // then URL-decoded as UTF-8 and digested.
            List<String> params = Arrays.asList(temp.split("\\&"));
            Collections.sort(params);
            for (String param : params) {
                // Empty pieces come from a doubled or trailing '&' and add nothing.
                if (param.equals("")) {
                    continue;
                }
                // A piece with no '=' gives indexOf -1, so its whole text is taken as the value.
                String value = param.substring(param.indexOf("=") + 1, param.length());
                postData.append(value);
            }
            //URL decode
            String data = URLDecoder.decode(postData.toString(), "UTF-8");
            //MD5加密,生成sign
            HttpUrl url = request.url().newBuilder()
                    .addQueryParameter("time_stamp", timeStamp)
                    .addQueryParameter("appid", Constant.app_id)
                    .addQueryParameter("sign", MD5Utils.digest(data))
                    .build();

            // Swaps in the signed URL; method, headers and body stay as they were.
            request = request.newBuilder().
                    url(url)
                    .build();

            Log.e("GET请求参数", url + "");

        }


        // Every path ends here, passing on the request, rebuilt or not.
        return chain.proceed(request);
    }


    /**
     * Returns the MD5 of the form values sorted by name, with the given time_stamp, appid and the
     * key added. Returns "" for non-form bodies.
     */
    public String Sign(Request request, String timeStamp) {
        // Also stays "" for a null body, since instanceof is false for null.
        String sign = "";

        if(request.body() instanceof FormBody) {
            FormBody.Builder builder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();

            //把原来的参数添加到新的构造器
            for (int i = 0; i < formBody.size(); i++) {
                builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }

            //添加sign认证信息
            formBody = builder.addEncoded("time_stamp",  timeStamp)
                    .addEncoded("appid", Constant.app_id)
                    .addEncoded(Constant.api_key, Constant.KEY).build();

            //从formBody中记录需要的参数
            List<String> params = new ArrayList<>();

            // Pairs are kept as encoded name=value text, so this digest covers encoded values,
            // while the GET path decodes before digesting.
            for (int i = 0; i < formBody.size(); i++) {
                String temp = formBody.encodedName(i) + "=" + formBody.encodedValue(i);
                params.add(temp);
            }
            // For fields b=2 and a=1 alone, sorting gives a=1, b=2 and the digest input "12"; the
            // time stamp, app id and key values fall in by their names.
            Collections.sort(params);
            StringBuilder postData = new StringBuilder();
            for (String param : params) {
                if (param.equals("")) {
                    continue;
                }
                String value = param.substring(param.indexOf("=") + 1, param.length());
                postData.append(value);
            }


            //MD5加密,生成sign
            sign = MD5Utils.digest(postData.toString());
        }

        return sign;
    }
}
