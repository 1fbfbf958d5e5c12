/*
 * Holds a single record of three text values (title, problem and answer), wrapped in an outer
 * object whose only field is data. Callers read through getData() and then the nested getters.
 * data stays null until setData is called, and each getter returns the stored reference unchanged.
 */
package com.zendabex.android.tuohui_android.bean;

public class TiWenInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String problem;
        private String answer;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
