/* Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp, not served by any registry): the result
 * callback; id is the request id (always 0 here, no request sets one). */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /**
     * Called on the thread that calls execute, before the request is sent.
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * Turns a successful response into the result; runs on OkHttp's thread.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * Main thread. A non-2xx answer arrives as a retrofit2.HttpException carrying the status code.
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * Main thread.
     */
    public abstract void onResponse(T response, int id);
}
