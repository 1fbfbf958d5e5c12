/*
 * Holds the news list answer that HomeFragment.getZiXun parses with GsonUtil. It reads
 * getData().getData() and copies the records into the section list drawn by RecyclerAdapter. The
 * wrapper is the same as XueXiData's: data holds a count and a list. Each record holds text,
 * picture, date, reading count and audio fields as plain values with no logic.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class ZiXunBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Kept as sent. HomeFragment asks for page 1 with limit 30 and ignores count, so later
         * pages are never fetched there.
         */
        private int count;
        /**
         * HomeFragment calls addAll on this list, so it must be present in a successful answer; a
         * missing key leaves it null.
         */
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

        /**
         * One news record. Every string is stored exactly as received, with no trimming, format
         * check or URL check.
         */
        public static class DataBean {

            private int id;
            private String title;
            private String introduce;
            private String pic;
            private String date;
            /**
             * An int, so a missing value reads as 0.
             */
            private int readingTimes;
            private String detail;
            private String audioTitle;
            /**
             * Kept as text, not a number of seconds, so any arithmetic needs its own parsing.
             */
            private String audioTime;
            private String audioUrl;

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

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getReadingTimes() {
                return readingTimes;
            }

            public void setReadingTimes(int readingTimes) {
                this.readingTimes = readingTimes;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getAudioTitle() {
                return audioTitle;
            }

            public void setAudioTitle(String audioTitle) {
                this.audioTitle = audioTitle;
            }

            public String getAudioTime() {
                return audioTime;
            }

            public void setAudioTime(String audioTime) {
                this.audioTime = audioTime;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }
        }
    }
}
