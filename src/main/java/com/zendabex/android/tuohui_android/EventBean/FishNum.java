package com.zendabex.android.tuohui_android.EventBean;

/**
 * A cell of the answer card was tapped: the position of its question.
 */
public class FishNum {
    private int posi;

    public FishNum(int posi) {
        this.posi = posi;
    }

    public int getPosi() {
        return posi;
    }
}
