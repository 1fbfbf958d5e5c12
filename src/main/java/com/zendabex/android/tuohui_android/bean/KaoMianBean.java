/*
 * Wraps a flat list whose element type is an empty subclass of the KaoDianList section item, so
 * elements carry exactly those fields.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KaoMianBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends KaoDianList.DataBeanX.SectionsBean.DataBean {
    }
}
