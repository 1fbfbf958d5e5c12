/*
 * Mutable holder for a String name and a nullable Integer picUrl, set and read through plain
 * accessors.
 */
package com.zendabex.android.tuohui_android.bean;

public class BannerBean {

    String name;
    Integer picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(Integer picUrl) {
        this.picUrl = picUrl;
    }
}
