/*
 * Pairs one English string with one Chinese string; both start null and change only through their
 * own setters.
 */
package com.zendabex.android.tuohui_android.bean;

public class LiJuBean {

    private String english;
    private String chinese;

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }
}
