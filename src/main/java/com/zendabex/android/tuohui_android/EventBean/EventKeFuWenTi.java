package com.zendabex.android.tuohui_android.EventBean;

/**
 * A common question picked in the customer-service chat, with its answer.
 */
public class EventKeFuWenTi {
    private String problem;
    private String answer;

    public EventKeFuWenTi(String problem, String answer) {
        this.problem = problem;
        this.answer = answer;
    }

    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }
}
