/*
 * Holds a detail reply under data with two parts: a single EnglishitembanksBean and a list of
 * EnglishcombinationpackagesBean entries. The single item carries id, name, price, pic, introduce,
 * chaptersCount and two int status fields; each package carries id, name, pic, introduce, three
 * price strings and an isPurchase int. Prices are strings throughout, so any comparison or sum
 * needs parsing first.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class EngJieShaoBean {

    /**
     * Null until setData; both parts are reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A single object, not a list; null until setEnglishitembanks is called.
         */
        private EnglishitembanksBean englishitembanks;
        /**
         * Holds zero or more packages, stored as given; null when never set.
         */
        private List<EnglishcombinationpackagesBean> englishcombinationpackages;

        public EnglishitembanksBean getEnglishitembanks() {
            return englishitembanks;
        }

        public void setEnglishitembanks(EnglishitembanksBean englishitembanks) {
            this.englishitembanks = englishitembanks;
        }

        public List<EnglishcombinationpackagesBean> getEnglishcombinationpackages() {
            return englishcombinationpackages;
        }

        public void setEnglishcombinationpackages(List<EnglishcombinationpackagesBean> englishcombinationpackages) {
            this.englishcombinationpackages = englishcombinationpackages;
        }

        public static class EnglishitembanksBean {

            private int id;
            private String name;
            /**
             * Price is text such as "99.00"; compare prices as numbers only after parsing, since
             * as strings "100" sorts before "99".
             */
            private String price;
            private String pic;
            private String introduce;
            /**
             * An int count kept as received; nothing here checks it against any list length.
             */
            private int chaptersCount;
            /**
             * isPurchase and isCollection are ints, not booleans, so callers compare the number
             * itself.
             */
            private int isPurchase;
            private int isCollection;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public int getChaptersCount() {
                return chaptersCount;
            }

            public void setChaptersCount(int chaptersCount) {
                this.chaptersCount = chaptersCount;
            }

            public int getIsPurchase() {
                return isPurchase;
            }

            public void setIsPurchase(int isPurchase) {
                this.isPurchase = isPurchase;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }
        }

        public static class EnglishcombinationpackagesBean {

            /**
             * The package id and the item id are separate fields; nothing here links a package to
             * the item.
             */
            private int id;
            private String name;
            private String pic;
            private String introduce;
            /**
             * Three price strings per package with no rule among them; nothing here computes
             * favorablePrice from originalPrice and price.
             */
            private String originalPrice;
            private String price;
            private String favorablePrice;
            /**
             * Same int form as the single item's isPurchase, held separately for each package.
             */
            private int isPurchase;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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
}
