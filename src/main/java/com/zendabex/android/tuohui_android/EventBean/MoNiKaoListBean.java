/*
 * Wraps one List of the nested MoNiKaoTiBean question type, set by the constructor or the setter.
 * The getter returns that same reference.
 */
package com.zendabex.android.tuohui_android.EventBean;

import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;

import java.util.List;

public class MoNiKaoListBean {
    List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti;

    public MoNiKaoListBean(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti) {
        this.listKaoti = listKaoti;
    }

    public List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> getListKaoti() {
        return listKaoti;
    }

    public void setListKaoti(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti) {
        this.listKaoti = listKaoti;
    }
}
