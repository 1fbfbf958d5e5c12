package com.zendabex.android.tuohui_android.EventBean;

/**
 * Profile changed; MineFragment reloads its header when name is "1".
 */
public class EventUpdate {
    private String name;

    public EventUpdate(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
