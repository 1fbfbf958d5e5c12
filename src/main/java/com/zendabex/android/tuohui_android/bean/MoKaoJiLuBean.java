/*
 * Mutable holder for a top-level object made of a DataBean payload, a message string and an int
 * state, with the nested DataBean and Simulatedtestresults1Bean types beneath it. DataBean carries
 * seven lists, simulatedtestresults1 through simulatedtestresults7, and all of them hold the same
 * Simulatedtestresults1Bean element type. Each Simulatedtestresults1Bean is a flat record of
 * strings and ints, including fifteen numbered option fields and fifteen numbered pic fields.
 * Every field is private and is reached only through a getter and setter that store and return
 * references directly, with no validation, defaulting or copying. A list obtained from a getter is
 * therefore the same object the bean holds.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class MoKaoJiLuBean {

    /**
     * Null until setData is called; getData returns it unchecked, so code reaching into the lists
     * must guard against a missing payload first.
     */
    private DataBean data;
    private String message;
    /**
     * A new instance holds 0 here, so an unset state reads the same as an explicit 0; the setter
     * accepts any int without a range check.
     */
    private int state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups seven independent lists. Setting or clearing one leaves the other six untouched, and
     * any of them may be null or empty regardless of the rest.
     */
    public static class DataBean {
        /**
         * Each of these seven fields starts null. Passing the same list to two setters makes both
         * fields share that one object, so adding to it through either getter shows up in both.
         */
        private List<Simulatedtestresults1Bean> simulatedtestresults1;
        private List<Simulatedtestresults1Bean> simulatedtestresults2;
        private List<Simulatedtestresults1Bean> simulatedtestresults3;
        private List<Simulatedtestresults1Bean> simulatedtestresults4;
        private List<Simulatedtestresults1Bean> simulatedtestresults5;
        private List<Simulatedtestresults1Bean> simulatedtestresults6;
        private List<Simulatedtestresults1Bean> simulatedtestresults7;

        /**
         * The accessors appear out of numeric order. Order has no effect in Java, since each
         * getter and setter names its own field directly.
         */
        public List<Simulatedtestresults1Bean> getSimulatedtestresults2() {
            return simulatedtestresults2;
        }

        public void setSimulatedtestresults2(List<Simulatedtestresults1Bean> simulatedtestresults2) {
            this.simulatedtestresults2 = simulatedtestresults2;
        }

        public List<Simulatedtestresults1Bean> getSimulatedtestresults3() {
            return simulatedtestresults3;
        }

        public void setSimulatedtestresults3(List<Simulatedtestresults1Bean> simulatedtestresults3) {
            this.simulatedtestresults3 = simulatedtestresults3;
        }

        public List<Simulatedtestresults1Bean> getSimulatedtestresults1() {
            return simulatedtestresults1;
        }

        public void setSimulatedtestresults1(List<Simulatedtestresults1Bean> simulatedtestresults1) {
            this.simulatedtestresults1 = simulatedtestresults1;
        }

        public List<Simulatedtestresults1Bean> getSimulatedtestresults6() {
            return simulatedtestresults6;
        }

        public void setSimulatedtestresults6(List<Simulatedtestresults1Bean> simulatedtestresults6) {
            this.simulatedtestresults6 = simulatedtestresults6;
        }

        public List<Simulatedtestresults1Bean> getSimulatedtestresults7() {
            return simulatedtestresults7;
        }

        public void setSimulatedtestresults7(List<Simulatedtestresults1Bean> simulatedtestresults7) {
            this.simulatedtestresults7 = simulatedtestresults7;
        }

        public List<Simulatedtestresults1Bean> getSimulatedtestresults4() {
            return simulatedtestresults4;
        }

        public void setSimulatedtestresults4(List<Simulatedtestresults1Bean> simulatedtestresults4) {
            this.simulatedtestresults4 = simulatedtestresults4;
        }

        public List<Simulatedtestresults1Bean> getSimulatedtestresults5() {
            return simulatedtestresults5;
        }

        public void setSimulatedtestresults5(List<Simulatedtestresults1Bean> simulatedtestresults5) {
            this.simulatedtestresults5 = simulatedtestresults5;
        }

        /**
         * Element type shared by all seven DataBean lists despite the 1 in its name. Each instance
         * is a flat set of independent fields; no method here reads one field to compute another.
         */
        public static class Simulatedtestresults1Bean {
            /**
             * answersPic, pic, analysisPic and pic1 through pic15 are separate string fields, each
             * with its own accessors; setting one never fills in another.
             */
            private String answersPic;

            private String analysis;
            private String answers;
            private String article;
            /**
             * date and submitDate are kept as raw strings with no parsing, so their format is
             * whatever the setter received, and comparing them as strings is lexical, not
             * chronological.
             */
            private String date;
            /**
             * Primitive int, so an instance that never had setId called reports id 0, the same as
             * a real id of 0.
             */
            private int id;
            /**
             * option1 through option15 are fifteen separate fields rather than an array, so there
             * is no indexed access; code needing the Nth option must call the matching getter by
             * name, e.g. getOption7 for N = 7.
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
            private String option15;
            private String pic;
            private String question;
            private String submitDate;
            /**
             * userId and questionclass are primitive ints that default to 0, and their setters
             * accept any int value.
             */
            private int userId;
            private int questionclass;

            /**
             * pic1 through pic15 mirror the numbering of option1 through option15, but nothing in
             * this class links picN to optionN; each is stored and read on its own.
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
            private String pic15;

            /**
             * Kept apart from the analysis text field; setting analysis leaves analysisPic
             * unchanged, and the reverse holds too.
             */
            private String analysisPic;

            public String getAnalysisPic() {
                return analysisPic;
            }

            public void setAnalysisPic(String analysisPic) {
                this.analysisPic = analysisPic;
            }

            public String getAnswersPic() {
                return answersPic;
            }

            public void setAnswersPic(String answersPic) {
                this.answersPic = answersPic;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getAnswers() {
                return answers;
            }

            public void setAnswers(String answers) {
                this.answers = answers;
            }

            public String getSubmitDate() {
                return submitDate;
            }

            public void setSubmitDate(String submitDate) {
                this.submitDate = submitDate;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }


            /**
             * Declared among the methods rather than with the other fields. Java lets methods use
             * a field declared anywhere in the class, so its position changes nothing.
             */
            private int zhentiexaminationId;

            public int getZhentiexaminationId() {
                return zhentiexaminationId;
            }

            public void setZhentiexaminationId(int zhentiexaminationId) {
                this.zhentiexaminationId = zhentiexaminationId;
            }

            public int getItembanksectionId() {
                return itembanksectionId;
            }

            public void setItembanksectionId(int itembanksectionId) {
                this.itembanksectionId = itembanksectionId;
            }

            /**
             * Declared after its own getter and setter, which is legal because instance field
             * references inside methods do not depend on declaration order.
             */
            private int itembanksectionId;

            public String getOption14() {
                return option14;
            }

            public void setOption14(String option14) {
                this.option14 = option14;
            }

            public String getOption15() {
                return option15;
            }

            public void setOption15(String option15) {
                this.option15 = option15;
            }

            public String getPic1() {
                return pic1;
            }

            public void setPic1(String pic1) {
                this.pic1 = pic1;
            }

            public int getItembankquestiontypeId() {
                return itembankquestiontypeId;
            }

            public void setItembankquestiontypeId(int itembankquestiontypeId) {
                this.itembankquestiontypeId = itembankquestiontypeId;
            }

            /**
             * Primitive int, defaulting to 0 until setItembankquestiontypeId is called.
             */
            private int itembankquestiontypeId;
            /**
             * Stored independently of answers; this class never compares userAnswers with answers,
             * and isCorrect is not derived from either.
             */
            private String userAnswers;

            public String getUserAnswers() {
                return userAnswers;
            }

            public void setUserAnswers(String userAnswers) {
                this.userAnswers = userAnswers;
            }

            public int getWhetherFree() {
                return whetherFree;
            }

            public void setWhetherFree(int whetherFree) {
                this.whetherFree = whetherFree;
            }

            /**
             * An int, not a boolean, so the setter accepts any value, such as 2 or -1, with no
             * check, and it reads 0 when never set.
             */
            private int whetherFree;

            /**
             * A stored int that only setIsCorrect changes; it does not change when answers or
             * userAnswers are updated.
             */
            private int isCorrect;

            public String getOption3() {
                return option3;
            }

            public void setOption3(String option3) {
                this.option3 = option3;
            }

            public String getPic6() {
                return pic6;
            }

            public void setPic6(String pic6) {
                this.pic6 = pic6;
            }

            public int getQuestionclass() {
                return questionclass;
            }

            public void setQuestionclass(int questionclass) {
                this.questionclass = questionclass;
            }

            public String getOption4() {
                return option4;
            }

            public void setOption4(String option4) {
                this.option4 = option4;
            }

            public String getPic7() {
                return pic7;
            }

            public void setPic7(String pic7) {
                this.pic7 = pic7;
            }

            public String getOption1() {
                return option1;
            }

            public void setOption1(String option1) {
                this.option1 = option1;
            }

            public String getPic8() {
                return pic8;
            }

            public void setPic8(String pic8) {
                this.pic8 = pic8;
            }

            /**
             * Returns the stored primitive, so it can never be null, and an unset instance yields
             * 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOption2() {
                return option2;
            }

            public void setOption2(String option2) {
                this.option2 = option2;
            }

            public String getPic9() {
                return pic9;
            }

            public void setPic9(String pic9) {
                this.pic9 = pic9;
            }

            /**
             * A plain string like the others, null on a new instance and returned as is.
             */
            private String itembankInfo;

            public String getItembankInfo() {
                return itembankInfo;
            }

            public void setItembankInfo(String itembankInfo) {
                this.itembankInfo = itembankInfo;
            }

            public String getOption12() {
                return option12;
            }

            public void setOption12(String option12) {
                this.option12 = option12;
            }

            public String getPic2() {
                return pic2;
            }

            public void setPic2(String pic2) {
                this.pic2 = pic2;
            }

            public String getOption13() {
                return option13;
            }

            public void setOption13(String option13) {
                this.option13 = option13;
            }

            public String getPic3() {
                return pic3;
            }

            public void setPic3(String pic3) {
                this.pic3 = pic3;
            }

            public String getOption10() {
                return option10;
            }

            public void setOption10(String option10) {
                this.option10 = option10;
            }

            public String getPic4() {
                return pic4;
            }

            public void setPic4(String pic4) {
                this.pic4 = pic4;
            }

            public String getOption11() {
                return option11;
            }

            public void setOption11(String option11) {
                this.option11 = option11;
            }

            public String getPic5() {
                return pic5;
            }

            public void setPic5(String pic5) {
                this.pic5 = pic5;
            }

            public String getOption9() {
                return option9;
            }

            public void setOption9(String option9) {
                this.option9 = option9;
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

            public int getIsBestNew() {
                return isBestNew;
            }

            public void setIsBestNew(int isBestNew) {
                this.isBestNew = isBestNew;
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

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getArticle() {
                return article;
            }

            public void setArticle(String article) {
                this.article = article;
            }

            /**
             * Like whetherFree and isCorrect, an int flag with no range limit that defaults to 0.
             */
            private int isBestNew;

            public String getPic12() {
                return pic12;
            }

            public void setPic12(String pic12) {
                this.pic12 = pic12;
            }

            public String getPic11() {
                return pic11;
            }

            public void setPic11(String pic11) {
                this.pic11 = pic11;
            }

            public String getPic10() {
                return pic10;
            }

            public void setPic10(String pic10) {
                this.pic10 = pic10;
            }

            public String getPic15() {
                return pic15;
            }

            public void setPic15(String pic15) {
                this.pic15 = pic15;
            }

            public String getPic14() {
                return pic14;
            }

            public void setPic14(String pic14) {
                this.pic14 = pic14;
            }

            public String getPic13() {
                return pic13;
            }

            public void setPic13(String pic13) {
                this.pic13 = pic13;
            }

            /**
             * Returns exactly what setIsCorrect last stored, or 0 if it was never called; it
             * performs no check against the answer fields.
             */
            public int getIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(int isCorrect) {
                this.isCorrect = isCorrect;
            }
        }
    }
}
