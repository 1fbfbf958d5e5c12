/*
 * Holds a two-level tree of plain values: the outer object keeps one DataBean, which pairs a
 * single EnglishitembankBean with a list of ZhentiexaminationsBean entries. Every member is a
 * field with a getter and setter that store and return the value unchanged, so the tree carries no
 * logic, validation or defaults beyond Java's own: int fields start at 0 and references at null
 * until a setter runs.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class EngShiJuanBean {

    /**
     * Stays null until setData is called, so callers reading getData().getEnglishitembank() must
     * check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private EnglishitembankBean englishitembank;
        /**
         * getZhentiexaminations returns this same list object, not a copy, so changes a caller
         * makes to it are seen by every other holder of this DataBean.
         */
        private List<ZhentiexaminationsBean> zhentiexaminations;

        public EnglishitembankBean getEnglishitembank() {
            return englishitembank;
        }

        public void setEnglishitembank(EnglishitembankBean englishitembank) {
            this.englishitembank = englishitembank;
        }

        public List<ZhentiexaminationsBean> getZhentiexaminations() {
            return zhentiexaminations;
        }

        public void setZhentiexaminations(List<ZhentiexaminationsBean> zhentiexaminations) {
            this.zhentiexaminations = zhentiexaminations;
        }

        public static class EnglishitembankBean {

            private int id;
            private String name;
            private String pic;
            private String type;
            private int readingTimes;
            /**
             * Kept as a raw int; no setter restricts it to a range, so any int value passes
             * through.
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
        }

        public static class ZhentiexaminationsBean {

            private int id;
            private String name;
            /**
             * counts belongs to each entry and is independent of any list in this tree; nothing
             * here ties it to the size of zhentiexaminations.
             */
            private int counts;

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

            public int getCounts() {
                return counts;
            }

            public void setCounts(int counts) {
                this.counts = counts;
            }
        }
    }
}
