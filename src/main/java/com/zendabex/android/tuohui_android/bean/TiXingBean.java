/*
 * Holds one item-bank summary plus a list of page positions. The summary type reuses the item-bank
 * fields defined in TikuZhangBean without adding any, so code written against that base type can
 * accept it.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class TiXingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ItembankBean itembank;
        private List<LastReadingBean> lastReading;

        public ItembankBean getItembank() {
            return itembank;
        }

        public void setItembank(ItembankBean itembank) {
            this.itembank = itembank;
        }

        public List<LastReadingBean> getLastReading() {
            return lastReading;
        }

        public void setLastReading(List<LastReadingBean> lastReading) {
            this.lastReading = lastReading;
        }

        /**
         * Adds no members. name, provinceName, professionalName, readingTimes and pic all come
         * from TikuZhangBean.DataBeanX.ItembankBean, so changes there reach this type too.
         */
        public static class ItembankBean extends TikuZhangBean.DataBeanX.ItembankBean {
        }

        /**
         * A plain pair of integers, both 0 until set. The same two names and types appear on
         * TikuZhangBean's section records.
         */
        public static class LastReadingBean {

            private int sizeNumber;
            private int pageNumber;

            public int getSizeNumber() {
                return sizeNumber;
            }

            public void setSizeNumber(int sizeNumber) {
                this.sizeNumber = sizeNumber;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }
        }
    }
}
