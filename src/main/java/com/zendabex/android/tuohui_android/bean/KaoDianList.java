/*
 * Carries one paged result in nested holders: the outer object wraps a DataBeanX holding neighbour
 * ids, a page number, a SectionsBean with its own item list, and a list of menu entries. Every
 * class here only stores and returns values through get/set pairs, with no constructor, checks or
 * derived fields. A caller reaches an item by chaining getData(), getSections() and getData()
 * again, and each step returns null while its field is unset.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KaoDianList {

    /**
     * Null until setData runs, so getData().getSections() throws a NullPointerException on a fresh
     * instance.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * afterId and beforId default to 0 and accept any int; nothing here checks that either
         * matches an id in the item list.
         */
        private int afterId;
        private int beforId;
        /**
         * pageNumber is kept apart from SectionsBean.page; setting one never changes the other, so
         * a pageNumber of 2 beside a section page of 5 is stored as is.
         */
        private int pageNumber;
        private SectionsBean sections;
        private List<MenusBean> menus;

        public int getAfterId() {
            return afterId;
        }

        public void setAfterId(int afterId) {
            this.afterId = afterId;
        }

        public int getBeforId() {
            return beforId;
        }

        public void setBeforId(int beforId) {
            this.beforId = beforId;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public SectionsBean getSections() {
            return sections;
        }

        public void setSections(SectionsBean sections) {
            this.sections = sections;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public void setMenus(List<MenusBean> menus) {
            this.menus = menus;
        }

        public static class SectionsBean {

            /**
             * count and page are plain ints not derived from data; a count of 10 with a three-item
             * list is accepted without complaint.
             */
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
                private String content;
                private String keyMemory;
                /**
                 * A float, unlike the int fields around it, so a value such as 3.5 keeps its
                 * fraction.
                 */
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

        /**
         * Adds no members, so each menu entry carries exactly the state of
         * JieListBean.DataBeanX.MenusBean under a name local to this bean.
         */
        public static class MenusBean extends JieListBean.DataBeanX.MenusBean {
        }
    }
}
