/*
 * Collects a user's error report about a study item, made of a written description and one
 * uploaded picture, and posts it to one of several report endpoints chosen by a type code from the
 * launching intent. On start it asks for storage permissions and fetches an upload token and
 * domain. Picking a photo through the image selector starts a background upload, and its success
 * callback stores the picture URL in imgUrl. The commit button refuses to submit until both the
 * text box and imgUrl are filled. Each submit method then posts the same four fields and closes
 * the screen when the server answers with state 200.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.AddPicAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State flows one way through the screen: getToken fills token and domain, the upload fills
 * imgUrl, and the commit handler reads imgUrl and titleType to pick which submit method runs.
 */
public class JiuCuoActivity extends BaseActivity {

    @BindView(R.id.tv_commit_login)
    Button btnCommit;
    @BindView(R.id.ll_select_xieyi)
    LinearLayout llLayout;
    @BindView(R.id.et_jiucuo_shuru)
    EditText etJiuCuo;

    @BindView(R.id.recy_add_pic)
    RecyclerView recyAddPic; //添加图片
    @BindView(R.id.iv_shangchuan)
    ImageView ivShangChuan;

    private SPHelper spHelper;
    /**
     * Read from the launching intent's type slot rather than from an extra, and sent unchanged as
     * the "id" field of every submit request.
     */
    private String id;//试题id
    /**
     * String code read from the "bundle" extra. Codes "1" to "7" each select a dedicated endpoint,
     * and any other value falls through to setJiuCuo.
     */
    private String titleType;//题目类型
    private LoadingDialog loadingdialog;
    private AddPicAdapter adapterAdd;
    /**
     * Request code that ties the permission request made in getQuanXian to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 1101;
    /**
     * Upload credential, filled by getToken's network callback and read by UploadTouxiang on its
     * own background thread. It stays null until that request succeeds with state 200.
     */
    private String token;
    /**
     * Paths chosen in the image selector. This same list object is given to the adapter, so it is
     * changed first and the adapter is notified afterwards.
     */
    ArrayList<String> listData = new ArrayList<String>();
    private String headpicPath;
    /**
     * Base address returned together with the token. It is put in front of the stored file key to
     * build the picture URL.
     */
    private String domain;
    /**
     * Starts as an empty string, not null, so the commit check can call equals on it. It becomes
     * non-empty only when an upload succeeds, and that is what allows a submission.
     */
    private String imgUrl="";
    private Bundle budle;
    int k = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiu_cuo;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        // EventBus registration needs the class to declare at least one @Subscribe method; eventB
        // provides it.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvTitle("题目纠错");  //头部标题
        btnCommit.setText("提交");
        llLayout.setVisibility(View.GONE);
        id = getIntent().getType();
        budle = getIntent().getBundleExtra("bundle");
        titleType = budle.getString("titleType");
//添加图片
        LinearLayoutManager llCengci = new LinearLayoutManager(this) {
            // Default params are used for item views that arrive without their own layout params.
            // Here both width and height wrap the thumbnail, so items sit side by side in the
            // horizontal row.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyAddPic.setLayoutManager(llCengci);
        recyAddPic.setItemViewCacheSize(1);
        adapterAdd = new AddPicAdapter(this, listData);
        recyAddPic.setAdapter(adapterAdd);
        adapterAdd.notifyDataSetChanged();
        // Tapping any thumbnail reopens the selector with a limit of one image. onActivityResult
        // clears listData first, so a new pick replaces the current picture instead of adding to
        // it.
        adapterAdd.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //增加图片
                openXiangce(1, 1);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // The separate upload icon opens the same one-image selector. onActivityResult hides it
        // once a picture has been chosen.
        ivShangChuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openXiangce(1, 1);
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: an empty description first, then a missing uploaded
                // picture, then the type code picks the endpoint. For example, titleType "6" with
                // text and imgUrl set calls setMokAOJiuCuo, while "9" or any unlisted code goes to
                // setJiuCuo.
                if (etJiuCuo.getText().toString().equals("")) {
                    showToast("请输入错误说明");
                } else if (imgUrl.equals("")) {
                    showToast("请上传图片");
                } else if (titleType.equals("2")) {
                    setYingYu();
                    //英语词汇纠错
                } else if (titleType.equals("3")) {
                    //英语短语纠错
                    setEngDuanYu();
                } else if (titleType.equals("4")) {
                    //英语文章纠错
                    setEngWenZhang();
                } else if (titleType.equals("1")) {
                    //考场纠错
                    setKaoDian();
                } else if (titleType.equals("5")) {
                    //题库纠错
                    setTiKuJiuCuo();
                } else if (titleType.equals("6")) {
                    //模考纠错
                    setMokAOJiuCuo();
                } else if (titleType.equals("7")) {
                    //英语模考纠错
                    setEngMokaoJiuCuo();
                } else {
                    //试题纠错
                    setJiuCuo();
                }

            }
        });
        // getToken runs asynchronously. token and domain are available to UploadTouxiang only
        // after its success callback has run.
        getQuanXian(); //添加图片权限
        getToken();
    }

    /**
     * On API 23 and later, asks in a single request for only those storage permissions not yet
     * granted. When both are already granted, or on older versions, no dialog is shown.
     */
    private void getQuanXian() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<String>();
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSION);
            }
        }
    }

    /**
     * Empty handler. Its presence satisfies EventBus registration, and with ThreadMode.MAIN any
     * UserNameBean event would be delivered on the main thread and then ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBeen) {

    }

    /**
     * Results are only printed to standard output. A denial does not block the picker or the
     * upload. Request codes other than REQUEST_PERMISSION are passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // permissions and grantResults are parallel arrays, so index i pairs each
                // permission with its outcome.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> Permission Granted: "
                                + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> Permission Denied: "
                                + permissions[i]);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Sends an English word report to saveWordErrorCorrections. userId is read from preferences
     * with 0 as the default, so a missing stored id is sent as "0". Unlike the other submit
     * methods, this one also logs network failures.
     */
    private void setYingYu() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        Log.e("建议", "" + id);
        NetUtils.getInstance().postDataAsynToNet(Urls.saveWordErrorCorrections, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so the text is kept in res for both logging and
                // parsing.
                String res = response.body().string();
                Log.e("建议", "" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    // The callback runs off the main thread, so the toast and finish go through
                    // runOnUiThread. State 200 shows the server message and closes the screen. Any
                    // other state shows the message and leaves the form filled so the user can try
                    // again.
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Network failures are logged only; no toast reaches the user.
                Log.e("建议", "" + e.toString());
            }
        });
    }

    /**
     * Sends the same four fields as setYingYu, for type "3", to savePhraseErrorCorrections.
     * Responses are handled the same way, but a network failure is ignored with no log or toast.
     */
    private void setEngDuanYu() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.savePhraseErrorCorrections, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            // Network failure gives no feedback, so the screen simply stays open.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends the same four fields for type "4" to saveArticleErrorCorrections. State 200 closes the
     * screen, any other state shows the server message, and network failures are silent.
     */
    private void setEngWenZhang() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.saveArticleErrorCorrections, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends the same four fields for type "1" to examinationJiuCuo, with the same response
     * handling as the other submit methods.
     */
    private void setKaoDian() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.examinationJiuCuo, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends the same four fields for type "7" to saveEnglishErrorCorrections. It first logs the
     * item id and stored user id, and logs the raw reply before parsing.
     */
    private void setEngMokaoJiuCuo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        Log.e("建议", "" + id + "***" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.saveEnglishErrorCorrections, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("建议", "" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends the same four fields for type "6" to saveZhentiErrorCorrections. It logs the id and
     * user id and handles the reply like the other submit methods.
     */
    private void setMokAOJiuCuo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        Log.e("建议", "" + id + "***" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.saveZhentiErrorCorrections, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("建议", "" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends the same four fields for type "5" to addTiKuErrorCorrections. It logs the id and user
     * id, and network failures are silent.
     */
    private void setTiKuJiuCuo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        Log.e("建议", "" + id + "***" + spHelper.getSharedPreference(Key.userid, 0));
        NetUtils.getInstance().postDataAsynToNet(Urls.addTiKuErrorCorrections, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("建议", "" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Fallback for every type code outside "1" to "7". It posts the same four fields to
     * saveErrorCorrections.
     */
    private void setJiuCuo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        maps.put("content", etJiuCuo.getText().toString() + "");
        maps.put("pic", imgUrl + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.saveErrorCorrections, maps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    final int state = json.getInt("state");
                    Log.e("建议", "" + res);
                    if (state == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(mess);
                                finish();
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
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    //打开相册选择图片
    private void openXiangce(int code, int shu) {
        // shu caps how many images can be picked, and every caller passes 1. The selector lets the
        // user pick from the gallery or take a camera photo, and thumbnails are drawn with
        // GlideLoader.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                JiuCuoActivity.this,
                new JiuCuoActivity.GlideLoader())
                .mutiSelect()
                .mutiSelectMaxSize(shu)
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .build();
        // The selector shows its own screen and returns the chosen paths to onActivityResult under
        // the "select_result" extra.
        ImageSelector.open(imageConfig);   // 开启图片选择器
    }

    /**
     * Runs on the worker thread started in onActivityResult. It uploads the first selected path to
     * Qiniu using the token from getToken. The success callback stores the resulting URL, and the
     * error callback reports the failure.
     */
    private void UploadTouxiang(List<String> ImagePathList) {
        UploadManager uploadManager = new UploadManager();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String icon_name = "icon_" + sdf.format(new Date());
        if (ImagePathList.size() >= 1) {
            for (final int[] i = {0}; i[0] < ImagePathList.size(); i[0]++) {
                HttpUtils.upPicToQiNiu(ImagePathList.get(0), token, new QiNiuCallBack(JiuCuoActivity.this, false) {
                    @Override
                    protected void upPicToQiNiuSuccess(String backMsg, String resultPic) {
                        // The URL is domain, a slash and the returned key. For example, domain "D"
                        // and key "k1" give "D/k1". Storing this in imgUrl lets the commit check
                        // pass.
                        headpicPath = domain + "/" + resultPic;
                        imgUrl=headpicPath;
                        Log.e("headpicPath", "" + headpicPath);
                        // The dialog shown in onActivityResult is closed from the success and
                        // error callbacks.
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        updatePic(headpicPath);
                    }

                    @Override
                    protected void onError(String backMsg) {
                        // Posts to the main thread before dismissing the dialog and showing the
                        // failure toast, because the upload was started off the UI thread. imgUrl
                        // keeps its previous value.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog != null && loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                showToast("图片上传失败");
                            }
                        });
                    }
                });
            }
        }
    }

    //diaolog
    private void loadingDialog() {
        // Creates a new dialog on each call and shows it. Any exception is swallowed, so a dialog
        // failure does not stop the upload that follows. The instance is kept in loadingdialog so
        // both upload callbacks can dismiss it.
        try {
            loadingdialog = new LoadingDialog(this);
            if (loadingdialog != null && !loadingdialog.isShowing()) {
                loadingdialog.show();
            }
        } catch (Exception e) {

        }
    }

    //获取token
    private void getToken() {
        // Posts with no parameters. On state 200 it parses the whole reply as TokenBean and stores
        // domain and token for later uploads. Any other state shows the server message, and a
        // network failure shows an upload-credential error toast.
        NetUtils.getInstance().postDataAsynToNet(Urls.getToken, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        // The reply is parsed twice: first with JSONObject to read state and
                        // message, then with Gson to get the nested data object.
                        TokenBean tokenBean = GsonUtil.GsonToBean(res, TokenBean.class);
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

    //上传成功后的回调
    private void updatePic(String headpicPath) {

    }

    //读取照片回调
    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every OK result is treated as image-selector output; the request code is not checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            final List<String> pathList = data.getStringArrayListExtra("select_result");
            // The selection replaces earlier picks instead of being appended, which matches the
            // one-image limit in openXiangce.
            listData.clear();
            listData.addAll(pathList);
            // For example, picking one photo makes listData size 1, hides the upload icon and
            // starts one upload. An empty selection shows the icon again and starts nothing.
            if (listData.size() >= 1) {
                ivShangChuan.setVisibility(View.GONE);
            } else {
                ivShangChuan.setVisibility(View.VISIBLE);
            }
            adapterAdd.setDataList(listData);
            adapterAdd.notifyDataSetChanged();
            if (pathList.size() > 0) {
                // The dialog is shown on the main thread before the worker starts. The upload
                // success and error callbacks dismiss it.
                loadingDialog();  //上传时显示进度条
                // The upload runs on a plain new thread so the main thread is not blocked. Its
                // callbacks then write imgUrl and headpicPath from that thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UploadTouxiang(pathList);
                    }
                }).start();
            }
        }
    }

    //Glide加载图片
    public class GlideLoader implements ImageLoader {
        /**
         * Called by the selector for each thumbnail. Glide shows a placeholder until the file
         * loads, then center-crops the image to fill the view.
         */
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .placeholder(R.mipmap.imageselector_photo)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
