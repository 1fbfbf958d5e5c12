/*
 * Shows the signed-in user's profile from the "appSeeting" preferences and lets the user change
 * the avatar. Each field is coloured by whether it still holds the placeholder default. initData
 * fills the views and starts getToken, which stores the upload token and domain in fields. Picking
 * an image comes back through onActivityResult, which shows a loading dialog and uploads on a
 * background thread; a successful upload builds the public URL and calls updatePic to save it on
 * the server and in preferences. Other rows open edit screens, and a posted EventNick makes the
 * screen re-read the stored fields.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventNick;
import com.zendabex.android.tuohui_android.EventBean.EventUpdate;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.login.MajorActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.TokenBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.HttpUtils;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.QiNiuCallBack;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;
import com.qiniu.android.storage.UploadManager;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineInfoActivity extends BaseActivity {
    /**
     * Round avatar, loaded by Glide in initData and again after a successful save.
     */
    @BindView(R.id.iv_seet_head)
    ImageView ivHead;
    @BindView(R.id.tv_seet_nick)
    TextView tvNick;
    @BindView(R.id.tv_xingmin)
    TextView tvXingMing;
    @BindView(R.id.tv_shoujihao)
    TextView tvShouJiHao;
    @BindView(R.id.tv_seet_diquzhuanye)
    TextView tvDiQuZhuanYe;
    @BindView(R.id.tv_shengxueleixing)
    TextView tvShengxueType;
    @BindView(R.id.tv_vip_shenfen)
    TextView tvVipShenFen;

    /**
     * Opens KeFuActivity when tapped; it is wired in initData rather than through clickView.
     */
    @BindView(R.id.mine_info_fab)
    ImageView ivMineInfo;

    private SPHelper spHelper;
    /**
     * Stored VIP flag: 0 shows "否" and any other value shows "是".
     */
    private int vipTemp;
    /**
     * Created by loadingDialog() when an image is picked; the upload error, save success, save
     * error and onPicFailed paths each dismiss it if it is still showing.
     */
    private LoadingDialog loadingdialog;
    /**
     * Upload token and URL prefix filled by getToken; an avatar upload needs that request to have
     * finished with state 200 first.
     */
    private String token;
    private String domain;
    /**
     * Last avatar URL built from domain and the key returned by the upload.
     */
    private String headpicPath;
    int k = 1;

    @Override
    public int getLayoutId() {

        return R.layout.activity_mine_info;
    }

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, true, false, false);
        if (!EventBus.getDefault().isRegistered(this)) {// 加上判断
            EventBus.getDefault().register(this);
        }
        setStatusBarFullTransparent();
        // All profile values on this screen come from this preference file, read through Key
        // constants.
        spHelper=new SPHelper(this,"appSeeting");
        setTvTitle("个人信息");
        setTitleBgColor(getResources().getColor(R.color.luise));
        // A missing key falls back to the placeholder text, and that text decides the highlight
        // colour below.
        String nick = (String) spHelper.getSharedPreference(Key.nickname,"待完善");
        vipTemp = (int) spHelper.getSharedPreference(Key.viptemp, 0);
        String userhead= (String) spHelper.getSharedPreference(Key.userhead,"");
        // An empty or placeholder avatar leaves the layout's default image; otherwise Glide shows
        // a 10% thumbnail first and crops the result to a circle.
        if (userhead!=null&&!userhead.equals("")){
            if (!userhead.equals("待完善")){
                Glide.with(this).load(userhead).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(this)).into(ivHead);
            }
        }
        // Placeholder values are drawn in huang_color to flag them and real values in text8080;
        // the same pattern repeats for each field below.
        if (nick.equals("待完善")) {
            tvNick.setText("" + spHelper.getSharedPreference(Key.nickname,"待完善"));
            tvNick.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvNick.setText("" + spHelper.getSharedPreference(Key.nickname,"待完善"));
            tvNick.setTextColor(getResources().getColor(R.color.text8080));
        }

        if (((String)spHelper.getSharedPreference(Key.xingming,"待完善")).equals("待完善")) {
            tvXingMing.setText("" + spHelper.getSharedPreference(Key.xingming,"待完善"));
            tvXingMing.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvXingMing.setText("" + spHelper.getSharedPreference(Key.xingming,"待完善"));
            tvXingMing.setTextColor(getResources().getColor(R.color.text8080));
        }
        if (((String)spHelper.getSharedPreference(Key.cityName,"待完善")).equals("待完善")) {
            tvDiQuZhuanYe.setText("" + (String)spHelper.getSharedPreference(Key.cityName,"待完善"));
            tvDiQuZhuanYe.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            // Region and major are joined with a dash only when the city is set: city "A" and
            // major "B" show "A-B". A set major with no city is not shown.
            tvDiQuZhuanYe.setText((String)spHelper.getSharedPreference(Key.cityName,"待完善")+"-"+spHelper.getSharedPreference(Key.zhuanyeName,"待完善"));
            tvDiQuZhuanYe.setTextColor(getResources().getColor(R.color.text8080));
        }
        if (((String)spHelper.getSharedPreference(Key.shengxueleixing,"待完善")).equals("待完善")) {
            tvShengxueType.setText("" + (String)spHelper.getSharedPreference(Key.shengxueleixing,"待完善"));
            tvShengxueType.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvShengxueType.setText("" + (String)spHelper.getSharedPreference(Key.shengxueleixing,"待完善"));
            tvShengxueType.setTextColor(getResources().getColor(R.color.text8080));
        }

        if (((String)spHelper.getSharedPreference(Key.tel,"待完善")).equals("待完善")) {
            tvShouJiHao.setText("" + (String)spHelper.getSharedPreference(Key.tel,"待完善"));
            tvShouJiHao.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvShouJiHao.setText("" + (String)spHelper.getSharedPreference(Key.tel,"待完善"));
            tvShouJiHao.setTextColor(getResources().getColor(R.color.text8080));
        }
        if (vipTemp == 0) {
            tvVipShenFen.setText("否");
        } else {
            tvVipShenFen.setText("是");
        }
        // Fetched up front so the token is ready by the time the user picks an avatar.
        getToken();
        ivMineInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });
    }

    /**
     * One handler for the back view and each editable row, chosen by view id. Edit screens get
     * their mode through the intent's type string: "1" for nickname and "2" for full name in
     * UpdateNickActivity, and "2" for both MajorActivity rows.
     */
    @OnClick({R.id.ll_touxiang, R.id.viewLeft,R.id.ll_nickname, R.id.ll_xingming, R.id.ll_diquzhuanye, R.id.ll_shengxueleixing})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.viewLeft:
                // EventUpdate is posted before finishing, so subscribers can refresh once this
                // screen closes.
                EventBus.getDefault().post(new EventUpdate("1"));
                finish();
                break;
            case R.id.ll_touxiang:
                openXiangce(1,1);
                break;
            case R.id.ll_nickname:
                Intent intent = new Intent(this, UpdateNickActivity.class);
                intent.setType("1");
                startActivity(intent);
                break;
            case R.id.ll_xingming:
                Intent intent2 = new Intent(this, UpdateNickActivity.class);
                intent2.setType("2");
                startActivity(intent2);
                break;
            case R.id.ll_diquzhuanye:
                Intent intent3 = new Intent(this, MajorActivity.class);
                intent3.setType("2");
                startActivity(intent3);
                break;
            case R.id.ll_shengxueleixing:
                Intent intent4 = new Intent(this, MajorActivity.class);
                intent4.setType("2");
                startActivity(intent4);
                break;
        }
    }
    /**
     * Runs on the main thread for each posted EventNick. It reads nothing from the event; it
     * rebuilds nickname, name, region and study type from preferences with the same rules as
     * initData. Phone number and VIP are left as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventNick userNameBean) {
        if (((String)spHelper.getSharedPreference(Key.nickname,"待完善")).equals("待完善")) {
            tvNick.setText("" + spHelper.getSharedPreference(Key.nickname,"待完善"));
            tvNick.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvNick.setText("" + spHelper.getSharedPreference(Key.nickname,"待完善"));
            tvNick.setTextColor(getResources().getColor(R.color.text8080));
        }

        if (((String)spHelper.getSharedPreference(Key.xingming,"待完善")).equals("待完善")) {
            tvXingMing.setText("" + spHelper.getSharedPreference(Key.xingming,"待完善"));
            tvXingMing.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvXingMing.setText("" + spHelper.getSharedPreference(Key.xingming,"待完善"));
            tvXingMing.setTextColor(getResources().getColor(R.color.text8080));
        }
        if (((String)spHelper.getSharedPreference(Key.cityName,"待完善")).equals("待完善")) {
            tvDiQuZhuanYe.setText("" + (String)spHelper.getSharedPreference(Key.cityName,"待完善"));
            tvDiQuZhuanYe.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvDiQuZhuanYe.setText((String)spHelper.getSharedPreference(Key.cityName,"待完善")+"-"+spHelper.getSharedPreference(Key.zhuanyeName,"待完善"));
            tvDiQuZhuanYe.setTextColor(getResources().getColor(R.color.text8080));
        }
        if (((String)spHelper.getSharedPreference(Key.shengxueleixing,"待完善")).equals("待完善")) {
            tvShengxueType.setText("" + (String)spHelper.getSharedPreference(Key.shengxueleixing,"待完善"));
            tvShengxueType.setTextColor(getResources().getColor(R.color.huang_color));
        } else {
            tvShengxueType.setText("" + (String)spHelper.getSharedPreference(Key.shengxueleixing,"待完善"));
            tvShengxueType.setTextColor(getResources().getColor(R.color.text8080));
        }
    }

    /**
     * Opens the image picker with selection capped at shu images and a camera entry; the picked
     * paths are read back in onActivityResult.
     */
    private void openXiangce(final int code, int shu) {
        ImageConfig imageConfig
                = new ImageConfig.Builder(this, new GlideLoader())
                .mutiSelect()
                .mutiSelectMaxSize(shu)
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .build();
        ImageSelector.open(imageConfig);

    }

    /**
     * Runs on the worker thread started by onActivityResult. On success the callback joins domain
     * and the returned key, so domain "d" and key "k" give "d/k", and passes that URL to
     * updatePic. On error it closes the dialog and shows the message.
     */
    private void UploadTouxiang(final List<String> listpat) {
        new UploadManager();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String s = "icon_" + sdf.format(new Date());
        if (listpat.size() >= 1) {
            for (int i = 0; i < listpat.size(); i++) {
                HttpUtils.upPicToQiNiu(listpat.get(0), token, new QiNiuCallBack(this, true) {
                    @Override
                    protected void upPicToQiNiuSuccess(String msg, String pic) {
                        headpicPath = domain + "/" + pic;
                        Log.e("headpicPath", "" + headpicPath);
                        updatePic(headpicPath);
                    }

                    @Override
                    protected void onError(String mess) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        showToast(mess);
                    }
                });
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and shows it; an exception while showing is swallowed, so
     * the upload still goes ahead.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
            if (loadingdialog != null && !loadingdialog.isShowing()) {
                loadingdialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Requests upload credentials from Urls.getToken with no parameters. On state 200 the whole
     * body is mapped to TokenBean and its domain and token are kept. Any other state toasts the
     * server message, and a JSON error or network failure toasts a fixed text. Toasts go through
     * runOnUiThread so they run on the main thread.
     */
    private void getToken() {
        NetUtils.getInstance().postDataAsynToNet(Urls.getToken, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    final int state = json.getInt("state");
                    // the response carries the upload token, so only the state is logged
                    Log.e("建议", "" + state);
                    if (state == 200) {
                        TokenBean tokenBean = GsonUtil.GsonToBean(res, TokenBean.class);
                        // Stored straight into fields, so later uploads read them without any UI
                        // step.
                        domain = tokenBean.getData().getDomain();
                        token = tokenBean.getData().getToken();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("获取上传凭证失败");
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("获取上传凭证失败");
                    }
                });
            }
        });
    }

    /**
     * Saves the new avatar URL for the stored user id through Urls.editUsersPic, using 1 as the id
     * when none is stored.
     */
    private void updatePic(final String headpicPath) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The id becomes text by string concatenation, so an int preference of 42 is sent as "42".
        hashMap.put("id", "" + spHelper.getSharedPreference(Key.userid,1));
        hashMap.put("pic", headpicPath);
        NetUtils.getInstance().postDataAsynToNet(Urls.editUsersPic, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    final int state = json.getInt("state");
                    // On success the dialog closes, the round avatar reloads from the new URL, and
                    // the URL is saved under Key.userhead so initData shows it next time.
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // A screen already closed shows nothing; the new URL is kept all
                                // the same.
                                if (!isDestroyed()) {
                                    Glide.with(MineInfoActivity.this).load(headpicPath).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(MineInfoActivity.this)).into(ivHead);
                                }
                                spHelper.put(Key.userhead,headpicPath);
                                showToast(mess);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                showToast(mess);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON is handled the same way as a network failure.
                    onPicFailed();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                onPicFailed();
            }
        });

    }

    /**
     * Shared failure path for updatePic: on the main thread it closes the dialog and shows a fixed
     * failure toast.
     */
    private void onPicFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                showToast("头像修改失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return is read as a picker result, whatever the request code.
        if (resultCode == RESULT_OK) {
            final List<String> pathList = data.getStringArrayListExtra("select_result");
            // An empty selection starts nothing, so no dialog is left open.
            if (pathList.size() > 0) {
                loadingDialog();
                // The upload runs on a new thread so returning from the picker does not wait on
                // it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UploadTouxiang(pathList);
                    }
                }).start();
            }
        }
    }

    /**
     * Loader the picker calls for each image in its grid: centre-cropped, with the picker's
     * placeholder while loading.
     */
    public class GlideLoader implements ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().into(imageView);
        }
    }
}
