/*
 * Flat holder of three Strings, title, jianjie and pic, each with a getter and setter that read
 * and write the field directly; all three start null.
 */
package com.zendabex.android.tuohui_android.bean;

public class SharedBean {

    private String title;
    private String jianjie;
    private String pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
