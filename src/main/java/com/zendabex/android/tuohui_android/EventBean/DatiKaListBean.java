/*
 * Holds five lists of EventKaotiList, one for each question type named in the field comments,
 * behind a constructor that sets all five and a getter and setter per list. Nothing is copied or
 * checked: each list reference is stored as given, and null or empty lists are kept as they are.
 */
package com.zendabex.android.tuohui_android.EventBean;

import java.util.ArrayList;

public class DatiKaListBean {
    // 单选题
    ArrayList<EventKaotiList> singleList;
    // 多选题
    ArrayList<EventKaotiList>mulList;
    // 解答题
    ArrayList<EventKaotiList>jiedaList;
    // 填空题
    ArrayList<EventKaotiList>tianList;
    //判断题
    ArrayList<EventKaotiList> panduanList;
    /**
     * The arguments run single, multiple, fill-in, worked answer, then true/false, so the third
     * goes to tianList and the fourth to jiedaList. LxDatiKaListBean takes these two the other way
     * round, so swapping call sites between the classes would mix them up.
     */
    public DatiKaListBean(ArrayList<EventKaotiList> singleList, ArrayList<EventKaotiList> mulList, ArrayList<EventKaotiList> tianList, ArrayList<EventKaotiList> jiedaList, ArrayList<EventKaotiList> panduanList) {
        this.singleList = singleList;
        this.mulList = mulList;
        this.jiedaList = jiedaList;
        this.tianList = tianList;
        this.panduanList = panduanList;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public ArrayList<EventKaotiList> getSingleList() {
        return singleList;
    }

    public void setSingleList(ArrayList<EventKaotiList> singleList) {
        this.singleList = singleList;
    }

    public ArrayList<EventKaotiList> getMulList() {
        return mulList;
    }

    public void setMulList(ArrayList<EventKaotiList> mulList) {
        this.mulList = mulList;
    }

    public ArrayList<EventKaotiList> getJiedaList() {
        return jiedaList;
    }

    public void setJiedaList(ArrayList<EventKaotiList> jiedaList) {
        this.jiedaList = jiedaList;
    }

    public ArrayList<EventKaotiList> getTianList() {
        return tianList;
    }

    public void setTianList(ArrayList<EventKaotiList> tianList) {
        this.tianList = tianList;
    }

    public ArrayList<EventKaotiList> getPanduanList() {
        return panduanList;
    }

    public void setPanduanList(ArrayList<EventKaotiList> panduanList) {
        this.panduanList = panduanList;
    }
}
