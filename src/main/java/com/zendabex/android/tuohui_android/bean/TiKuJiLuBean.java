/*
 * Holds one DataBeanX with an int count and a list of DataBean records; each record joins a book
 * (id, name, pic), a type with its typeName, a date string, and four ints: sectionId,
 * itembankquestiontypeId, pageNumber and sizeNumber. The list is reached through
 * getData().getData(), since the inner field reuses the name data, and either step yields null
 * when unset. Every accessor reads or writes its field directly, with no copying or checks.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class TiKuJiLuBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * count is not derived from the list; it holds whatever was set.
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

            /**
             * type and typeName are separate fields that this class never keeps in step, so
             * setting one leaves the other as it was.
             */
            private int type;
            private int bookId;
            private String bookName;
            private String bookPic;
            private String typeName;
            /**
             * date is stored as a String, not a parsed time, so it is kept exactly as set.
             */
            private String date;
            private int sectionId;
            private int itembankquestiontypeId;
            /**
             * pageNumber and sizeNumber are plain ints with no lower bound; an unset record gives
             * 0 for both, so code that divides by them must handle 0.
             */
            private int pageNumber;
            private int sizeNumber;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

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

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getSectionId() {
                return sectionId;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public int getItembankquestiontypeId() {
                return itembankquestiontypeId;
            }

            public void setItembankquestiontypeId(int itembankquestiontypeId) {
                this.itembankquestiontypeId = itembankquestiontypeId;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public int getSizeNumber() {
                return sizeNumber;
            }

            public void setSizeNumber(int sizeNumber) {
                this.sizeNumber = sizeNumber;
            }
        }
    }
}
