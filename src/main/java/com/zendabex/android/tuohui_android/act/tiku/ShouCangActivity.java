/*
 * Shows how many favorited questions the user has in each category and opens a practice screen for
 * the category that is tapped. initData sets up the title bar and binds the adapter to listCuoTi.
 * onResume then calls getCuoTi, which posts the user id, parses the JSON reply, reorders the rows
 * and swaps them into the adapter on the UI thread. The click listener reads that same listCuoTi
 * by row position, so it always sees the list most recently delivered. It maps the position to a
 * type code and starts ShouCangKaoTiLianXiActivity with an "ebookBundle" extra.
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

/**
 * 收藏题库界面
 */

public class ShouCangActivity extends BaseActivity {

    /**
     * Bound from R.id.recy_cuoti in activity_cuo_ti; it shows one row per entry of listCuoTi.
     */
    @BindView(R.id.recy_cuoti)
    RecyclerView recyCuoTi;
    private Bundle bundle;
    private CuoTiAdapter adapter;
    private String cuotilianxi;
    private String type;
    private SPHelper spHelper;


    ArrayList<String> zhuantiList = new ArrayList<>();
    /**
     * Starts empty and is replaced wholesale on the UI thread each time counts load; the click
     * handler indexes into it by row position.
     */
    private List<CuoTiShuLiang.DataBean> listCuoTi = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cuo_ti;
    }


    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        // The "appSeeting" preferences hold the user id sent with the count request and the course
        // id passed on to the practice screen.
        spHelper = new SPHelper(this, "appSeeting");
        type = getIntent().getType();
        bundle = getIntent().getBundleExtra("bundle");
        cuotilianxi = bundle.getString("cuotilianxi");
        setTiltleBarVisibility(true, true, false, false);
        setTitleBgColor(getResources().getColor(R.color.luise));
        setIvRight(R.mipmap.tiwen);
        setTvTitle("收藏题库");
        recyCuoTi.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty list, so no rows appear until getCuoTi delivers data.
        adapter = new CuoTiAdapter(this, listCuoTi);
        recyCuoTi.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions map to type codes 0→"1", 1→"2", 2→"5", 3→"3", 4→"4", matching the
                // reorder in getCuoTi. Any position past 4 falls through and does nothing.
                switch (position) {
                    case 0:
                        // Counts arrive as strings and are parsed here. Only a positive count
                        // opens the practice screen; zero or a negative count shows the "暂无收藏"
                        // toast instead.
                        if (Integer.parseInt(listCuoTi.get(position).getCounts()) > 0) {
                            Intent intent = new Intent(ShouCangActivity.this, ShouCangKaoTiLianXiActivity.class);
                            Bundle bundle = new Bundle();
                            // Every branch builds the same bundle apart from "type": an empty
                            // bookname, the stored course id, sizeNum "0" and pagerNum "1".
                            bundle.putString("bookname", "");
                            bundle.putString("type", "1");
                            bundle.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                            bundle.putString("sizeNum", "0");
                            bundle.putString("pagerNum", "1");
                            intent.putExtra("ebookBundle", bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ShouCangActivity.this, "暂无收藏", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        if (Integer.parseInt(listCuoTi.get(position).getCounts()) > 0) {
                            Intent intent2 = new Intent(ShouCangActivity.this, ShouCangKaoTiLianXiActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("bookname", "");
                            bundle2.putString("type", "2");
                            bundle2.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                            bundle2.putString("sizeNum", "0");
                            bundle2.putString("pagerNum", "1");
                            intent2.putExtra("ebookBundle", bundle2);
                            startActivity(intent2);
                        } else {
                            Toast.makeText(ShouCangActivity.this, "暂无收藏", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        if (Integer.parseInt(listCuoTi.get(position).getCounts()) > 0) {
                            Intent intent5 = new Intent(ShouCangActivity.this, ShouCangKaoTiLianXiActivity.class);
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("bookname", "");
                            bundle5.putString("type", "5");
                            bundle5.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                            bundle5.putString("sizeNum", "0");
                            bundle5.putString("pagerNum", "1");
                            intent5.putExtra("ebookBundle", bundle5);
                            startActivity(intent5);
                        } else {
                            Toast.makeText(ShouCangActivity.this, "暂无收藏", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        if (Integer.parseInt(listCuoTi.get(position).getCounts()) > 0) {
                            Intent intent3 = new Intent(ShouCangActivity.this, ShouCangKaoTiLianXiActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("bookname", "");
                            bundle3.putString("type", "3");
                            bundle3.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                            bundle3.putString("sizeNum", "0");
                            bundle3.putString("pagerNum", "1");
                            intent3.putExtra("ebookBundle", bundle3);
                            startActivity(intent3);
                        } else {
                            Toast.makeText(ShouCangActivity.this, "暂无收藏", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:
                        if (Integer.parseInt(listCuoTi.get(position).getCounts()) > 0) {
                            Intent intent4 = new Intent(ShouCangActivity.this, ShouCangKaoTiLianXiActivity.class);
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("bookname", "");
                            bundle4.putString("type", "4");
                            bundle4.putString("id", spHelper.getSharedPreference(Key.kechengId, 1) + "");
                            bundle4.putString("sizeNum", "0");
                            bundle4.putString("pagerNum", "1");
                            intent4.putExtra("ebookBundle", bundle4);
                            startActivity(intent4);
                        } else {
                            Toast.makeText(ShouCangActivity.this, "暂无收藏", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

            // Long presses are accepted but do nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        // onResume runs on every return to the foreground, including after the practice screen
        // closes, so the counts are fetched again each time.
        super.onResume();
        getCuoTi();
    }

    private void getCuoTi() {

        HashMap<String, String> hashMap = new HashMap<>();
        // The only request parameter is the stored user id, sent as a string.
        hashMap.put("userId", "" + spHelper.getSharedPreference(Key.userid, 1));
        NetUtils.getInstance().postDataAsynToNet(Urls.getCollectionCounts, hashMap, new NetUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in res for both the JSON check and
                // the Gson mapping.
                final String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // "message" is read before "state", so a reply without it throws JSONException
                    // and ends in the parse-error toast even when the state is 200.
                    final String mess = json.getString("message");
                    int state = json.getInt("state");
                    Log.e("题库返回", res);
                    if (state == 200) {
                        CuoTiShuLiang tikuBean = GsonUtil.GsonToBean(res, CuoTiShuLiang.class);
                        final List<CuoTiShuLiang.DataBean> data = tikuBean.getData();
                        if (ShouCangActivity.this != null) {
                            // Move the last entry to the third position
                            CuoTiShuLiang.DataBean bean = data.remove(data.size() - 1);
                            // With the server order [a, b, c, d, e] the list becomes [a, b, e, c,
                            // d]. That is why position 2 sends type "5" while positions 3 and 4
                            // send "3" and "4".
                            data.add(2, bean);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The field is reassigned inside the UI runnable, so the
                                    // adapter and click handler switch to the new list together on
                                    // the main thread.
                                    listCuoTi = data;
                                    adapter.setDataList(listCuoTi);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        // Any state other than 200 shows the server's message as the toast text.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShouCangActivity.this, mess + "", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A malformed body is logged with its exception, and the user sees "数据解析失败".
                    Log.e("题库返回", "parse error", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ShouCangActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                // A transport failure leaves the current rows unchanged and only shows a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ShouCangActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

}
