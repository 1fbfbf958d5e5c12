/*
 * Holds one DataBean that pairs an EnglishebooksBean record with a list of
 * EnglishcombinationpackagesBean entries. The record is plain fields behind getters and setters
 * that store values unchanged, while the package type declares nothing of its own and takes every
 * member from EngJieShaoBean.DataBean.EnglishcombinationpackagesBean, so its shape changes
 * whenever that class does.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class EnglishDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private EnglishebooksBean englishebooks;
        /**
         * Generics restrict this list to the subtype declared below, so a plain
         * EngJieShaoBean.DataBean.EnglishcombinationpackagesBean object cannot be added even
         * though it has the same members.
         */
        private List<EnglishcombinationpackagesBean> englishcombinationpackages;

        public EnglishebooksBean getEnglishebooks() {
            return englishebooks;
        }

        public void setEnglishebooks(EnglishebooksBean englishebooks) {
            this.englishebooks = englishebooks;
        }

        public List<EnglishcombinationpackagesBean> getEnglishcombinationpackages() {
            return englishcombinationpackages;
        }

        public void setEnglishcombinationpackages(List<EnglishcombinationpackagesBean> englishcombinationpackages) {
            this.englishcombinationpackages = englishcombinationpackages;
        }

        public static class EnglishebooksBean {

            private int id;
            private String name;
            private String pic;
            private String type;
            private String introduce;
            /**
             * price is kept as text; nothing here parses it, so any arithmetic or comparison needs
             * the caller to convert it and handle text that is not a number.
             */
            private String price;
            private int readingTimes;
            /**
             * isPurchase and isCollection are plain ints with no range check; unset they read as
             * 0.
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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public int getReadingTimes() {
                return readingTimes;
            }

            public void setReadingTimes(int readingTimes) {
                this.readingTimes = readingTimes;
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

        /**
         * Adds no fields or methods, so every getter and setter it has comes from the parent;
         * renaming or removing a parent member changes this type too.
         */
        public static class EnglishcombinationpackagesBean extends EngJieShaoBean.DataBean.EnglishcombinationpackagesBean {
        }
    }
}
