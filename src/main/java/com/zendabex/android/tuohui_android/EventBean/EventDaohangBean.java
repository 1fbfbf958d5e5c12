package com.zendabex.android.tuohui_android.EventBean;

/**
 * Bottom navigation: the main tab to show, "0" to "4" ("3" is VIP).
 */
public class EventDaohangBean {
    private String type;

    public EventDaohangBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
