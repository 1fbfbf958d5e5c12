/*
 * Holds a counted list: the outer object keeps one DataBeanX, which stores an int count beside a
 * List of DataBean records. Each record is plain fields behind getters and setters that store
 * values unchanged, with no validation or defaults beyond Java's 0 for ints and null for
 * references.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class JiangyiBean {

    /**
     * Null until setData runs, so getData().getData() needs a null check at each level.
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
         * count is set separately from data, and nothing here keeps it equal to data.size(); for
         * example a count of 25 can sit beside a list of 10 entries.
         */
        private int count;
        /**
         * getData on this class returns this same list, not a copy, while the outer getData
         * returns the DataBeanX, so the two same-named getters give different types.
         */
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
            private String name;
            private String pic;
            private String provinceName;
            private String professionalName;
            private String courseName;
            /**
             * price is text; nothing parses it here, so numeric use is up to the caller.
             */
            private String price;
            /**
             * readingTimes, isPurchase and isCollection are ints with no range check; any int,
             * including a negative one, is stored as given.
             */
            private int readingTimes;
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

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getProfessionalName() {
                return professionalName;
            }

            public void setProfessionalName(String professionalName) {
                this.professionalName = professionalName;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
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
    }
}
