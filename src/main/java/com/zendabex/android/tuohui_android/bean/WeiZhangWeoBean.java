/*
 * Holds one page of records with a page number, a total count and a list. Each record has an id,
 * two text values (content and keyMemory) and a float rank. page, count and the list are
 * independent fields with no cross-checks.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class WeiZhangWeoBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The page number as stored; this class does not fix whether numbering starts at 0 or 1.
         */
        private int page;
        private int count;
        private List<DataBean> data;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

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

        public static class DataBean {

            private int id;
            private String content;
            private String keyMemory;
            /**
             * A float, so a value such as 0.1 is held only approximately. Comparing two ranks with
             * == can fail where a small tolerance would not.
             */
            private float examinationRank;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getKeyMemory() {
                return keyMemory;
            }

            public void setKeyMemory(String keyMemory) {
                this.keyMemory = keyMemory;
            }

            public float getExaminationRank() {
                return examinationRank;
            }

            public void setExaminationRank(float examinationRank) {
                this.examinationRank = examinationRank;
            }
        }
    }
}
