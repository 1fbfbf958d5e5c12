/*
 * Holds one DataBean with a name, pic, introduce text, three price strings and an int isPurchase,
 * all exposed through direct getters and setters. Because price, originalPrice and favorablePrice
 * are Strings, no relation between them is enforced or computed here; a caller that wants a
 * difference must parse each one first.
 */
package com.zendabex.android.tuohui_android.bean;

public class TaoCanZuHeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String pic;
        private String introduce;
        private String price;
        private String originalPrice;
        private String favorablePrice;
        /**
         * isPurchase is an int rather than a boolean, so it can hold any number; an unset DataBean
         * reads 0, and any test of it must decide which values count as purchased.
         */
        private int isPurchase;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getFavorablePrice() {
            return favorablePrice;
        }

        public void setFavorablePrice(String favorablePrice) {
            this.favorablePrice = favorablePrice;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        public void setIsPurchase(int isPurchase) {
            this.isPurchase = isPurchase;
        }
    }
}
