/*
 * Shows a full-screen, bottom-anchored consent dialog for the user agreement and privacy policy,
 * built from an inflated layout when the dialog is created. Its body is HTML text, and tapping it
 * opens XieyiShuoMingActivity on top of the dialog. Refusing only closes the dialog. Agreeing
 * stores "0" under Key.yinsi in the "appSeeting" preferences first and then closes it.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.XieyiShuoMingActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

public class AgreDialog extends Dialog {

    private TextView tvCancel, tvOk;
    private String url;
    private String type, youhuiid;
    String xieyi;

    private WebView webview;
    private int errorTime =1;

    private VideoView videoView;
    private Context context;
    String yundanId;
    private SPHelper sp;
    private TextView tvDialogInfo, tvDialogTitle;
    /**
     * The theme id goes straight to Dialog. This constructor also builds the SPHelper over
     * "appSeeting" that the agree button writes to.
     */
    public AgreDialog(Context context, int threm) {
        super(context, threm);
        this.context = context;
        sp = new SPHelper(context, "appSeeting");
    }

    protected AgreDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are inflated and wired here, in onCreate, so they exist by the time the dialog
        // first appears.
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.buy_agre_item, null, false);
        setContentView(view);
        // The back key and outside taps no longer close the dialog, so it goes away only through
        // one of its two buttons.
        setCancelable(false);

        Window window = this.getWindow();
        // With both dimensions set to MATCH_PARENT, the bottom gravity has no visible effect on
        // placement; the window fills the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT; //设置dialog的高度
        window.setAttributes(params);
        TextView tvJujue = (TextView) view.findViewById(R.id.tv_jujue);
        TextView tvTongYi = (TextView) view.findViewById(R.id.tv_tongyi);
        tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvDialogInfo = (TextView) view.findViewById(R.id.tv_dialog_info);
        String mess="用户协议及隐私政策"+"<br>"+"请你务必审慎阅读、充分理解“平台管理服务协议”各条款，" +
                "包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作" +
                "日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。"+"<br>"+
                "你可阅读<font color='#6699ff'>《用户协议》</font>与<font color='#6699ff'>《隐私政策》</font>了解详细信息。" +
                "如你同意，请点击“同意“开始接受我们的服务。";
        // Html.fromHtml turns each <br> into a line break and each <font color> into a coloured
        // span. The spans are not clickable on their own, which is why the listener below is set
        // on the whole TextView.
        tvDialogInfo.setText(Html.fromHtml(mess));
           // A tap anywhere in the text, not only on the coloured titles, opens the agreement
           // page. The dialog stays open beneath it.
           tvDialogInfo.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(context, XieyiShuoMingActivity.class);
                   intent.setType("");
                   context.startActivity(intent);
               }
           });
        // Refusing writes nothing to preferences, so Key.yinsi keeps whatever value it had before.
        tvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dismiss();

            }

        });
        tvTongYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consent is written before dismiss(), so it is already stored by the time the
                // dialog closes.
                sp.put(Key.yinsi,"0");
                dismiss();
            }
        });
    }


}
