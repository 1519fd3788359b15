/*
 * Holds the parsed project index response in three nested levels: the outer status wrapper, a
 * DataBean with the row list and two counts, and one ListBean per project carrying its own
 * LabelsBean tags. Nothing here validates or computes, and each getter returns exactly what was
 * last set. When a key is missing from the body, object fields stay null while the int and boolean
 * fields read as 0 and false. Check code before walking into data.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/project/index. code is a string status that callers compare with "200",
 * and msg is the server message. data is a single DataBean.
 */
public class ProjectResult {
    private String code;
    private String msg;
    /**
     * Stays null until setData runs, so getData().getList() on an error body that has no data
     * object throws NullPointerException.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page payload: list carries the rows, while total_num and week_num are separate counts that
     * nothing here ties to list.size().
     */
    public static class DataBean {
        /**
         * Null when the key is absent, which differs from an empty list, so guard both cases
         * before iterating.
         */
        private List<ListBean> list;
        /**
         * Primitive int, so an absent key reads as 0 and a caller cannot tell a real zero from a
         * missing value; the same holds for week_num.
         */
        private int total_num;
        private int week_num;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getWeek_num() {
            return week_num;
        }

        public void setWeek_num(int week_num) {
            this.week_num = week_num;
        }

        /**
         * One project row, where numeric-looking values such as surplus_num, project_id, tags_id
         * and work_id are Strings. Arithmetic or ordering on them needs Integer.parseInt or
         * similar in the caller, which throws NumberFormatException on non-digit text.
         */
        public static class ListBean {
            private String area_name;
            /**
             * Element type is borrowed from CoorGetIndexInfoData, so changing that nested class
             * also changes what this list can hold.
             */
            private List<CoorGetIndexInfoData.DataBean.AttrUsersBean> attr_users;
            private String create_time;
            private String demotype;
            /**
             * Element type comes from GetCoorLabelResult; because the field itself is named
             * getCoorLabel, its accessors become getGetCoorLabel and setGetCoorLabel.
             */
            private List<GetCoorLabelResult.DataBean> getCoorLabel;
            private List<LabelsBean> labels;
            private String link_url;
            private String name;
            private String project_id;
            private String signup_end_time;
            private String surplus_num;
            private String tags_id;
            private String tags_name;
            private String title;
            /**
             * Unlike most fields here, type is an int, so an absent key gives 0 rather than null.
             */
            private int type;
            private String work_id;
            /**
             * Bean naming puts "is" before the capitalised field name, which yields isIs_collect
             * and setIs_collect for this field.
             */
            private boolean is_collect;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public List<CoorGetIndexInfoData.DataBean.AttrUsersBean> getAttr_users() {
                return attr_users;
            }

            public void setAttr_users(List<CoorGetIndexInfoData.DataBean.AttrUsersBean> attr_users) {
                this.attr_users = attr_users;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDemotype() {
                return demotype;
            }

            public void setDemotype(String demotype) {
                this.demotype = demotype;
            }

            public List<GetCoorLabelResult.DataBean> getGetCoorLabel() {
                return getCoorLabel;
            }

            public void setGetCoorLabel(List<GetCoorLabelResult.DataBean> getCoorLabel) {
                this.getCoorLabel = getCoorLabel;
            }

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public void setLabels(List<LabelsBean> labels) {
                this.labels = labels;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            public String getSignup_end_time() {
                return signup_end_time;
            }

            public void setSignup_end_time(String signup_end_time) {
                this.signup_end_time = signup_end_time;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(String surplus_num) {
                this.surplus_num = surplus_num;
            }

            public String getTags_id() {
                return tags_id;
            }

            public void setTags_id(String tags_id) {
                this.tags_id = tags_id;
            }

            public String getTags_name() {
                return tags_name;
            }

            public void setTags_name(String tags_name) {
                this.tags_name = tags_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getWork_id() {
                return work_id;
            }

            public void setWork_id(String work_id) {
                this.work_id = work_id;
            }

            public boolean isIs_collect() {
                return is_collect;
            }

            /**
             * Overwrites the flag rather than toggling it, so flipping the state means passing the
             * negation of isIs_collect().
             */
            public void setIs_collect(boolean is_collect) {
                this.is_collect = is_collect;
            }

            /**
             * Plain id and name pair with no equals override, so duplicate labels in the list are
             * kept as separate entries.
             */
            public static class LabelsBean {
                private String label_id;
                private String label_name;

                public String getLabel_id() {
                    return label_id;
                }

                public void setLabel_id(String label_id) {
                    this.label_id = label_id;
                }

                public String getLabel_name() {
                    return label_name;
                }

                public void setLabel_name(String label_name) {
                    this.label_name = label_name;
                }
            }
        }
    }
}
