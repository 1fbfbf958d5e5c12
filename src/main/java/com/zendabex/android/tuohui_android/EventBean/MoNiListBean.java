/*
 * Pairs a List of nested MoNiKaoTiBean questions with an ArrayList of AnswersBean. Both are set
 * together by the constructor and can be replaced separately by the setters. Nothing links the two
 * lists, so their sizes or order may differ.
 */
package com.zendabex.android.tuohui_android.EventBean;

import com.zendabex.android.tuohui_android.bean.AnswersBean;
import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;

import java.util.ArrayList;
import java.util.List;

public class MoNiListBean {
    List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti;
    ArrayList<AnswersBean> listAnswer;


    public ArrayList<AnswersBean> getListAnswer() {
        return listAnswer;
    }

    public void setListAnswer(ArrayList<AnswersBean> listAnswer) {
        this.listAnswer = listAnswer;
    }

    /**
     * Argument order is questions first, then answers, and both are stored by reference.
     */
    public MoNiListBean(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti, ArrayList<AnswersBean> listAnswer) {
        this.listKaoti = listKaoti;
        this.listAnswer = listAnswer;
    }

    public List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> getListKaoti() {
        return listKaoti;
    }

    public void setListKaoti(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti) {
        this.listKaoti = listKaoti;
    }
}
