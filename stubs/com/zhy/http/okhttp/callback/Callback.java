// Replacement for com.zhy:okhttputils (not served): what a request's caller is told.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Runs on okhttp's thread: turns the response into the result. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** The share of a download done so far, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }
}
