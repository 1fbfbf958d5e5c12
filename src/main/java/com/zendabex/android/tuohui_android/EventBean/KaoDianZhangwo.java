package com.zendabex.android.tuohui_android.EventBean;

/**
 * The mastered / not-mastered mark of an exam point was sent: "1" saved, "2" failed.
 */
public class KaoDianZhangwo {
    private String type;

    public KaoDianZhangwo(String type) {
        this.type = type;
    }
}
