/*
 * Shows a five-row list of wrong-answer counts, one row per question type, and opens a practice
 * screen for the tapped row. initData reads the cuotilianxi value from the launching Intent's
 * "bundle" extra, builds the adapter over an initially empty list and installs the click handler.
 * onResume then calls getCuoTi, which posts the user id, parses the reply in the network callback,
 * reorders the rows and hands the new list to the adapter on the UI thread. listCuoTi is the state
 * shared between the network result and the click handler, so taps read the same list the adapter
 * shows.
 */
package com.zendabex.android.tuohui_android.act.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.adapter.CuoTiAdapter;
import com.zendabex.android.tuohui_android.adapter.OnItemClickLitener;
import com.zendabex.android.tuohui_android.base.BaseActivity;
import com.zendabex.android.tuohui_android.bean.CuoTiShuLiang;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CuoTiActivity extends BaseActivity {

    @BindView(R.id.recy_cuoti)
    RecyclerView recyCuoTi;


    private CuoTiAdapter adapter;


    private SPHelper spHelper;
    private Bundle bundle;
    ArrayList<String> zhuantiList = new ArrayList<>();
    private String type;
    private String cuotilianxi;
    /**
     * Starts empty and is replaced by each successful getCuoTi rather than edited in place; the
     * click handler indexes into it by row position, so it must hold at least as many entries as
     * rows shown.
     */
    private List<CuoTiShuLiang.DataBean> listCuoTi = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_cuo_ti;
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // Opened under the name appSeeting, the same store later read for the course id and the
        // user id.
        spHelper = new SPHelper(this, "appSeeting");
        type = getIntent().getType();
        bundle = getIntent().getBundleExtra("bundle");
        // Throws a NullPointerException if the launching Intent has no "bundle" extra; the value
        // is not used here, only forwarded unchanged to each practice screen.
        cuotilianxi = bundle.getString("cuotilianxi");


        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("错题练习");

        recyCuoTi.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuoTiAdapter(this, listCuoTi);
        recyCuoTi.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The cases differ only in the type string sent on: after the reorder in getCuoTi, rows 0
        // to 4 send 1, 2, 5, 3 and 4. A position past 4 matches no case and does nothing.
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        //查看列表
                        if(Integer.parseInt(listCuoTi.get(position).getCounts())>0){
                            Intent intent = new Intent(CuoTiActivity.this, CuoTiKaoTiLianXiActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bookname", "" );
                            bundle.putString("type", "1" );
                            bundle.putString("cuotilianxi", cuotilianxi );
                            // The course id is read as a preference with 1 passed as the default
                            // and turned into a string by concatenation.
                            bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                            bundle.putString("sizeNum", "0" );
                            bundle.putString("pagerNum", "1" );
                            // The receiving screen gets its values under "ebookBundle", not under
                            // "bundle" as this screen does.
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        }else{
                            Toast.makeText(CuoTiActivity.this,"暂无错题",Toast.LENGTH_SHORT).show();
                        }


                        break;
                    case 1:
                        //查看列表
                        if(Integer.parseInt(listCuoTi.get(position).getCounts())>0){
                            Intent intent = new Intent(CuoTiActivity.this, CuoTiKaoTiLianXiActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bookname", "");
                            bundle.putString("type", "2" );
                            bundle.putString("cuotilianxi", cuotilianxi );
                            bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                            bundle.putString("sizeNum", "0" );
                            bundle.putString("pagerNum", "1" );
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);

                        }else{
                            Toast.makeText(CuoTiActivity.this,"暂无错题",Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 2:
                        //查看列表
                        if(Integer.parseInt(listCuoTi.get(position).getCounts())>0){
                            Intent intent = new Intent(CuoTiActivity.this, CuoTiKaoTiLianXiActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bookname", "" );
                            bundle.putString("type", "5" );
                            bundle.putString("cuotilianxi", cuotilianxi );
                            bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                            bundle.putString("sizeNum", "0" );
                            bundle.putString("pagerNum", "1" );
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        }else{
                            Toast.makeText(CuoTiActivity.this,"暂无错题",Toast.LENGTH_SHORT).show();
                        }
                        break;


                    case 3:
                        // Same keys as the other rows; only their insertion order differs, and a
                        // Bundle does not depend on that order.
                        if(Integer.parseInt(listCuoTi.get(position).getCounts())>0){
                            //查看列表
                            Intent intent = new Intent(CuoTiActivity.this, CuoTiKaoTiLianXiActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bookname", "" );
                            bundle.putString("type", "3" );
                            bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                            bundle.putString("sizeNum", "0" );
                            bundle.putString("pagerNum", "1" );
                            bundle.putString("cuotilianxi", cuotilianxi );
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        }else{
                            Toast.makeText(CuoTiActivity.this,"暂无错题",Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:
                        if(Integer.parseInt(listCuoTi.get(position).getCounts())>0){
                            //查看列表
                            Intent intent = new Intent(CuoTiActivity.this, CuoTiKaoTiLianXiActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bookname", "" );
                            bundle.putString("type", "4" );
                            bundle.putString("cuotilianxi", cuotilianxi );
                            bundle.putString("id", "" + spHelper.getSharedPreference(Key.kechengId, 1));
                            bundle.putString("sizeNum", "0" );
                            bundle.putString("pagerNum", "1" );
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        }else{
                            Toast.makeText(CuoTiActivity.this,"暂无错题",Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at creation, so counts are fetched
        // again each time the screen comes back, for example after closing a practice screen.
        getCuoTi();
    }

    private void getCuoTi() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The user id comes from the same preference store, again with 1 as the default, and is
        // sent as a string value.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));

        NetUtils.getInstance().postDataAsynToNet(Urls.getTiXingWrongCounts, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so it is kept in res, parsed here
                // as JSON and later handed whole to Gson.
                String res = response.body().string();

                JSONObject json = null;
                try {
                    json = new JSONObject(res);
                    // getString and getInt throw JSONException if message or state is missing,
                    // which lands in the catch below and is only logged.
                    String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回", res + "");

                    if (state == 200) {
                        CuoTiShuLiang tikuBean = GsonUtil.GsonToBean(res, CuoTiShuLiang.class);

                        // This is replaced, not appended. The new list is reordered on the network
                        // thread and assigned on the UI thread when it reaches the adapter.
                        final List<CuoTiShuLiang.DataBean> data = tikuBean.getData();


                        // the last entry is shown in the third row
                        CuoTiShuLiang.DataBean bean = data.remove(data.size() - 1);
                        // Worked example: for server entries A B C D E, removing the last gives A
                        // B C D and inserting at index 2 gives A B E C D.
                        data.add(2,bean);


                        if (CuoTiActivity.this == null)
                            return;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Assigning on the UI thread keeps the field the click handler
                                // reads in step with what the adapter displays.
                                listCuoTi = data;
                                adapter.setDataList(listCuoTi);
                                adapter.notifyDataSetChanged();
                            }
                        });





                    } else {
                        // Any state other than 200 shows the server's message and leaves the
                        // current list as it was.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CuoTiActivity.this, "" + mess, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the list keeps its previous rows.
                    Log.e("题库返回", "" + e.getMessage());
                }


            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }


}
