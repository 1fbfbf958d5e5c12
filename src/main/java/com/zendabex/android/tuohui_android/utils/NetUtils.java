/*
 * Sends GET and form POST requests through one lazily created singleton and a single OkHttpClient.
 * Both request kinds go through enqueue, which passes every HTTP answer to success and only I/O
 * failures to failed. Callbacks run on OkHttp's worker threads, and the success callee receives
 * the open Response and must read or close its body.
 */
package com.zendabex.android.tuohui_android.utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous requests with one shared OkHttpClient. The callbacks run on OkHttp's worker
 * thread, so callers switch to the UI thread themselves.
 */
public class NetUtils {
    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from
     * creating two instances.
     */
    private static NetUtils netUtils;
    /**
     * One client for all calls, so requests share its connection pool and dispatcher.
     */
    private OkHttpClient client;

    private NetUtils() {
        client = new OkHttpClient();
    }

    public static synchronized NetUtils getInstance() {
        if (netUtils == null) {
            netUtils = new NetUtils();
        }
        return netUtils;
    }

    /**
     * GET request.
     */
    public void getDataAsynFromNet(String url, final MyNetCall myNetCall) {
        Request request = new Request.Builder().url(url).get().build();
        enqueue(request, myNetCall);
    }

    /**
     * Form POST. A null map sends an empty form; entries with a null value are left out.
     */
    public void postDataAsynToNet(String url, Map<String, String> bodyParams, final MyNetCall myNetCall) {
        FormBody.Builder formBody = new FormBody.Builder();
        if (bodyParams != null) {
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                // Null keys are skipped as well as null values, so FormBody never receives a null.
                if (entry.getKey() != null && entry.getValue() != null) {
                    formBody.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // An invalid url makes Request.Builder throw on the caller's thread before anything is
        // enqueued.
        Request request = new Request.Builder().url(url).post(formBody.build()).build();
        enqueue(request, myNetCall);
    }

    private void enqueue(Request request, final MyNetCall myNetCall) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP status, 404 and 500 included, arrives here; failed is reached only by
                // I/O errors or cancellation.
                myNetCall.success(call, response);
            }
        });
    }

    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }
}
