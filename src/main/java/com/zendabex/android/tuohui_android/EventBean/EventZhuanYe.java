/*
 * Carries one chosen major as plain values: its name and numeric id, its province name and numeric
 * id, and the education level id. All five are set only by the constructor and read back through
 * getters.
 */
package com.zendabex.android.tuohui_android.EventBean;

/**
 * A major (专业) was chosen, with its province and the education level id.
 */
public class EventZhuanYe {
    private String name;
    private int id;
    private String cityname;
    private int cityid;
    /**
     * Unlike id and cityid, this id is a String, so compare it with equals rather than ==.
     */
    private String xueliId;

    public EventZhuanYe(String name, int id, String cityname, int cityid, String xueliId) {
        this.name = name;
        this.id = id;
        this.cityname = cityname;
        this.cityid = cityid;
        this.xueliId = xueliId;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getCityname() {
        return cityname;
    }

    public int getCityid() {
        return cityid;
    }

    public String getXueliId() {
        return xueliId;
    }
}
