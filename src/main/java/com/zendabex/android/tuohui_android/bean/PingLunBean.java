/*
 * Holds one DataBeanX that pairs an int count with a list of DataBean entries, each made of four
 * Strings: nickName, headPortrait, content and date. The list sits in a field also called data, so
 * an entry is reached as getData().getData().get(i), and any link in that chain can be null when
 * unset.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class PingLunBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * count is independent of the list; nothing here keeps it equal to the list's size.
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

            private String nickName;
            private String headPortrait;
            private String content;
            /**
             * date is kept as a String with no parsing or format check, so any comparison of dates
             * must first convert them.
             */
            private String date;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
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
