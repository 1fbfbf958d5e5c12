package com.zendabex.android.tuohui_android.EventBean;

/**
 * A course was chosen: its id and name.
 */
public class EventKecheng {
    private int id;
    private String name;

    public EventKecheng(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
