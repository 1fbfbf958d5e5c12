/*
 * Holds a single DataBean under data, and that DataBean pairs several int ids with String names
 * through plain getters and setters. Nothing is computed or checked: each setter stores its
 * argument and each getter returns the field as is, so the value set is the value read. An
 * instance that was never filled reads 0 for every id and null for every name, and getData() on a
 * new MajorBean returns null, so callers must null-check before chaining into it.
 */
package com.zendabex.android.tuohui_android.bean;

public class MajorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Three of the ids have a matching name field; levelsId and personalIdentitysId have no name
     * partner here, so only their numeric value is carried.
     */
    public static class DataBean {

        /**
         * 0 is also what an unset id reads, so a stored 0 cannot be told apart from a value that
         * was never set.
         */
        private int provincesId;
        private String provincesName;
        private int professionalsId;
        private String professionalsName;
        private int educationalNaturesId;
        private String educationalNaturesName;
        private int levelsId;
        private int personalIdentitysId;

        public int getProvincesId() {
            return provincesId;
        }

        public void setProvincesId(int provincesId) {
            this.provincesId = provincesId;
        }

        public String getProvincesName() {
            return provincesName;
        }

        public void setProvincesName(String provincesName) {
            this.provincesName = provincesName;
        }

        public int getProfessionalsId() {
            return professionalsId;
        }

        public void setProfessionalsId(int professionalsId) {
            this.professionalsId = professionalsId;
        }

        public String getProfessionalsName() {
            return professionalsName;
        }

        public void setProfessionalsName(String professionalsName) {
            this.professionalsName = professionalsName;
        }

        public int getEducationalNaturesId() {
            return educationalNaturesId;
        }

        public void setEducationalNaturesId(int educationalNaturesId) {
            this.educationalNaturesId = educationalNaturesId;
        }

        public String getEducationalNaturesName() {
            return educationalNaturesName;
        }

        public void setEducationalNaturesName(String educationalNaturesName) {
            this.educationalNaturesName = educationalNaturesName;
        }

        public int getLevelsId() {
            return levelsId;
        }

        public void setLevelsId(int levelsId) {
            this.levelsId = levelsId;
        }

        public int getPersonalIdentitysId() {
            return personalIdentitysId;
        }

        public void setPersonalIdentitysId(int personalIdentitysId) {
            this.personalIdentitysId = personalIdentitysId;
        }
    }
}
