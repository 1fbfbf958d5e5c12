package com.zendabex.android.tuohui_android.EventBean;

/**
 * An order was paid. type: "1" English bank, "2" question bank, "3" other product.
 */
public class EventFinishOrder {
    private String type;
    private int num;

    public EventFinishOrder(String type, int num) {
        this.type = type;
        this.num = num;
    }

    public String getType() {
        return type;
    }
}
