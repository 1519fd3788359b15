/*
 * Holds one reply whose data is a wrapper object that itself holds the list of entries, so
 * reaching an entry takes getData().getData(). Either level can be null when unset, and both must
 * be checked. Each entry carries a name, a job name, an avatar, a creation time, a recommend flag
 * and a type, all as Strings.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Collected matches, one page.
 */
public class MyCollectpostResult {
    private String code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * An extra nesting level: the outer data field is this object, and only its own data field
     * holds the list. The class names DataBeanX and DataBean keep the two levels apart.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String name;
            private String job_name;
            private String head_img;
            private String create_time;
            /**
             * A flag kept as text rather than as a boolean, so a caller must compare it with a
             * string value. No accepted values are fixed here.
             */
            private String is_recommend;
            /**
             * Stored as given; this class defines no set of type values.
             */
            private String type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(String is_recommend) {
                this.is_recommend = is_recommend;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
