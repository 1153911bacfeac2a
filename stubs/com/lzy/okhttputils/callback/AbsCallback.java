// Stand-in for okhttputils by lzy (com.lzy.okhttputils.callback.AbsCallback), not the real library.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the response into the result; runs on OkHttp's background thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Main thread. */
    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** Main thread. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /** Main thread. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
