/*
 * Wraps a list of DataBean entries, each an int id with a String content, behind plain accessors;
 * setData keeps the passed list itself, so later changes to that list show through getData, and
 * data starts null.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class MianFeiJiangYi {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
