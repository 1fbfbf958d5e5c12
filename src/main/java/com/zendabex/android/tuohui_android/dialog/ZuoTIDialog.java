/*
 * Shows a centered prompt that continuing with questions requires a purchase, with a buy button, a
 * close icon and a share button. The back key cannot close it. The share button appears only while
 * the Key.fenxiang preference is false. It opens SharedDialog for this book, and that dialog's QQ
 * row sets the flag, so the button is hidden the next time this prompt is built. The buy button
 * sends guest users (Key.youkeTemp) to LoginActivity and everyone else to PayOrderActivity, with
 * the book details in a bundle.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.zendabex.android.tuohui_android.act.Ebook.PayOrderActivity;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

/**
 * 类注释：做题购买提示dialog
 *
 */
public class ZuoTIDialog extends Dialog {

    private VideoView videoView;
    private String url;

    private int errorTime = 1;
    private TextView tvOk;
    private TextView tvCancel;
    private Context context;
    private SPHelper spHelper;

    private String youhuiid;
    String bookpic;
    String bookprice;
    int bookid;
    int type;
    String bookname;
    String sharedType;
    /**
     * bookid doubles as the share id and sharedType as the share link type; bookname and bookpic
     * become the share title and image.
     */
    public ZuoTIDialog(Context context, int threm, String bookname, String bookprice, String bookpic, int type, int bookid, String sharedType) {
        super(context, threm);
        this.context = context;
        this.bookid = bookid;
        this.bookname = bookname;
        this.bookpic = bookpic;
        this.bookprice = bookprice;
        this.type = type;
        this.sharedType = sharedType;
        spHelper = new SPHelper(context, "appSeeting");
    }


    /**
     * Leaves the book fields and spHelper unset; initView reads spHelper, so only the full
     * constructor prepares a usable dialog.
     */
    protected ZuoTIDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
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
        view = LayoutInflater.from(context).inflate(R.layout.zuoti_dialog, null, false);
        setContentView(view);
        setCancelable(false);

        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT is -1, so the height becomes -2, which equals WRAP_CONTENT.
        lp.height = lp.width * 2;
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);

        TextView tvTishi1 = (TextView) view.findViewById(R.id.tv_tishi1);
        TextView tvTishi2 = (TextView) view.findViewById(R.id.tv_tishi2);
        Button btnStart = (Button) view.findViewById(R.id.tv_kaishidati);//立即购买
        ImageView ivCloseDialog = (ImageView) view.findViewById(R.id.iv_close_dialog);//关闭
        Button btnFenxiang = (Button) view.findViewById(R.id.tv_fenxiang);//分享
        btnFenxiang.setText("前去分享");
        // Read once, when the view is built, so sharing while this prompt stays open does not hide
        // the button until a new prompt is created.
        boolean fenxiang = (boolean) spHelper.getSharedPreference(Key.fenxiang, false);
        if (fenxiang) {
            btnFenxiang.setVisibility(View.GONE);
        }else {
            btnFenxiang.setVisibility(View.VISIBLE);
        }
        tvTishi2.setText("购买可以继续做题呦");
        btnFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This prompt stays open under the share sheet. The summary is the stored
                // Key.fenxiangZhuanYe text, or "" when absent; the "" + prefix turns the stored
                // value into a String, and SharedDialog.share() then sends a single space for an
                // empty one.
                SharedDialog regDialog = new SharedDialog(context, "" + bookid, R.style.MyDialogStyle, sharedType, bookname, bookpic, "" + spHelper.getSharedPreference(Key.fenxiangZhuanYe, ""));
                regDialog.show();
            }
        });
        btnStart.setText("立即购买");
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to log in and this prompt stays open; other users go to payment
                // and the prompt closes.
                boolean youkeTemps = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemps) {
                    //游客登陆
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, PayOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // setType stores "2" in the intent's MIME type field, separate from the int
                    // type placed in the bundle.
                    intent.setType("2");
                    bundle.putString("bookprice", bookprice);//price
                    bundle.putString("bookpic", bookpic);//picture
                    bundle.putString("bookname", bookname);//书籍名字
                    bundle.putInt("bookId", bookid);//bookid
                    //type添加参数
                    bundle.putInt("type", type);
                    // PayOrderActivity receives all book fields under the single extra key
                    // "bookBundle".
                    intent.putExtra("bookBundle", bundle);
                    context.startActivity(intent);
                    dismiss();
                }
            }
        });
    }

}
