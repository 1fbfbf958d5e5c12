/*
 * Holds one page of records: a total count, a page number and a list of entries whose type is
 * taken whole from KaoTiLianXiBean. The count, page and list are independent fields with no checks
 * linking them.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class TiXingKaoTibean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int count;
        private int page;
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
         * Declares no members of its own; every field and accessor comes from
         * KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean.
         */
        public static class DataBean extends KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean {
        }
    }
}
