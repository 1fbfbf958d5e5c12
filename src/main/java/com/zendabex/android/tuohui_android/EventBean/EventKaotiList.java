/*
 * A mutable record of three int fields and two String fields, each with a plain getter and setter.
 * An unset int reads 0 and an unset String reads null, because the class declares no constructor
 * and no defaults.
 */
package com.zendabex.android.tuohui_android.EventBean;

public class EventKaotiList {
    /**
     * The fields are package-private, so classes in this package can also read or write them
     * directly, without the accessors.
     */
    int jieId;
    String xuanzedaan;
    String jiedandaan;
    int tixing;
    int tihao;

    public String getXuanzedaan() {
        return xuanzedaan;
    }

    public void setXuanzedaan(String xuanzedaan) {
        this.xuanzedaan = xuanzedaan;
    }

    public String getJiedandaan() {
        return jiedandaan;
    }

    public void setJiedandaan(String jiedandaan) {
        this.jiedandaan = jiedandaan;
    }

    public int getJieId() {
        return jieId;
    }

    public void setJieId(int jieId) {
        this.jieId = jieId;
    }

    public int getTixing() {
        return tixing;
    }

    public void setTixing(int tixing) {
        this.tixing = tixing;
    }

    public int getTihao() {
        return tihao;
    }

    public void setTihao(int tihao) {
        this.tihao = tihao;
    }
}
