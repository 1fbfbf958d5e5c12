/*
 * Holds a three-level tree: one DataBeanX pairs an ExaminationpointsBean summary with a
 * ChapterBean, which keeps an int count and a list of chapter DataBean entries, each with an id, a
 * name and a list of ExaminationpointsectionsBean entries. Every level is plain fields behind
 * getters and setters that store and return values unchanged, so unset ints read 0, unset
 * references read null, and lists come back as the same objects passed in rather than copies.
 */
package com.zendabex.android.tuohui_android.bean;

import java.util.List;

public class KaoDianJie {

    /**
     * Null until setData runs; reaching a section means walking
     * getData().getChapter().getData().get(i).getExaminationpointsections(), and each step can be
     * null.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private ExaminationpointsBean examinationpoints;
        private ChapterBean chapter;

        public ExaminationpointsBean getExaminationpoints() {
            return examinationpoints;
        }

        public void setExaminationpoints(ExaminationpointsBean examinationpoints) {
            this.examinationpoints = examinationpoints;
        }

        public ChapterBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        public static class ExaminationpointsBean {

            private String name;
            private String courseName;
            /**
             * readingTimes is a plain int with no range check; unlike the similar records in
             * JiangyiBean, this summary has no id or price field.
             */
            private int readingTimes;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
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
             * count is set apart from data and nothing here keeps them equal; a count of 12 beside
             * a list of 4 chapters is stored as given.
             */
            private int count;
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
             * This DataBean is nested in ChapterBean and is a different type from the other
             * DataBean classes in this package.
             */
            public static class DataBean {

                private int id;
                private String name;
                private List<ExaminationpointsectionsBean> examinationpointsections;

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

                public List<ExaminationpointsectionsBean> getExaminationpointsections() {
                    return examinationpointsections;
                }

                public void setExaminationpointsections(List<ExaminationpointsectionsBean> examinationpointsections) {
                    this.examinationpointsections = examinationpointsections;
                }

                public static class ExaminationpointsectionsBean {

                    /**
                     * jieid is an int defaulting to 0 when unset, and nothing checks it against
                     * the enclosing chapter's id.
                     */
                    private int jieid;
                    private String name;
                    /**
                     * whetherFree is stored as a raw int with no range check, so any value, not
                     * just two states, is accepted.
                     */
                    private int whetherFree;

                    public int getJieid() {
                        return jieid;
                    }

                    public void setJieid(int jieid) {
                        this.jieid = jieid;
                    }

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
                }
            }
        }
    }
}
