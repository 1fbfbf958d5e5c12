/*
 * Wraps a list of DataBean entries, each carrying an int id and two strings, word and chinese,
 * through plain getters and setters with no checks.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class EngWenZhang {

    /**
     * Null until setData runs; getData hands back this same list, so edits through it change this
     * object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String word;
        private String chinese;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }
    }
}
