/*
 * Mutable holder wrapping one String, shitiDaan, with a plain getter and setter and no validation.
 */
package com.zendabex.android.tuohui_android.bean;

public class DaAnBean {
    String shitiDaan;

    public String getShitiDaan() {
        return shitiDaan;
    }

    public void setShitiDaan(String shitiDaan) {
        this.shitiDaan = shitiDaan;
    }
}
