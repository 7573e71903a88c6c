// Replacement for com.zhy:okhttputils (not served): the same calls, done with okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    /**
     * One fixed client; the library's initClient can install another.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static RequestCall.Builder get() {
        return new RequestCall.Builder("GET");
    }

    public static RequestCall.Builder post() {
        return new RequestCall.Builder("POST");
    }

    public static RequestCall.Builder postString() {
        return new RequestCall.Builder("POST_STRING");
    }
}
