/*
 * Holds a counted list of records, each with an integer id and three text values: title, problem
 * and proposeDate. The outer object wraps one DataBeanX, which pairs the count with the list.
 * Count and list are set separately, so nothing here keeps count equal to the list size.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class TiWenJiluBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Starts at 0 and is never derived from data, so a caller that needs the number of entries
         * actually held should check the list itself.
         */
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
            private String problem;
            /**
             * Kept as a String with no parsing or format check, so whatever date text is supplied
             * passes through unchanged.
             */
            private String proposeDate;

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

            public String getProblem() {
                return problem;
            }

            public void setProblem(String problem) {
                this.problem = problem;
            }

            public String getProposeDate() {
                return proposeDate;
            }

            public void setProposeDate(String proposeDate) {
                this.proposeDate = proposeDate;
            }
        }
    }
}
