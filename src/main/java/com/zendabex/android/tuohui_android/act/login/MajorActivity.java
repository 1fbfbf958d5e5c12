/*
 * Lets the user pick a personal identity, a level and an education nature from three horizontal
 * lists, plus a province and major chosen on another screen, and then saves the combination.
 * initData restores the last saved IDs from SPHelper, builds the three adapters and starts three
 * async requests. Each response replaces its list on the main thread and maps the stored ID to a
 * preselected position. The province and major arrive through the EventZhuanYe subscriber. The
 * shared string xueliId decides which taps the level and education-nature lists accept. On
 * confirm, the intent type ("1" or "2") picks the flow: store locally, or send updateZhuanYe and
 * write the server's answer back to preferences.
 */
package com.zendabex.android.tuohui_android.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendabex.android.tuohui_android.EventBean.EventNick;
import com.zendabex.android.tuohui_android.EventBean.EventZhuanYe;
import com.zendabex.android.tuohui_android.EventBean.LoginFinishBean;
import com.zendabex.android.tuohui_android.MainActivity;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.adapter.CengCiAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.adapter.ShenfenAdapter;
import com.zendabex.android.tuohui_android.adapter.XueLiAdapter;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.GerenShenfen;
import com.zendabex.android.tuohui_android.bean.MajorBean;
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

public class MajorActivity extends BaseActivity {


    /**
     * Empty until the identity response arrives; the callback then replaces the reference with the
     * parsed list rather than filling this one.
     */
    private List<GerenShenfen.DataBean> listData = new ArrayList<>();
    private List<GerenShenfen.DataBean> listCengCi = new ArrayList<>();
    private List<GerenShenfen.DataBean> listXueLi = new ArrayList<>();
    /**
     * Each adapter is built over an empty list and gets its real rows later through setDataList.
     */
    private ShenfenAdapter adapter;
    private CengCiAdapter adapterCengci;
    private XueLiAdapter adapterXueLi;
    @BindView(R.id.tv_zhuanye_tiaoguo)
    TextView tvZhuanYeTiaoGuo;
    @BindView(R.id.recy_gerenshenfen)
    RecyclerView recyShenFen;
    @BindView(R.id.recy_cengci)
    RecyclerView recyCengCi;
    @BindView(R.id.recy_xuelixingzhi)
    RecyclerView recyXueLiXingZhi;
    @BindView(R.id.ll_city_major)
    LinearLayout llCityMajor;
    @BindView(R.id.iv_kefu_fab)
    ImageView ivKeFu;
    @BindView(R.id.tv_zhuanye_titlename)
    TextView tvZhuanYe;
    /**
     * Taken from Intent.getType(), not from an extra. "1" and "2" select the two confirm, skip and
     * back flows in clickView.
     */
    private String type;
    private SPHelper spHelper;
    /**
     * Level ID, sent as levelsId. It starts from Key.cengciId and is rewritten by getCengCi, taps
     * on the level list and eventB.
     */
    private int cengciId;
    /**
     * Level code as a string. It is compared only with "1" and "2"; any education-nature tap
     * resets it to "0", and eventB replaces it.
     */
    private String xueliId = "0";
    /**
     * Education nature ID. Stored values 0 to 3 map to list positions in getXueLi, and the value 3
     * blocks confirm in some cases.
     */
    private int xuelixingzhiId = 0;
    /**
     * Personal identity ID. The value 1 changes which education-nature taps are accepted and
     * whether confirm is allowed.
     */
    private int shenfenId = 0;
    private int cityId;
    private int zhuanyeId;
    private String cityName;
    private String zhuanYeName;
    private String xuelixingzhiName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major;
    }

    @Override
    protected void initData() {
        setTiltleBarVisibility(true, false, false, false);
        // Registration is guarded, so a repeated initData does not register twice; eventB needs it
        // to receive the province and major, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        type = getIntent().getType();
        setStatusBarFullTransparent();

        // Every saved selection below is read from, and later written to, this preference file.
        spHelper = new SPHelper(this, "appSeeting");
        // Each RecyclerView needs its own LayoutManager instance, which is why three horizontal
        // managers are built.
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Key.xueliCengci is read twice, and the second read decides the value. With nothing
        // stored, xueliId becomes "", which matches neither "1" nor "2" in the tap rules.
        xueliId = (String) spHelper.getSharedPreference(Key.xueliCengci, "0");
        // The default 1 makes getCengCi preselect position 0 when no level was ever saved.
        cengciId = (int) spHelper.getSharedPreference(Key.cengciId, 1);
        cityId = (int) spHelper.getSharedPreference(Key.shengfenId, 0);
        xueliId = (String) spHelper.getSharedPreference(Key.xueliCengci, "");
        zhuanyeId = (int) spHelper.getSharedPreference(Key.zhuanyeId, 0);
        shenfenId = (int) spHelper.getSharedPreference(Key.gerenshenfenId, 1);


        xuelixingzhiId = (int) spHelper.getSharedPreference(Key.shengxueleixingId, 1);

        // These defaults only seed the fields; the header label is set from preferences further
        // down.
        zhuanYeName = (String) spHelper.getSharedPreference(Key.zhuanyeName, "请选择");
        cityName = (String) spHelper.getSharedPreference(Key.cityName, "请选择");

        recyShenFen.setLayoutManager(llManager);
        adapter = new ShenfenAdapter(this, listData);
        recyShenFen.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // An identity tap highlights the item, takes its ID and pushes it into the
        // education-nature adapter. adapterXueLi is assigned later in initData, but a tap can only
        // arrive after initData has returned.
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setPosion(position);
                adapter.notifyDataSetChanged();
                shenfenId = listData.get(position).getId();
                adapterXueLi.setshenfenid(shenfenId);
                adapterXueLi.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        LinearLayoutManager llCengci = new LinearLayoutManager(this);
        llCengci.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyCengCi.setLayoutManager(llCengci);
        adapterCengci = new CengCiAdapter(this, listCengCi, xueliId);
        recyCengCi.setAdapter(adapterCengci);
        adapterCengci.notifyDataSetChanged();
        adapterCengci.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Level taps are filtered by xueliId. With "2" only position 0 is accepted, with
                // "1" every position except 0, and with any other value every position. A refused
                // tap leaves the highlight and cengciId as they were; for example, with xueliId
                // "1", tapping position 0 does nothing.
                if (xueliId.equals("2")) {
                    if (position == 0) {
                        adapterCengci.setPosion(position, xueliId);
                        adapterCengci.notifyDataSetChanged();
                        cengciId = listCengCi.get(position).getId();
                    }
                } else if (xueliId.equals("1")) {
                    if (position != 0) {
                        adapterCengci.setPosion(position, xueliId);
                        adapterCengci.notifyDataSetChanged();
                        cengciId = listCengCi.get(position).getId();
                    }
                } else {
                    adapterCengci.setPosion(position, xueliId);
                    adapterCengci.notifyDataSetChanged();
                    cengciId = listCengCi.get(position).getId();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        LinearLayoutManager llXueLi = new LinearLayoutManager(this);
        llXueLi.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyXueLiXingZhi.setLayoutManager(llXueLi);
        // The adapter also receives the identity and level codes, which it gets again through
        // setshenfenid and setXueliId when they change.
        adapterXueLi = new XueLiAdapter(this, listXueLi, shenfenId, xueliId);
        recyXueLiXingZhi.setAdapter(adapterXueLi);
        adapterXueLi.notifyDataSetChanged();
        adapterXueLi.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on position 2 are refused when shenfenId is 1, or otherwise when xueliId is
                // "2". Every accepted tap sets xueliId to "0", passes it to the level adapter and
                // puts the prompt text back in the header. That forces the province and major to
                // be chosen again, because confirm checks the header for "选择省份".
                if (shenfenId == 1) {
                    if (position != 2) {
                        xueliId = "0";
                        tvZhuanYe.setText("选择省份 - 专业");
                        adapterXueLi.setPosion(position, xueliId);
                        adapterXueLi.notifyDataSetChanged();
                        adapterCengci.setXueliId(xueliId);
                        xuelixingzhiId = listXueLi.get(position).getId();
                        xuelixingzhiName = listXueLi.get(position).getName();
                    }
                } else if (xueliId.equals("2")) {
                    if (position != 2) {
                        tvZhuanYe.setText("选择省份 - 专业");
                        xueliId = "0";
                        adapterCengci.setXueliId(xueliId);
                        adapterXueLi.setPosion(position, xueliId);
                        adapterXueLi.notifyDataSetChanged();
                        xuelixingzhiId = listXueLi.get(position).getId();
                        xuelixingzhiName = listXueLi.get(position).getName();
                    }

                } else {
                    tvZhuanYe.setText("选择省份 - 专业");
                    xueliId = "0";
                    adapterXueLi.setPosion(position, xueliId);
                    adapterXueLi.notifyDataSetChanged();
                    adapterCengci.setXueliId(xueliId);

                    xuelixingzhiId = listXueLi.get(position).getId();
                    xuelixingzhiName = listXueLi.get(position).getName();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The three requests run concurrently and can finish in any order. Each applies its result
        // inside runOnUiThread, so their field updates never interleave with taps or with eventB.
        getGerenShenFen();
        getXueLi();
        getCengCi();
        ivKeFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(KeFuActivity.class);
            }
        });

        // The skip button is made visible only for types "1" and "2"; any other type keeps the
        // layout's own visibility.
        if (type.equals("1")) {
            tvZhuanYeTiaoGuo.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            tvZhuanYeTiaoGuo.setVisibility(View.VISIBLE);
        }


        // The header shows "city-major" from preferences only when both stored names are set and
        // are none of "待完善", "" or "请选择"; otherwise the layout's text stays. Each check reads the
        // preference again.
        if (!spHelper.getSharedPreference(Key.cityName, "待完善").equals("待完善")) {
            if (!spHelper.getSharedPreference(Key.cityName, "待完善").equals("")) {
                if (!spHelper.getSharedPreference(Key.cityName, "待完善").equals("请选择")) {
                    if (!spHelper.getSharedPreference(Key.zhuanyeName, "待完善").equals("待完善")) {
                        if (!spHelper.getSharedPreference(Key.zhuanyeName, "待完善").equals("")) {
                            if (!spHelper.getSharedPreference(Key.zhuanyeName, "待完善").equals("请选择")) {
                                tvZhuanYe.setText((String) spHelper.getSharedPreference(Key.cityName, "") + "-" + (String) spHelper.getSharedPreference(Key.zhuanyeName, ""));
                            }
                        }


                    }

                }
            }

        }


    }

    /**
     * Fetches the identity list. The request goes out with null parameters, and the response must
     * be JSON with state, message and data fields.
     */
    private void getGerenShenFen() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.gerenShenFen, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read on the callback's thread. Only list and adapter work is moved to
                // the main thread through runOnUiThread.
                String res = response.body().string();
                // The body is parsed twice: first as a JSONObject to check state and read message,
                // then with Gson into GerenShenfen for the list.
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    // Only state 200 loads data; any other state shows the server message. A
                    // JSONException is only printed, so the list then stays empty without a
                    // message.
                    if (json.getInt("state") == 200) {
                        GerenShenfen gerenshenfen = GsonUtil.GsonToBean(res, GerenShenfen.class);
                        final List<GerenShenfen.DataBean> data = gerenshenfen.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listData = data;
                                adapter.setDataList(listData);
                                adapter.notifyDataSetChanged();
                                // Maps the stored identity to a preselection. 0 and 1 select
                                // position 0 and 2 selects position 1; each takes the ID of that
                                // row. Only case 0 passes the new ID on to the education-nature
                                // adapter, and only when that ID is 1. Any other stored value
                                // leaves nothing preselected and shenfenId unchanged.
                                switch (shenfenId) {
                                    case 0:
                                        adapter.setPosion(0);
                                        shenfenId = listData.get(0).getId();
                                        if (shenfenId == 1) {
                                            adapterXueLi.setshenfenid(shenfenId);
                                            adapterXueLi.notifyDataSetChanged();
                                        }

                                        break;
                                    case 1:
                                        adapter.setPosion(0);

                                        shenfenId = listData.get(0).getId();
                                        break;
                                    case 2:
                                        adapter.setPosion(1);

                                        shenfenId = listData.get(1).getId();
                                        break;
                                }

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
                        showToast("网络连接失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Fetches the level list in the same request and response shape as getGerenShenFen.
     */
    private void getCengCi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.cengci, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("个人层次", res);
                    if (state == 200) {
                        GerenShenfen gerenshenfen = GsonUtil.GsonToBean(res, GerenShenfen.class);
                        final List<GerenShenfen.DataBean> data = gerenshenfen.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listCengCi = data;
                                adapterCengci.setDataList(listCengCi);
                                // When a major name is stored and is neither "" nor "待完善", the
                                // level is first preselected from xueliId: "2" selects position 0
                                // and "1" selects position 1. The switch below can still move that
                                // choice.
                                if (!spHelper.getSharedPreference(Key.zhuanyeName, "").equals("")) {
                                    if (!spHelper.getSharedPreference(Key.zhuanyeName, "").equals("待完善")) {
                                        if (xueliId.equals("2")) {
                                            adapterCengci.setPosion(0, xueliId);
                                        } else if (xueliId.equals("1")) {
                                            adapterCengci.setPosion(1, xueliId);
                                        }
                                    }

                                }

                                // Case 0 has no break, so it runs into case 1 and both stored
                                // values 0 and 1 end on position 0. 2 maps to position 1 and 3 to
                                // position 2, and cengciId becomes that row's ID. For example, a
                                // stored 3 selects listCengCi.get(2). Other values keep the
                                // selection made above.
                                switch (cengciId) {
                                    case 0:
                                        adapterCengci.setPosion(0, xueliId);
                                        cengciId = listCengCi.get(0).getId();
                                    case 1:
                                        adapterCengci.setPosion(0, xueliId);
                                        cengciId = listCengCi.get(0).getId();
                                        break;
                                    case 2:
                                        adapterCengci.setPosion(1, xueliId);
                                        cengciId = listCengCi.get(1).getId();
                                        break;
                                    case 3:
                                        adapterCengci.setPosion(2, xueliId);
                                        cengciId = listCengCi.get(2).getId();
                                        break;
                                }
                                // One notify covers both the new rows and the preselection.
                                adapterCengci.notifyDataSetChanged();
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
                        showToast("网络连接失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Fetches the education-nature list in the same request and response shape as the other two
     * loads.
     */
    private void getXueLi() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.xuelixingzhi, null, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    if (json.getInt("state") == 200) {
                        GerenShenfen gerenshenfen = GsonUtil.GsonToBean(res, GerenShenfen.class);
                        final List<GerenShenfen.DataBean> data = gerenshenfen.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listXueLi = data;
                                Log.e("学历性质", xuelixingzhiId + "");

                                adapterXueLi.setDataList(listXueLi);
                                adapterXueLi.notifyDataSetChanged();
                                // The name is taken from the first row whatever position the
                                // switch below then selects; taps later replace it with the tapped
                                // row's name.
                                xuelixingzhiName = listXueLi.get(0).getName();
                                // Same mapping as for levels. 0 and 1 select position 0, 2 selects
                                // position 1 and 3 selects position 2, and the field becomes that
                                // row's ID. A skip saves 0 under Key.shengxueleixingId, so the
                                // next visit lands on position 0.
                                switch (xuelixingzhiId) {
                                    case 0:

                                        adapterXueLi.setPosion(0, xueliId);
                                        xuelixingzhiId = listXueLi.get(0).getId();
                                        break;
                                    case 1:
                                        adapterXueLi.setPosion(0, xueliId);
                                        xuelixingzhiId = listXueLi.get(0).getId();
                                        break;
                                    case 2:
                                        adapterXueLi.setPosion(1, xueliId);
                                        xuelixingzhiId = listXueLi.get(1).getId();
                                        break;
                                    case 3:
                                        adapterXueLi.setPosion(2, xueliId);
                                        xuelixingzhiId = listXueLi.get(2).getId();
                                        break;
                                }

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
                        showToast("网络连接失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Delivered on the main thread when a province-major is chosen. xueliId from the event sets
     * the level: "2" selects position 0 and "1" selects position 1. Each case reads listCengCi by
     * index only when the level list already holds that position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventZhuanYe zhuanYeBean) {
        zhuanyeId = zhuanYeBean.getId();
        cityName = zhuanYeBean.getCityname();
        cityId = zhuanYeBean.getCityid();
        // Setting the header here lets confirm pass its "选择省份" check.
        tvZhuanYe.setText(cityName + "-" + zhuanYeBean.getName());

        xueliId = zhuanYeBean.getXueliId();
        zhuanYeName = zhuanYeBean.getName();
        if (xueliId.equals("2")) {
            adapterCengci.setPosion(0, xueliId);
            // The education-nature adapter is told the new level code as well, so its items can
            // follow it.
            adapterXueLi.setXueliId(xueliId + "");
            if (listCengCi.size() > 0)
                cengciId = listCengCi.get(0).getId();
        } else if (xueliId.equals("1")) {
            adapterCengci.setPosion(1, xueliId);
            if (listCengCi.size() > 1)
                cengciId = listCengCi.get(1).getId();
            adapterXueLi.setXueliId(xueliId + "");
        }
        adapterCengci.notifyDataSetChanged();
    }

    /**
     * One handler serves the province-major row, back, confirm and skip.
     */
    @OnClick({R.id.ll_city_major, R.id.viewLeft, R.id.tv_select_ok, R.id.tv_zhuanye_tiaoguo})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ll_city_major:
                // The current education-nature ID is passed as the intent type, with fromType "1"
                // in a bundle. The chosen province and major come back through eventB, not through
                // an activity result.
                Intent intent = new Intent(this, MajorInfoActivity.class);
                intent.setType(xuelixingzhiId + "");
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "1");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            // Both flows first reject a header that still holds the prompt text. They then reject
            // education nature 3 when the identity is 1, or when the level code is "2".
            case R.id.tv_select_ok:
                if (type.equals("1")) {
                    if (tvZhuanYe.getText().toString().contains("选择省份")) {
                        Toast.makeText(MajorActivity.this, "请选择专业", Toast.LENGTH_LONG).show();
                    } else {
                        if (shenfenId == 1 && xuelixingzhiId == 3) {
                            Toast.makeText(MajorActivity.this, "请选择学历性质", Toast.LENGTH_SHORT).show();
                        } else if (xueliId.equals("2") && xuelixingzhiId == 3) {
                            Toast.makeText(MajorActivity.this, "请选择学历性质", Toast.LENGTH_SHORT).show();
                        } else {
                            // Type "1" ends the login screens: it posts LoginFinishBean and starts
                            // MainActivity in a new task before saving.
                            EventBus.getDefault().post(new LoginFinishBean());
                            Intent intent1 = new Intent(MajorActivity.this, MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);

                            // With Key.youkeTemp true, the choice is only stored locally and the
                            // server is not contacted. Identity and level are not written, and the
                            // screen finishes at once.
                            if ((boolean) spHelper.getSharedPreference(Key.youkeTemp, false)) {
                                spHelper.put(Key.xuanzezhuanyeName, cityName + "-" + zhuanYeName);
                                spHelper.put(Key.xuanzezhuanyeid, zhuanyeId);
                                spHelper.put(Key.cityKeFu, cityName);
                                Log.e("专业题库信息useid  put", zhuanyeId + "");
                                spHelper.put(Key.zhuanyeId, zhuanyeId);
                                spHelper.put(Key.shengxueleixingId, xuelixingzhiId);
                                finish();

                            } else {
                                // Otherwise the save goes to the server, and this screen closes
                                // only when the save succeeds.
                                updateZhuanYe();
                            }
                        }
                    }

                } else if (type.equals("2")) {
                    if (tvZhuanYe.getText().toString().contains("选择省份")) {
                        Toast.makeText(MajorActivity.this, "请选择专业", Toast.LENGTH_LONG).show();
                    } else {
                        if (shenfenId == 1 && xuelixingzhiId == 3) {
                            Toast.makeText(MajorActivity.this, "请选择学历性质", Toast.LENGTH_SHORT).show();
                        } else if (xueliId.equals("2") && xuelixingzhiId == 3) {
                            Toast.makeText(MajorActivity.this, "请选择学历性质", Toast.LENGTH_SHORT).show();
                        } else {
                            // Type "2" only saves: no LoginFinishBean and no MainActivity.
                            updateZhuanYe();
                        }
                    }
                }

                break;
            case R.id.tv_zhuanye_tiaoguo:
                // Skipping in the login flow clears the stored major and education nature to 0 and
                // "请选择专业" before finishing. Type "2" just closes without touching preferences.
                if (type.equals("1")) {
                    Intent intent1 = new Intent(MajorActivity.this, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    spHelper.put(Key.zhuanyeId, 0);
                    spHelper.put(Key.xuanzezhuanyeName, "请选择专业");
                    spHelper.put(Key.xuanzezhuanyeid, 0);
                    spHelper.put(Key.shengxueleixingId, 0);
                    EventBus.getDefault().post(new LoginFinishBean());
                    finish();
                } else if (type.equals("2")) {
                    finish();
                }
                break;
            case R.id.viewLeft:
                // Back closes the screen for type "2". Every other type leaves like the login
                // flow, going to MainActivity without saving anything.
                if (type.equals("2")) {
                    finish();
                } else {
                    EventBus.getDefault().post(new LoginFinishBean());
                    Intent intent1 = new Intent(MajorActivity.this, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                }
                break;
        }
    }

    /**
     * Sends all seven IDs as strings. The user ID falls back to 1 when none is stored.
     */
    private void updateZhuanYe() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", spHelper.getSharedPreference(Key.userid, 1) + "");
        hashMap.put("provincesId", cityId + "");
        hashMap.put("educationsId", xueliId + "");
        hashMap.put("professionalsId", zhuanyeId + "");
        hashMap.put("personalIdentitysId", shenfenId + "");
        hashMap.put("levelsId", cengciId + "");
        hashMap.put("educationalNaturesId", xuelixingzhiId + "");
        Log.e("呵呵大大", cityId + "**" + xueliId + "***"
                + zhuanyeId + "***" + shenfenId + "***" + cengciId + "***"
                + xuelixingzhiId);
        NetUtils.getInstance().postDataAsynToNet(Urls.editDirectionInfo, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String mess = json.getString("message");
                    // On state 200 the IDs and names that the server returns are written back, so
                    // the next initData restores them. Key.xueliCengci and Key.xuanzezhuanyeid
                    // come from the local fields instead. EventNick is posted and the screen
                    // finishes only after all the writes.
                    if (json.getInt("state") == 200) {
                        MajorBean majorBean = GsonUtil.GsonToBean(res, MajorBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("多少bug", majorBean.getData().getProfessionalsId() + "***" +
                                        majorBean.getData().getEducationalNaturesId() + "***" +
                                        majorBean.getData().getProvincesId() + "***" +
                                        majorBean.getData().getLevelsId() + "***" +
                                        majorBean.getData().getPersonalIdentitysId());
                                spHelper.put(Key.zhuanyeName, majorBean.getData().getProfessionalsName());
                                spHelper.put(Key.cityName, majorBean.getData().getProvincesName());
                                spHelper.put(Key.cityKeFu, majorBean.getData().getProvincesName());
                                spHelper.put(Key.shengxueleixing, majorBean.getData().getEducationalNaturesName());

                                spHelper.put(Key.shengxueleixingId, majorBean.getData().getEducationalNaturesId());
                                spHelper.put(Key.shengfenId, majorBean.getData().getProvincesId());
                                spHelper.put(Key.zhuanyeId, majorBean.getData().getProfessionalsId());
                                spHelper.put(Key.gerenshenfenId, majorBean.getData().getPersonalIdentitysId());
                                spHelper.put(Key.cengciId, majorBean.getData().getLevelsId());
                                spHelper.put(Key.xueliCengci, xueliId);
                                spHelper.put(Key.xuanzezhuanyeName, majorBean.getData().getProvincesName() + "-" + majorBean.getData().getProfessionalsName());
                                spHelper.put(Key.xuanzezhuanyeid, zhuanyeId);
                                EventBus.getDefault().post(new EventNick());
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("保存失败，请稍后重试");
                        }
                    });
                }
            }

            // On a network failure a message is shown and the screen stays open.
            @Override
            public void failed(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("保存失败，请稍后重试");
                    }
                });
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops eventB from being delivered to a destroyed activity and releases the
        // bus's reference to it.
        if (EventBus.getDefault().isRegistered(this))

        {
            EventBus.getDefault().unregister(this);
        }
    }

}
