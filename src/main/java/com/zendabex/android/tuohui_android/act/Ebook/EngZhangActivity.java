/*
 * Shows one English e-book and lets the user open its word, passage or article section in
 * YueEngBookActivity at the last saved position. initData reads the book id, name and other values
 * from the "ebookBundle" extra, opens the preferences and registers with EventBus. Each onResume
 * requests the book details. When that reply is parsed, the last reading records are requested and
 * stored in the six page and count fields. clickView later copies those fields into the launch
 * bundle. The same record request runs again when a ZhangJieShuaXin event arrives, so the saved
 * positions stay up to date.
 */
package com.zendabex.android.tuohui_android.act.Ebook;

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
import com.zendabex.android.tuohui_android.EventBean.UserNameBean;
import com.zendabex.android.tuohui_android.EventBean.ZhangJieShuaXin;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.KaoDianExpandableListAdapter;
import com.zendabex.android.tuohui_android.adapter.NormalExpandableListAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.ChapterListBean;
import com.zendabex.android.tuohui_android.bean.EngYueJiLuBean;
import com.zendabex.android.tuohui_android.bean.EnglishDetail;
import com.zendabex.android.tuohui_android.bean.KaoDianJie;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EngZhangActivity extends BaseActivity {


    @BindView(R.id.ll_exit_ebook)
    LinearLayout llExitBook;
    @BindView(R.id.iv_ebook_zhang)
    ImageView ivBookZhang;
    @BindView(R.id.tv_ebook_zhang_name)
    TextView tvBookZhangName;
    @BindView(R.id.tv_ebook_zhang_info)
    TextView tvBookZhangInfo;
    @BindView(R.id.tv_ebook_zhang_fenxiang)
    TextView tvEbookFenXiangShu;
    @BindView(R.id.ll_danci)
    LinearLayout llDanCi;
    @BindView(R.id.ll_duanyu)
    LinearLayout llDuanYu;
    @BindView(R.id.ll_wenzhang)
    LinearLayout llWenZhang;
    @BindView(R.id.zixun_info_fab)
    ImageView ivKefuTab;

    private String bookName;//书籍名称
    /**
     * Serves as the book id everywhere. It is sent as "id" for the details, as "bookId" for the
     * records, and passed on as "id" to the reading screen.
     */
    private String type;//书籍id
    private String isCollection;//是否收藏
    private String titleType;//标题类型

    private SPHelper spHelper;


    private NormalExpandableListAdapter adapter;
    private KaoDianExpandableListAdapter kaodianadapter;
    private int count = 0;
    private List<ChapterListBean.DataBeanX.ChapterBean.DataBean> listZhang = new ArrayList<>();

    private List<KaoDianJie.DataBeanX.ChapterBean.DataBean> listKaoDian = new ArrayList<>();

    private List<EngYueJiLuBean.DataBean> yueList = new ArrayList<>();

    /**
     * These start at page 1, item 0 and keep those values until the records request finds a
     * matching entry. A section with no record keeps whatever value it had before.
     */
    private int danciPage = 1;//记单词当前页
    private int danciNum = 0;//记单词当前条数
    private int duanYuPage = 1;//背段落当前页
    private int duanYuNum = 0;//背段落当前条数
    private int wenZhangPage = 1;//背文章当前页
    private int wenZhangNum = 0;//背文章当前条数

    /**
     * Taken from the details reply; nothing else in this class reads it.
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eng_zhang;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Opens the preference store named appSeeting; both requests read the user id from it.
        spHelper = new SPHelper(this, "appSeeting");
        // Registration lets eventShuaXin and eventB receive posted events on the main thread.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);// 此处可以根据需要选择性开启需要显示的title
        setTitleBgColor(getResources().getColor(R.color.luise));// 此处可以指定title的背景色

        setIvRight(R.mipmap.tiwen);//提问按钮

        // The launching intent must carry the "ebookBundle" bundle; without it getBundleExtra
        // gives null and these calls throw. Keys missing from the bundle just leave the fields
        // null.
        isCollection = getIntent().getBundleExtra("ebookBundle").getString("isCollection");
        type = getIntent().getBundleExtra("ebookBundle").getString("type");
        bookName = getIntent().getBundleExtra("ebookBundle").getString("bookname");
        titleType = getIntent().getBundleExtra("ebookBundle").getString("titleType");

        setTvTitle(bookName);
        llExitBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The floating customer-service button opens KeFuActivity.
        ivKefuTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(UserNameBean userNameBean) {
    }

    /**
     * Posted by YueEngBookActivity once a reading position is saved. onResume's own fetch can
     * answer before that save, so the positions are fetched again here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventShuaXin(ZhangJieShuaXin bean) {
        getEngDetailsNum();
    }

    /**
     * The generated binding routes clicks on these three rows here. Each case sends the same book
     * name and id, plus its own type and the position last loaded for it.
     */
    @OnClick({R.id.ll_danci, R.id.ll_duanyu, R.id.ll_wenzhang})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ll_danci:
                //开始背单词页面，传入图书名称，用于上传的类型
                Intent singleIntent = new Intent(EngZhangActivity.this, YueEngBookActivity.class);
                Bundle singleBundle = new Bundle();
                singleBundle.putString("bookname", bookName);
                singleBundle.putString("type", "2");//背单词的类型为2
                singleBundle.putString("id", type);//获取当前书的id
                // Positions travel as strings. For example, danciPage 3 and danciNum 7 become
                // "pagerNum" "3" and "sizeNum" "7".
                singleBundle.putString("sizeNum", danciNum + "");//当前条数
                singleBundle.putString("pagerNum", danciPage + "");
                singleIntent.putExtra("ebookBundle", singleBundle);
                startActivity(singleIntent);
                break;
            case R.id.ll_duanyu:
                Intent duanyuIntent = new Intent(EngZhangActivity.this, YueEngBookActivity.class);
                Bundle duanyuBundle = new Bundle();
                duanyuBundle.putString("bookname", bookName);
                duanyuBundle.putString("type", "3");//背段落的类型为3
                duanyuBundle.putString("id", type);
                duanyuBundle.putString("sizeNum", duanYuNum + "");//当前条数
                duanyuBundle.putString("pagerNum", duanYuPage + "");
                duanyuIntent.putExtra("ebookBundle", duanyuBundle);
                startActivity(duanyuIntent);
                break;
            case R.id.ll_wenzhang:
                Intent wenzhangIntent = new Intent(EngZhangActivity.this, YueEngBookActivity.class);
                Bundle wenzhangBundle = new Bundle();
                wenzhangBundle.putString("bookname", bookName);
                wenzhangBundle.putString("type", "4");//背文章的类型为4
                wenzhangBundle.putString("id", type);
                wenzhangBundle.putString("sizeNum", wenZhangNum + "");//当前条数
                wenzhangBundle.putString("pagerNum", wenZhangPage + "");
                wenzhangIntent.putExtra("ebookBundle", wenzhangBundle);
                startActivity(wenzhangIntent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first. Coming back from a reading screen
        // therefore reloads the details and, through them, the positions.
        getEngDetails();
    }


    private void getEngDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", type);
        // The stored user id is turned into text; when none is stored the default 0 is sent as
        // "0".
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        // Both callbacks may run off the main thread, so every view change below goes through
        // runOnUiThread.
        NetUtils.getInstance().postDataAsynToNet(Urls.getenglishDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    // A reply without "message" or "state" throws JSONException. Control then
                    // jumps to the catch, so neither the view update nor the record request
                    // happens.
                    String mess = jsonObject.getString("message");
                    int state = jsonObject.getInt("state");

                    // The records request is started once the reply has parsed, before state is
                    // checked. Positions are therefore refreshed even when the details request
                    // reports an error.
                    getEngDetailsNum();
                    if (state == 200) {
                        final EnglishDetail jiangyiBean = GsonUtil.GsonToBean(res, EnglishDetail.class);//解析书籍详情
                        final String bookPic = jiangyiBean.getData().getEnglishebooks().getPic();
                        final String bookTitle = jiangyiBean.getData().getEnglishebooks().getName();
                        final String introduce = jiangyiBean.getData().getEnglishebooks().getType();

                        id = jiangyiBean.getData().getEnglishebooks().getId();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply can arrive after the activity is gone. Touching its
                                // views, or calling Glide.with on a destroyed activity (which
                                // Glide rejects), is avoided by returning here.
                                if (isDestroyed()) {
                                    return;
                                }
                                if (bookTitle != null) {
                                    tvBookZhangName.setText(bookTitle);
                                }
                                if (introduce != null) {
                                    tvBookZhangInfo.setText(introduce);
                                }

                                setTvTitle(bookTitle);
                                // Prefixing "" hands setText text, so a numeric count is shown as
                                // digits and not looked up as a resource id.
                                tvEbookFenXiangShu.setText("" + jiangyiBean.getData().getEnglishebooks().getReadingTimes());
                                Glide.with(EngZhangActivity.this).load(bookPic).into(ivBookZhang);
                            }
                        });
                    } else {
                        // Any state other than 200 shows the server's message as a toast and
                        // leaves the screen unchanged.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngZhangActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (JSONException e) {
                    // Malformed JSON is only logged. The screen keeps its previous content, and no
                    // records request is made.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取上次的阅读记录，更新各部分的当前页和当前条数
     */
    private void getEngDetailsNum() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bookId", type);
        hashMap.put("userId", spHelper.getSharedPreference(Key.userid, 0) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getLastRecordings, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject jsonObject = new JSONObject(res);
                    String mess = jsonObject.getString("message");
                    int state = jsonObject.getInt("state");

                    // Only a 200 reply changes the stored positions; any other state just shows
                    // the message.
                    if (state == 200) {
                        final EngYueJiLuBean yueJiLuBean = GsonUtil.GsonToBean(res, EngYueJiLuBean.class);//解析阅读记录
                        yueList = yueJiLuBean.getData();
                        // Record ids map to sections: 1 is words, 2 is passages, 3 is articles.
                        // These are sent later as types "2", "3" and "4". Other ids are ignored,
                        // and if an id appears twice the later entry wins. For example, {id 2,
                        // page 4, size 9} sets duanYuPage to 4 and duanYuNum to 9.
                        for (int i = 0; i < yueList.size(); i++) {
                            int zhangId = yueList.get(i).getId();
                            if (zhangId == 1) {//背单词
                                danciPage = yueList.get(i).getPageNumber();
                                danciNum = yueList.get(i).getSizeNumber();
                            } else if (zhangId == 2) {//背段落
                                duanYuPage = yueList.get(i).getPageNumber();
                                duanYuNum = yueList.get(i).getSizeNumber();
                            } else if (zhangId == 3) {//背文章
                                wenZhangPage = yueList.get(i).getPageNumber();
                                wenZhangNum = yueList.get(i).getSizeNumber();
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    } else {
                        // The toast must be shown on the main thread, hence the runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EngZhangActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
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

}
