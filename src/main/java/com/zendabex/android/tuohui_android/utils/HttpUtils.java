/*
 * Checks connectivity and uploads an image file to Qiniu cloud storage. upPicToQiNiu builds an
 * upload configuration and tells the callback the upload has begun. It then names the file with a
 * time-stamped key and reports back through the callback, either as a success with the key the
 * server returned or as an error. isNetWork shows a short toast when the network is down, and the
 * request methods return early in that case.
 */
package com.zendabex.android.tuohui_android.utils;

import android.util.Log;
import android.widget.Toast;

import com.zendabex.android.tuohui_android.base.MIApp;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 网络请求
 */

public class HttpUtils {


    public HttpUtils() {
    }


    //检查网络
    public boolean isNetWork() {
        boolean netWork = true;
        if (!NetConnectionUtils.isNetworkAvailable(MIApp.getInstance())) {
            netWork = false;
            Toast.makeText(MIApp.getInstance(), "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return netWork;
    }


    /**
     * 发送get请求
     */
    public void doGet() {
        if (!isNetWork()) return;


    }

    /**
     * 发送post请求
     */
    public void doPost() {
        if (!isNetWork()) return;
    }


    //上传图片到七牛并获取key
    public static void upPicToQiNiu(String picPath, String upToken, final QiNiuCallBack qiNiuCallBack) {

        //设置上传图片属性
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时（秒）
                .recorder(null)           // recorder分片上传时，已上传片记录器
                .build();
        // Files above the 1 MiB threshold go up in 512 KiB chunks, and with no recorder set, chunk
        // progress is not kept between attempts.
        UploadManager uploadManager = new UploadManager(config);
        // onBegin fires before put is called.
        qiNiuCallBack.onBegin();
        int r = new Random().nextInt(100);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        // The key is "icon_", then a 14-digit yyyyMMddHHmmss stamp of the current local time, then
        // the random 0–99 with no padding, so it ends in one or two digits.
        String key = "icon_" + sdf.format(new Date()) + r;
        uploadManager.put(picPath, key, upToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        String keyBack = null;
                        Log.e("keykey", key);
                        try {
                            if (res != null) {
                                // keyBack stays null if res is null or has no key field, since the
                                // JSONException is caught and only printed.
                                keyBack = res.getString("key");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success depends only on info.isOK(), so upPicSuccess can receive a null
                        // keyBack.
                        if (info.isOK()) {
                            qiNiuCallBack.upPicSuccess("上传成功", keyBack);
                        } else {
                            qiNiuCallBack.onError(true, "上传失败");
                        }


                    }
                }, null);

    }

}
