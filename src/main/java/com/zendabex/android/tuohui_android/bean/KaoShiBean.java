/*
 * Mutable holder made of three strings, an int, and two lists of nested ShiTiDaAn and RightDaAn
 * objects. Setters store references and getters return them, with no copy or check, so edits made
 * through a returned list change this bean. Fields are package-private, so code in the same
 * package can skip the accessors.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KaoShiBean {

    String shiTiPic;
    String shiTiname;
    String shitiState;

    /**
     * An unset value reads as 0, which cannot be told apart from an explicit 0.
     */
    int shitiShoucang;

    /**
     * Both lists stay null until set, and the getters return them unchecked, so callers must test
     * for null before iterating.
     */
    List<ShiTiDaAn> listTi;
    List<RightDaAn> listDaAn;

    public int getShitiShoucang() {
        return shitiShoucang;
    }

    public void setShitiShoucang(int shitiShoucang) {
        this.shitiShoucang = shitiShoucang;
    }

    public List<RightDaAn> getListDaAn() {
        return listDaAn;
    }

    public void setListDaAn(List<RightDaAn> listDaAn) {
        this.listDaAn = listDaAn;
    }

    public List<ShiTiDaAn> getListTi() {
        return listTi;
    }

    public void setListTi(List<ShiTiDaAn> listTi) {
        this.listTi = listTi;
    }

    public String getShiTiPic() {
        return shiTiPic;
    }

    public void setShiTiPic(String shiTiPic) {
        this.shiTiPic = shiTiPic;
    }

    public String getShiTiname() {
        return shiTiname;
    }

    public void setShiTiname(String shiTiname) {
        this.shiTiname = shiTiname;
    }

    public String getShitiState() {
        return shitiState;
    }

    public void setShitiState(String shitiState) {
        this.shitiState = shitiState;
    }

    public static class ShiTiDaAn{
        /**
         * Both flags start false and are independent; nothing in this class sets one from the
         * other.
         */
        boolean stateTemp;
        boolean zuodaTemp;

        public String getAnalysisPic() {
            return analysisPic;
        }

        public void setAnalysisPic(String analysisPic) {
            this.analysisPic = analysisPic;
        }

        public boolean isZuodaTemp() {
            return zuodaTemp;
        }

        public void setZuodaTemp(boolean zuodaTemp) {
            this.zuodaTemp = zuodaTemp;
        }

        public boolean isStateTemp() {
            return stateTemp;
        }

        public void setStateTemp(boolean stateTemp) {
            this.stateTemp = stateTemp;
        }

        public int getShitiid() {
            return shitiid;
        }

        public void setShitiid(int shitiid) {
            this.shitiid = shitiid;
        }

        int  shitiid;

        String jiexi;
        String daan;
        String XuanXiang;
        /**
         * Private, unlike the other fields here, so same-package code must go through
         * getAnalysisPic and setAnalysisPic.
         */
        private String analysisPic;
        String XuanXiangPic;



        public String getJiexi() {
            return jiexi;
        }

        public void setJiexi(String jiexi) {
            this.jiexi = jiexi;
        }

        public String getDaan() {
            return daan;
        }

        public void setDaan(String daan) {
            this.daan = daan;
        }

        public String getXuanXiang() {
            return XuanXiang;
        }

        /**
         * No this. is needed: the parameter xuanXiang differs in case from the field XuanXiang,
         * and because Java names are case-sensitive, nothing is shadowed.
         */
        public void setXuanXiang(String xuanXiang) {
            XuanXiang = xuanXiang;
        }

        public String getXuanXiangPic() {
            return XuanXiangPic;
        }

        public void setXuanXiangPic(String xuanXiangPic) {
            XuanXiangPic = xuanXiangPic;
        }

    }

    /**
     * Same single-string shape as DaAnBean but a distinct type, so one cannot stand in for the
     * other in a typed list.
     */
    public static class RightDaAn{
        String shitiDaan;

        public String getShitiDaan() {
            return shitiDaan;
        }

        public void setShitiDaan(String shitiDaan) {
            this.shitiDaan = shitiDaan;
        }
    }
}
