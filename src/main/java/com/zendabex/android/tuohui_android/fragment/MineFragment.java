/*
 * Shows the user's profile header and three counters on the "mine" screen, and sends taps on its
 * rows to other activities. On view creation, init reads cached profile values from the
 * "appSeeting" preferences through SPHelper and picks one of three header states. While hiddenTemp
 * is 1, each onResume fires two asynchronous POSTs: getShoucang fills the error, collection and
 * unread counts, and getInfo rewrites the cached profile and then redraws the header on the UI
 * thread. An EventUpdate named "1" on the default EventBus redraws the header from the same
 * preferences. The youkeTemp flag sends ten of the twelve row taps to LoginActivity instead of
 * their own screen.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zendabex.android.tuohui_android.EventBean.EventUpdate;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.WeiZHangWoKaoDianActivity;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.home.ShowMessActivity;
import com.zendabex.android.tuohui_android.act.mine.GouMaijiluActivity;
import com.zendabex.android.tuohui_android.act.mine.JiuCuoListActivity;
import com.zendabex.android.tuohui_android.act.mine.KeFuActivity;
import com.zendabex.android.tuohui_android.act.mine.MineInfoActivity;
import com.zendabex.android.tuohui_android.act.mine.SeetingActivity;
import com.zendabex.android.tuohui_android.act.mine.ShouCangActivity;
import com.zendabex.android.tuohui_android.act.mine.TiwenJiluActivity;
import com.zendabex.android.tuohui_android.act.mine.XieyiShuoMingActivity;
import com.zendabex.android.tuohui_android.act.mine.XueXijiluActivity;
import com.zendabex.android.tuohui_android.act.tiku.CuoTiActivity;
import com.zendabex.android.tuohui_android.bean.LoginInfoBean;
import com.zendabex.android.tuohui_android.bean.TikuShuMu;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back by onCreate, so both sides must use the
     * same strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView tvWanShan, tvName, tvYouJian;
    private Unbinder butterKnife;
    private String mParam1;
    private String mParam2;
    private ImageView ivVip;
    /**
     * Set to 1 or 2 each time the header is redrawn. clickview reads it for the profile row, where
     * 1 opens LoginActivity.
     */
    private int temp = 2;  //1 游客模式，2 已登录
    /**
     * Read in init and in the network redraw, and re-read when the settings row is tapped. When
     * true, most rows open LoginActivity.
     */
    private boolean youkeTemp;//游客模式布尔值
    /**
     * 0 hides the VIP badge with INVISIBLE, so it keeps its space. Any other value shows it.
     */
    private int vipTemp; //vip 状态
    private SPHelper spHelper;
    private OnFragmentInteractionListener mListener;
    private LinearLayout llName;
    private ImageView ivMineHead;
    private String userHead;
    private TextView errNum; //错题数
    private TextView shoucangNum; //收藏数
    private TextView xinxiNum; //信息数
    private String loginId;
    /**
     * These three counts are written on the network callback thread and read by the Runnable it
     * posts to the UI thread.
     */
    private int collectNum;
    private int ErrorNum;
    private int weiDuNum;
    /**
     * Starts at 1. setUserVisibleHint sets it to 2 when the fragment becomes visible and back to 1
     * when it does not, and onResume refreshes only on 1. If nothing ever calls
     * setUserVisibleHint, it stays 1 and every resume refreshes.
     */
    private int hiddenTemp = 1;


    public MineFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings in the arguments Bundle, which the framework keeps when it recreates the
     * fragment. Creating the fragment through the empty constructor instead leaves getArguments()
     * null.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built without newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must follow the inflate, because the @OnClick handler on clickview attaches to views
        // inside this layout. The returned Unbinder is kept in butterKnife.
        butterKnife = ButterKnife.bind(this, view);
        // init runs after binding, so the fields it needs are set before any network callback from
        // onResume can touch them.
        init(view);
        return view;
    }

    /**
     * Forwards the uri to the host's listener. When none is set it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    private void init(View v) {
        // init runs on every onCreateView, and EventBus rejects a second registration of the same
        // subscriber, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before the branches below, which change those views.
        initView(v);
        // This SPHelper is the one that getInfo, getShoucang, clickview and eventB use later. All
        // of them depend on init having run first.
        spHelper = new SPHelper(getActivity(), "appSeeting");
        // Each cast assumes the stored value has the same type as its default: int, boolean and
        // String.
        vipTemp = (int) spHelper.getSharedPreference(Key.viptemp, 0);
        youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
        userHead = (String) spHelper.getSharedPreference(Key.userhead, "");

        // Three header states. With the flag set, the login/register label shows and the name, VIP
        // badge and name row are hidden. With the profile incomplete, the "完善资料" label shows with
        // the same views hidden. Otherwise the major name, the nickname and the VIP badge (per
        // vipTemp) show.
        if (youkeTemp) {
            temp = 1;
            tvWanShan.setText("登录/注册");
            tvName.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
            tvYouJian.setVisibility(View.VISIBLE);
        } else {
            temp = 2;
            //显示 头像用户的名字等信息，并且vip
            Glide.with(this).load(spHelper.getSharedPreference(Key.userhead, "1")).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(getActivity())).into(ivMineHead);
            // The profile counts as incomplete when the stored nickname is still the "待完善"
            // placeholder, the stored real name is still that placeholder, or the major direction flag is
            // 0. A missing direction key defaults to 1 and counts as selected.
            if (spHelper.getSharedPreference(Key.nickname, "待完善").equals("待完善") || spHelper.getSharedPreference(Key.xingming, "待完善").equals("待完善") || (int) spHelper.getSharedPreference(Key.zhuanyefangxiang, 1) == 0) {
                tvWanShan.setText("完善资料");
                tvName.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                llName.setVisibility(View.GONE);
                tvYouJian.setVisibility(View.VISIBLE);
            } else {
                // Example: with a complete profile and viptemp stored as 0, the badge is
                // INVISIBLE, while in the other two states it is GONE.
                if (vipTemp == 0) {
                    ivVip.setVisibility(View.INVISIBLE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                }
                tvYouJian.setVisibility(View.GONE);
                Glide.with(this).load(spHelper.getSharedPreference(Key.userhead, "1")).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(getActivity())).into(ivMineHead);
                // Appending "" turns the returned Object into text for setText. A stored null
                // would show as "null".
                tvWanShan.setText(spHelper.getSharedPreference(Key.zhuanyeName, "") + "");
                tvName.setText(spHelper.getSharedPreference(Key.nickname, "待完善") + "");
                tvName.setVisibility(View.VISIBLE);
                llName.setVisibility(View.VISIBLE);

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run in parallel and finish in any order. Each updates a separate part of
        // the screen.
        if (hiddenTemp == 1) {
            getShoucang();
            getInfo();
        }
    }

    /**
     * Posts the stored user id under "id" to Urls.getUserInfo, caches every profile field from the
     * reply in the preferences, then redraws the header from those preferences.
     */
    private void getInfo() {
        HashMap<String, String> map = new HashMap<>();
        // When Key.userid has never been stored, the default 1 is sent as "1".
        map.put("id", spHelper.getSharedPreference(Key.userid, 1) + "");
        Log.e("收藏数据", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getUserInfo, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so it is kept in body and used
                // for both the JSONObject check and the Gson mapping.
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // If "message" or "state" is missing, this throws JSONException. The catch
                    // below then swallows it, and nothing is cached or redrawn.
                    jsonObject.getString("message");
                    int state = jsonObject.getInt("state");
                    // Only state 200 changes anything. Any other state leaves the cache and the
                    // screen as they were.
                    if (state == 200) {
                        LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(body, LoginInfoBean.class);

                        loginInfoBean.getData().getId();
                        //是否vip
                        int whetherVip = loginInfoBean.getData().getWhetherVip();
                        //是否已选择专业方向
                        int zhuyefangxiangselect = loginInfoBean.getData().getWhetherSelectDirection();
                        //过期时间
                        String Vipdate = loginInfoBean.getData().getVipExpirationDate();
                        String loginid = loginInfoBean.getData().getLoginId();
                        loginInfoBean.getData().getPushid();
                        loginInfoBean.getData().getEducationalNaturesId();
                        String xulixingzhiName = loginInfoBean.getData().getEducationalNaturesName();
                        int cengciId = loginInfoBean.getData().getLevelsId();
                        String cengciName = loginInfoBean.getData().getLevelsName();
                        int gerenId = loginInfoBean.getData().getPersonalIdentitysId();
                        String gerenName = loginInfoBean.getData().getPersonalIdentitysName();
                        int zhuanyeId = loginInfoBean.getData().getProfessionalsId();
                        String zhuanyeName = loginInfoBean.getData().getProfessionalsName();
                        int shengfenId = loginInfoBean.getData().getProvincesId();
                        String shengfenName = loginInfoBean.getData().getProvincesName();
                        String xingming = loginInfoBean.getData().getName();
                        String nickname = loginInfoBean.getData().getNickName();
                        String headPic = loginInfoBean.getData().getHeadPortrait();

                        // A null or empty name is stored as the "待完善" placeholder, which the
                        // header check counts as incomplete. Example: name "" is saved as "待完善",
                        // so the redraw shows "完善资料".
                        if (xingming != null) {
                            if (xingming.equals("")) {
                                spHelper.put(Key.xingming, "待完善");
                            } else {
                                spHelper.put(Key.xingming, xingming);
                            }
                        } else {
                            spHelper.put(Key.xingming, "待完善");
                        }
                        if (nickname != null) {
                            if (nickname.equals("")) {
                                spHelper.put(Key.nickname, "待完善");
                            } else {
                                spHelper.put(Key.nickname, nickname);
                            }
                        } else {
                            spHelper.put(Key.nickname, "待完善");
                        }
                        // The picture URL is stored as received, even when null, and the header
                        // then loads whatever is stored.
                        spHelper.put(Key.userhead, headPic);
                        if (zhuanyeName != null) {
                            if (zhuanyeName.equals("")) {
                                spHelper.put(Key.zhuanyeName, "待完善");
                            } else {
                                spHelper.put(Key.zhuanyeName, zhuanyeName);
                            }

                        } else {
                            spHelper.put(Key.zhuanyeName, "待完善");
                        }
                        // Same placeholder rule as the name fields, applied to the type name and,
                        // below, to the province name.
                        if (xulixingzhiName != null) {
                            if (xulixingzhiName.equals("")) {
                                spHelper.put(Key.shengxueleixing, "待完善");
                            } else {
                                spHelper.put(Key.shengxueleixing, xulixingzhiName);
                            }
                        } else {
                            spHelper.put(Key.shengxueleixing, "待完善");
                        }


                        // cityKeFu is written only for a non-empty province name. A null or empty
                        // name leaves its previous value in place.
                        if (shengfenName != null) {
                            if (shengfenName.equals("")) {
                                spHelper.put(Key.cityName, "待完善");
                            } else {
                                spHelper.put(Key.cityName, shengfenName);
                                spHelper.put(Key.cityKeFu, shengfenName);
                            }
                        } else {
                            spHelper.put(Key.cityName, "待完善");
                        }
                        spHelper.put(Key.userhead, headPic);
                        // A successful reply clears the flag, so the redraw below takes the
                        // signed-in branches.
                        spHelper.put(Key.youkeTemp, false);
                        spHelper.put(Key.viptemp, whetherVip);
                        spHelper.put(Key.zhuanyefangxiang, zhuyefangxiangselect);
                        spHelper.put(Key.vipExpirationDate, Vipdate);
                        spHelper.put(Key.loginId, loginid);
                        spHelper.put(Key.cengciName, cengciName);
                        spHelper.put(Key.cengciId, cengciId);
                        // The identity name is written only when non-null, keeping the older value
                        // otherwise. The level name and the ids are written as they arrive.
                        if (gerenName != null) {
                            spHelper.put(Key.gerenshenfenName, gerenName);
                        }
                        spHelper.put(Key.gerenshenfenId, gerenId);
                        spHelper.put(Key.zhuanyeId, zhuanyeId);
                        spHelper.put(Key.shengfenId, shengfenId);
                        // getActivity() is null once the fragment is detached, and ivMineHead is
                        // null until initView has run. The UI is redrawn only when both are
                        // present, here and again when the posted redraw runs (the main screen may
                        // have closed in between).
                        if (getActivity() != null && ivMineHead != null) {
                            // Android views may only be changed on the UI thread, so the redraw is
                            // posted there instead of being done in this callback.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // These values are re-read from the preferences just written,
                                    // so the screen shows what was saved, including vipTemp.
                                    youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                                    vipTemp = (int) spHelper.getSharedPreference(Key.viptemp, 0);
                                    userHead = (String) spHelper.getSharedPreference(Key.userhead, "");

                                    // Repeats init's three-state choice with the freshly stored
                                    // values, including setting temp.
                                    if (youkeTemp) {
                                        temp = 1;
                                        tvWanShan.setText("登录/注册");
                                        tvName.setVisibility(View.GONE);
                                        ivVip.setVisibility(View.GONE);
                                        llName.setVisibility(View.GONE);
                                        tvYouJian.setVisibility(View.VISIBLE);
                                    } else {
                                        temp = 2;
                                        //显示 头像用户的名字等信息，并且vip
                                        if (getActivity() != null) {
                                            Glide.with(getActivity()).load(spHelper.getSharedPreference(Key.userhead, "1")).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(getActivity())).into(ivMineHead);
                                        }
                                        if (spHelper.getSharedPreference(Key.nickname, "待完善").equals("待完善") || spHelper.getSharedPreference(Key.xingming, "待完善").equals("待完善") || (int) spHelper.getSharedPreference(Key.zhuanyefangxiang, 1) == 0) {
                                            tvWanShan.setText("完善资料");
                                            tvName.setVisibility(View.GONE);
                                            ivVip.setVisibility(View.GONE);
                                            llName.setVisibility(View.GONE);
                                            tvYouJian.setVisibility(View.VISIBLE);
                                        } else {
                                            if (vipTemp == 0) {
                                                ivVip.setVisibility(View.INVISIBLE);
                                            } else {
                                                ivVip.setVisibility(View.VISIBLE);
                                            }
                                            tvYouJian.setVisibility(View.GONE);
                                            Glide.with(getActivity()).load(spHelper.getSharedPreference(Key.userhead, "1")).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(getActivity())).into(ivMineHead);
                                            tvWanShan.setText(spHelper.getSharedPreference(Key.zhuanyeName, "") + "");
                                            tvName.setText(spHelper.getSharedPreference(Key.nickname, "待完善") + "");
                                            tvName.setVisibility(View.VISIBLE);
                                            llName.setVisibility(View.VISIBLE);

                                        }

                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Host callback that onButtonPressed calls when mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Looks up the views that the header and counter code change. These fields stay null until
     * this runs.
     */
    private void initView(View v) {
        tvWanShan = v.findViewById(R.id.tv_wanshan);
        ivVip = v.findViewById(R.id.iv_vip);
        tvName = v.findViewById(R.id.tv_name);
        llName = v.findViewById(R.id.ll_name);

        ivMineHead = v.findViewById(R.id.iv_mine_head);

        errNum = v.findViewById(R.id.tv_mine_cuoti_shu);
        shoucangNum = v.findViewById(R.id.tv_mine_shoucang_shu);
        xinxiNum = v.findViewById(R.id.tv_mine_xinxi_shu);
        tvYouJian = v.findViewById(R.id.youjian);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the old value before it is replaced below.
        Log.e("qqqqqqqqqq", hiddenTemp + "");
        if (isVisibleToUser) {
            hiddenTemp = 2;
        } else {
            hiddenTemp = 1;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init. After this, eventB is no longer delivered to this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for twelve view ids bound by ButterKnife. Each case picks a target activity by
     * view id and by the flag.
     */
    @OnClick({R.id.ll_wanshan, R.id.tv_seet_geren, R.id.ll_tiwenjilu, R.id.ll_xuexijilu, R.id.ll_shoucang_jia, R.id.ll_weizhangwokaodian, R.id.ll_goumaijilu, R.id.ll_cuoti, R.id.ll_kefujilu, R.id.ll_jiucuojilu, R.id.ll_xiaoxi, R.id.ll_xieyishuoming})
    public void clickview(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Flag set opens LoginActivity. Otherwise temp decides: 1 opens LoginActivity and 2
            // opens MineInfoActivity.
            case R.id.ll_wanshan://完善信息
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (temp == 1) {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        intent.setType("");
                        getActivity().startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), MineInfoActivity.class);
                        intent.setType("");
                        getActivity().startActivity(intent);
                    }
                }

                break;
            case R.id.tv_seet_geren://设置
                // This row re-reads the flag from the preferences before checking it, so it sees
                // changes made since the last redraw. The other rows use the field as last set.
                youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (youkeTemp) {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), SeetingActivity.class);
                        intent.setType("");
                        getActivity().startActivity(intent);
                    }
                }
                break;

            case R.id.ll_tiwenjilu://提问记录
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), TiwenJiluActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.ll_xuexijilu://学习记录
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);

                } else {
                    intent = new Intent(getActivity(), XueXijiluActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.ll_weizhangwokaodian://我的考点
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), WeiZHangWoKaoDianActivity.class);
                    startActivity(intent);
                }
                break;


            case R.id.ll_goumaijilu://购买记录
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), GouMaijiluActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_cuoti://错题
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                } else {

                    // CuoTiActivity gets a nested Bundle under the extra "bundle" holding
                    // "cuotilianxi" = "1". The receiving side has to read the Bundle first and
                    // then the key.
                    intent = new Intent(getActivity(), CuoTiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cuotilianxi", "1");
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_shoucang_jia://收藏
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ShouCangActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                }
                break;
            // The support row opens without checking the flag, as does the agreement row below.
            case R.id.ll_kefujilu://客服
                intent = new Intent(getActivity(), KeFuActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_jiucuojilu://纠错记录
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), JiuCuoListActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.ll_xiaoxi://消息
                if (youkeTemp) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ShowMessActivity.class);
                    intent.setType("");
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.ll_xieyishuoming://协议说明
                intent = new Intent(getActivity(), XieyiShuoMingActivity.class);
                intent.setType("");
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Posts the stored user id under "userId", unlike getInfo's "id", to Urls.getPersonalCenter.
     * It then shows the error, collection and unread counts, or the server message as a toast.
     */
    private void getShoucang() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", spHelper.getSharedPreference(Key.userid, 1) + "");

        Log.e("收藏数据", spHelper.getSharedPreference(Key.userid, 1) + "");
        NetUtils.getInstance().postDataAsynToNet(Urls.getPersonalCenter, map, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Declared final so the toast Runnable below can capture it.
                    final String message = jsonObject.getString("message");
                    int state = jsonObject.getInt("state");
                    Log.e("收藏数据", body + "");
                    if (state == 200) {
                        // The counts are copied into fields before posting, and the Runnable reads
                        // those fields on the UI thread.
                        TikuShuMu gerenshenfen = GsonUtil.GsonToBean(body, TikuShuMu.class);
                        loginId = gerenshenfen.getData().getLoginId();
                        collectNum = gerenshenfen.getData().getCollectionCount();
                        ErrorNum = gerenshenfen.getData().getErrorBankCount();
                        weiDuNum = gerenshenfen.getData().getNotReadCount();
                        // A detached fragment has no activity, and then the counts are stored but
                        // not shown.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    errNum.setText(ErrorNum + "");
                                    shoucangNum.setText(collectNum + "");
                                    xinxiNum.setText(weiDuNum + "");

                                }
                            });
                        }
                    } else {
                        // For any state other than 200, the server's message appears as a short
                        // toast.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                } catch (JSONException e) {
                    // Only JSONException is caught here, while getInfo catches every Exception.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Unlike init and getInfo's redraw, this does not check the flag or set temp. It always draws
     * one of the two signed-in states.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventUpdate userNameBean) {
        // Only an EventUpdate named "1" redraws the header from the stored profile.
        // ThreadMode.MAIN delivers it on the UI thread, so views are set directly. vipTemp
        // holds the value last read from the preferences.
        if (userNameBean.getName().equals("1")) {
            Glide.with(this).load(spHelper.getSharedPreference(Key.userhead, "1")).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(getActivity())).into(ivMineHead);
            if (spHelper.getSharedPreference(Key.nickname, "待完善").equals("待完善") || spHelper.getSharedPreference(Key.xingming, "待完善").equals("待完善") || (int) spHelper.getSharedPreference(Key.zhuanyefangxiang, 1) == 0) {
                tvWanShan.setText("完善资料");
                tvName.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                llName.setVisibility(View.GONE);
                tvYouJian.setVisibility(View.VISIBLE);
            } else {
                // Example: if getInfo stored viptemp 1 but this instance last read 0, the badge
                // stays INVISIBLE here until the next redraw re-reads it.
                if (vipTemp == 0) {
                    ivVip.setVisibility(View.INVISIBLE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                }
                tvYouJian.setVisibility(View.GONE);
                Glide.with(this).load(spHelper.getSharedPreference(Key.userhead, "1")).thumbnail(0.1f).bitmapTransform(new CropCircleTransformation(getActivity())).into(ivMineHead);
                tvWanShan.setText(spHelper.getSharedPreference(Key.zhuanyeName, "") + "");
                tvName.setText(spHelper.getSharedPreference(Key.nickname, "待完善") + "");
                tvName.setVisibility(View.VISIBLE);
                llName.setVisibility(View.VISIBLE);

            }

        }
    }

}
