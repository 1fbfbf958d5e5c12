/*
 * Holds one DataBeanX pairing an int count with a list of DataBean records, each giving a book's
 * id, name, pic and professionalName plus int readingTimes and type. Access to a record runs
 * getData().getData().get(i), since the inner list field is also named data; each hop returns null
 * if its setter was never called. Setters keep the references they receive, so the list returned
 * is the same object that was stored.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class ShouCangBean {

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

            private int bookId;
            private String bookName;
            private String bookPic;
            private String professionalName;
            /**
             * readingTimes is a plain int: setting it replaces the value, and nothing here
             * increments it or stops it from being negative.
             */
            private int readingTimes;
            /**
             * type is an unchecked int, and an unset record reads 0.
             */
            private int type;

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getBookPic() {
                return bookPic;
            }

            public void setBookPic(String bookPic) {
                this.bookPic = bookPic;
            }

            public String getProfessionalName() {
                return professionalName;
            }

            public void setProfessionalName(String professionalName) {
                this.professionalName = professionalName;
            }

            public int getReadingTimes() {
                return readingTimes;
            }

            public void setReadingTimes(int readingTimes) {
                this.readingTimes = readingTimes;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
