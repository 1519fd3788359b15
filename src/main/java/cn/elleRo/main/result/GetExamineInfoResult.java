/*
 * Holds a reply whose data carries a title, desc and end_desc, plus a list of items that each have
 * their own img and title. The outer class wraps code, msg and this DataBean, and nothing is
 * derived, so every value is returned exactly as set.
 */
package cn.elleRo.main.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class GetExamineInfoResult {
    private String code;
    private String msg;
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
        private String title;
        private String desc;
        private String end_desc;
        /**
         * list may be null or empty, and getList returns the stored instance with no copy or
         * default.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getEnd_desc() {
            return end_desc;
        }

        public void setEnd_desc(String end_desc) {
            this.end_desc = end_desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean's title is separate from the enclosing DataBean's title, and both use the same
         * getter name, so each call must go through the right object.
         */
        public static class ListBean {
            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
