/*
 * Holds one account record under a DataBean reached through getData(): contact and display
 * strings, two int flags, an expiry string and five pairs of an int id with a name string. Nothing
 * is validated or derived, and each pair's id and name are set separately, so they can disagree.
 */
package com.zendabex.android.tuohui_android.bean;

public class LoginInfoBean {

    /**
     * Null until setData runs, so getData().getId() on a fresh instance throws a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has no constructor, so every String field starts null and every int starts 0 until
     * its setter runs.
     */
    public static class DataBean {

        private int id;
        /**
         * tel is kept as a String, so leading zeros and a leading plus sign survive as given.
         */
        private String tel;
        private String name;
        private String nickName;
        private String headPortrait;
        /**
         * whetherVip and whetherSelectDirection are ints, not booleans; any int is stored, and
         * both read 0 until set.
         */
        private int whetherVip;
        /**
         * The expiry is plain text never parsed here, so it is neither compared with the current
         * time nor checked for format.
         */
        private String vipExpirationDate;
        private int whetherSelectDirection;
        /**
         * loginId and pushid are strings stored as given and null until set.
         */
        private String loginId;
        private String pushid;
        /**
         * Each id int and its matching name string are independent fields;
         * setEducationalNaturesId(3) leaves educationalNaturesName exactly as it was, so a caller
         * changing one must set the other to keep them in step.
         */
        private int educationalNaturesId;
        private String educationalNaturesName;
        private int levelsId;
        private String levelsName;
        private int personalIdentitysId;
        private String personalIdentitysName;
        private int professionalsId;
        private String professionalsName;
        /**
         * provincesId defaults to 0 like the other ids, so an unset province cannot be told apart
         * from an id of 0 by value alone.
         */
        private int provincesId;
        private String provincesName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getWhetherVip() {
            return whetherVip;
        }

        public void setWhetherVip(int whetherVip) {
            this.whetherVip = whetherVip;
        }

        public String getVipExpirationDate() {
            return vipExpirationDate;
        }

        public void setVipExpirationDate(String vipExpirationDate) {
            this.vipExpirationDate = vipExpirationDate;
        }

        public int getWhetherSelectDirection() {
            return whetherSelectDirection;
        }

        public void setWhetherSelectDirection(int whetherSelectDirection) {
            this.whetherSelectDirection = whetherSelectDirection;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getPushid() {
            return pushid;
        }

        public void setPushid(String pushid) {
            this.pushid = pushid;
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

        public String getLevelsName() {
            return levelsName;
        }

        public void setLevelsName(String levelsName) {
            this.levelsName = levelsName;
        }

        public int getPersonalIdentitysId() {
            return personalIdentitysId;
        }

        public void setPersonalIdentitysId(int personalIdentitysId) {
            this.personalIdentitysId = personalIdentitysId;
        }

        public String getPersonalIdentitysName() {
            return personalIdentitysName;
        }

        public void setPersonalIdentitysName(String personalIdentitysName) {
            this.personalIdentitysName = personalIdentitysName;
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
    }
}
