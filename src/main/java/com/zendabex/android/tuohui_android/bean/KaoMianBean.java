package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KaoMianBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String content;
        private String keyMemory;
        private float examinationRank;
        private int isMaster;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getKeyMemory() {
            return keyMemory;
        }

        public void setKeyMemory(String keyMemory) {
            this.keyMemory = keyMemory;
        }

        public float getExaminationRank() {
            return examinationRank;
        }

        public void setExaminationRank(float examinationRank) {
            this.examinationRank = examinationRank;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }
    }
}
