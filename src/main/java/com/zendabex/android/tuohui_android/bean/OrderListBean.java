/*
 * Holds one DataBeanX, which carries int count and page values alongside a list of DataBean
 * records, each describing an entry with ids, product text, money as a String and consignee
 * details. The list lives in a field again named data, so reaching the third record reads
 * getData().getData().get(2), and each step can yield null when the matching setter was never
 * called. All accessors store and return references as given, with no copies or checks.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class OrderListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * count and page are set separately from the list and nothing here ties them together, so
         * count need not equal data.size(); for example, count 25 with a list of 10 is accepted as
         * is.
         */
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
         * Declares most of the same fields as OrderInfoBean.DataBean, yet both classes extend
         * Object only, so neither can stand in for the other; this one adds orderno and introduce
         * and has no logistics fields.
         */
        public static class DataBean {

            private int id;
            private String orderno;
            private String productName;
            private String introduce;
            /**
             * money is text here too; it keeps whatever string was set, with no parsing or
             * rounding.
             */
            private String money;
            private String pic;
            private int type;
            private int productId;
            private String consigneeName;
            private String consigneeTel;
            private String consigneeAddress;
            private String remark;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public String getConsigneeTel() {
                return consigneeTel;
            }

            public void setConsigneeTel(String consigneeTel) {
                this.consigneeTel = consigneeTel;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public void setConsigneeAddress(String consigneeAddress) {
                this.consigneeAddress = consigneeAddress;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
