/*
 * Runs an online customer-service chat screen whose transcript of bubbles lives in zhuantiList and
 * is shown by a RecyclerView. On start it requests the regional contact details and a greeting.
 * The greeting's success chains into a request for suggested answers, so the screen opens with a
 * greeting bubble followed by a title2 bubble carrying that list. Typed questions are appended as
 * user bubbles and answered from the same answer endpoint, which falls back to the stored contact
 * details when nothing matches. EventBus events add question and answer bubbles directly. Network
 * callbacks hand every list change to runOnUiThread.
 */
package com.zendabex.android.tuohui_android.act.mine;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.EventBean.EventKeFuWenTi;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.KeFuAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.KeFuBean;
import com.zendabex.android.tuohui_android.bean.KeFuListBean;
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

public class KeFuActivity extends BaseActivity {

    @BindView(R.id.recy_kefu)
    RecyclerView recyKefu;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_kefu_city)
    TextView tvKefuCity;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_shuru)
    LinearLayout ll_shuru;
    /**
     * Preferences store named appSeeting; it supplies the user's avatar, the province for
     * getShengfen and the flag that decides whether the keyboard listener is installed.
     */
    private SPHelper spHelper;
    private String type;

    /**
     * Each entry is one bubble: type "1" is text the user sent, carrying their avatar, and "0" is
     * a reply. Every add happens on the main thread, in the click handler, in runOnUiThread blocks
     * or in the MAIN-mode subscriber.
     */
    ArrayList<KeFuBean> zhuantiList = new ArrayList<>();
    private KeFuAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_fu;
    }

    /**
     * Set by network callbacks: title1 and title2 by onlineservicegreetings, the contact fields by
     * getShengfen. sendInfo reads weChat, tel and qq later and substitutes empty strings while
     * they are still null.
     */
    private String title1, title2, tel, weChat, qq, name;
    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        spHelper = new SPHelper(KeFuActivity.this,"appSeeting");
        type=getIntent().getType();
        // eventB has no sticky flag, so it only receives EventKeFuWenTi posts made after this
        // registration.
        EventBus.getDefault().register(this);
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("在线客服");
        // The contact request and the greeting request run in parallel and may finish in either
        // order, since they write different fields and views.
        getShengfen();
        recyKefu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KeFuAdapter(this, zhuantiList,listAnsder);
        recyKefu.setAdapter(adapter);
        adapter.notifyDataSetChanged();
         onlineservicegreetings();

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is rejected; whitespace-only text passes and is
                // sent.
                if (etContent.getText().toString().equals("")) {
                    Toast.makeText(KeFuActivity.this, "请输入提问内容", Toast.LENGTH_SHORT).show();
                } else {
                    KeFuBean kefuBean2 = new KeFuBean();
                    kefuBean2.setContent(etContent.getText().toString());
                    kefuBean2.setType("1");
                    kefuBean2.setIcon((String) spHelper.getSharedPreference(Key.userhead, ""));
                    kefuBean2.setListanswer(null);
                    // Appended without a refresh. The bubble appears at the next
                    // notifyDataSetChanged, which sendInfo's callback issues on a matched or
                    // unmatched answer, on a parse failure or on a network failure.
                    zhuantiList.add(kefuBean2);
                    // sendInfo reads etContent again, so the text must still be in the field; it
                    // is cleared only after a state 200 reply.
                    sendInfo();
                }
            }
        });


        // The keyboard padding listener is installed only when the stored quanmianping flag is
        // false, which is also the default.
        if (!(Boolean) spHelper.getSharedPreference(Key.quanmianping, false)) {
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
    }
    }

    /**
     * Builds a listener that pads the content view's bottom by the height the soft keyboard
     * covers, so the input row stays above it. The single Rect r is reused by every layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        final Rect r = new Rect();
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //先获取当前View的可见区域
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //这个是全屏高度
                int diff = screenHeight - r.bottom;
                if (diff != 0) {
                    // 如果已显示软键盘
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    // 不显示软件盘
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }
    /**
     * Suggested answers from getKefu. The field is reassigned in the network callback before the
     * UI runnable attaches it to the title2 bubble.
     */
    private List<KeFuListBean.DataBean> listAnsder = new ArrayList<>();
    /**
     * Posts to the answer endpoint with no parameters to fetch the default suggestions, then
     * appends a reply bubble with title2 as its text and that list attached. It is called only
     * from onlineservicegreetings after title2 has been assigned.
     */
    private void getKefu() {
        NetUtils.getInstance().postDataAsynToNet(Urls.getOnlineApi, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // message is read before state, so a response lacking it throws JSONException
                    // and neither branch runs.
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        KeFuListBean kefuBean = GsonUtil.GsonToBean(res, KeFuListBean.class);
                        listAnsder = kefuBean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeFuBean kefuBean2 = new KeFuBean();
                                kefuBean2.setContent(title2);
                                kefuBean2.setType("0");
                                kefuBean2.setListanswer(listAnsder);
                                zhuantiList.add(kefuBean2);
                                adapter.setDataList(zhuantiList);
                                adapter.notifyDataSetChanged();
                                // Scrolling to the last index keeps the newest bubble in view; the
                                // size is at least 1 here because an item was just added.
                                recyKefu.scrollToPosition(zhuantiList.size() - 1);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KeFuActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        Toast.makeText(KeFuActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Looks up the service contact for the province saved under cityKeFu, falling back to 江苏省, and
     * shows the region name and phone number in tvKefuCity.
     */
    private void getShengfen() {
        HashMap<String, String> hashMaps = new HashMap<>();
        hashMaps.put("provinceName", "" + (String) spHelper.getSharedPreference(Key.cityKeFu, "江苏省"));
        NetUtils.getInstance().postDataAsynToNet(Urls.getProvinceByName, hashMaps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        JSONObject json1 = json.getJSONObject("data");
                        // Each getString throws if its key is missing. That leaves the later
                        // fields unset and the label unchanged.
                        tel = json1.getString("tel");
                        weChat = json1.getString("weChat");
                        qq = json1.getString("qq");
                        name = json1.getString("name");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvKefuCity.setText(name+"客服为您服务，联系电话：" + tel);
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
                        Toast.makeText(KeFuActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Fetches the greeting texts: title1 becomes the first bubble and title2 is kept for getKefu,
     * which this method starts only on state 200.
     */
    private void onlineservicegreetings() {
        NetUtils.getInstance().postDataAsynToNet(Urls.onlineservicegreetingsApi, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    if (state == 200) {
                        JSONObject json1 = json.getJSONObject("data");

                        title1 = json1.getString("title1");
                        title2 = json1.getString("title2");
                        // title1's runnable is queued or run before getKefu even sends its
                        // request, so the greeting bubble precedes the title2 bubble in the list.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeFuBean kefuBean = new KeFuBean();
                                kefuBean.setContent(title1);
                                kefuBean.setType("0");
                                kefuBean.setListanswer(null);
                                // No refresh here. The bubble is drawn by the notifyDataSetChanged
                                // in getKefu's callback (success or network failure).
                                zhuantiList.add(kefuBean);
                            }
                        });
                        getKefu();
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
                        Toast.makeText(KeFuActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends the current input as problem to the answer endpoint and appends one reply bubble. The
     * matched answers go in as a list with empty text; when the list is null or empty, a text
     * bubble with the contact details goes in instead.
     */
    private void sendInfo() {
        HashMap<String, String> hashMaps = new HashMap<>();
        hashMaps.put("problem", etContent.getText().toString());

        NetUtils.getInstance().postDataAsynToNet(Urls.getOnlineApi, hashMaps, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("111111", res + "");
                    if (state == 200) {
                        KeFuListBean kefuBean = GsonUtil.GsonToBean(res, KeFuListBean.class);
                        final List<KeFuListBean.DataBean> listAn = kefuBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listAn == null||listAn.size()==0) {
                                    // 没有匹配答案时显示客服联系方式
                                    KeFuBean kefuBean1 = new KeFuBean();
                                    // Example: weChat "w", tel "t" and qq "q" build
                                    // "w\r\n\r\nt\r\nq", with a blank line between WeChat and
                                    // phone. A field getShengfen has not yet loaded contributes an
                                    // empty string.
                                    String mtext=weChat == null ? "" : weChat;
                                    mtext+="\r\n";
                                    mtext+= "\r\n"+(tel == null ? "" : tel) ;
                                    mtext+= "\r\n"+(qq == null ? "" : qq);
                                    kefuBean1.setContent(mtext);
                                    kefuBean1.setType("0");
                                    kefuBean1.setListanswer(null);
                                    zhuantiList.add(kefuBean1);
                                    adapter.setDataList(zhuantiList);
                                    adapter.notifyDataSetChanged();
                                    recyKefu.scrollToPosition(zhuantiList.size() - 1);
                                    etContent.setText("");
                                } else {
                                    KeFuBean kefuBean1 = new KeFuBean();
                                    // Empty text, because the reply is carried entirely by the
                                    // attached answer list.
                                    kefuBean1.setContent("");
                                    kefuBean1.setType("0");
                                    kefuBean1.setListanswer(listAn);
                                    zhuantiList.add(kefuBean1);
                                    adapter.setDataList(zhuantiList);
                                    adapter.notifyDataSetChanged();
                                    recyKefu.scrollToPosition(zhuantiList.size() - 1);
                                    etContent.setText("");
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KeFuActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                            Toast.makeText(KeFuActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        Toast.makeText(KeFuActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * A non-null problem adds a user bubble with the avatar, and a non-null answer adds a reply
     * bubble after it, so an event carrying both yields question then answer. One notify at the
     * end covers both; an event with neither only refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventKeFuWenTi wentiBean) {
        if (wentiBean.getProblem() != null) {
            KeFuBean kefuBean2 = new KeFuBean();
            kefuBean2.setType("1");
            kefuBean2.setContent(wentiBean.getProblem());
            kefuBean2.setListanswer(null);
            kefuBean2.setIcon((String) spHelper.getSharedPreference(Key.userhead,""));
            zhuantiList.add(kefuBean2);
            adapter.setDataList(zhuantiList);
            recyKefu.scrollToPosition(zhuantiList.size() - 1);
        }

        if (wentiBean.getAnswer() != null) {
            KeFuBean kefuBean2 = new KeFuBean();
            kefuBean2.setType("0");
            kefuBean2.setListanswer(null);
            kefuBean2.setContent(wentiBean.getAnswer());
            zhuantiList.add(kefuBean2);

            adapter.setDataList(zhuantiList);
            recyKefu.scrollToPosition(zhuantiList.size() - 1);
        }
        adapter.notifyDataSetChanged();
    }

}
