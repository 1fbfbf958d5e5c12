/*
 * Holds one DataBean with three strings, title, content and pic, behind getters and setters that
 * store values unchanged and read null until set.
 */
package com.zendabex.android.tuohui_android.bean;

public class JiuCuoDetail {

    /**
     * Null until setData runs, so getData().getTitle() needs a null check on the wrapper first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String pic;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
