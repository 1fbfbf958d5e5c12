/*
 * Shows one article: it reads the item's fields from the launching intent's bundle, then fetches
 * the full record by id and renders its HTML body in a WebView. When an audio URL is known, the
 * llBiaoTi layout is shown and a MediaPlayer is prepared asynchronously. A floating button then
 * starts, pauses and resumes playback, while a one-second Handler tick updates the elapsed and
 * total time labels. A successful fetch overwrites the bundle values, so the tap check and sharing
 * then use server data. initData creates the player and installs every listener, so it must run
 * before any tap.
 */
package com.zendabex.android.tuohui_android.act.home;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ZixunInfoBean;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.dialog.SharedDialog;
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

public class ZiXunXiangqingActivity extends BaseActivity {
    @BindView(R.id.webview_zixun_xiang)
    WebView webview;

    /**
     * Starts as the intent's MIME type; a successful fetch replaces it with the server's HTML
     * detail, which is what setWebView renders.
     */
    private String content = "";
    private LoadingDialog loadingdialog;
    //音频标题
    @BindView(R.id.tv_voice_title)
    TextView tvVoiceTitle;
    //进度条
    @BindView(R.id.pb_jindu)
    ProgressBar pbJinDu;
    //开始时间
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceStartTime;
    //总时间
    @BindView(R.id.tv_voice_zong_time)
    TextView tvVoiceZongTime;
    //音频
    private MediaPlayer mediaPlayer;
    /**
     * True until play() first starts the player, and true again after playback completes. While
     * true, a tap on the floating button calls play(); while false, a tap toggles pause and
     * resume.
     */
    private boolean playerTemp = true;
    //时间计数器
    public Handler handler = new Handler();
    /**
     * Scratch text for the two-digit seconds, written by both static formatters; being static, it
     * is one field shared by every instance.
     */
    private static String mseconds;
    private int playerPos;
    //keyid
    private String id;
    private String audioTime;
    private String audioTitle;
    private String zixunTitle;
    private String date;
    private String audioUrl;
    private String picUrl;
    private String jianjie;
    //资讯标题的整体布局
    @BindView(R.id.ll_biaoti)
    LinearLayout llBiaoTi;
    //资讯发布时间
    @BindView(R.id.tv_zixun_time_info)
    TextView tvZixunTime;
    //悬浮的音频按钮
    @BindView(R.id.iv_yinpin)
    ImageView ivYinPin;
    private SPHelper spHelper;
    /**
     * 客服
     */
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFuFab;
    /**
     * Progress tick: while the position is more than 2 ms short of the duration, it reschedules
     * itself one second later and refreshes the elapsed and total labels. Otherwise it resets the
     * elapsed label and stops. Example: at 61000 of 180000 ms it shows 1:01 and 3:00.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration() - 2) {
                handler.postDelayed(runnable, 1000);
                String mTime = generateTime(mediaPlayer.getCurrentPosition());
                tvVoiceStartTime.setText(mTime);
                Log.e("时间", "" + mTime);
                int max = mediaPlayer.getDuration();
                String zongTime = generateTime(max);
                tvVoiceZongTime.setText(zongTime);
            } else {
                tvVoiceStartTime.setText("00:00");
                handler.removeCallbacks(runnable);
            }
        }
    };

    /**
     * Runs when prepareAsync finishes: it shows the total length and hides the loading dialog but
     * does not start playback, which waits for a tap on the floating button.
     */
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.e("音频", "开始播放");
            int max = mediaPlayer.getDuration();
            String zongtime = generateTime(max);
            tvVoiceZongTime.setText(zongtime);
            if (loadingdialog != null && loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_zi_xun_xiangqing;
    }

    /**
     * Precondition: the intent must carry a "zixunBundle" extra whose "id" is a decimal integer,
     * otherwise getString or parseInt throws.
     */
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(this, "appSeeting");
        content = getIntent().getType();
        Bundle zixunBundle = getIntent().getBundleExtra("zixunBundle");
        id = zixunBundle.getString("id");
        audioTime = zixunBundle.getString("audioTime");
        audioTitle = zixunBundle.getString("audioTitle");
        zixunTitle = zixunBundle.getString("zixunTitle");
        date = zixunBundle.getString("date");
        audioUrl = zixunBundle.getString("audioUrl");
        picUrl = zixunBundle.getString("picUrl");
        jianjie = zixunBundle.getString("jianjie");
        // Registration depends on the @Subscribe method eventB below, because EventBus throws when
        // a registered class has none.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, true);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setTvright("分享");
        setTvTitle("资讯详情");
        loadingDialog();
        getZiXun(Integer.parseInt(id));
        mediaPlayer = new MediaPlayer();
        ivKeFuFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(KeFuActivity.class);
            }
        });//音频跟音频标题（都布局在一个布局）控制隐藏显示
        // The dialog stays up until the prepared listener fires, or it is dismissed straight away
        // below when the bundle has no audio.
        loadingdialog.show();
        if (audioUrl != null && !audioUrl.equals("")) {
            //音频不为空
            llBiaoTi.setVisibility(View.VISIBLE);
            try {
                // The data source comes from the bundle's audioUrl. A URL fetched later only
                // affects the tap check (or sets up the player when the bundle had none).
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // No audio in the bundle: the layout is hidden, and getZiXun later treats GONE as the
            // signal to set up the player if the server supplies a URL.
            llBiaoTi.setVisibility(View.GONE);
            if (loadingdialog != null && loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
        }
        ivYinPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioUrl != null && !audioUrl.equals("")) {
                    if (playerTemp == true) {
                        Log.e("音频", "开始播放11111" + audioUrl);
                        loadingdialog.show();
                        play();
                    } else {
                        //停止播放
                        if (mediaPlayer.isPlaying()) {
                            Log.e("音频", "已暂停");
                            mediaPlayer.pause();
                            //移除播放进度条更新的操作
                            handler.removeCallbacks(runnable);
                        } else {
                            Log.e("音频", "重新播放");
                            // Resumes from the paused position; the tick is posted with zero delay
                            // so the labels refresh at once and then every second.
                            mediaPlayer.start();
                            //重新添加播放进度条的任务
                            handler.postDelayed(runnable, 0);

                        }
                    }

                } else {
                    Toast.makeText(ZiXunXiangqingActivity.this, "没有音频", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //当前的音频播放完成
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer medialayer) {
                // The next tap calls play() again, and a player that has completed restarts from
                // the beginning on start().
                playerTemp = true;
                tvVoiceStartTime.setText("00:00");
                handler.removeCallbacks(runnable);
            }
        });
    }


    /**
     * Starts playback and schedules the first tick one second later. If the player is not in a
     * startable state, start() throws IllegalStateException, which is caught before playerTemp
     * changes, so the next tap goes through play() again.
     */
    public void play() {
        try {
            mediaPlayer.start();
            playerTemp = false;
            if (loadingdialog != null && loadingdialog.isShowing()) {
                loadingdialog.dismiss();
            }
            handler.postDelayed(runnable, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间格式化
     *
     * @return 格式化后的时间
     */
    public static String generateTi(int time) {
        // Takes whole seconds, unlike generateTime, which takes milliseconds. Example: 95 gives
        // minutes 1 and seconds 35, so "1:35"; 9 gives "00:09"; 3725 gives hours 1, so
        // "01h02m05s".
        int totalSeconds = time;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        String s;
        // From one hour up, the h/m/s form with two-digit fields is used. Below that, minutes are
        // not padded but seconds get a leading zero.
        if (hours > 0) {
            s = hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes, seconds) : String.format("%02dm%02ds", minutes, seconds);
        } else if (minutes > 0) {
            if (seconds > 9) {
                mseconds = "" + seconds;
            } else {
                mseconds = "0" + seconds;
            }
            s = minutes + ":" + mseconds;
        } else {
            if (seconds > 9) {
                mseconds = "" + seconds;
            } else {
                mseconds = "0" + seconds;
            }
            s = "00:" + mseconds;
        }
        return s;
    }

    /**
     * Same layout as generateTi, but it first truncates milliseconds to whole seconds. Example:
     * 125999 ms becomes 125 s, shown as "2:05".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        String s;
        if (hours > 0) {
            s = hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes, seconds) : String.format("%02dm%02ds", minutes, seconds);
        } else if (minutes > 0) {
            if (seconds > 9) {
                mseconds = "" + seconds;
            } else {
                mseconds = "0" + seconds;
            }
            s = minutes + ":" + mseconds;
        } else {
            if (seconds > 9) {
                mseconds = "" + seconds;
            } else {
                mseconds = "0" + seconds;
            }
            s = "00:" + mseconds;
        }
        return s;
    }

    /**
     * Shares the item using the id, title, picture and introduction currently held: the server's
     * values once getZiXun has succeeded, the bundle's otherwise.
     */
    @OnClick(R.id.tvRight)
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                Log.e("idid", "id:" + zixunTitle);
                //分享
                SharedDialog regDialog = new SharedDialog(ZiXunXiangqingActivity.this, id + "", R.style.MyDialogStyle,"1",zixunTitle,picUrl,
                        jianjie);
                Log.e("1111111111",picUrl+"");
                regDialog.show();

                break;
        }
    }

    /**
     * Releases the player and nulls it, then drops any pending tick so that tick never reads the
     * nulled field. All of this runs on the main thread, so no tick can run in between.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Left empty; its presence is what lets register(this) in initData succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }


    /**
     * Any construction failure is swallowed and leaves loadingdialog null; the dismiss calls
     * elsewhere check for that.
     */
    private void loadingDialog() {
        try {
            loadingdialog = new LoadingDialog(this);
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the HTML fragment in a full page whose style sets 15px dark text and stretches images
     * to the view width. With a null base URL, relative links in the fragment have no origin to
     * resolve against.
     */
    private void setWebView(String content) {

        webview.getSettings().setJavaScriptEnabled(true);//允许使用js

        webview.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放

        webview.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件

        webview.setWebChromeClient(new WebChromeClient());

        webview.setWebViewClient(new WebViewClient());

        //滚动条样式

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webview.getSettings().setDefaultTextEncodingName("UTF-8");

        //设置是否下载图片资源

        webview.getSettings().setBlockNetworkImage(false);

        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android5.0以上才有以下设置

            // Lets http subresources load whatever the page's origin.
            webview.getSettings().setMixedContentMode(webview.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);

        }

        String head = "<head><style>" + "* {font-size:15px;color:#212121;}" + "img{max-width: 100%; width:100%; height: auto;}" + "</style></head>";

        String resultStr = "<html>" + head + "<body>" + content + "</body></html>";

        webview.loadDataWithBaseURL(null, resultStr, "text/html", "utf-8", null);

    }

    /**
     * Result and error handling: JSON parse errors are ignored without feedback; network failures
     * show a toast. UI changes are posted with runOnUiThread.
     */
    private void getZiXun(int zixunId) {
        // Posts the id as a form field to the detail endpoint. The reply must be JSON with
        // "message" and "state", and only state 200 counts as success.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", zixunId + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getZixunDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.e("咨询消息", "" + res);
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {

                        // The same body is read a second time, with Gson, to get the typed record.
                        ZixunInfoBean ziXunBean = GsonUtil.GsonToBean(res, ZixunInfoBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Server values replace every field taken from the bundle,
                                // audioUrl included, so the tap check and sharing follow the
                                // server from here on.
                                audioTime = ziXunBean.getData().getAudioTime();
                                audioTitle = ziXunBean.getData().getAudioTitle();
                                zixunTitle = ziXunBean.getData().getTitle();
                                date = ziXunBean.getData().getDate();
                                audioUrl = ziXunBean.getData().getAudioUrl();
                                picUrl = ziXunBean.getData().getPic();
                                jianjie = ziXunBean.getData().getIntroduce();
                                content = ziXunBean.getData().getDetail();
                                if (webview != null) {
                                    setWebView(content);
                                }
                                // Opened from a push with only the id: the audio is known now.
                                if (mediaPlayer != null && llBiaoTi.getVisibility() == View.GONE
                                        && audioUrl != null && !audioUrl.equals("")) {
                                    // The GONE check means this runs only when initData found no
                                    // bundle URL. setDataSource is therefore never called twice on
                                    // one player, which MediaPlayer rejects with
                                    // IllegalStateException.
                                    llBiaoTi.setVisibility(View.VISIBLE);
                                    try {
                                        mediaPlayer.setDataSource(audioUrl);
                                        mediaPlayer.setOnPreparedListener(preparedListener);
                                        mediaPlayer.prepareAsync();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The binding's unbind sets these views to null, so label updates
                                // stop here if the screen is already torn down.
                                if (tvVoiceZongTime == null) {
                                    return;
                                }
                                if (audioTime != null && !audioTime.equals("")) {
                                    // Only the text before the first colon is used, read as a
                                    // count of seconds, so it must be digits or parseInt throws.
                                    // Example: "95" shows "1:35".
                                    String audioSeconds = audioTime.split(":")[0];
                                    String mtime = generateTi(Integer.parseInt(audioSeconds));
                                    tvVoiceZongTime.setText(mtime + "");
                                }
                                if (audioTitle != null) {
                                    tvVoiceTitle.setText(audioTitle);
                                }
                                tvVoiceStartTime.setText("0:00");
                                if (date != null) {
                                    tvZixunTime.setText(date);
                                }
                            }
                        });

                    } else {
                        // Any state other than 200 shows the server's message as a toast and
                        // leaves the bundle values in place.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ZiXunXiangqingActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (JSONException e) {

                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // On network failure the bundle values stay and the WebView is never filled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ZiXunXiangqingActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }
}
