/*
 * Wraps one ArrayList of AnswersBean, set by the constructor or the setter. The getter returns
 * that same list reference, so edits made through it change the list held here.
 */
package com.zendabex.android.tuohui_android.EventBean;

import com.zendabex.android.tuohui_android.bean.AnswersBean;

import java.util.ArrayList;

public class ListAnswerBean {
    ArrayList<AnswersBean>listAnswer;

    public ListAnswerBean(ArrayList<AnswersBean> listAnswer) {
        this.listAnswer = listAnswer;
    }

    public ArrayList<AnswersBean> getListAnswer() {
        return listAnswer;
    }

    public void setListAnswer(ArrayList<AnswersBean> listAnswer) {
        this.listAnswer = listAnswer;
    }
}
