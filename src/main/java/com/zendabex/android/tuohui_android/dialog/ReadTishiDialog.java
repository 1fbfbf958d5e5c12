/*
 * Builds a full-screen tip in code when the dialog is first created. The tip has two centred texts
 * on a vertical layout, and the window is widened to fill the screen and dimmed. One shared click
 * listener on the layout and on the button dismisses it.
 */
package com.zendabex.android.tuohui_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;

/**
 * One-time tip over the reading and answering screens: swipe left or right to change page.
 * No layout file; the views are built here. Tapping anywhere closes it.
 */
public class ReadTishiDialog extends Dialog {
    /**
     * Kept to build the views, resolve colours and read display density inside initView and dp.
     */
    private Context context;

    /**
     * The theme goes to Dialog unchanged. The window attributes set in initView are applied on top
     * of it.
     */
    public ReadTishiDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate once, before it is first shown, so the views are built only once
        // per instance.
        initView();
    }

    private void initView() {
        // Pixels depend on density: 24 dp at density 2.0 gives 48 px of padding on each side.
        int padding = dp(24);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        TextView tvTishi = new TextView(context);
        tvTishi.setText("向左滑动进入下一页\n向右滑动返回上一页");
        tvTishi.setTextColor(context.getResources().getColor(R.color.white));
        tvTishi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTishi.setGravity(Gravity.CENTER);
        // Adds dp(8) pixels between lines; the multiplier 1f keeps the normal line height.
        tvTishi.setLineSpacing(dp(8), 1f);
        layout.addView(tvTishi);

        TextView tvZhidao = new TextView(context);
        tvZhidao.setText("我知道了");
        tvZhidao.setTextColor(context.getResources().getColor(R.color.white));
        tvZhidao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvZhidao.setGravity(Gravity.CENTER);
        tvZhidao.setBackgroundColor(context.getResources().getColor(R.color.luise));
        tvZhidao.setPadding(dp(32), dp(10), dp(32), dp(10));
        // WRAP_CONTENT lets the button size itself to its text plus the dp(32)/dp(10) padding, and
        // the layout's CENTER gravity centres it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(32);
        layout.addView(tvZhidao, params);

        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT in both directions makes the dialog cover the screen, so a tap anywhere
        // lands on the layout's listener.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Dim strength from 0 (none) to 1 (black), used for the content behind the window when it
        // dims.
        lp.dimAmount = 0.7f;
        window.setAttributes(lp);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // tvTishi has no listener and is not clickable, so taps on the text fall through to the
        // layout and close the dialog too.
        layout.setOnClickListener(close);
        tvZhidao.setOnClickListener(close);
    }

    /**
     * Converts dp to pixels with the screen density and truncates with the cast: 8 dp at density
     * 1.75 is 14.0, which gives 14.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
