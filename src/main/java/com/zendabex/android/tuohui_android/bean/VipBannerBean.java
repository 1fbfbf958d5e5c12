/*
 * Holds a list of entries that each carry only a pic string. The list and each pic stay null until
 * set, and getData returns the list itself.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class VipBannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
