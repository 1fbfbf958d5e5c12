package com.zendabex.android.tuohui_android.bean;

import java.util.ArrayList;

/**
 * One answer of a mock exam as submitted: fastjson writes it through the getters as
 * {"answers":["A","C"],"id":1234}.
 */
public class AnswersBean {

    private ArrayList<String> answers;
    private int id;

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
