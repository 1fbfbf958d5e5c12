/*
 * Shows the prompt that ends a book's free trial and sends the reader on from there. Sharing opens
 * a SharedDialog. Buying opens PayOrderActivity, or LoginActivity for a guest. The first
 * constructor stores the book's name, price, cover, type, id and share type, and the click
 * handlers read those fields only when a button is pressed. Two boolean preferences from the
 * appSeeting store steer the flow: one hides the share option and the other sends purchase to
 * login. The views are built in onCreate, so they exist only once the dialog is first shown.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zendabex.android.tuohui_android.act.Ebook.PayOrderActivity;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

public class EbookDialog extends Dialog {

    private String youhuiid;
    private String url;
    private int errorTime = 1;
    private TextView tvOk, tvCancel;
    private VideoView videoView;
    private Context context;
    private SPHelper spHelper;
    String bookpic;
    String bookname;
    String bookprice;
    String sharedType;
    int bookid;
    int type;

    /**
     * threm is the theme resource handed to Dialog. Only this constructor creates the SPHelper and
     * fills the book fields that the click handlers pass on.
     */
    public EbookDialog(Context context, int threm, String bookname, String bookprice, String bookpic, int type, int bookid, String sharedType) {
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
     * Stores only the context; the book fields and spHelper keep their default values.
     */
    protected EbookDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.zuoti_dialog, null, false);
        setContentView(view);
        // Cancel is turned off, so neither back press nor an outside tap closes the prompt. Only
        // the close icon or one of the buttons dismisses it.
        setCancelable(false);
        Window window = getWindow();
        //设置居中
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度为全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT is -1, so this gives -2, the value of WRAP_CONTENT, and the window height
        // follows its content.
        lp.height = lp.width * 2;
        window.setAttributes(lp);
        TextView tv_tishi1, tv_tishi2;
        Button tv_kaishidati;
        tv_tishi1 = (TextView) view.findViewById(R.id.tv_tishi1);
        tv_tishi2 = (TextView) view.findViewById(R.id.tv_tishi2);
        tv_kaishidati = (Button) view.findViewById(R.id.tv_kaishidati);
        ImageView iv_close_dialog = (ImageView) view.findViewById(R.id.iv_close_dialog);
        Button tv_fenxiang = (Button) view.findViewById(R.id.tv_fenxiang);
        tv_tishi1.setText("亲 免费试读结束啦");
        tv_tishi2.setText("分享可以继续阅读呦");
        tv_fenxiang.setText("前去分享");
        // When the stored share flag is true, the share button is removed and the second line asks
        // for a purchase instead. The default of false keeps sharing on offer.
        boolean kefen = (boolean) spHelper.getSharedPreference(Key.fenxiang, false);
        if (kefen) {
            tv_fenxiang.setVisibility(View.GONE);
            tv_tishi2.setText("购买可以继续阅读呦");
        }
        tv_fenxiang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The book id is sent as a string, and the last argument is the stored
                // fenxiangZhuanYe preference turned into a string. This prompt is dismissed only
                // after the share dialog has been shown.
                SharedDialog registerDialog = new SharedDialog(context, bookid+"", R.style.MyDialogStyle, sharedType, bookname, bookpic, spHelper.getSharedPreference(Key.fenxiangZhuanYe, "") + "");
                registerDialog.show();
                dismiss();
            }
        });
        tv_kaishidati.setText("立即购买");
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_kaishidati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A true youkeTemp flag sends the user to LoginActivity instead of the order page,
                // and no book data goes with it.
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, PayOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The string "1" is set as the intent's type, while the book details travel
                    // separately in a Bundle stored under the key bookBundle.
                    intent.setType("1");
                    bundle.putString("bookprice", bookprice);
                    bundle.putString("bookpic", bookpic);
                    bundle.putString("bookname", bookname);
                    bundle.putInt("bookId", bookid);
                    bundle.putInt("type", type);
                    intent.putExtra("bookBundle", bundle);
                    context.startActivity(intent);
                    dismiss();
                }
            }
        });
    }
}
