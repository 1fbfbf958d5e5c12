/*
 * Holds a paged list answer in three levels: the top object holds data, data holds a count and a
 * list of records, and each record carries book, chapter, section and page values. The classes
 * only hold values. When Gson fills them (as GsonUtil.GsonToBean does), each field name must match
 * its JSON key. A key missing from the JSON leaves objects and lists null and ints 0.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class XueXiData {

    /**
     * The same key name appears twice, here and inside DataBeanX, so a parse walks data.data to
     * reach the records.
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
         * Stored as received; nothing here ties count to the size of the list beside it.
         */
        private int count;
        /**
         * Null rather than empty when the key is absent, so a caller that iterates or calls addAll
         * on it must check first.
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

        /**
         * One record. The ids and numbers are ints, so a JSON null or a missing key reads as 0. A
         * number outside int range or a fraction makes the whole Gson parse fail.
         */
        public static class DataBean {

            private int type;
            private int bookId;
            private String bookName;
            private String bookPic;
            private int chapterId;
            private String chapterName;
            private String sectionName;
            private int pageNumber;
            private int sizeNumber;
            /**
             * An int, not a boolean; a JSON true or false here would fail the Gson parse.
             */
            private int isMaster;
            /**
             * Kept as the raw text from the answer; no date parsing or format check happens.
             */
            private String date;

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

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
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

            public int getIsMaster() {
                return isMaster;
            }

            public void setIsMaster(int isMaster) {
                this.isMaster = isMaster;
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
