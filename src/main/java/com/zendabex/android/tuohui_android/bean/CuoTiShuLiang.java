/*
 * Holds a list under data of entries, each pairing a type string with a counts string.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class CuoTiShuLiang {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;
        /**
         * counts is a String, so a value such as "7" has to be parsed before any arithmetic.
         */
        private String counts;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }
    }
}
