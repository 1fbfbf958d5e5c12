package com.zendabex.android.tuohui_android.EventBean;

/**
 * Sticky: the tab EbookFragment opens on, "1" handouts (讲义), "2" exam points (考点).
 */
public class EbookKaoDian {
    private String type;

    public EbookKaoDian(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
