/*
 * Shows the tongyi_dialog layout centred and not cancelable, and relabels its main button with a
 * prompt to go and share. Both the close icon and that button only dismiss the dialog, and no
 * other action starts from here.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.utils.SPHelper;

public class GoumaiDialog extends Dialog {

    private String youhuiid;
    private String url;
    private int errorTime = 1;
    private TextView tvOk, tvCancel;
    private VideoView videoView;
    private Context context;
    private String type;
    private SPHelper spHelper;

    /**
     * threm is the theme resource handed to Dialog.
     */
    public GoumaiDialog(Context context, int threm) {
        super(context, threm);
        this.context = context;
        spHelper = new SPHelper(context, "appSeeting");
    }

    protected GoumaiDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.tongyi_dialog, null, false);
        setContentView(view);
        // With cancel turned off, the close icon and the button are the only ways to close it.
        setCancelable(false);
        Window window = getWindow();
        //设置居中
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度为全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // -1 × 2 = -2, which equals WRAP_CONTENT, so the height wraps the content.
        lp.height = lp.width * 2;
        window.setAttributes(lp);
        TextView tv_tishi1, tv_tishi2;
        Button tv_kaishidati;
        tv_tishi1 = (TextView) view.findViewById(R.id.tv_tishi1);
        tv_tishi2 = (TextView) view.findViewById(R.id.tv_tishi2);
        tv_kaishidati = (Button) view.findViewById(R.id.tv_kaishidati);
        ImageView iv_close_dialog = (ImageView) view.findViewById(R.id.iv_close_dialog);
        // The label is set in code and replaces whatever text the layout gives the button.
        tv_kaishidati.setText("前去分享");
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Despite the share label, a click only dismisses the dialog.
        tv_kaishidati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
