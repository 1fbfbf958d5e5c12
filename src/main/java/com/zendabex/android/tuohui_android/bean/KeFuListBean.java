/*
 * Holds a list of problem/answer string pairs; its DataBean is also KeFuBean's listanswer element
 * type, so the list from getData() fits KeFuBean.setListanswer without conversion.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KeFuListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String problem;
        private String answer;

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
