/*
 * Holds one DataBean with two String fields, detail and date, behind plain getters and setters
 * that neither copy nor check; both read null until set, as does data on a new instance.
 */
package com.zendabex.android.tuohui_android.bean;

public class PingLunXiangQing {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String detail;
        private String date;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
