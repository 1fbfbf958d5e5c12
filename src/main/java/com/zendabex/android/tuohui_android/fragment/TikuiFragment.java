/*
 * Shows the selected course name and sends taps on its buttons to the practice, wrong-answer,
 * favourites, chapter, course-switch and exam screens. Each onResume reloads the course id and
 * name from the "appSeeting" preferences and starts two asynchronous POSTs. One fetches the
 * course's question-bank detail; the other fetches the English bank and then chains a third
 * request for that bank's collection flag. The replies fill fields (purchase flags, ids, names,
 * chapter count) that clickView reads to choose a destination, so a tap made before the replies
 * arrive sees the earlier or initial values. Between init and onDestroy, EventBus course and major
 * events update the label and the id.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zendabex.android.tuohui_android.EventBean.EventKecheng;
import com.zendabex.android.tuohui_android.EventBean.EventZhuanYe;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.LoginActivity;
import com.zendabex.android.tuohui_android.act.tiku.CuoTiActivity;
import com.zendabex.android.tuohui_android.act.tiku.EngMokaoZhangActivity;
import com.zendabex.android.tuohui_android.act.tiku.SelectKechengTwoActivity;
import com.zendabex.android.tuohui_android.act.tiku.ShouCangActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiKuJieShaoActivity;
import com.zendabex.android.tuohui_android.act.tiku.TiXingLianXiActivity;
import com.zendabex.android.tuohui_android.act.tiku.ZhentiMoKaoActivity;
import com.zendabex.android.tuohui_android.bean.EngJieShaoBean;
import com.zendabex.android.tuohui_android.bean.EngShiJuanBean;
import com.zendabex.android.tuohui_android.bean.TiKuShuJu;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TikuiFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private Unbinder butterKnife;
    private SPHelper spHelper;
    /**
     * These are filled from preferences or from network replies. goumaiTemp and engGouMaiTemp are
     * 0 when the server reports no purchase, and chapterCount becomes -1 when the detail request
     * returns a state other than 200.
     */
    private int zhuanyeId,shoucangTemp,goumaiTemp,chapterCount,tikuId,engTiKuid,engGouMaiTemp;
    private String zhuanyeName, name,bookName2,kechengName,iscollection;
    private int iscollectionEng;
    @BindView(R.id.tv_tiku_name)
    TextView tv_tiku_name;
    //默认购买
    private boolean temGouMai = true;
    private String kemuLeiBie = "1";
    /**
     * Course id. A value of 0 sends clickView down the English branches. init and onResume replace
     * this initial 1 with the stored id, or with -1 when none is stored.
     */
    private int kechengId = 1;
    public TikuiFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, so they survive recreation and can be read back
     * in onCreate.
     */
    public static TikuiFragment newInstance(String param1, String param2) {
        TikuiFragment fragment = new TikuiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View tikuiView = inflater.inflate(R.layout.fragment_tikui, container, false);
        // Binding must come before init, because init writes to tv_tiku_name. The returned
        // Unbinder is kept in butterKnife.
        butterKnife = ButterKnife.bind(this, tikuiView);
        init();
        return tikuiView;
    }

    /**
     * Posts the course id, user id (default 1) and education type id (default 0) to
     * Urls.getDetail. On state 200 it copies the handouts' purchase flag, collection flag, name,
     * chapter count and id into fields on the UI thread. Any other state sets chapterCount to -1.
     * A failed call or malformed JSON leaves every field unchanged.
     */
    private void getTiKuInfo(){
        final HashMap<String, String> hashMap = new HashMap<>();
        // String concatenation sends the id as text, e.g. "-1" when no course has been stored.
        hashMap.put("id", ""+ kechengId);
        hashMap.put("userId", ""+spHelper.getSharedPreference(Key.userid,1));
        hashMap.put("educationalnaturesId", ""+spHelper.getSharedPreference(Key.shengxueleixingId,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The callback runs off the main thread, so the field updates below are posted
                // through runOnUiThread.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String msg = json.getString("message");
                    final int code = json.getInt("state");
                    Log.e("题库返回",res);
                    if (code == 200){
                        final TiKuShuJu tikuBean = GsonUtil.GsonToBean(res,TiKuShuJu.class);
                        final TiKuShuJu.DataBean.HandoutsBean itembanksBean = tikuBean.getData().getHandouts();
                        // getActivity is null once the fragment is detached. In that case the
                        // reply is dropped.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goumaiTemp = itembanksBean.getIsPurchase();
                                    shoucangTemp = itembanksBean.getIsCollection();
                                    name = itembanksBean.getName();
                                    chapterCount  = itembanksBean.getChaptersCount();
                                    tikuId = itembanksBean.getId();
                                    // Example: isPurchase 0 makes temGouMai false, so the practice
                                    // button opens TiKuJieShaoActivity instead of
                                    // TiXingLianXiActivity.
                                    if (goumaiTemp==0) {
                                        temGouMai = false;
                                    } else {
                                        temGouMai = true;
                                    }
                                }
                            });
                        }
                    }else {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // -1 makes the chapterCount > 0 check in the exam branch fail,
                                    // which shows the no-bank toast.
                                    chapterCount  = -1;
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                }
            }
            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }
    /**
     * Registers with EventBus only if not yet registered, because EventBus rejects a second
     * registration of the same subscriber. It then opens the "appSeeting" preferences and reads
     * the major id (default 1), the course name and the course id (default -1). tv_tiku_name must
     * already be bound.
     */
    private void init(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        spHelper=new SPHelper(getActivity(), "appSeeting");
        zhuanyeId =(int) spHelper.getSharedPreference(Key.xuanzezhuanyeid,1);
        kechengName = (String) spHelper.getSharedPreference(Key.kechengName,"请选择课程");
        kechengId =(int)spHelper.getSharedPreference(Key.kechengId,-1);
        tv_tiku_name.setText(kechengName);
    }
    /**
     * Each case except course switching first gates on kechengId: a value of 0 shows a toast
     * instead of opening a screen, and every other value, including -1, goes on. Where checked, a
     * true youkeTemp flag redirects to LoginActivity before anything else.
     */
    @OnClick({R.id.iv_tixing_lianxi,R.id.ll_cuoti, R.id.ll_shoucang,R.id.ll_zhangjie,R.id.ll_tiku_zhuanye, R.id.tv_commit_tiku})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_tixing_lianxi:
                if (kechengId != 0) {
                    boolean youkeTemp2 = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                    if (youkeTemp2) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    kechengName = (String) spHelper.getSharedPreference(Key.kechengName, "请选择课程");
                    // Both placeholder spellings count as "no course chosen". The name is re-read
                    // from preferences rather than taken from the label.
                    if (kechengName.equals("请选择课程") || kechengName.equals("请选择")) {
                        Toast.makeText(getActivity(), "请选择课程", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (temGouMai) {
                        Intent intent = new Intent(getActivity(), TiXingLianXiActivity.class);
                        // The course id travels in the Intent's type string, e.g. "12".
                        intent.setType("" + kechengId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), TiKuJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "2");
                        bundle.putString("titleType", name);
                        bundle.putString("lianxiType", "2");
                        // The id here is read fresh from preferences with default 1. It can differ
                        // from the kechengId field, because the EventKecheng handler changes only
                        // the field.
                        bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                        bundle.putString("isCollection", "" + shoucangTemp);
                        intent.putExtra("ebookBundle",bundle);
                        startActivity(intent);
                    }
                }else {
                    Toast.makeText(getActivity(),"英语科目只有真题模考",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_cuoti:
                if (kechengId != 0) {
                    boolean youkeTemp3 = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                    if (youkeTemp3) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CuoTiActivity.class);
                    Bundle bundle = new Bundle();
                    // Wrong-answer mode passes "1" under "cuotilianxi"; the favourites case below
                    // passes "2", both in a bundle keyed "bundle".
                    bundle.putString("cuotilianxi", "1");
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(),"英语科目只有真题模考",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_shoucang:
                if (kechengId != 0) {
                    boolean youkeTemp4 = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                    if (youkeTemp4) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    Intent intent2 = new Intent(getActivity(), ShouCangActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("cuotilianxi", "2");
                    intent2.putExtra("bundle", bundle1);
                    startActivity(intent2);
                }else {
                    Toast.makeText(getActivity(),"英语科目只有真题模考",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_tiku_zhuanye:
                //切换专业
                Intent intent1 = new Intent(getActivity(), SelectKechengTwoActivity.class);
                // zhuanyeName stays null until an EventZhuanYe arrives. zhuanyeId starts from the
                // stored major id.
                intent1.setType("2");
                Bundle bunlde = new Bundle();
                bunlde.putInt("zhuanyeId", zhuanyeId);
                bunlde.putString("zhuanyeName", zhuanyeName);
                intent1.putExtra("zhuanyeBundle", bunlde);
                startActivity(intent1);
                break;
            case R.id.ll_zhangjie:
                if (kechengId != 0) {
                    kechengName = (String) spHelper.getSharedPreference(Key.kechengName, "请选择课程");
                    if (kechengName.equals("请选择课程") || kechengName.equals("请选择")) {
                        Toast.makeText(getActivity(), "请选择课程", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Overwrites the field with the stored id, default 1, before building the
                    // extras.
                    kechengId = (int) spHelper.getSharedPreference(Key.kechengId, 1);
                    // For either purchase state this opens TiKuJieShaoActivity with lianxiType "1"
                    // and the same extras.
                    if (temGouMai) {
                        Intent intent = new Intent(getActivity(), TiKuJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "2");
                        bundle.putString("lianxiType", "1");
                        bundle.putString("titleType", name);
                        bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                        bundle.putString("isCollection", "" + shoucangTemp);
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), TiKuJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "2");
                        bundle.putString("lianxiType", "1");
                        bundle.putString("titleType", name);
                        bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                        bundle.putString("isCollection", "" + shoucangTemp);
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }
                }else {
                    Toast.makeText(getActivity(),"英语科目只有真题模考",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_commit_tiku:
                // startExam and commitTemp are reset before the guest check, so they are cleared
                // even when the user is sent to login.
                kechengName = (String) spHelper.getSharedPreference(Key.kechengName,"请选择课程");
                spHelper.put(Key.startExam, false);
                spHelper.put(Key.commitTemp,false);
                boolean youkeTemp = (boolean) spHelper.getSharedPreference(Key.youkeTemp, false);
                if (youkeTemp) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Rejects an empty name or any name containing the placeholder fragment, so
                // variants of the default text are also caught.
                if (kechengName.equals("") || kechengName.equals("请选择课程") || kechengName.contains("选择课程")) {
                    Toast.makeText(getActivity(), "请选择课程", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A nonzero course uses goumaiTemp from getTiKuInfo; course 0 uses engGouMaiTemp
                // from getEngDetails.
                if (kechengId != 0) {
                    if (goumaiTemp == 0) {
                        // The stored kemuTimuNum must be at least 1; for example, 0 shows the
                        // no-questions toast and returns.
                        int kemuTiAt = (int) spHelper.getSharedPreference(Key.kemuTimuNum, 0);
                        if (kemuTiAt<1){
                            Toast.makeText(getActivity(),"暂无考试题目",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getActivity(), TiKuJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "2");
                        bundle.putString("titleType", bookName2);
                        bundle.putString("id", ""+kechengId);
                        bundle.putString("lianxiType", "1");
                        bundle.putString("isCollection","" + iscollectionEng);
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }else {
                        spHelper.put(Key.commitTemp, false);
                        spHelper.put(Key.kemuName,tv_tiku_name.getText().toString());
                        // Needs chapterCount above 0, so either -1 from a failed detail request or
                        // 0 chapters ends in the no-bank toast.
                        if (chapterCount > 0) {
                            int kemuTiAt = (int) spHelper.getSharedPreference(Key.kemuTimuNum, 0);
                            if (kemuTiAt<1){
                                Toast.makeText(getActivity(),"暂无考试题目",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(getActivity(), ZhentiMoKaoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("sizeNum", "0");
                            // tikuname is saved to preferences next to kemuName before the
                            // mock-exam screen starts.
                            spHelper.put(Key.tikuname, name);
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);

                        }else {
                            Toast.makeText(getActivity(),"暂无题库",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    // English path: an unpurchased bank opens the intro screen with kaotiType "1"
                    // and engTiKuid; a purchased one stores the label as kemuName and opens
                    // EngMokaoZhangActivity. Both paths require kemuTimuNum of at least 1.
                    if (engGouMaiTemp == 0) {
                        int engTimuAt = (int) spHelper.getSharedPreference(Key.kemuTimuNum, 0);
                        if (engTimuAt<1){
                            Toast.makeText(getActivity(),"暂无考试题目",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(getActivity(), TiKuJieShaoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("kaotiType", "1");
                        bundle.putString("titleType", bookName2);
                        bundle.putString("lianxiType", "1");
                        bundle.putString("id", ""+engTiKuid);
                        bundle.putString("isCollection", "" + iscollectionEng);
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }else {
                        int engTimuAt = (int) spHelper.getSharedPreference(Key.kemuTimuNum, 0);
                        if (engTimuAt<1){
                            Toast.makeText(getActivity(),"暂无考试题目",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        spHelper.put(Key.kemuName,tv_tiku_name.getText().toString());
                        Intent intent = new Intent(getActivity(), EngMokaoZhangActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "");
                        bundle.putString("bookname", "");
                        bundle.putString("titleType", "6");
                        bundle.putString("isCollection", "0");
                        intent.putExtra("ebookBundle", bundle);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Forwards the uri to mListener only when one is set; with a null listener nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs on every return to this fragment, including after any screen launched above. It
     * refreshes the label and id from preferences, then reissues both requests so the click
     * decisions use the current course.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_tiku_name.setText((String) spHelper.getSharedPreference(Key.kechengName,"请选择课程"));
        kechengId =(int)spHelper.getSharedPreference(Key.kechengId,-1);
        getTiKuInfo();
        getEngDetails();
    }
    /**
     * Posts the bank id and user id to Urls.getEnglishItembankDetail. On state 200 it stores only
     * the collection flag, assigning it directly on the callback thread. Other states, failures
     * and bad JSON leave iscollectionEng as it was.
     */
    private void getEngTiKuInfo(int Id){
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", Id+"");
        hashMap.put("userId", ""+spHelper.getSharedPreference(Key.userid,1));
        Log.e("题库id返回",""+Id);
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishItembankDetail, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    String msg = json.getString("message");
                    final int code = json.getInt("state");
                    Log.e("题库返回",res);
                    if (code == 200){
                        final EngJieShaoBean tikuBean = GsonUtil.GsonToBean(res,EngJieShaoBean.class);
                        final EngJieShaoBean.DataBean.EnglishitembanksBean itembanksBean = tikuBean.getData().getEnglishitembanks();
                        iscollectionEng  = itembanksBean.getIsCollection();
                    }
                } catch (JSONException e) {

                }
            }
            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }
    /**
     * Posts the user id (default 0) and education type id to Urls.getEnglishItembankAndTestpaper.
     * On state 200 it stores the English bank's name, id and purchase flag, then chains
     * getEngTiKuInfo with that id. iscollectionEng therefore updates only after both replies
     * succeed.
     */
    private void getEngDetails(){
        HashMap hashMap = new HashMap<>();
        hashMap.put("userId", ""+spHelper.getSharedPreference(Key.userid,0));
        hashMap.put("educationalnaturesId", ""+spHelper.getSharedPreference(Key.shengxueleixingId,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getEnglishItembankAndTestpaper, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.e("讲义数据", "" + res);
                    JSONObject json = new JSONObject(res);
                    String msg = json.getString("message");
                    final int code = json.getInt("state");
                    if (code == 200) {
                        EngShiJuanBean jiangyiBean = GsonUtil.GsonToBean(res, EngShiJuanBean.class);
                        bookName2 = jiangyiBean.getData().getEnglishitembank().getName();
                        engTiKuid = jiangyiBean.getData().getEnglishitembank().getId();
                        engGouMaiTemp = jiangyiBean.getData().getEnglishitembank().getIsPurchase();
                        // Uses the id just parsed, so the second request always targets the bank
                        // returned by this reply.
                        getEngTiKuInfo(engTiKuid);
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
        // Pairs with the registration in init. After this, no course or major events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Callback a host can implement to receive the uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Delivered on the main thread, so the label can be set directly. It takes the course id from
     * the event and refetches the detail, but writes nothing to preferences, so the next onResume
     * restores the stored id and name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventKecheng kechengBean) {
        kemuLeiBie = "1";
        tv_tiku_name.setText(kechengBean.getName());
        kechengId = kechengBean.getId();
        getTiKuInfo();
    }

    /**
     * Keeps the major id and name for the course-switch screen and resets the label to the stored
     * course name, with the placeholder as the default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventZhuanYe zhuanYeBean) {
        zhuanyeId = zhuanYeBean.getId();
        zhuanyeName = zhuanYeBean.getName();
        tv_tiku_name.setText(spHelper.getSharedPreference(Key.kechengName,"请选择课程")+"");
    }
}
