/*
 * Holds the reply to NotifyService.noticedel for one notice type. InterViewTagPresenter hands the
 * whole object to sucNoticedel only when code is "200". On "204" the object is dropped and
 * noNoticedel gets nothing. On any other code only msg reaches the view. Each entry in data
 * describes one notice with the sender's id, user type, avatar, name, creation time and title, all
 * kept as the strings Gson read.
 */
package cn.elleRo.notify.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class NoticeDetailResult {
    private String code;
    private String msg;
    /**
     * Null when the reply has no data key. A "200" reply can still carry an empty or missing list.
     */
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
        private String uid;
        /**
         * A string as sent by the server; nothing here maps it to an identity kind.
         */
        private String user_type;
        private String head_img;
        private String create_time;
        private String user_name;
        private String title;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
