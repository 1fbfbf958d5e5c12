/*
 * Holds four text blocks in one data object: purchaseNotice, userInstructions, disclaimer and
 * vipAgreement. Each is a separate String with its own getter and setter and stays null until set,
 * so a caller showing one block needs a null check for that block alone.
 */
package com.zendabex.android.tuohui_android.bean;

public class XieYiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored exactly as given; no trimming or markup handling happens in this class.
         */
        private String purchaseNotice;
        private String userInstructions;
        private String disclaimer;
        private String vipAgreement;

        public String getPurchaseNotice() {
            return purchaseNotice;
        }

        public void setPurchaseNotice(String purchaseNotice) {
            this.purchaseNotice = purchaseNotice;
        }

        public String getUserInstructions() {
            return userInstructions;
        }

        public void setUserInstructions(String userInstructions) {
            this.userInstructions = userInstructions;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public void setDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
        }

        public String getVipAgreement() {
            return vipAgreement;
        }

        public void setVipAgreement(String vipAgreement) {
            this.vipAgreement = vipAgreement;
        }
    }
}
