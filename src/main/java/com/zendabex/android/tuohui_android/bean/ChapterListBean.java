/*
 * Holds a reply with two parts under data: a HandoutsBean with name, provinceName,
 * professionalName, readingTimes and pic, and a ChapterBean with a count and a list of chapters.
 * Each chapter holds an id, a name and its handoutsections; NormalExpandableListAdapter takes
 * these chapters as groups and their sections as child rows. Unset ints read 0 and unset strings
 * and lists read null.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class ChapterListBean {

    /**
     * Null until set; every nested read starts here, as in getData().getChapter().getData().
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private HandoutsBean handouts;
        private ChapterBean chapter;

        public HandoutsBean getHandouts() {
            return handouts;
        }

        public void setHandouts(HandoutsBean handouts) {
            this.handouts = handouts;
        }

        public ChapterBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        /**
         * Five independent fields with no rule between them; readingTimes is an int and the rest
         * are strings.
         */
        public static class HandoutsBean {

            private String name;
            private String provinceName;
            private String professionalName;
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

        public static class ChapterBean {

            /**
             * Stored apart from data; nothing here keeps it equal to data.size(), so index by the
             * list's own size.
             */
            private int count;
            /**
             * The type of list NormalExpandableListAdapter takes as its groups; the adapter calls
             * size() on it, so it must be non-null when bound.
             */
            private List<DataBean> data;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One chapter: getName() is its group title in NormalExpandableListAdapter and
             * getHandoutsections() gives its children.
             */
            public static class DataBean {

                private int id;
                private String name;
                /**
                 * The adapter calls size() and get() on this list for each count and child bind,
                 * so it must be non-null; an empty list gives a chapter with no rows.
                 */
                private List<HandoutsectionsBean> handoutsections;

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

                public List<HandoutsectionsBean> getHandoutsections() {
                    return handoutsections;
                }

                public void setHandoutsections(List<HandoutsectionsBean> handoutsections) {
                    this.handoutsections = handoutsections;
                }

                /**
                 * One section row; the adapter reads only getName(), and the three ints are
                 * carried as received.
                 */
                public static class HandoutsectionsBean {

                    private String name;
                    /**
                     * An int, not a boolean; callers compare the number itself.
                     */
                    private int whetherFree;
                    private int sizeNumber;
                    private int pageNumber;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getWhetherFree() {
                        return whetherFree;
                    }

                    public void setWhetherFree(int whetherFree) {
                        this.whetherFree = whetherFree;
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
