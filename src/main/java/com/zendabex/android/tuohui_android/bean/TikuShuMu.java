/*
 * Holds a login identifier and three integer tallies (collectionCount, errorBankCount and
 * notReadCount) inside a single data object. The tallies are plain ints that default to 0, so an
 * unset count and a real zero look the same to callers.
 */
package com.zendabex.android.tuohui_android.bean;

public class TikuShuMu {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String while the tallies beside it are ints, so it is compared and stored as
         * text.
         */
        private String loginId;
        private int collectionCount;
        private int errorBankCount;
        private int notReadCount;

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public int getErrorBankCount() {
            return errorBankCount;
        }

        public void setErrorBankCount(int errorBankCount) {
            this.errorBankCount = errorBankCount;
        }

        public int getNotReadCount() {
            return notReadCount;
        }

        public void setNotReadCount(int notReadCount) {
            this.notReadCount = notReadCount;
        }
    }
}
