package com.zendabex.android.tuohui_android.bean;

import java.util.List;

/**
 * One bubble of the customer-service chat: type "1" the user, "0" the service; listanswer
 * holds the suggested questions shown in a service bubble (null for none).
 */
public class KeFuBean {

    private String type;
    private String content;
    private String icon;
    private List<KeFuListBean.DataBean> listanswer;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<KeFuListBean.DataBean> getListanswer() {
        return listanswer;
    }

    public void setListanswer(List<KeFuListBean.DataBean> listanswer) {
        this.listanswer = listanswer;
    }
}
