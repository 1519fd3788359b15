/*
 * Holds one reply whose data lists the user's own viewpoints, each with its text, cover, topic,
 * review status, counts and flags. Entries implement Serializable, so a single DataBean can be
 * written out and restored by Java serialization; the outer reply class does not implement it.
 * Most fields are Strings, while is_myself and is_collect are primitive booleans that read false
 * when never set.
 */
package cn.elleRo.my.result;

import java.io.Serializable;
import java.util.List;

/**
 * Own viewpoints (articles).
 */
public class MyDesignViewResult {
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

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
     * removing a field changes that value, and copies serialized earlier then fail to load with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {
        private String point_id;
        private String title;
        private String cover_img_url;
        /**
         * status and refuse_reason are stored independently. Nothing here requires refuse_reason
         * to be set only for a particular status, and the status values are not defined in this
         * class.
         */
        private String status;
        private String create_time;
        private String refuse_reason;
        private String topic_id;
        private String topic_name;
        /**
         * browse_num, new_collect_num, evalu_num and share_num are counts held as text. They must
         * be parsed before any arithmetic, and the caller must handle null or non-numeric values.
         */
        private String browse_num;
        private String content;
        /**
         * A primitive boolean, so an unset value reads as false rather than null, and an absent
         * flag cannot be told apart from an explicit false.
         */
        private boolean is_myself;
        private String new_collect_num;
        /**
         * Unlike is_myself and is_collect, this flag is a String, so it is tested by string
         * comparison rather than as a boolean.
         */
        private String is_website;
        private boolean is_collect;
        private String evalu_num;
        private String share_num;

        public String getPoint_id() {
            return point_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The getter isIs_myself follows the is-prefix rule for a boolean field whose own name
         * already starts with is_. Renaming either the field or the getter changes the property
         * name that a bean-based tool would derive.
         */
        public boolean isIs_myself() {
            return is_myself;
        }

        public void setIs_myself(boolean is_myself) {
            this.is_myself = is_myself;
        }

        public String getNew_collect_num() {
            return new_collect_num;
        }

        public void setNew_collect_num(String new_collect_num) {
            this.new_collect_num = new_collect_num;
        }

        public String getIs_website() {
            return is_website;
        }

        public void setIs_website(String is_website) {
            this.is_website = is_website;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public String getEvalu_num() {
            return evalu_num;
        }

        public void setEvalu_num(String evalu_num) {
            this.evalu_num = evalu_num;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }
    }
}
