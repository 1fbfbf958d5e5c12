/*
 * Holds one DataBean that carries two int values and a list of ZhentiquestionsBean items, each of
 * which inherits the members of KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean and adds three
 * fields of its own. Setters store and getters return fields unchanged; the list is kept by
 * reference, so edits made to an item obtained from getZhentiquestions are visible to every holder
 * of the same DataBean.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class MoNiKaoTiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int submitTime;
        private int zhentiexaminationId;
        private List<ZhentiquestionsBean> zhentiquestions;

        public int getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(int submitTime) {
            this.submitTime = submitTime;
        }

        public int getZhentiexaminationId() {
            return zhentiexaminationId;
        }

        public void setZhentiexaminationId(int zhentiexaminationId) {
            this.zhentiexaminationId = zhentiexaminationId;
        }

        public List<ZhentiquestionsBean> getZhentiquestions() {
            return zhentiquestions;
        }

        public void setZhentiquestions(List<ZhentiquestionsBean> zhentiquestions) {
            this.zhentiquestions = zhentiquestions;
        }

        /**
         * Being a subclass, an item can be passed wherever the parent type is expected, with
         * questionclass, article and trueTemp carried along but not seen by code typed to the
         * parent.
         */
        public static class ZhentiquestionsBean extends KaoTiLianXiBean.DataBeanX.ItembanksBean.DataBean {
            private int questionclass;
            private String article;
            /**
             * Defaults to false until set; its accessor uses the is prefix that JavaBeans
             * conventions give boolean properties.
             */
            private boolean trueTemp;

            public int getQuestionclass() {
                return questionclass;
            }

            public void setQuestionclass(int questionclass) {
                this.questionclass = questionclass;
            }

            public String getArticle() {
                return article;
            }

            public void setArticle(String article) {
                this.article = article;
            }

            public boolean isTrueTemp() {
                return trueTemp;
            }

            public void setTrueTemp(boolean trueTemp) {
                this.trueTemp = trueTemp;
            }
        }
    }
}
