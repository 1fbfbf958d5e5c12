/*
 * Builds the numbered answer-card grid for a mock exam: one cell per question, labelled with its
 * 1-based number. The cell colour depends on two things: whether the question was answered, and
 * whether the "appSeeting" preference under Key.commitTemp is true. Only when that preference is
 * true are answers checked and cells marked hong.
 */
package com.zendabex.android.tuohui_android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendabex.android.tuohui_android.R;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;
import com.zendabex.android.tuohui_android.config.Key;
import com.zendabex.android.tuohui_android.utils.SPHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 模拟考试的答题卡9宫格
 *
 */
public class MoniDaTiKaAdapter extends BaseAdapter {

    private Context context;
    private final SPHelper spHelper;
    private ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list;
    /**
     * The list must be non-null, because its size is logged here and read again by getCount.
     */
    public MoniDaTiKaAdapter(Context context, ArrayList<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> list) {
        this.context = context;
        this.list = list;
        spHelper = new SPHelper(context, "appSeeting");
        Log.e("天空之城", "天空之城：："+list.size());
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
        // A new cell is inflated on every call and convertView is ignored, so no cell view is
        // reused.
        convertView = View.inflate(context, R.layout.dati_content, null);

        TextView datikaXuangxiang = (TextView) convertView.findViewById(R.id.datika_xuangxiang);

        // Numbers are 1-based: position 0 shows "1".
        datikaXuangxiang.setText(position+1+"");

        if (list.get(position).isZuodaTemp()){
            // 当作答后进行设置
            datikaXuangxiang.setBackgroundResource(R.mipmap.xuanxiang);
           // 判断是否提交试卷
            // 已经提交试卷 确定对错
            if ((boolean) spHelper.getSharedPreference(Key.commitTemp,false)){
                String mAnswers = list.get(position).getAnswers();//json
                StringBuffer sbdan = new StringBuffer();
                JSONArray mAnswersList = null;
                try {
                    // The answer key is a JSON array whose elements are joined with no separator,
                    // so ["A","C"] becomes "AC". If parsing fails, whatever was appended before
                    // the failure is used, and that is empty when the string is not an array.
                    mAnswersList = new JSONArray(mAnswers);
                    for (int i = 0;i<mAnswersList.length();i++){
                        sbdan.append(mAnswersList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For type id 2, a null youAnswer leaves the cell at xuanxiang. Otherwise the
                // answer must equal the joined key exactly, so "CA" against "AC" is marked hong.
                if (list.get(position).getItembankquestiontypeId()==2){
                    if (list.get(position).getYouAnswer()!=null){
                        if (list.get(position).getYouAnswer().equals(sbdan.toString())){
                            //答案
                            datikaXuangxiang.setBackgroundResource(R.mipmap.xuanxiang);
                        }else {
                            //标注红色
                            datikaXuangxiang.setBackgroundResource(R.mipmap.hong);
                        }
                    }
                } else {
                    // For every other type, the cell is marked hong when isTrueTemp() is true, and
                    // xuanxiang when it is false.
                    if (list.get(position).isTrueTemp()){
                        //标注红色
                        datikaXuangxiang.setBackgroundResource(R.mipmap.hong);
                    }else {
                        //答案
                        datikaXuangxiang.setBackgroundResource(R.mipmap.xuanxiang);
                    }
                }
            }
        }else {
            datikaXuangxiang.setBackgroundResource(R.mipmap.hui);
        }
        return convertView;
    }

}
