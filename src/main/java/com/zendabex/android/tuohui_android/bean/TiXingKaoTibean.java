package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class TiXingKaoTibean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int count;
        private int page;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int id;
            private int itembankquestiontypeId;
            private String question;
            private String pic;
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
            private String answers;
            private String answersPic;
            private String analysis;
            private String analysisPic;
            private int isCollection;
            private String youAnswer;
            private boolean zuodaTemp;
            private boolean zhuanghtai1;
            private boolean zhuanghtai2;
            private boolean zhuanghtai3;
            private boolean zhuanghtai4;
            private boolean zhuanghtai5;
            private boolean zhuanghtai6;
            private boolean zhuanghtai7;
            private boolean zhuanghtai8;
            private boolean zhuanghtai9;
            private boolean zhuanghtai10;
            private boolean zhuanghtai11;
            private boolean zhuanghtai12;
            private boolean zhuanghtai13;
            private boolean zhuanghtai14;
            private boolean zhuanghtai15;
            private int tihao;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getItembankquestiontypeId() {
                return itembankquestiontypeId;
            }

            public void setItembankquestiontypeId(int itembankquestiontypeId) {
                this.itembankquestiontypeId = itembankquestiontypeId;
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

            public void setPic11(String pic11) {
                this.pic11 = pic11;
            }

            public String getPic12() {
                return pic12;
            }

            public void setPic12(String pic12) {
                this.pic12 = pic12;
            }

            public String getPic13() {
                return pic13;
            }

            public void setPic13(String pic13) {
                this.pic13 = pic13;
            }

            public String getPic14() {
                return pic14;
            }

            public void setPic14(String pic14) {
                this.pic14 = pic14;
            }

            public String getPic15() {
                return pic15;
            }

            public void setPic15(String pic15) {
                this.pic15 = pic15;
            }

            public String getAnswers() {
                return answers;
            }

            public void setAnswers(String answers) {
                this.answers = answers;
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

            public String getAnalysisPic() {
                return analysisPic;
            }

            public void setAnalysisPic(String analysisPic) {
                this.analysisPic = analysisPic;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public String getYouAnswer() {
                return youAnswer;
            }

            public void setYouAnswer(String youAnswer) {
                this.youAnswer = youAnswer;
            }

            public boolean isZuodaTemp() {
                return zuodaTemp;
            }

            public void setZuodaTemp(boolean zuodaTemp) {
                this.zuodaTemp = zuodaTemp;
            }

            public boolean isZhuanghtai1() {
                return zhuanghtai1;
            }

            public void setZhuanghtai1(boolean zhuanghtai1) {
                this.zhuanghtai1 = zhuanghtai1;
            }

            public boolean isZhuanghtai2() {
                return zhuanghtai2;
            }

            public void setZhuanghtai2(boolean zhuanghtai2) {
                this.zhuanghtai2 = zhuanghtai2;
            }

            public boolean isZhuanghtai3() {
                return zhuanghtai3;
            }

            public void setZhuanghtai3(boolean zhuanghtai3) {
                this.zhuanghtai3 = zhuanghtai3;
            }

            public boolean isZhuanghtai4() {
                return zhuanghtai4;
            }

            public void setZhuanghtai4(boolean zhuanghtai4) {
                this.zhuanghtai4 = zhuanghtai4;
            }

            public boolean isZhuanghtai5() {
                return zhuanghtai5;
            }

            public void setZhuanghtai5(boolean zhuanghtai5) {
                this.zhuanghtai5 = zhuanghtai5;
            }

            public boolean isZhuanghtai6() {
                return zhuanghtai6;
            }

            public void setZhuanghtai6(boolean zhuanghtai6) {
                this.zhuanghtai6 = zhuanghtai6;
            }

            public boolean isZhuanghtai7() {
                return zhuanghtai7;
            }

            public void setZhuanghtai7(boolean zhuanghtai7) {
                this.zhuanghtai7 = zhuanghtai7;
            }

            public boolean isZhuanghtai8() {
                return zhuanghtai8;
            }

            public void setZhuanghtai8(boolean zhuanghtai8) {
                this.zhuanghtai8 = zhuanghtai8;
            }

            public boolean isZhuanghtai9() {
                return zhuanghtai9;
            }

            public void setZhuanghtai9(boolean zhuanghtai9) {
                this.zhuanghtai9 = zhuanghtai9;
            }

            public boolean isZhuanghtai10() {
                return zhuanghtai10;
            }

            public void setZhuanghtai10(boolean zhuanghtai10) {
                this.zhuanghtai10 = zhuanghtai10;
            }

            public boolean isZhuanghtai11() {
                return zhuanghtai11;
            }

            public void setZhuanghtai11(boolean zhuanghtai11) {
                this.zhuanghtai11 = zhuanghtai11;
            }

            public boolean isZhuanghtai12() {
                return zhuanghtai12;
            }

            public void setZhuanghtai12(boolean zhuanghtai12) {
                this.zhuanghtai12 = zhuanghtai12;
            }

            public boolean isZhuanghtai13() {
                return zhuanghtai13;
            }

            public void setZhuanghtai13(boolean zhuanghtai13) {
                this.zhuanghtai13 = zhuanghtai13;
            }

            public boolean isZhuanghtai14() {
                return zhuanghtai14;
            }

            public void setZhuanghtai14(boolean zhuanghtai14) {
                this.zhuanghtai14 = zhuanghtai14;
            }

            public boolean isZhuanghtai15() {
                return zhuanghtai15;
            }

            public void setZhuanghtai15(boolean zhuanghtai15) {
                this.zhuanghtai15 = zhuanghtai15;
            }

            public int getTihao() {
                return tihao;
            }

            public void setTihao(int tihao) {
                this.tihao = tihao;
            }
        }
    }
}
