/*
 * Shows a bottom-anchored share sheet that sends one item, identified by shareId and type, to QQ,
 * WeChat Moments or a WeChat chat. The constructor stores the title, summary and image URL.
 * onCreate builds the view, starts a Glide load that turns the image into a 40x40 thumbnail, and
 * wires each row to share() or shareWx(). Both share paths build the same link: Urls.sharevip when
 * type is "6", Urls.sharedDetail otherwise. QQ results reach MyIUiListener only if the host
 * Activity forwards onActivityResult to this dialog.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zendabex.android.tuohui_android.EventBean.SharedMess;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 类注释：分享dialog
 *
 */
public class SharedDialog extends Dialog {

    private VideoView videoView;
    private String url;

    private int errorTime = 1;
    private TextView tvOk;
    private TextView tvCancel;
    private Context context;
    private SPHelper spHelper;

    private String shareId;
    private String type;
    private Tencent mTencent;
    private MyIUiListener qqShareListener;
    private Bitmap thumbBitmap;

    /**
     * Full constructor. threm is passed to Dialog as the theme; shareId and type build the share
     * link, name and jianjie become title and summary, and pic is both the QQ image URL and the
     * source of the WeChat thumbnail.
     */
    public SharedDialog(Context context, String shareId, int threm, String type, String name, String pic, String jianjie) {
        super(context, threm);
        this.context = context;
        this.shareId = shareId;
        this.type = type;
        this.name = name;
        this.pic = pic;
        this.jianjie = jianjie;
        // Same "appSeeting" preference file that ZuoTIDialog reads, so the Key.fenxiang flag
        // written by the QQ row is visible there.
        spHelper = new SPHelper(context, "appSeeting");
    }

    /**
     * Sets only the context; the share fields and spHelper stay null, so the share rows need the
     * full constructor.
     */
    protected SharedDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    String name;
    String pic;
    String jianjie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_shared, null, false);
        setContentView(view);
        // With cancel disabled, the back key does not close the sheet; it closes only through the
        // cancel row or after a share row is tapped.
        setCancelable(false);

        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full-width, content-height window at the bottom gravity makes the layout span the
        // screen edge like a sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);

        LinearLayout llShared = (LinearLayout) view.findViewById(R.id.ll_shared_cancel);//取消
        llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout llQQ = (LinearLayout) view.findViewById(R.id.ll_qq);//qq
        LinearLayout pengyouquan = (LinearLayout) view.findViewById(R.id.ll_wei_quan);//微信朋友圈
        LinearLayout weigeren = (LinearLayout) view.findViewById(R.id.ll_wei_geren);//微信个人
        // Created inside onCreate, which runs on the first show(), so share() needs the dialog to
        // have been shown.
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", context.getApplicationContext());
        // Loads asynchronously. thumbBitmap stays null until Glide delivers the image, so a WeChat
        // tap before then passes null to setThumbImage.
        Glide
                .with(context)
                .load(pic)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        thumbBitmap = scaleThumb(bitmap, 1);
                    }
                });


        // Built before any row can be clicked; share() and onActivityResult hand this same
        // listener to the QQ SDK.
        qqShareListener = new MyIUiListener();

        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SharedMess is posted and Key.fenxiang set at tap time, before QQ reports any
                // result; onComplete posts a second SharedMess on success. The WeChat rows do
                // neither.
                EventBus.getDefault().post(new SharedMess());
                spHelper.put(Key.fenxiang, true);
                share();
                // dismiss() runs right after shareToQQ returns, and MyIUiListener calls dismiss()
                // again when the result arrives.
                dismiss();
            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWx(true);
                dismiss();
            }
        });
        weigeren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWx(false);
                dismiss();
            }
        });

    }

    /**
     * Reads the response body once, parses state and message from its JSON and only logs them; any
     * exception while reading or parsing is caught with no action, and the failure callback does
     * nothing.
     */
    private void getCoupon(String id) {
        NetUtils.getInstance().getDataAsynFromNet("", new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                try {
                    String resResult = response.body().string();
                    Log.e("message", resResult);
                    JSONObject codebean = new JSONObject(resResult);
                    int state = codebean.getInt("state");
                    String message = codebean.getString("message");
                    Log.e("message", message);

                } catch (Exception e) {

                }

            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * 微信分享
     */
    public void shareWx(boolean isTimeLineCb) {
        // The third argument true asks the SDK to check the app signature; a new API object is
        // created and registered on each call.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        mWXApi.registerApp("WX_APP_ID_PLACEHOLDER");
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // type must be non-null here. Example: type "3" with shareId "12" gives Urls.sharedDetail
        // + "?type=3&id=12"; type "6" uses Urls.sharevip with the same query.
        if (type.equals("6")) {
            webpage.webpageUrl = Urls.sharevip + "?type=" + type + "&id=" + shareId;
        } else {
            webpage.webpageUrl = Urls.sharedDetail + "?type=" + type + "&id=" + shareId;
        }

        msg.title = name;
        msg.description = jianjie;

        msg.setThumbImage(thumbBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 1 selects the Moments timeline and 0 a one-to-one chat, matching the SDK's scene values.
        req.scene = isTimeLineCb ? 1 : 0;
        req.message = msg;
        // The millisecond timestamp gives each request its own transaction string for matching the
        // SDK's response to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        mWXApi.sendReq(req);

    }

    /**
     * Always scales to exactly 40x40 with filtering, whatever the source aspect ratio. At 4 bytes
     * per pixel that is 6400 bytes, which the log shows as 6 KB by integer division.
     */
    public static Bitmap scaleThumb(Bitmap bitmap, int maxkb) {
        Bitmap bm = Bitmap.createScaledBitmap(bitmap, 40, 40, true);
        Log.i("wechat", "压缩后图片的大小" + (bm.getByteCount()) / 1024 + "KB宽度为" + bm.getWidth() + "高度为" + bm.getHeight());
        return bm;
    }

    /**
     * qq分享
     */
    public void share() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", name);

        // A null or empty jianjie becomes a single space, so the summary key always carries a
        // non-empty value.
        if (jianjie == null || jianjie.equals("")) {
            params.putString("summary", " ");
        } else {
            params.putString("summary", jianjie);
        }
        Log.e("分享简介", "" + jianjie);
        if (type.equals("6")) {
            params.putString("targetUrl", Urls.sharevip + "?type=" + type + "&id=" + shareId);
        } else {
            params.putString("targetUrl", Urls.sharedDetail + "?type=" + type + "&id=" + shareId);
        }
        params.putString("imageUrl", pic);
        // The cast requires the dialog's context to be an Activity; QQ then returns its result to
        // that Activity's onActivityResult.
        mTencent.shareToQQ((Activity) context, params, qqShareListener);
    }

    //qq的相关操作
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dialog has no such callback, so this runs only when the host Activity forwards its
        // result. Only request code 10103 goes to the QQ SDK, which then calls back
        // qqShareListener.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    /**
     * Every outcome closes the dialog; only onComplete posts SharedMess.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Log.e("qq分享", "哈哈");
            EventBus.getDefault().post(new SharedMess());
            dismiss();
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("qq分享", "hehe" + uiError.errorMessage);
            dismiss();
        }

        @Override
        public void onCancel() {
            dismiss();
        }
    }

}
