package com.zendabex.android.tuohui_android.EventBean;

/**
 * A message was deleted; carries the server's answer message.
 */
public class DelMess {
    private String mess;

    public DelMess(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
