/*
 * Shows a pageable list of study materials under a three-tab title bar, where titleType picks
 * which of three POST endpoints fills one shared row list. Tab clicks, pull-to-refresh, onResume
 * and two plain EventBus events set page back to 1 and reload the current tab, while the sticky
 * event does so once the lists exist. Reaching the end of the vertical list asks for the next
 * 30-item page while page*30 is below the server's count. Each fetcher hops to the UI thread to
 * replace or append rows, stop the refresh spinner through handler and redraw the adapter.
 * Transport failures go through loadFailed, which rolls back a failed load-more, and tapping a row
 * opens BookJieShaoActivity with that row's id and the current tab.
 */
package com.zendabex.android.tuohui_android.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendabex.android.tuohui_android.EventBean.EbookKaoDian;
import com.zendabex.android.tuohui_android.EventBean.EventNick;
import com.zendabex.android.tuohui_android.EventBean.EventZhuanYe;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.act.Ebook.BookJieShaoActivity;
import com.zendabex.android.tuohui_android.adapter.EbookAdapter;
import com.zendabex.android.tuohui_android.adapter.EbookTitleAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.bean.JiangyiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.config.Urls;
import com.zendabex.android.tuohui_android.utils.GsonUtil;
import com.zendabex.android.tuohui_android.utils.NetUtils;
import com.zendabex.android.tuohui_android.utils.SPHelper;
import com.zendabex.android.tuohui_android.weight.LoadingDialog;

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

public class EbookFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ArrayList<String> zhuantiList=new ArrayList<>();

    /**
     * Tab labels in titleType order (index 0, 1, 2); filled in init and shown by the horizontal
     * bar, whose click positions are used directly as titleType values.
     */
    ArrayList<String> titleList=new ArrayList<>();




    /**
     * Horizontal title bar showing titleList; tapping an entry switches titleType and reloads.
     */
    @BindView(R.id.recy_zixun_heng_fragment)
    RecyclerView recyclerViewHeng;
    /**
     * Vertical list of listJiangyi rows; its scroll listener drives load-more.
     */
    @BindView(R.id.recy_zixun_shu_fragment)
    RecyclerView recyclerViewShu;


    private String mParam1;
    private String mParam2;
private Unbinder butterKnife;
    private OnFragmentInteractionListener mListener;
    private EbookTitleAdapter adapterChangwen;
    private EbookAdapter adapter;
    /**
     * Pull-to-refresh wrapper; its spinner is turned off only through handler message 0X101.
     */
    @BindView(R.id.near_srl)
   SwipeRefreshLayout swipeRefreshLayout;
    private SPHelper spHelper;
    /**
     * Null-checked before every use; when present it is shown for a load-more and dismissed once a
     * page lands or a request fails.
     */
    private LoadingDialog loadingdialog;
   /**
    * One row list shared by all three tabs and handed to adapter; a page-1 response clears and
    * refills it, a later page appends to it.
    */
   ArrayList<JiangyiBean.DataBeanX.DataBean> listJiangyi=new ArrayList<>();

    private int titleType=0;//0=讲义、1=考点、2=英语

    /**
     * 1-based page of the last request. A response replaces the list when it answers page 1 and
     * appends otherwise; a failed load-more steps this field back.
     */
    private int page=1;

    /**
     * Created on the main thread, so it handles messages there. Message 0X101 only stops the
     * pull-to-refresh spinner after a load lands or fails.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0X101:
                    // A load-more or onResume fetch also sends 0X101 while no pull is in progress,
                    // so the spinner is only reset when it is running.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    public EbookFragment() {
        // Required empty public constructor
    }


    /**
     * The values go into the fragment's argument Bundle so they survive re-creation; onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static EbookFragment newInstance(String param1, String param2) {
        EbookFragment fragment = new EbookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_ebook, container, false);
        // Fills the three @BindView fields through EbookFragment_ViewBinding; the returned
        // Unbinder is kept in butterKnife.
        butterKnife= ButterKnife.bind(this,view);
        // Registering before init matters: on first creation adapter is still null, so a pending
        // sticky EbookKaoDian delivered here only sets titleType, which init then uses for both
        // adapters and scroll position and onResume for the first load.
        EventBus.getDefault().register(this);
        init();
        // A pull restarts the current tab at page 1; the page-1 response replaces the rows and
        // sends 0X101 to stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                if(titleType==0){
                    getJiangYi(page);
                }else if(titleType==1){
                    getExamination(page);
                }else if(titleType==2){
                    getEnglish(page);
                }
            }
        });

        recyclerViewShu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast holds because init installs a LinearLayoutManager on recyclerViewShu.
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的item position
                    int lastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                    Log.e("上拉加载成功",""+lastVisiblePosition+"***"+layoutmanager.getItemCount());

                    // True when the last row is on screen. With no rows both sides are -1
                    // (NO_POSITION against 0 - 1), so an empty list passes this test too.
                    if (lastVisiblePosition >= layoutmanager.getItemCount() -1) {
                        // lastScrollDy is the dy of the last onScrolled call. It starts at 1, so
                        // going idle before any drag loads nothing, and a scroll back toward the
                        // top (negative dy) or a nudge of 2 px or less never triggers a load.
                        if(lastScrollDy<=2){
                            // 上拉距离太小，不加载
                        }else {
                            // count is the server total from the latest response. Example: count
                            // 75 at page 2 gives 60 < 75, so page 3 is requested; at page 3, 90 >=
                            // 75 and only the toast shows.
                            if(page*30>=count){
                                Toast.makeText(getActivity(),"暂无更多数据",Toast.LENGTH_SHORT).show();
//已经加载出来的数据大于或等于总数据数,无更多数据
                            }else{
                                // page is bumped before the call so the callback's mpage equals it
                                // and passes the mpage > page guard; loadFailed steps it back if
                                // the request fails.
                                page++;
                                if(loadingdialog!=null){
                                    if(!loadingdialog.isShowing()){
                                        loadingdialog.show();
                                    }
                                }
                                Toast.makeText(getActivity(),"数据加载中",Toast.LENGTH_SHORT).show();
                                if(titleType==0){
                                    getJiangYi(page);
                                }else if(titleType==1){
                                    getExamination(page);
                                }else if(titleType==2){
                                    getEnglish(page);
                                }
                            }

                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept for the idle check above; a positive dy means the list moved toward its
                // end.
                lastScrollDy = dy;

            }
        });
        return view;
    }
    private int lastScrollDy = 1;

    private void init() {
        // EventBus rejects a second register of the same subscriber with an exception, so
        // registration is checked first.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Preference file read by every fetcher for the three ids sent with each request; unset
        // keys are sent as 0.
        spHelper=new SPHelper(getActivity(), "appSeeting");
        // Order must match titleType and the switch cases in the title bar's click handler below.
        titleList.add("讲义");
        titleList.add("考点");
        titleList.add("英语");


        recyclerViewShu.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes listJiangyi as its data and titleType as its row type; tab changes
        // update both through setDataList and setType.
        adapter=new EbookAdapter(getActivity(),listJiangyi,titleType);
        recyclerViewShu.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every branch opens BookJieShaoActivity with the same four extras under the key
                // ebookBundle: kaotiType is always "1", and titleType, the row's id and its
                // collection flag are passed as strings.
                if(listJiangyi.get(position).getIsPurchase()==0){
                    //状态 0没购买 1已购买
                    Intent intent=new Intent(getActivity(),BookJieShaoActivity.class);
                    //跳转到介绍
                    Bundle bundle=new Bundle();
                    bundle.putString("kaotiType","1");
                    bundle.putString("titleType",String.valueOf(titleType));
                    bundle.putString("id",""+listJiangyi.get(position).getId());
                    bundle.putString("isCollection",""+listJiangyi.get(position).getIsCollection());
                    intent.putExtra("ebookBundle",bundle);
                    startActivity(intent);

                }else {
                    if(titleType==0||titleType==1){
                        Intent intent=new Intent(getActivity(),BookJieShaoActivity.class);
                        //跳转到介绍
                        Bundle bundle=new Bundle();
                        bundle.putString("kaotiType","1");
                        bundle.putString("titleType",String.valueOf(titleType));
                        bundle.putString("id",""+listJiangyi.get(position).getId());
                        bundle.putString("isCollection",""+listJiangyi.get(position).getIsCollection());
                        intent.putExtra("ebookBundle",bundle);
                        startActivity(intent);
                    }else {
                        Intent intent=new Intent(getActivity(),BookJieShaoActivity.class);
                        //跳转到介绍
                        Bundle bundle=new Bundle();
                        bundle.putString("kaotiType","1");
                        bundle.putString("titleType",String.valueOf(titleType));
                        bundle.putString("id",""+listJiangyi.get(position).getId());
                        bundle.putString("isCollection",""+listJiangyi.get(position).getIsCollection());
                        intent.putExtra("ebookBundle",bundle);
                        startActivity(intent);
                    }

                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        LinearLayoutManager llchangwen=new LinearLayoutManager(getActivity());
        llchangwen.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeng.setLayoutManager(llchangwen);
        adapterChangwen=new EbookTitleAdapter(getActivity(),titleList,titleType);
        recyclerViewHeng.setAdapter(adapterChangwen);
        // Brings the selected tab into view, e.g. when a sticky event set titleType before init
        // ran.
        recyclerViewHeng.scrollToPosition(titleType);
        adapterChangwen.notifyDataSetChanged();
        adapterChangwen.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // setPosion moves the highlight to the tapped tab before any data for it arrives.
                adapterChangwen.setPosion(position);
                adapterChangwen.notifyDataSetChanged();
                switch (position){
                    case 0:
                        // Tabs 0 and 1 keep the previous tab's rows on screen until their page-1
                        // response clears and refills listJiangyi; the titleType guard in each
                        // callback discards responses meant for another tab.
                        titleType=0;
                        page=1;
                        getJiangYi(page);
                        adapter.setDataList(listJiangyi);
                        adapter.setType(titleType);
                        adapter.notifyDataSetChanged();

                        break;
                    case 1:
                        titleType=1;
                        page=1;
                        adapter.setType(titleType);
                        getExamination(page);
                        adapter.setDataList(listJiangyi);
                        adapter.notifyDataSetChanged();

                        break;
                    case 2:
                        titleType=2;

                        page=1;
                        // Tab 2 empties the shared list at once, so the old rows vanish before its
                        // own response arrives.
                        listJiangyi.clear();
                        getEnglish(page);
                        adapter.setType(titleType);
                        adapter.setDataList(listJiangyi);
                        adapter.notifyDataSetChanged();

                        break;
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    /**
     * Sticky, so a value posted before this fragment registered is still applied. "1" selects tab
     * 0 and "2" selects tab 1; anything else keeps titleType. getType() must not return null. When
     * the lists are already built (the tab was opened before), the title bar and the list switch
     * at once; the event is used up either way.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventB(EbookKaoDian userNameBean){
        // Removing the sticky copy stops a later registration, e.g. after the view is rebuilt,
        // from applying the same tab switch again.
        EventBus.getDefault().removeStickyEvent(userNameBean);
        String type =  userNameBean.getType();
        if(type.equals("1")){
            titleType=0;
        }else if(type.equals("2")){
            titleType=1;
        }
        // The branch below also resets page to 1 and reloads; a type other than "1" or "2" still
        // reloads whichever tab is current, except that tab 2 is only re-highlighted and not
        // refetched.
        if(adapter!=null){
            adapterChangwen.setPosion(titleType);
            adapterChangwen.notifyDataSetChanged();
            adapter.setType(titleType);
            page=1;
            if(titleType==0){
                getJiangYi(page);
            }else if(titleType==1){
                getExamination(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from BookJieShaoActivity, reloads page 1 of the current
        // tab and drops any load-more progress.
        page=1;
        if(titleType==0){
            getJiangYi(page);
        }else if(titleType==1){
            getExamination(page);
        }else if(titleType==2){
            getEnglish(page);
        }
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while no listener is set.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onCreateView; a later onCreateView registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Total item count from the most recent 200 response of any tab; the scroll listener compares
     * page*30 against it.
     */
    private int count;
    /**
     * Fetches one 30-item page of the tab 0 list. Preference values default to 0 when unset. On
     * state 200 the list is replaced or extended on the UI thread; any other state shows the
     * server's message, and a transport failure shows "加载失败".
     */
    private void getJiangYi(final int mpage){
        HashMap<String,String> hashMap=new HashMap<>();
        // The same 30 appears in the scroll listener's page*30 >= count test, so the two must
        // change together.
        hashMap.put("limit","30");//返回数量
        hashMap.put("page",""+mpage);
        hashMap.put("professionalId",""+spHelper.getSharedPreference(Key.xuanzezhuanyeid,0));
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));
        hashMap.put("educationalnaturesId",""+spHelper.getSharedPreference(Key.shengxueleixingId,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.gethandouts, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body is read exactly once
                // here.
                String res=response.body().string();
                 try {
                     Log.e("讲义数据",""+res);
                    JSONObject json=new JSONObject(res);
                    // A body without message or state throws JSONException, which is only printed;
                    // no toast, row update or 0X101 follows.
                    final String mess=json.getString("message");
                    final int code=json.getInt("state");
                     if(code==200){
                         JiangyiBean jiangyiBean= GsonUtil.GsonToBean(res, JiangyiBean.class);

                         // count is written before the tab and page guard, so a dropped response
                         // still updates it.
                         count=jiangyiBean.getData().getCount();
                         // getActivity() is null once the fragment is detached, and then the
                         // response is discarded.
                         if(getActivity()!=null){
                             getActivity().runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     // A response for a tab that is no longer selected, or for a
                                     // later page than the current one after a reload, is dropped.
                                     if (titleType != 0 || mpage > page) {
                                         return;
                                     }
                                     // The requested page decides: page 1 replaces the list, a
                                     // later page appends.
                                     if(mpage==1){
                                         listJiangyi.clear();
                                         List<JiangyiBean.DataBeanX.DataBean> mList=jiangyiBean.getData().getData();

                                         listJiangyi.addAll(mList);

                                     }else {
                                         List<JiangyiBean.DataBeanX.DataBean> mList=jiangyiBean.getData().getData();
                                         listJiangyi.addAll(mList);
                                     }
                                     if( loadingdialog!=null){
                                         if(loadingdialog.isShowing()){
                                             loadingdialog.dismiss();
                                         }
                                     }
                                     // Stops the pull-to-refresh spinner when this load came from
                                     // a pull.
                                     handler.sendEmptyMessage(0X101);
                                     adapter.setDataList(listJiangyi);
                                     adapter.notifyDataSetChanged();
                                 }
                             });
                         }

                     }else if(getActivity()!=null){
                         getActivity().runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 Toast.makeText(getActivity(),""+mess,Toast.LENGTH_SHORT).show();
                             }
                         });
                     }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // Any IOException from the request, such as a timeout, ends here with the page
                // that was asked for.
                loadFailed(mpage);
            }
        });
    }

    /**
     * On a transport failure the dialog and spinner stop, a failed load-more steps page back so
     * the next scroll asks for the same page, and a toast is shown.
     */
    private void loadFailed(final int mpage){
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if( loadingdialog!=null){
                        if(loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                    }
                    handler.sendEmptyMessage(0X101);
                    // Only the latest load-more rolls back: if page went from 2 to 3 and page 3
                    // fails, page returns to 2 and the next scroll asks for 3 again; if a reload
                    // reset page to 1 meanwhile, mpage 3 differs from page and page stays 1.
                    if (mpage > 1 && mpage == page) {
                        page--;
                    }
                    Toast.makeText(getActivity(),"加载失败",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /*考点*/
    private void getExamination(final int mpage){
        // Same parameters as getJiangYi, sent to Urls.getExamination; rows are applied only while
        // titleType is 1.
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("limit","30");//返回数量
        hashMap.put("page",""+mpage);
        hashMap.put("professionalId",""+spHelper.getSharedPreference(Key.xuanzezhuanyeid,0));
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));
        hashMap.put("educationalnaturesId",""+spHelper.getSharedPreference(Key.shengxueleixingId,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getExamination, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res=response.body().string();
                try {
                    Log.e("讲义数据",""+res);

                    JSONObject json=new JSONObject(res);
                    final String mess=json.getString("message");
                    final int code=json.getInt("state");
                    if(code==200){

                        JiangyiBean jiangyiBean= GsonUtil.GsonToBean(res, JiangyiBean.class);

                        count=jiangyiBean.getData().getCount();
                        if(getActivity()!=null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same stale-tab and stale-page guard as getJiangYi, for tab
                                    // 1.
                                    if (titleType != 1 || mpage > page) {
                                        return;
                                    }
                                    if(mpage==1){
                                        listJiangyi.clear();
                                        List<JiangyiBean.DataBeanX.DataBean> mList=jiangyiBean.getData().getData();
                                        listJiangyi.addAll(mList);

                                    }else {
                                        List<JiangyiBean.DataBeanX.DataBean> mList=jiangyiBean.getData().getData();
                                        listJiangyi.addAll(mList);
                                    }
                                    if( loadingdialog!=null){
                                        if(loadingdialog.isShowing()){
                                            loadingdialog.dismiss();
                                        }
                                    }
                                    handler.sendEmptyMessage(0X101);

                                    adapter.setDataList(listJiangyi);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }else if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),""+mess,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                loadFailed(mpage);
            }
        });
    }

    /*英语*/
    private void getEnglish(final int mpage){
        // Same parameters again, sent to Urls.getenglish; rows are applied only while titleType is
        // 2.
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("limit","30");//返回数量
        hashMap.put("page",""+mpage);
        hashMap.put("professionalId",""+spHelper.getSharedPreference(Key.xuanzezhuanyeid,0));
        hashMap.put("userId",""+spHelper.getSharedPreference(Key.userid,0));
        hashMap.put("educationalnaturesId",""+spHelper.getSharedPreference(Key.shengxueleixingId,0));
        NetUtils.getInstance().postDataAsynToNet(Urls.getenglish, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                String res=response.body().string();
                try {
                    Log.e("讲义数据",""+res);

                    JSONObject json=new JSONObject(res);
                    final String mess=json.getString("message");
                    final int code=json.getInt("state");
                    if(code==200){
                        JiangyiBean jiangyiBean= GsonUtil.GsonToBean(res, JiangyiBean.class);
                        count=jiangyiBean.getData().getCount();
                        if(getActivity()!=null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Same stale-tab and stale-page guard as the other fetchers,
                                    // for tab 2.
                                    if (titleType != 2 || mpage > page) {
                                        return;
                                    }
                                    if(mpage==1){
                                        listJiangyi.clear();
                                        List<JiangyiBean.DataBeanX.DataBean> mList=jiangyiBean.getData().getData();
                                        listJiangyi.addAll(mList);

                                    }else {
                                        List<JiangyiBean.DataBeanX.DataBean> mList=jiangyiBean.getData().getData();
                                        listJiangyi.addAll(mList);
                                    }
                                    if( loadingdialog!=null){
                                        if(loadingdialog.isShowing()){
                                            loadingdialog.dismiss();
                                        }
                                    }
                                    handler.sendEmptyMessage(0X101);

                                    adapter.setDataList(listJiangyi);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }else if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),""+mess,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                loadFailed(mpage);
            }
        });
    }
    private void loadingDialog(){
        // Any exception while building the dialog is swallowed and loadingdialog keeps its
        // previous value, which every user null-checks.
        try {
            this.loadingdialog =new LoadingDialog(getActivity());

        }catch (Exception e){

        }
    }

    /**
     * Reloads page 1 of the current tab; the response replaces the list, and a later load-more
     * continues from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventB(EventNick userNameBean){
        page=1;

        if(titleType==0){
            // Passes 1 directly, which equals page after the reset above, so the response passes
            // the mpage > page guard.
            getJiangYi(1);
        }else if(titleType==1){
            getExamination(1);
        }else if(titleType==2){
            getEnglish(1);
        }


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBS(EventZhuanYe userNameBean){
        // Same page-1 reload of the current tab as the EventNick handler, run on the main thread
        // when an EventZhuanYe is posted.
        page=1;
        if(titleType==0){
            getJiangYi(1);
        }else if(titleType==1){
            getExamination(1);
        }else if(titleType==2){
            getEnglish(1);
        }

    }


    /**
     * Implemented by the host activity to receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


}
