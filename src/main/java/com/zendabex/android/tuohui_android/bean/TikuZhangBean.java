/*
 * Holds one item bank with its descriptive fields, plus a paged list of chapters, each naming a
 * list of sections. Data is read top-down: getData() gives DataBeanX, which holds the item bank
 * and the chapter page. The chapter page holds count, page and the chapter list, and each chapter
 * holds its sections with their id, type and position numbers. ItembankBean here is also the base
 * of TiXingBean.DataBean.ItembankBean, so both types share its fields.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class TikuZhangBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private ItembankBean itembank;
        private ChapterBean chapter;

        public ItembankBean getItembank() {
            return itembank;
        }

        public void setItembank(ItembankBean itembank) {
            this.itembank = itembank;
        }

        public ChapterBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        /**
         * Field changes here also reach TiXingBean, whose item-bank type extends this one without
         * adding members.
         */
        public static class ItembankBean {

            private String name;
            private String provinceName;
            private String professionalName;
            /**
             * An int, 0 until set; nothing in this class increments it.
             */
            private int readingTimes;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getReadingTimes() {
                return readingTimes;
            }

            public void setReadingTimes(int readingTimes) {
                this.readingTimes = readingTimes;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        /**
         * count, page and data are set independently, so count need not match data.size() and page
         * is not checked against any range.
         */
        public static class ChapterBean {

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

                private String name;
                /**
                 * Null until set, which is distinct from an empty list; callers iterating it
                 * should check for null first.
                 */
                private List<ItembanksectionsBean> itembanksections;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ItembanksectionsBean> getItembanksections() {
                    return itembanksections;
                }

                public void setItembanksections(List<ItembanksectionsBean> itembanksections) {
                    this.itembanksections = itembanksections;
                }

                /**
                 * One section of a chapter: an id, a name and four integers, all ints defaulting
                 * to 0.
                 */
                public static class ItembanksectionsBean {

                    private int id;
                    private String name;
                    /**
                     * An int flag rather than a boolean; this class attaches no meaning to its
                     * values.
                     */
                    private int isLastReading;
                    /**
                     * An integer code with no mapping defined in this class.
                     */
                    private int questionType;
                    /**
                     * sizeNumber and pageNumber carry the same names and types as the fields of
                     * TiXingBean's LastReadingBean, so values can be copied between the two one to
                     * one.
                     */
                    private int sizeNumber;
                    private int pageNumber;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getIsLastReading() {
                        return isLastReading;
                    }

                    public void setIsLastReading(int isLastReading) {
                        this.isLastReading = isLastReading;
                    }

                    public int getQuestionType() {
                        return questionType;
                    }

                    public void setQuestionType(int questionType) {
                        this.questionType = questionType;
                    }

                    public int getSizeNumber() {
                        return sizeNumber;
                    }

                    public void setSizeNumber(int sizeNumber) {
                        this.sizeNumber = sizeNumber;
                    }

                    public int getPageNumber() {
                        return pageNumber;
                    }

                    public void setPageNumber(int pageNumber) {
                        this.pageNumber = pageNumber;
                    }
                }
            }
        }
    }
}
