/*
 * Shows a question-bank summary and five practice tiles, each opening TiXingKaoTiActivity at the
 * last saved position for its kind of question. initData sets up the title bar, reads the bank id
 * from the launching intent, shows a loading dialog and calls getData. getData posts the bank id
 * and the stored user id; on a state-200 reply it fills the header views and the ten position
 * fields on the UI thread. clickView reads those fields when a tile is tapped, so a tap before the
 * reply arrives sends zeros, and a zero page becomes "1". Any EventData on the bus shows the
 * dialog again and repeats the fetch.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventData;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TiXingBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TiXingLianXiActivity extends BaseActivity {
    @BindView(R.id.iv_ebook_jianjie_bg)
    ImageView ivBg;
    @BindView(R.id.tv_ebook_jianjie_name)
    TextView tvEbookJianJieName;
    @BindView(R.id.tv_ebook_jianjie_info)
    TextView tvEbookJianJieInfo;
    @BindView(R.id.tv_ebook_jianjie_fenxiang)
    TextView tvEbookFengXiangNum;
    @BindView(R.id.ll_ebook_jianjie)
    LinearLayout llJianJie;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivTab;
    /**
     * Preferences file "appSeeting", read for the course id on each tap and for the user id on
     * each fetch.
     */
    private SPHelper spHelper;
    private String name;
    /**
     * Bank id sent as "id" by getData.
     */
    private String keMuId;
    private LoadingDialog loadingdialog;
    /**
     * Saved reading position per tile: each *Number goes out as "sizeNum" and each *Pager as
     * "pagerNum". All start at 0 and only a state-200 reply overwrites them.
     */
    private int singleNumber;
    private int singlePager;
    private int mulNumber;
    private int mulPager;
    private int tiankongNumber;
    private int tiankongPager;
    private int panduanNumber;
    private int panduanPager;
    private int jiedaNumber;
    private int jiedaPager;
    /**
     * Each case builds the same bundle under "ebookBundle" and differs only in its "type" code and
     * in which pair of position fields it reads; "bookname" is empty and "fromType" is "1" in
     * every case. A new tile needs both a case here and its id in the annotation.
     */
    @OnClick({R.id.ll_danxuan, R.id.ll_duoxuan, R.id.ll_tiankongti, R.id.ll_jiedati, R.id.ll_panduan})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_danxuan:
                Intent intent = new Intent(TiXingLianXiActivity.this, TiXingKaoTiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bookname", "");
                bundle.putString("type", "1");
                bundle.putString("fromType", "1");
                // The course id is read from preferences at tap time rather than cached, so a
                // change to the stored value applies to the next tap.
                bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                Log.e("上次阅读位置", singleNumber + "");
                bundle.putString("sizeNum", singleNumber + "");
                // A page of 0, which is also the value before any reply, is sent as "1":
                // singlePager 0 gives "1", and 3 gives "3". sizeNum has no such fallback and can
                // go out as "0".
                if (singlePager == 0)
                    bundle.putString("pagerNum", "1");
                else
                    bundle.putString("pagerNum", (singlePager) + "");

                intent.putExtra("ebookBundle", bundle);
                TiXingLianXiActivity.this.startActivity(intent);
                break;
            case R.id.ll_duoxuan:
                Intent intent2 = new Intent(TiXingLianXiActivity.this, TiXingKaoTiActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("bookname", "");
                bundle2.putString("type", "2");
                bundle2.putString("fromType", "1");
                bundle2.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");

                bundle2.putString("sizeNum", mulNumber + "");
                if (mulPager == 0)
                    bundle2.putString("pagerNum", "1");
                else
                    bundle2.putString("pagerNum", (mulPager) + "");


                intent2.putExtra("ebookBundle", bundle2);
                startActivity(intent2);
                break;
            case R.id.ll_panduan:
                Intent intent3 = new Intent(TiXingLianXiActivity.this, TiXingKaoTiActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("bookname", "");
                // The type codes are not in case order: this tile sends "5", the next "4" and the
                // last "3".
                bundle3.putString("type", "5");
                bundle3.putString("fromType", "1");
                bundle3.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");

                bundle3.putString("sizeNum", panduanNumber + "");
                if (panduanPager == 0)
                    bundle3.putString("pagerNum", "1");
                else
                    bundle3.putString("pagerNum", (panduanPager) + "");
                intent3.putExtra("ebookBundle", bundle3);
                startActivity(intent3);
                break;
            case R.id.ll_jiedati:
                Intent intent4 = new Intent(TiXingLianXiActivity.this, TiXingKaoTiActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("bookname", "");
                bundle4.putString("type", "4");
                bundle4.putString("fromType", "1");
                bundle4.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");

                bundle4.putString("sizeNum", jiedaNumber + "");

                if (jiedaPager == 0)
                    bundle4.putString("pagerNum", "1");
                else
                    bundle4.putString("pagerNum", (jiedaPager) + "");
                intent4.putExtra("ebookBundle", bundle4);
                startActivity(intent4);
                break;
            case R.id.ll_tiankongti:
                Intent intent5 = new Intent(TiXingLianXiActivity.this, TiXingKaoTiActivity.class);
                Bundle bundle5 = new Bundle();
                bundle5.putString("bookname", "");
                bundle5.putString("type", "3");
                bundle5.putString("fromType", "1");
                bundle5.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");

                bundle5.putString("sizeNum", tiankongNumber + "");

                if (tiankongPager == 0)
                    bundle5.putString("pagerNum", "1");
                else
                    bundle5.putString("pagerNum", (tiankongPager) + "");
                intent5.putExtra("ebookBundle", bundle5);
                startActivity(intent5);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_xing_lian_xi;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // Registration comes before the first fetch so that eventB can trigger refetches from then
        // on.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("题型练习");
        // getType() returns the intent's MIME type field, not an extra, so a caller that sets no
        // type leaves keMuId null and getData sends a null id.
        keMuId = getIntent().getType();
        // The empty listener still makes the view clickable, so taps on it are consumed and do
        // nothing.
        llJianJie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The dialog is shown before the request so it is visible while loading. It is dismissed
        // when the answer or the failure arrives.
        if (loadingdialog == null) {
            loadingDialog();
            loadingdialog.show();
        }
        // The floating button opens KeFuActivity.
        ivTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Exceptions from the constructor are swallowed, leaving loadingdialog as it was.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {
        }
    }

    /**
     * Posts the bank id and user id through NetUtils. The callbacks touch views only through
     * runOnUiThread.
     */
    private void getData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", keMuId);
        data.put("userId", spHelper.getSharedPreference(Key.userid, 1)+"");
        NetUtils.getInstance().postDataAsynToNet(Urls.getTiKuiitembankquestion, data, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // An OkHttp body can be read only once, so it is kept in resCall and parsed twice:
                // as a JSONObject for state and message, and by GsonUtil into TiXingBean.
                String resCall = response.body().string();
                try {
                    JSONObject json = new JSONObject(resCall);
                    // getString throws JSONException if "message" is absent, even on state 200.
                    // The catch below only prints the trace, so the dialog stays shown and no
                    // toast appears.
                    final String mess = json.getString("message");
                    // Only state 200 fills the screen. Any other state closes the dialog and shows
                    // the server's message.
                    if (json.getInt("state") == 200) {
                        TiXingBean tixingBean = GsonUtil.GsonToBean(resCall, TiXingBean.class);

                        if (loadingdialog != null && loadingdialog.isShowing())
                            loadingdialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply can arrive after the screen is gone; returning here
                                // skips touching its views.
                                if (isDestroyed()) {
                                    return;
                                }
                                name = tixingBean.getData().getItembank().getName();
                                tvEbookJianJieName.setText(tixingBean.getData().getItembank().getName());
                                tvEbookJianJieInfo.setText(tixingBean.getData().getItembank().getProvinceName() + "-" +
                                        tixingBean.getData().getItembank().getProfessionalName());
                                tvEbookFengXiangNum.setText(tixingBean.getData().getItembank().getReadingTimes() + "");
                                // lastReading is read by fixed index 0 to 4 into the single, mul,
                                // tiankong, jieda and panduan pairs. The list must therefore hold
                                // at least five entries in that order; a shorter list throws
                                // IndexOutOfBoundsException on the UI thread.
                                singleNumber = tixingBean.getData().getLastReading().get(0).getSizeNumber();
                                Log.e("提醒记录保存成功", singleNumber+"****");
                                singlePager = tixingBean.getData().getLastReading().get(0).getPageNumber();
                                mulNumber = tixingBean.getData().getLastReading().get(1).getSizeNumber();
                                mulPager = tixingBean.getData().getLastReading().get(1).getPageNumber();
                                tiankongNumber = tixingBean.getData().getLastReading().get(2).getSizeNumber();
                                tiankongPager = tixingBean.getData().getLastReading().get(2).getPageNumber();
                                jiedaNumber = tixingBean.getData().getLastReading().get(3).getSizeNumber();
                                jiedaPager = tixingBean.getData().getLastReading().get(3).getPageNumber();
                                panduanNumber = tixingBean.getData().getLastReading().get(4).getSizeNumber();
                                panduanPager = tixingBean.getData().getLastReading().get(4).getPageNumber();
                                // Glide loads the bank picture into the header background without
                                // blocking this runnable.
                                Glide.with(TiXingLianXiActivity.this).load(tixingBean.getData().getItembank().getPic()).into(ivBg);
                            }
                        });
                    } else {
                        showLoadFailed("" + mess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Transport failures show a fixed message instead of the server's.
                showLoadFailed("网络请求失败");
            }
        });
    }

    /**
     * Callable from any thread: it moves to the UI thread before dismissing the dialog and showing
     * the toast.
     */
    private void showLoadFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                Toast.makeText(TiXingLianXiActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on the main thread for each posted EventData, whatever its content. It reuses or
     * creates the dialog, shows it if hidden, and fetches again, which overwrites the position
     * fields with the server's latest values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventData userNameBean) {
        if (loadingdialog == null) {
            loadingDialog();
            loadingdialog.show();
        } else {
            if (loadingdialog != null) {
                if (!loadingdialog.isShowing())
                    loadingdialog.show();
            }
        }
        getData();
    }
}
