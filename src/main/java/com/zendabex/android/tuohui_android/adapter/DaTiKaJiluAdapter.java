/*
 * Backs a grid of answer-record cells: each MoKaoJiLuBean result becomes a cell numbered from 1,
 * with a background chosen from the stored user answer string and isCorrect. The list is held as
 * passed, so getCount and getView see later changes to it.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.MoKaoJiLuBean;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;

public class DaTiKaJiluAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list;
    private final SPHelper spHelper;

    /**
     * list.size() is logged at once, so a null list throws here.
     */
    public DaTiKaJiluAdapter(Context context, ArrayList<MoKaoJiLuBean.DataBean.Simulatedtestresults1Bean> list) {
        this.context = context;
        this.list = list;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("天空之城", "天空之城：：" + list.size()+"");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call; convertView is not used.
        View view = View.inflate(context, R.layout.dati_content, null);
        TextView textView = (TextView) view.findViewById(R.id.datika_xuangxiang);
        // Cells are numbered from 1, so position 0 shows "1".
        textView.setText((position + 1) + "");

        String manswer = list.get(position).getUserAnswers();

        // The parsed value only feeds the log line; a JSONException leaves it null, and the
        // background choice works on the raw string.
        Object listd = null;
        try {
            listd = JSONArray.parse(manswer);
        } catch (JSONException e) {
            // 答案无法解析时只在日志中显示为 null
        }
        Log.e("答案数据", String.valueOf(listd) + "****");

        // Only an answer that trims to exactly [""] gets R.mipmap.hui, whatever isCorrect is;
        // otherwise isCorrect 0 gives R.mipmap.hong, and any other value gives R.mipmap.xuanxiang.
        if (list.get(position).getUserAnswers().trim().toString().equals("[\"\"]")) {
            textView.setBackgroundResource(R.mipmap.hui);
        } else {
            if (list.get(position).getIsCorrect() == 0) {
                textView.setBackgroundResource(R.mipmap.hong);

            } else {
                textView.setBackgroundResource(R.mipmap.xuanxiang);
            }
        }

        return view;
    }
}
