/*
 * Shows a centered notice from layout tongyi_dialog that cannot be cancelled with the back key,
 * and replaces itself with a ReadTishiDialog. Both the close icon and the start button first
 * dismiss this dialog and then show a new ReadTishiDialog styled with R.style.MyDialogStyle.
 * Because of this, closing never skips the next dialog.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.utils.SPHelper;

/**
 * 类注释：到题的说明
 *
 */
public class TongYiDialog extends Dialog {


    private VideoView videoView;

    private String url;

    private int errorTime = 1;

    private String type;
    private String youhuiid;
    private TextView tvOk;
    private TextView tvCancel;
    private Context context;
    private SPHelper spHelper;

    public TongYiDialog(Context context, int threm) {
        super(context, threm);
        this.context = context;
        spHelper = new SPHelper(context, "appSeeting");
    }


    /**
     * Only the context is set here; spHelper stays null.
     */
    protected TongYiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.tongyi_dialog, null, false);
        setContentView(view);
        // The back key cannot close it, so the two handlers below are the only way out.
        setCancelable(false);

        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT is -1, so this sets the height to -2, which is the value of WRAP_CONTENT.
        lp.height = lp.width * 2;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);

        TextView tvTishi1 = (TextView) view.findViewById(R.id.tv_tishi1);
        TextView tvTishi2 = (TextView) view.findViewById(R.id.tv_tishi2);
        Button btnStart = (Button) view.findViewById(R.id.tv_kaishidati);
        ImageView ivCloseDialog = (ImageView) view.findViewById(R.id.iv_close_dialog);
        // The close icon and the start button act the same: dismiss, then open ReadTishiDialog on
        // the same context.
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new ReadTishiDialog(context, R.style.MyDialogStyle).show();
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new ReadTishiDialog(context, R.style.MyDialogStyle).show();
            }
        });
    }


}
