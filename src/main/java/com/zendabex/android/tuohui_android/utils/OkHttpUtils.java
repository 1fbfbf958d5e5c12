/*
 * Sends asynchronous GETs on a static OkHttpClient and posts each outcome to the main thread
 * through a Handler. The body is read on the worker thread, and the response is closed on every
 * path before the callback runs.
 */
package com.zendabex.android.tuohui_android.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET whose result is delivered on the main thread.
 */
public class OkHttpUtils {
    /**
     * A separate client from NetUtils', shared by every call through this class.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so both callbacks run on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The body of a successful (2xx) answer goes to onSuccess; network errors and other status
     * codes go to onFailure.
     */
    public static void get(String url, final ResultCallback<String> callback) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Any non-2xx status becomes an IOException, so the catch below sends it
                        // to onFailure; a 404 gives the message "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    // Read here, before the finally block closes the response, because the body
                    // cannot be read after closing.
                    final String body = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    sendFailure(callback, e);
                } finally {
                    // Runs on every path, including after string() has already closed the body.
                    response.close();
                }
            }
        });
    }

    private static void sendFailure(final ResultCallback<String> callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Generic in name, but get always delivers the body as a String.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
