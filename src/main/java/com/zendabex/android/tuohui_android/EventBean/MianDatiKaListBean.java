/*
 * Holds five lists behind a constructor that sets them all and a getter and setter per list. The
 * element type differs by field: the first list holds KaoShiBean, while the other four hold
 * EventKaotiList.
 */
package com.zendabex.android.tuohui_android.EventBean;

import com.zendabex.android.tuohui_android.bean.KaoShiBean;

import java.util.ArrayList;

public class MianDatiKaListBean {
    /**
     * Holds KaoShiBean rather than EventKaotiList, so it cannot be handed to code that expects
     * DatiKaListBean's single list.
     */
    ArrayList<KaoShiBean> singleList;
    ArrayList<EventKaotiList> mulList;
    ArrayList<EventKaotiList>jiedaList;
    ArrayList<EventKaotiList>tianList;
    ArrayList<EventKaotiList>panduanList;

    /**
     * The argument order follows the field order: single, multiple, worked answer, fill-in, then
     * true/false. Each argument is stored by reference.
     */
    public MianDatiKaListBean(ArrayList<KaoShiBean> singleList, ArrayList<EventKaotiList> mulList, ArrayList<EventKaotiList> jiedaList, ArrayList<EventKaotiList> tianList, ArrayList<EventKaotiList> panduanList) {
        this.singleList = singleList;
        this.mulList = mulList;
        this.jiedaList = jiedaList;
        this.tianList = tianList;
        this.panduanList = panduanList;
    }

    public ArrayList<KaoShiBean> getSingleList() {
        return singleList;
    }

    public void setSingleList(ArrayList<KaoShiBean> singleList) {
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
