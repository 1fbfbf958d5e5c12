/*
 * Holds one DataBean that pairs an Examinationpoints record with a list of CombinationpackagesBean
 * entries. The record is plain fields behind getters and setters, while the package type declares
 * nothing and takes all its members from JiangYiDetail.DataBean.CombinationpackagesBean, so it
 * carries id, name, pic, introduce, the three price strings, isPurchase and date from there.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KaoDianDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field and its accessors are named handouts but hold an Examinationpoints, which,
         * unlike the HandoutsBean in JiangYiDetail, has no id field.
         */
        private Examinationpoints handouts;
        /**
         * Generics limit this list to the subclass below, so a
         * JiangYiDetail.DataBean.CombinationpackagesBean instance cannot be added even though its
         * members match.
         */
        private List<CombinationpackagesBean> combinationpackages;

        public Examinationpoints getHandouts() {
            return handouts;
        }

        public void setHandouts(Examinationpoints handouts) {
            this.handouts = handouts;
        }

        public List<CombinationpackagesBean> getCombinationpackages() {
            return combinationpackages;
        }

        public void setCombinationpackages(List<CombinationpackagesBean> combinationpackages) {
            this.combinationpackages = combinationpackages;
        }

        public static class Examinationpoints {

            private String name;
            private String pic;
            private String price;
            private String introduce;
            private String provinceName;
            private String professionalName;
            /**
             * isPurchase and isCollection are ints with no range check and read 0 when unset;
             * price above is text that nothing here parses.
             */
            private int isPurchase;
            private int isCollection;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getProfessionalName() {
                return professionalName;
            }

            public void setProfessionalName(String professionalName) {
                this.professionalName = professionalName;
            }

            public int getIsPurchase() {
                return isPurchase;
            }

            public void setIsPurchase(int isPurchase) {
                this.isPurchase = isPurchase;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }
        }

        /**
         * Adds no members, so any change to the parent class in JiangYiDetail changes the fields
         * and accessors of this type too.
         */
        public static class CombinationpackagesBean extends JiangYiDetail.DataBean.CombinationpackagesBean {
        }
    }
}
