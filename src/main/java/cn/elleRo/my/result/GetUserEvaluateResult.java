/*
 * Holds one reply whose data is a list of comments, each with the writer's avatar, nickname, text
 * and identifiers. The list stays null if it is never set, and an empty list is a separate case
 * that a caller may want to handle differently. Every entry field is a String.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Comments on a profile (evaluate/get_user_evaluate).
 */
public class GetUserEvaluateResult {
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
        private String head_img;
        private String nickname;
        private String content;
        /**
         * The identifier is kept as text, and no numeric range or format is checked here.
         */
        private String evaluate_id;
        /**
         * add_uid and add_type are stored as given. This class does not check that they agree or
         * what values add_type may take.
         */
        private String add_uid;
        private String add_type;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getEvaluate_id() {
            return evaluate_id;
        }

        public void setEvaluate_id(String evaluate_id) {
            this.evaluate_id = evaluate_id;
        }

        public String getAdd_uid() {
            return add_uid;
        }

        public void setAdd_uid(String add_uid) {
            this.add_uid = add_uid;
        }

        public String getAdd_type() {
            return add_type;
        }

        public void setAdd_type(String add_type) {
            this.add_type = add_type;
        }
    }
}
