/*
 * A lazily created singleton owns one OkHttpClient and one main-looper Handler, and every download
 * call shares them. download enqueues a request whose callback checks the status, creates the
 * folder, streams the body to the file while posting percentages, and posts success once the
 * streams are closed. Connection errors (onFailure) and IOExceptions from the status, folder or
 * writing steps (the catch in onResponse) both end in postFailed. Progress and the final result go
 * through the same Handler, so the listener receives them in the order they were posted.
 */
package com.welraria.zbnote.utls;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file (the update APK of CheckUpdateDialog) with OkHttp. The transfer runs on
 * OkHttp's threads; every listener call is posted to the main thread, so the listener may touch
 * views.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized so two first calls at once cannot build two clients.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Saves url to saveDir/fileName (the folder is created when missing, an old file is
     * replaced). Progress goes out in whole percent, each value once; an HTTP error status counts
     * as a failure.
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    // A non-2xx status is thrown into the local catch, so it is reported like any
                    // I/O error and the finally still closes the response.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File dir = new File(saveDir);
                    // If saveDir already exists as a plain file, this check passes and opening the
                    // output stream fails later, also as an IOException.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + saveDir);
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length; then total is not
                    // positive and no progress is posted at all.
                    long total = body.contentLength();
                    long sum = 0;
                    // Starting at -1 makes the first computed value, even 0, count as new and get
                    // posted.
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Example with total 20000 and reads of 8192, 8192 and 3616 bytes:
                                // 819200/20000 gives 40, then 81, then 100. Integer division
                                // rounds down, so 100 appears only when sum reaches total.
                                final int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onDownloading(progress);
                                        }
                                    });
                                }
                            }
                        }
                        fos.flush();
                    }
                    // Posted after the try-with-resources has closed both streams, so the file is
                    // complete when the listener gets it.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    postFailed(listener, e);
                } finally {
                    // Runs on every path, including the HTTP error thrown above, so the connection
                    // is always released.
                    response.close();
                }
            }
        });
    }

    private void postFailed(final OnDownloadListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * The whole file is saved.
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress percent downloaded, 0 to 100
         */
        void onDownloading(int progress);

        /**
         * The request or the saving failed.
         */
        void onDownloadFailed(Exception e);
    }
}
