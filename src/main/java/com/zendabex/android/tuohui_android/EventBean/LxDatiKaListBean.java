/*
 * Holds five lists of the nested KaoTiLianXiBean question type, one for each question kind named
 * in the field comments. The constructor sets all five and there is a getter and setter per list.
 * The lists are stored by reference, and nothing is checked for null, emptiness or duplicates, so
 * a caller that passes null gets null back from the matching getter.
 */
package com.zendabex.android.tuohui_android.EventBean;

import com.zendabex.android.tuohui_android.bean.KaoTiLianXiBean;

import java.util.ArrayList;

public class LxDatiKaListBean {
    // 单选题
    ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> singleList;
    // 多选题
    ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>mulList;
    // 解答题
    ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>jiedaList;
    // 填空题
    ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean>tianList;
    //判断题
    ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> panduanList;

    /**
     * The arguments are taken in the order single, multiple, worked answer, fill-in, then
     * true/false, matching the field order. DatiKaListBean's constructor swaps the fill-in and
     * worked-answer positions, so a call copied from there must have its third and fourth
     * arguments swapped.
     */
    public LxDatiKaListBean(ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> singleList, ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> mulList, ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> jiedaList, ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> tianList, ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> panduanList) {
        this.singleList = singleList;
        this.mulList = mulList;
        this.jiedaList = jiedaList;
        this.tianList = tianList;
        this.panduanList = panduanList;
    }

    /**
     * Every getter here returns the stored list directly rather than a copy, so items that a
     * caller adds or removes change what this bean holds.
     */
    public ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> getSingleList() {
        return singleList;
    }

    public void setSingleList(ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> singleList) {
        this.singleList = singleList;
    }

    public ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> getMulList() {
        return mulList;
    }

    public void setMulList(ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> mulList) {
        this.mulList = mulList;
    }

    public ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> getJiedaList() {
        return jiedaList;
    }

    public void setJiedaList(ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> jiedaList) {
        this.jiedaList = jiedaList;
    }

    public ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> getTianList() {
        return tianList;
    }

    public void setTianList(ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> tianList) {
        this.tianList = tianList;
    }

    public ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> getPanduanList() {
        return panduanList;
    }

    public void setPanduanList(ArrayList<KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean> panduanList) {
        this.panduanList = panduanList;
    }
}
