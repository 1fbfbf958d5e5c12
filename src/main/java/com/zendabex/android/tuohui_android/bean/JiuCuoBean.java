/*
 * Holds one DataBeanX that pairs an int count with a list of DataBean records, each an int id plus
 * title, content and date strings, all behind getters and setters that store values unchanged.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class JiuCuoBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * count is independent of data; nothing here keeps it equal to data.size(), so a count of
         * 30 beside 10 listed entries is accepted.
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String content;
            /**
             * date is kept as a String and never parsed here; callers must convert it before
             * comparing times.
             */
            private String date;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
