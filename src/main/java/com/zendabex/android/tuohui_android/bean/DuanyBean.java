/*
 * Same shape as DanCiBean: data wraps a count, a page and a list of entries, and each entry holds
 * an id, a word, a chinese string, and three examples with three chineseExample strings numbered
 * alike.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class DuanyBean {

    /**
     * Null until setData; data has to be read before the list can be reached.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * count and page sit beside the list with no link kept to its size.
         */
        private int count;
        private int page;
        /**
         * Stored as given, not copied; calling setData again replaces the reference.
         */
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Like the DanCiBean entry, but with a single chinese field in place of the phonetic
         * symbols and nature.
         */
        public static class DataBean {

            /**
             * The only int field of an entry; it reads 0 when unset.
             */
            private int id;
            private String word;
            private String chinese;
            private String example1;
            private String example2;
            private String example3;
            /**
             * Numbered to match example1 to example3; nothing here requires both strings of a pair
             * to be set.
             */
            private String chineseExample1;
            private String chineseExample2;
            private String chineseExample3;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public String getChinese() {
                return chinese;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public String getExample1() {
                return example1;
            }

            public void setExample1(String example1) {
                this.example1 = example1;
            }

            public String getExample2() {
                return example2;
            }

            public void setExample2(String example2) {
                this.example2 = example2;
            }

            public String getExample3() {
                return example3;
            }

            public void setExample3(String example3) {
                this.example3 = example3;
            }

            public String getChineseExample1() {
                return chineseExample1;
            }

            public void setChineseExample1(String chineseExample1) {
                this.chineseExample1 = chineseExample1;
            }

            public String getChineseExample2() {
                return chineseExample2;
            }

            public void setChineseExample2(String chineseExample2) {
                this.chineseExample2 = chineseExample2;
            }

            public String getChineseExample3() {
                return chineseExample3;
            }

            public void setChineseExample3(String chineseExample3) {
                this.chineseExample3 = chineseExample3;
            }
        }
    }
}
