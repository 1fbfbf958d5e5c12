/*
 * Holds one detailed record inside a single data object: id, title, brief, pic, a detailed text, a
 * price and an integer purchase flag. Strings default to null and ints to 0 until their setters
 * run.
 */
package com.zendabex.android.tuohui_android.bean;

public class VipInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String brief;
        private String pic;
        private String detailed;
        /**
         * A String, so no rounding or currency handling happens here. Callers that compute with it
         * must parse it and deal with a null or non-numeric value.
         */
        private String price;
        /**
         * An int flag with no values defined in this class; it reads 0 both when unset and when
         * explicitly set to 0.
         */
        private int isPurchase;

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

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        public void setIsPurchase(int isPurchase) {
            this.isPurchase = isPurchase;
        }
    }
}
