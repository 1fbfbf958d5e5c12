package com.zendabex.android.tuohui_android.EventBean;

/**
 * Sticky: the tab EbookFragment opens on, "1" handouts (讲义), "2" exam points (考点).
 */
public class EbookKaoDian {
    private String s;

    public EbookKaoDian(String s) {
        this.s = s;
    }

    public String getS() {
        return s;
    }
}
