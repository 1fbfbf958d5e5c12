/*
 * Holds a list of catalogue entries, each a DataBean of ids, display strings and a purchase flag,
 * reached through getData(); values are only stored and returned, never computed or checked.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KaotiBean {

    /**
     * Null until setData runs; the getter returns the stored list itself rather than a copy.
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
        /**
         * courseId and id are separate ints, both 0 until set, and nothing here links one to the
         * other.
         */
        private int courseId;
        private String courseName;
        private String name;
        private String type;
        private String provinceName;
        private String professionalName;
        /**
         * price is text, so comparing or adding amounts needs the caller to parse it first.
         */
        private String price;
        private String pic;
        /**
         * isPurchase is an int rather than a boolean, so its setter accepts any value, not just 0
         * or 1.
         */
        private int isPurchase;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        public void setIsPurchase(int isPurchase) {
            this.isPurchase = isPurchase;
        }
    }
}
