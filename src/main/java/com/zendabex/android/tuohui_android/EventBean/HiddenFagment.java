package com.zendabex.android.tuohui_android.EventBean;

/**
 * Posted with EventDaohangBean by the home grid and banner; the two numbers are kept as given.
 */
public class HiddenFagment {
    private int type;
    private int num;

    public HiddenFagment(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
