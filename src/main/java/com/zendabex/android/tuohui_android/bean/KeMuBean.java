/*
 * Holds a list of subject rows, each with an id, a name, a total count and five per-type counts,
 * all stored as given.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KeMuBean {

    /**
     * Null before setData; getData() hands back the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every int starts at 0 and every setter accepts negatives, so 0 here cannot tell an unset
     * count from a real empty one.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * counts is not computed from the five per-type fields below; with singleCounts 5 and
         * manyCounts 3 set, getCounts() still returns 0 until setCounts is called.
         */
        private int counts;
        private int singleCounts;
        private int manyCounts;
        private int fillInCounts;
        private int answerCounts;
        private int judgeCounts;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public int getSingleCounts() {
            return singleCounts;
        }

        public void setSingleCounts(int singleCounts) {
            this.singleCounts = singleCounts;
        }

        public int getManyCounts() {
            return manyCounts;
        }

        public void setManyCounts(int manyCounts) {
            this.manyCounts = manyCounts;
        }

        public int getFillInCounts() {
            return fillInCounts;
        }

        public void setFillInCounts(int fillInCounts) {
            this.fillInCounts = fillInCounts;
        }

        public int getAnswerCounts() {
            return answerCounts;
        }

        public void setAnswerCounts(int answerCounts) {
            this.answerCounts = answerCounts;
        }

        public int getJudgeCounts() {
            return judgeCounts;
        }

        public void setJudgeCounts(int judgeCounts) {
            this.judgeCounts = judgeCounts;
        }
    }
}
