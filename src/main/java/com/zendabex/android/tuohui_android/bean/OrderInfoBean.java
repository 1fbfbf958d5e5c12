/*
 * Holds one DataBean describing a single record: int id, productId and type, plus Strings for
 * product name, money, pic, consignee name, tel and address, remark, and two logistics fields.
 * Every accessor is a direct read or write of its field with no parsing or validation. Unset
 * Strings read null and unset ints read 0, and getData() itself returns null until setData is
 * called.
 */
package com.zendabex.android.tuohui_android.bean;

public class OrderInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String productName;
        /**
         * Stored as text, not a number: a value like "19.90" keeps its exact digits and is never
         * rounded here, and any arithmetic on it needs an explicit parse by the caller, since a
         * malformed value passes through untouched.
         */
        private String money;
        private String pic;
        /**
         * type is a bare int with no constants or checks here, so any value, including 0 from an
         * unset field, is accepted.
         */
        private int type;
        private int productId;
        private String consigneeName;
        private String consigneeTel;
        private String consigneeAddress;
        private String remark;
        /**
         * The two logistics fields are independent; setting one does not clear or require the
         * other, so either may be null while the other holds a value.
         */
        private String logisticsCompany;
        private String logisticsNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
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

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }
    }
}
