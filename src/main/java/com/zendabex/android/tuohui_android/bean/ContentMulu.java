package com.zendabex.android.tuohui_android.bean;

/**
 * Table-of-contents entry type. The callers only declare lists of ContentMulu.DataBean.MenusBean
 * (never filled or read), so the classes have no members.
 */
public class ContentMulu {

    public static class DataBean {

        public static class MenusBean {
        }
    }
}
