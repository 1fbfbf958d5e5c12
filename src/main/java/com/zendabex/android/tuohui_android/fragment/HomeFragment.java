/*
 * Shows the home list. onCreateView fills the navigation grid, creates the adapter over lists the
 * fragment owns, and registers for EventBus. Each onResume and each EventNick calls reload, which
 * sends six asynchronous POSTs. Each answer is parsed on an OkHttp thread. Its Fill callback then
 * clears and refills one list on the UI thread and redraws. onCreateView must run before reload,
 * because load and getParams use adapter and spHelper.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zendabex.android.tuohui_android.EventBean.EventNick;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.RecyclerAdapter;
import com.zendabex.android.tuohui_android.bean.BannerBean;
import com.zendabex.android.tuohui_android.bean.BannerTu;
import com.zendabex.android.tuohui_android.bean.KaotiBean;
import com.zendabex.android.tuohui_android.bean.ZiXunBean;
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

/**
 * 首页: the sections of RecyclerAdapter (banner, navigation grid, recommended banks, books, exam
 * points, news). Every list is handed to the adapter once and refilled in place.
 */
public class HomeFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerAdapter adapter;
    private SPHelper spHelper;

    /**
     * Banner records; getBanner keeps picList in step with this list, entry by entry.
     */
    private List<BannerTu.DataBean> mList = new ArrayList<>();
    private List<String> picList = new ArrayList<>();
    /**
     * Holds the navigation grid cells built by addDaoHang, not banner images; reload never touches
     * this list.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Each of these five lists is bound to one recommendation URL in reload and refilled only by
     * that request.
     */
    private List<KaotiBean.DataBean> zhuantiList = new ArrayList<>();
    private List<KaotiBean.DataBean> engzhuantiList = new ArrayList<>();
    private List<KaotiBean.DataBean> shujiList = new ArrayList<>();
    private List<KaotiBean.DataBean> engshujiList = new ArrayList<>();
    private List<KaotiBean.DataBean> listKaoDian = new ArrayList<>();
    private List<ZiXunBean.DataBeanX.DataBean> zixunList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // getParams reads its three ids from this preference file.
        spHelper = new SPHelper(getActivity(), "appSeeting");
        // Grid cells in the order RecyclerAdapter maps them: 0 e-books, 1 handouts, 2 exam points,
        // 3 VIP, 4 mine, 5 student questions.
        addDaoHang("电子书", R.mipmap.xuexijilu_icon);
        addDaoHang("讲义", R.mipmap.shoucang_yi);
        addDaoHang("考点", R.mipmap.zhengque);
        addDaoHang("VIP", R.mipmap.order_mess);
        addDaoHang("个人中心", R.mipmap.sys_mess);
        addDaoHang("学生常问", R.mipmap.tiwen);

        recyclerView = (RecyclerView) view.findViewById(R.id.recy_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // reload refills these same list objects and never reassigns the fields, so
        // notifyDataSetChanged is enough to show new data.
        adapter = new RecyclerAdapter(getActivity(), mList, picList, bannerList, zhuantiList, engzhuantiList,
                shujiList, engshujiList, listKaoDian, zixunList);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so there is one registration per
        // created view, and eventB never runs while adapter is unset.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so no EventNick triggers a reload into a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Cells are appended in call order, so the order of the addDaoHang calls fixes each cell's
     * position.
     */
    private void addDaoHang(String name, int pic) {
        BannerBean bannerBean = new BannerBean();
        bannerBean.setName(name);
        bannerBean.setPicUrl(pic);
        bannerList.add(bannerBean);
    }

    /**
     * Reloads every section on each resume, like the other tabs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends all six requests again, including on the first show.
        reload();
    }

    /**
     * A new study direction (MajorActivity stores it after MainActivity has opened) or a new name
     * reloads every section, as EbookFragment does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventNick eventNick) {
        reload();
    }

    private void reload() {
        // The six requests run at the same time. Answers arrive in any order, and each one redraws
        // the whole list after refilling its own section.
        getBanner();
        getTuiJian(Urls.recommendation, zhuantiList);
        getTuiJian(Urls.getExaminationRecommendation, engzhuantiList);
        getTuiJian(Urls.getHandoutRecommendation, shujiList);
        getTuiJian(Urls.booksrecommendation, engshujiList);
        getTuiJian(Urls.examinationpointsrecommendation, listKaoDian);
        getZiXun();
    }

    private HashMap<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The unset keys default to 0, so a user without stored ids sends "0". Concatenating with
        // "" turns the Integer into text, for example 12 into "12".
        hashMap.put("professionalId", "" + spHelper.getSharedPreference(Key.xuanzezhuanyeid, 0));
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 0));
        hashMap.put("educationalnaturesId", "" + spHelper.getSharedPreference(Key.shengxueleixingId, 0));
        return hashMap;
    }

    /**
     * 轮播图: mList and picList are refilled together, so a banner page index matches its entry.
     */
    private void getBanner() {
        // Null params make NetUtils send an empty form.
        load(Urls.getBannerTu, null, BannerTu.class, new Fill<BannerTu>() {
            @Override
            public void fill(BannerTu bannerTu) {
                mList.clear();
                mList.addAll(bannerTu.getData());
                picList.clear();
                // Example: three banners give picList three picture strings at indexes 0 to 2,
                // matching mList.
                for (int i = 0; i < mList.size(); i++) {
                    picList.add(mList.get(i).getPic());
                }
            }
        });
    }

    /**
     * 考题/英语考题/讲义/英语电子书/考点推荐: the same item shape, refilled into the given section list.
     */
    private void getTuiJian(String url, final List<KaotiBean.DataBean> list) {
        // getParams runs on every call, so an id changed in preferences is sent by the next
        // reload.
        load(url, getParams(), KaotiBean.class, new Fill<KaotiBean>() {
            @Override
            public void fill(KaotiBean kaotiBean) {
                // Clear then addAll on the UI thread keeps the same list object that the adapter
                // was given.
                list.clear();
                list.addAll(kaotiBean.getData());
            }
        });
    }

    /**
     * 资讯信息: first page of the news list.
     */
    private void getZiXun() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the first page of 30 is requested; no later page is loaded here.
        hashMap.put("page", "1");
        hashMap.put("limit", "30");
        load(Urls.getZiXun, hashMap, ZiXunBean.class, new Fill<ZiXunBean>() {
            @Override
            public void fill(ZiXunBean ziXunBean) {
                zixunList.clear();
                // The records sit two levels down, at data.data, under the count wrapper.
                zixunList.addAll(ziXunBean.getData().getData());
            }
        });
    }

    /** Refills a section from an answer. */
    private interface Fill<T> {
        /**
         * Called only from load, on the UI thread, with a parsed bean whose state was 200.
         */
        void fill(T bean);
    }

    /**
     * Posts to url; a 200 answer, parsed as cls, refills its section on the UI thread and the list
     * is redrawn; any other answer shows its message.
     */
    private <T> void load(String url, HashMap<String, String> params, final Class<T> cls, final Fill<T> fill) {
        NetUtils.getInstance().postDataAsynToNet(url, params, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // Read on the OkHttp worker thread. string() consumes and closes the body, so it
                // is read only once.
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // Read before the state check. If "message" is absent, getString throws
                    // JSONException and neither branch runs.
                    final String mess = json.getString("message");
                    // The body's state field decides success, not the HTTP status; NetUtils passes
                    // every HTTP answer to success.
                    if (json.getInt("state") == 200) {
                        // Parsing happens on the worker thread. Only the refill below runs on the
                        // UI thread, so the section lists change only where the adapter reads
                        // them.
                        final T bean = GsonUtil.GsonToBean(res, cls);
                        // getActivity returns null once the fragment is detached, and the answer
                        // is then dropped.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fill.fill(bean);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        showMess(mess);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the section keeps its previous content.
                    e.printStackTrace();
                }
            }

            // Network errors leave every section as it was and show nothing.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * The caller is on a worker thread, so the toast is posted to the UI thread; it is skipped
     * when the fragment is detached.
     */
    private void showMess(final String mess) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), mess + "", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
