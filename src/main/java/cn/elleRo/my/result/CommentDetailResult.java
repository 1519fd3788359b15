/*
 * Holds one comment's replies: a status code, a message, and a data object whose replys list
 * carries each reply's head image, name, p_id, p_name, content, create_time and is_myself flag.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * One comment with its replies.
 */
public class CommentDetailResult {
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
        /**
         * Stays null until setReplys is called; no empty list is put in its place.
         */
        private List<ReplysBean> replys;

        public List<ReplysBean> getReplys() {
            return replys;
        }

        public void setReplys(List<ReplysBean> replys) {
            this.replys = replys;
        }

        /**
         * Every field is a String except is_myself.
         */
        public static class ReplysBean {
            private String head_img;
            private String name;
            private String p_id;
            private String p_name;
            private String content;
            /**
             * create_time is kept as the raw string; nothing here reads it as a date.
             */
            private String create_time;
            /**
             * Because it is a primitive, it reads false, not null, when it is never set.
             */
            private boolean is_myself;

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

            public String getP_id() {
                return p_id;
            }

            public void setP_id(String p_id) {
                this.p_id = p_id;
            }

            public String getP_name() {
                return p_name;
            }

            public void setP_name(String p_name) {
                this.p_name = p_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public boolean isIs_myself() {
                return is_myself;
            }

            public void setIs_myself(boolean is_myself) {
                this.is_myself = is_myself;
            }
        }
    }
}
