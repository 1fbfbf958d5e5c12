/*
 * Holds a counted list of records, each with an id, title, introduce text, pic, a type name, an
 * evaluation count and a date string. DataBeanX pairs count with the list; they are set
 * separately, so count can differ from the list size.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class WenTiBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int count;
        private List<DataBean> data;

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
            private String title;
            private String introduce;
            private String pic;
            /**
             * Carries the type as a name, not an id, so grouping by it compares strings, and two
             * spellings of one name count as different.
             */
            private String oftenAskTypeName;
            /**
             * An int that defaults to 0, so an unset value reads the same as a record with a real
             * count of zero.
             */
            private int evaluateCount;
            /**
             * Text with no parsing or format check; any ordering by it is plain string ordering.
             */
            private String date;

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

            public String getOftenAskTypeName() {
                return oftenAskTypeName;
            }

            public void setOftenAskTypeName(String oftenAskTypeName) {
                this.oftenAskTypeName = oftenAskTypeName;
            }

            public int getEvaluateCount() {
                return evaluateCount;
            }

            public void setEvaluateCount(int evaluateCount) {
                this.evaluateCount = evaluateCount;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
