/*
 * Holds a reply that lists colleagues for the value in b_id: those in my_colleague and those in
 * new_colleague_apply, with is_b_admin and code_tips kept as text. The outer object only wraps
 * code, msg and this DataBean. Each getter returns the stored reference, so a list emptied or
 * reordered through it changes for every holder.
 */
package cn.elleRo.main.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class ColleagueResult {
    private String code;
    private String msg;
    /**
     * data is null until setData runs, so readers should check it before reaching into either
     * list.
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
        private String b_id;
        /**
         * is_b_admin is a String, not a boolean, so a check must compare its text, and a null
         * value matches no text at all.
         */
        private String is_b_admin;
        private String code_tips;
        /**
         * Either list may be null as well as empty, because the getters return the field itself
         * with no copy and no default list.
         */
        private List<MyColleagueBean> my_colleague;
        private List<NewColleagueApplyBean> new_colleague_apply;

        public String getB_id() {
            return b_id;
        }

        public void setB_id(String b_id) {
            this.b_id = b_id;
        }

        public String getIs_b_admin() {
            return is_b_admin;
        }

        public void setIs_b_admin(String is_b_admin) {
            this.is_b_admin = is_b_admin;
        }

        public String getCode_tips() {
            return code_tips;
        }

        public void setCode_tips(String code_tips) {
            this.code_tips = code_tips;
        }

        public List<MyColleagueBean> getMy_colleague() {
            return my_colleague;
        }

        public void setMy_colleague(List<MyColleagueBean> my_colleague) {
            this.my_colleague = my_colleague;
        }

        public List<NewColleagueApplyBean> getNew_colleague_apply() {
            return new_colleague_apply;
        }

        public void setNew_colleague_apply(List<NewColleagueApplyBean> new_colleague_apply) {
            this.new_colleague_apply = new_colleague_apply;
        }

        /**
         * MyColleagueBean and NewColleagueApplyBean have the same three fields but are separate
         * types, so an entry from one list cannot be put into the other without building a new
         * object.
         */
        public static class MyColleagueBean {
            private String uid;
            private String head_img;
            private String name;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Entries here carry uid, head_img and name just like MyColleagueBean, so moving one
         * across lists means copying these three fields.
         */
        public static class NewColleagueApplyBean {
            private String uid;
            private String head_img;
            private String name;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
