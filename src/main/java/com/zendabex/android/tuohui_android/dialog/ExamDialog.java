/*
 * Shows a notice whose two exits, the close icon and the start button, run the same steps. Each
 * exit dismisses the notice and reads the firstExam preference, which defaults to true. If the
 * flag is true it shows ReadTishiDialog, and then it stores false. As a result, ReadTishiDialog
 * follows this notice only until the flag has been written once. Only the public constructor
 * creates the SPHelper that both handlers need.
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
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

public class ExamDialog extends Dialog {

    private String youhuiid;
    private String url;
    private int errorTime = 1;
    private TextView tvOk, tvCancel;
    private VideoView videoView;
    private Context context;
    private String type;
    private SPHelper spHelper;

    /**
     * threm is the theme resource handed to Dialog; spHelper is created here for the click
     * handlers.
     */
    public ExamDialog(Context context, int threm) {
        super(context, threm);
        this.context = context;
        spHelper = new SPHelper(context, "appSeeting");
    }

    protected ExamDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.exam_tongyi_dialog, null, false);
        setContentView(view);
        // With cancel turned off, the close icon and the button are the only ways out, so every
        // exit goes through the flag logic below.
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
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The read has to come before the write below. A missing key counts as a first
                // exam, and once false is stored no later close shows ReadTishiDialog.
                boolean kaishi = (boolean) spHelper.getSharedPreference(Key.firstExam,true);
                if (kaishi) {
                    ReadTishiDialog readTishiDialog = new ReadTishiDialog(context, R.style.MyDialogStyle);
                    readTishiDialog.show();
                }
                spHelper.put(Key.firstExam, false);
            }
        });
        tv_kaishidati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // This repeats the close handler, so whichever exit is used first uses up the
                // firstExam flag.
                boolean kaishi = (boolean) spHelper.getSharedPreference(Key.firstExam,true);
                if (kaishi) {
                    ReadTishiDialog readTishiDialog = new ReadTishiDialog(context, R.style.MyDialogStyle);
                    readTishiDialog.show();
                }
                spHelper.put(Key.firstExam, false);
            }
        });
    }


}
