/* Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp, not served by any registry): a built request,
 * run asynchronously on OkHttpUtils' client with the results handed to the callback on the main
 * thread. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class RequestCall {
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * onBefore runs here on the calling thread; then the call is enqueued. A failure, a non-2xx
     * answer (as retrofit2.HttpException with its code) or a parse error goes to onError, the parsed
     * body to onResponse, both on the main thread.
     */
    public <T> void execute(final Callback<T> callback) {
        callback.onBefore(request, ID);
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sendError(main, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        ResponseBody body = response.body();
                        ResponseBody copy = ResponseBody.create(body.contentType(), body.string());
                        sendError(main, callback, call, new HttpException(retrofit2.Response.error(copy, response)));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                        }
                    });
                } catch (Exception e) {
                    sendError(main, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendError(Handler main, final Callback<?> callback, final Call call, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
