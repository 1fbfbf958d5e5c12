/*
 * Holds a list of question records. Each carries a question text, up to fourteen option texts, up
 * to fourteen numbered picture values, an answers string, an analysis text with its own picture,
 * and an integer flag. The outer object exposes the list directly, with no wrapper for count or
 * page. Each option and picture slot is its own field rather than an array element, so a caller
 * walking the options must call the numbered getters in turn and decide for itself what a null
 * slot means.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class TikuLianXiBean {

    /**
     * Null until setData runs. getData returns this same list, so changes made through it are seen
     * by every holder of the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A per-question record; String fields stay null and int fields stay 0 until their setters
     * run.
     */
    public static class DataBean {

        private int id;
        private String question;
        /**
         * Picture value for the question itself, kept separate from the numbered pic fields below.
         */
        private String pic;
        /**
         * Fourteen option slots, option1 through option14, each an independent String with no
         * order or non-null rule enforced. Adding a fifteenth means a new field plus accessors,
         * and a change in every caller that walks them by number.
         */
        private String option1;
        private String option2;
        private String option3;
        private String option4;
        private String option5;
        private String option6;
        private String option7;
        private String option8;
        private String option9;
        private String option10;
        private String option11;
        private String option12;
        private String option13;
        private String option14;
        /**
         * Fourteen numbered picture slots, pic1 through pic14, numbered the same way as the
         * options. Nothing in this class ties a picture to the option with the same number.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;
        private String pic6;
        private String pic7;
        private String pic8;
        private String pic9;
        private String pic10;
        private String pic11;
        private String pic12;
        private String pic13;
        private String pic14;
        /**
         * A single String, not a list, so any way of encoding several answers inside it is left to
         * whoever fills and reads it.
         */
        private String answers;
        private String analysis;
        /**
         * Picture value for the analysis, kept apart from the question picture in pic.
         */
        private String analysisPic;
        /**
         * Stored as an int, not a boolean. This class gives no meaning to particular values, and
         * the default is 0.
         */
        private int isCollection;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getOption1() {
            return option1;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public String getOption2() {
            return option2;
        }

        public void setOption2(String option2) {
            this.option2 = option2;
        }

        public String getOption3() {
            return option3;
        }

        public void setOption3(String option3) {
            this.option3 = option3;
        }

        public String getOption4() {
            return option4;
        }

        public void setOption4(String option4) {
            this.option4 = option4;
        }

        public String getOption5() {
            return option5;
        }

        public void setOption5(String option5) {
            this.option5 = option5;
        }

        public String getOption6() {
            return option6;
        }

        public void setOption6(String option6) {
            this.option6 = option6;
        }

        public String getOption7() {
            return option7;
        }

        public void setOption7(String option7) {
            this.option7 = option7;
        }

        public String getOption8() {
            return option8;
        }

        public void setOption8(String option8) {
            this.option8 = option8;
        }

        public String getOption9() {
            return option9;
        }

        public void setOption9(String option9) {
            this.option9 = option9;
        }

        public String getOption10() {
            return option10;
        }

        public void setOption10(String option10) {
            this.option10 = option10;
        }

        public String getOption11() {
            return option11;
        }

        public void setOption11(String option11) {
            this.option11 = option11;
        }

        public String getOption12() {
            return option12;
        }

        public void setOption12(String option12) {
            this.option12 = option12;
        }

        public String getOption13() {
            return option13;
        }

        public void setOption13(String option13) {
            this.option13 = option13;
        }

        public String getOption14() {
            return option14;
        }

        public void setOption14(String option14) {
            this.option14 = option14;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public String getPic5() {
            return pic5;
        }

        public void setPic5(String pic5) {
            this.pic5 = pic5;
        }

        public String getPic6() {
            return pic6;
        }

        public void setPic6(String pic6) {
            this.pic6 = pic6;
        }

        public String getPic7() {
            return pic7;
        }

        public void setPic7(String pic7) {
            this.pic7 = pic7;
        }

        public String getPic8() {
            return pic8;
        }

        public void setPic8(String pic8) {
            this.pic8 = pic8;
        }

        public String getPic9() {
            return pic9;
        }

        public void setPic9(String pic9) {
            this.pic9 = pic9;
        }

        public String getPic10() {
            return pic10;
        }

        public void setPic10(String pic10) {
            this.pic10 = pic10;
        }

        public String getPic11() {
            return pic11;
        }

        public String getPic12() {
            return pic12;
        }

        public String getPic13() {
            return pic13;
        }

        public String getPic14() {
            return pic14;
        }

        public String getAnswers() {
            return answers;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAnalysisPic() {
            return analysisPic;
        }

        public void setAnalysisPic(String analysisPic) {
            this.analysisPic = analysisPic;
        }

        /**
         * Returns the raw int, so callers compare values themselves.
         */
        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }
    }
}
