/*
 * Holds a single news record. Here data is one object, not a list. Its fields repeat those of
 * ZiXunBean.DataBean without id and readingTimes. Every field is a string stored as received. When
 * Gson fills it, a missing key leaves that field null.
 */
package com.zendabex.android.tuohui_android.bean;

public class ZixunInfoBean {

    /**
     * An object, not a list, so the JSON under data must be one object; an array there fails the
     * Gson parse.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keeps no id, so the record cannot be matched back to its list entry from this class alone.
     */
    public static class DataBean {

        private String title;
        private String introduce;
        private String pic;
        private String date;
        private String detail;
        private String audioTitle;
        /**
         * Text as received; no conversion to a duration happens here.
         */
        private String audioTime;
        /**
         * Not checked or resolved; any relative or empty value is passed on as is.
         */
        private String audioUrl;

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
