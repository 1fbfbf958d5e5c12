/*
 * Stores the given List reference unchanged, despite the class name, and the getter hands back
 * that same reference. Edits made through one holder are visible to every other holder.
 */
package com.zendabex.android.tuohui_android.EventBean;

import com.zendabex.android.tuohui_android.bean.MoNiKaoTiBean;

import java.util.List;

public class MoNiKaoListBeanCopy {
    List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti;

    public MoNiKaoListBeanCopy(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti) {
        this.listKaoti = listKaoti;
    }

    public List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> getListKaoti() {
        return listKaoti;
    }

    public void setListKaoti(List<MoNiKaoTiBean.DataBean.ZhentiquestionsBean> listKaoti) {
        this.listKaoti = listKaoti;
    }
}
