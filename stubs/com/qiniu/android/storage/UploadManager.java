// Stand-in for the Qiniu Android SDK (com.qiniu.android), whose client uploads only to Qiniu's cloud (none here).
// put stores the file with the backend replacement under the key: an HTTP POST of the file's raw bytes to
// <upHost>upload?key=<url-encoded key>, where upHost is the JVM system property "qiniu.upHost"
// (default http://127.0.0.1:8080/qiniu/). The store answers 200 with JSON {"key":..., "hash":...}; the
// handler then gets (key, an ok ResponseInfo, that JSON). A store that cannot be reached, or answers
// anything else, gives a ResponseInfo that is not ok (statusCode -1, or the HTTP code) and a null JSON.
// The upload runs on its own thread and the handler is called on the main thread, as the SDK does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class UploadManager {
    private final Configuration config;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                try {
                    String upHost = System.getProperty("qiniu.upHost", "http://127.0.0.1:8080/qiniu/");
                    HttpURLConnection conn = (HttpURLConnection) new URL(
                            upHost + "upload?key=" + URLEncoder.encode(key, "UTF-8")).openConnection();
                    conn.setConnectTimeout(config.connectTimeout * 1000);
                    conn.setReadTimeout(config.responseTimeout * 1000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                    File file = new File(filePath);
                    conn.setFixedLengthStreamingMode(file.length());
                    InputStream in = new FileInputStream(file);
                    OutputStream out = conn.getOutputStream();
                    copy(in, out);
                    in.close();
                    out.close();
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        InputStream bodyIn = conn.getInputStream();
                        copy(bodyIn, body);
                        bodyIn.close();
                        response = new JSONObject(body.toString("UTF-8"));
                        info = new ResponseInfo(200, null);
                    } else {
                        info = new ResponseInfo(code, "upload answered " + code);
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    info = new ResponseInfo(-1, e.toString());
                }
                final ResponseInfo done = info;
                final JSONObject json = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.complete(key, done, json);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
