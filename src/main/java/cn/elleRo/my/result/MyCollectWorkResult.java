/*
 * Holds one reply whose data lists collected works, each with a creation time, a title, an
 * identifier and a list of image strings.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Liked works (users/my_collect_works).
 */
public class MyCollectWorkResult {
    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String create_time;
        /**
         * May be null, empty or hold several images. Code that shows the first image must check
         * the size first, because get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<String> imgs;
        private String title;
        /**
         * The only identifier in an entry, kept as text and not checked here.
         */
        private String works_id;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWorks_id() {
            return works_id;
        }

        public void setWorks_id(String works_id) {
            this.works_id = works_id;
        }
    }
}
