/*
 * Wraps a list of DataBean entries that each hold three ints, id, pageNumber and sizeNumber, with
 * getters and setters that store values unchanged.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class EngYueJiLuBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * pageNumber and sizeNumber default to 0 when never set, and no setter rejects negative or
         * zero values.
         */
        private int pageNumber;
        private int sizeNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
