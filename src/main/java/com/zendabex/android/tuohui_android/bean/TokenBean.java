/*
 * Holds a token string and a domain string in one data object. Both are null until their setters
 * run, and no check or formatting is applied to either.
 */
package com.zendabex.android.tuohui_android.bean;

public class TokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;
        private String domain;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
