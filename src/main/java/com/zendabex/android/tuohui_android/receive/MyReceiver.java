/*
 * Handles push broadcasts whose actions start with cn.jpush.android.intent, choosing work by the
 * action. A registration broadcast stores its registration id under "pushid" in the "appSeeting"
 * preferences. A custom message is logged and handed to processCustomMessage. An opened
 * notification reads a "type" field from the JSON in the EXTRA entry and starts one of four
 * activities. Any other action is only logged. registrationId is an instance field, so its value
 * carries over only between calls on the same receiver instance.
 */
package com.zendabex.android.tuohui_android.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.act.home.ShowMessActivity;
import com.zendabex.android.tuohui_android.act.home.ZiXunXiangqingActivity;
import com.zendabex.android.tuohui_android.act.mine.TiwenJiluActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "极光";
    /**
     * Reopened on every onReceive from the context passed in, so it never depends on an earlier
     * call.
     */
    private SharedPreferences sharedPf;
    private  String registrationId;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
         // Whatever later reads the push id must use this preferences file name and the key
         // "pushid".
         sharedPf = context.getSharedPreferences("appSeeting", Context.MODE_PRIVATE);
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras:ddddd   cn.jpush.android.REGISTRATION_ID");
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            SharedPreferences.Editor editor = sharedPf.edit();
            registrationId = regId.toString();
             // commit writes synchronously on the receiver's thread, and its success result is not
             // checked.
             editor.putString("pushid", registrationId).commit();
            Log.e(TAG, "[MyReceiver] pushid:::- " + registrationId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE").toString());
            // processCustomMessage reads the same bundle again for the message and extra entries.
            processCustomMessage(context, bundle);
            Log.e(TAG, "[MyReceiver] 接收到推送下来的定义消息" + bundle.getString("cn.jpush.android.EXTRA"));
            Log.e(TAG, "[MyReceiver] 接收到推送下来的定义消息33333" + bundle.getString("cn.jpush.android.CONTENT_TYPE"));
            try {
                // The parsed object is discarded. A malformed EXTRA makes the constructor throw
                // JSONException, which is only printed, so the broadcast still completes.
                new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
            bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " +"cn.jpush.android.EXTRA");
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getString("cn.jpush.android.EXTRA"));
            Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getString("cn.jpush.android.STATUS"));
            try {
                // EXTRA must be a JSON object with a "type" field. If it is missing or unparsable,
                // JSONException skips every branch and no screen opens. For example,
                // {"type":"4","id":"12"} opens BookJieShaoActivity with id "12" and titleType "0".
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                String type = json.getString("type");
                // 根据推送类型打开对应页面
                if(type.equals("1")||type.equals("2")||type.equals("3")){
                    Intent showintent = new Intent(context, ShowMessActivity.class);
                    // A receiver's context is not an activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    showintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(showintent);
                }else if(type.equals("0")){
                    // Only types "0", "4" and "5" read "id"; if it is absent, getString throws and
                    // the screen is not opened.
                    String id = json.getString("id");
                    Intent zIntent = new Intent(context, ZiXunXiangqingActivity.class);
                        zIntent.setType("");
                        // 因为要传入几个参数所以单独写在一个bundle里
                        Bundle zbundle = new Bundle();
                        // Every entry except id is an empty string, so the detail screen receives
                        // only the item id under the extra "zixunBundle".
                        zbundle.putString("zixunTitle", "");
                        zbundle.putString("audioTitle", "");
                        zbundle.putString("audioTime", "");
                        zbundle.putString("date", "");
                        zbundle.putString("audioUrl", "");
                        zbundle.putString("picUrl", "");
                        zbundle.putString("jianjie", "");
                        zbundle.putString("id", id + "");

                        zIntent.putExtra("zixunBundle", zbundle);

                        zIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(zIntent);
                }else if(type.equals("6")){
                    // Type "6" opens TiwenJiluActivity with no extras.
                    Intent tiwenIntent = new Intent(context, TiwenJiluActivity.class);
                        tiwenIntent.setType("");
                        tiwenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(tiwenIntent);
                    }else if(type.equals("4")){
                    Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getString("cn.jpush.android.EXTRA"));
                    String id = json.getString("id");
                            Intent bookIntent = new Intent(context, BookJieShaoActivity.class);
                            // 传递参数
                            Bundle bookBundle = new Bundle();
                            // Types "4" and "5" build the same "ebookBundle" except for titleType,
                            // which is "0" for type 4 and "1" for type 5.
                            bookBundle.putString("kaotiType", "1");
                            bookBundle.putString("id", id + "");
                            bookBundle.putString("titleType", "0");
                            bookBundle.putString("bookname", "");
                            bookBundle.putString("isCollection", "0");
                            bookIntent.putExtra("ebookBundle", bookBundle);
                            bookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(bookIntent);

                }else if(type.equals("5")){
                    String id = json.getString("id");
                    Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getString("cn.jpush.android.EXTRA"));
                    Intent bookIntent = new Intent(context, BookJieShaoActivity.class);
                    // 传递参数
                    Bundle bookBundle = new Bundle();
                    bookBundle.putString("kaotiType", "1");
                    bookBundle.putString("id", id + "");
                    bookBundle.putString("titleType", "1");
                    bookBundle.putString("bookname", "");
                    bookBundle.putString("isCollection", "0");
                    bookIntent.putExtra("ebookBundle", bookBundle);
                    bookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(bookIntent);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the broadcast carries no connection-change extra.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver] 1111" + intent.getAction() +" connected state change to "+connected);
        } else {
            // Any action not matched above is only logged at debug level.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    public static String printBundle(Bundle bundle) {
        return null;
    }

    /**
     * Builds an intent with action "cn.myjiguang" carrying a bundle under the extra "myjiguang",
     * whose single entry is "Registration". The message and extra strings are only logged.
     */
    public void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        Bundle bundles = new Bundle();
        // registrationId holds a value only if this same instance earlier handled a registration
        // broadcast. Otherwise this puts null.
        bundles.putString("Registration",registrationId);

        Intent msgIntent = new Intent();
        msgIntent.setAction("cn.myjiguang");
        msgIntent.putExtra("myjiguang",bundles);
        Log.e(TAG, "[MyReceiver] onReceive11111111111111111 - "  + extras+ "****"+message);
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }
}
