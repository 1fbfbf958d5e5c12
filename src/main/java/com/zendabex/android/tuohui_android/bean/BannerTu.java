/*
 * Data holder with a list of entries under data, each holding pic, content, type, pruductType,
 * productId and educationalnaturesId as received.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class BannerTu {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference passed in; the list itself is not copied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry; its four int fields read 0 and its two strings read null when never set.
     */
    public static class DataBean {

        private String pic;
        private int type;
        private String content;
        /**
         * Spelled pruductType, so the getter and setter follow that spelling and any name-based
         * mapping must use it too.
         */
        private int pruductType;
        private int productId;
        private int educationalnaturesId;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPruductType() {
            return pruductType;
        }

        public void setPruductType(int pruductType) {
            this.pruductType = pruductType;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getEducationalnaturesId() {
            return educationalnaturesId;
        }

        public void setEducationalnaturesId(int educationalnaturesId) {
            this.educationalnaturesId = educationalnaturesId;
        }
    }
}
