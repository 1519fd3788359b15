/*
 * Holds one parsed response whose data is a single DataBean rather than a list. That DataBean
 * carries a list of ProjectBean entries, a total count String, a list of info Strings, a double
 * price and an open flag. Each ProjectBean in turn holds a list of LabelsBean, making three nested
 * levels. Every setter stores its argument as given, and every getter returns it unchanged.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/project/get_subscribe. code is a string status that callers compare
 * with "200", and msg is the server message. data is a single DataBean.
 */
public class GetProSubResult {
    private String code;
    private String msg;
    /**
     * Null until setData is called, so reaching getData().getProject() needs a null check first.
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

    public static class DataBean {
        private List<ProjectBean> project;
        /**
         * A separate String that is not computed from project.size(), so the two can differ; for
         * example, a project list of 3 entries may sit beside a total of "10".
         */
        private String project_total_num;
        /**
         * A list of plain Strings, null until set and returned without copying.
         */
        private List<String> sub_info;
        /**
         * Primitive double, 0.0 when never set. Binary floating point cannot hold some decimal
         * prices, such as 0.1, exactly.
         */
        private double sub_price;
        /**
         * Primitive boolean, false when never set; the accessor isIs_open follows the JavaBeans
         * "is" plus property name rule.
         */
        private boolean is_open;

        public List<ProjectBean> getProject() {
            return project;
        }

        public void setProject(List<ProjectBean> project) {
            this.project = project;
        }

        public String getProject_total_num() {
            return project_total_num;
        }

        public void setProject_total_num(String project_total_num) {
            this.project_total_num = project_total_num;
        }

        public List<String> getSub_info() {
            return sub_info;
        }

        public void setSub_info(List<String> sub_info) {
            this.sub_info = sub_info;
        }

        public double getSub_price() {
            return sub_price;
        }

        public void setSub_price(double sub_price) {
            this.sub_price = sub_price;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        /**
         * Static class nested in DataBean, reachable as GetProSubResult.DataBean.ProjectBean
         * without an outer instance.
         */
        public static class ProjectBean {
            private String area_name;
            /**
             * Null until setLabels is called, and getLabels returns this same list.
             */
            private List<LabelsBean> labels;
            private String title;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public void setLabels(List<LabelsBean> labels) {
                this.labels = labels;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The innermost level, holding only label_name; it is reached as
             * GetProSubResult.DataBean.ProjectBean.LabelsBean.
             */
            public static class LabelsBean {
                private String label_name;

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
