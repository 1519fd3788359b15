/*
 * Holds one parsed response: a status, a message and a list of DataBean rows, each a flat set of
 * String and boolean properties with one getter and one setter per field. No method validates,
 * converts or copies anything. Each setter stores the value it is given, and the matching getter
 * returns that same value or reference.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/viewPoint/index. code is a string status that callers compare with "200",
 * and msg is the server message. data is a list with one DataBean per row.
 */
public class DesignViewResult {
    /**
     * Stays null until setCode is called, so a comparison written as "200".equals(code) avoids a
     * NullPointerException that code.equals("200") would throw.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called, so looping over getData() without a null check throws
     * NullPointerException when no list was set.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this result.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a row can be created without an outer DesignViewResult instance.
     */
    public static class DataBean {
        /**
         * browse_num, evalu_num, new_collect_num and share_num are Strings. A caller that needs a
         * number must parse them itself, for example Integer.parseInt("12") gives 12, and must
         * handle null or non-digit text itself.
         */
        private String browse_num;
        private String cover_img_url;
        private String evalu_num;
        /**
         * is_website is a String, while is_collect and is_myself are primitive booleans. Nothing
         * here converts one form to the other.
         */
        private String is_website;
        private String new_collect_num;
        private String point_id;
        private String share_num;
        private String title;
        private String topic_id;
        private String topic_name;
        private String uid;
        private String user_type;
        /**
         * Primitive boolean, so it reads false when never set and can never be null, unlike the
         * String fields beside it.
         */
        private boolean is_collect;
        private String name;
        private String head_img;
        /**
         * Kept as raw text; nothing here parses it into a date or checks its format.
         */
        private String create_time;
        private boolean is_myself;

        public String getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(String browse_num) {
            this.browse_num = browse_num;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public String getEvalu_num() {
            return evalu_num;
        }

        public void setEvalu_num(String evalu_num) {
            this.evalu_num = evalu_num;
        }

        public String getIs_website() {
            return is_website;
        }

        public void setIs_website(String is_website) {
            this.is_website = is_website;
        }

        public String getNew_collect_num() {
            return new_collect_num;
        }

        public void setNew_collect_num(String new_collect_num) {
            this.new_collect_num = new_collect_num;
        }

        public String getPoint_id() {
            return point_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        /**
         * The name follows the JavaBeans rule of "is" plus the capitalised property name, which
         * turns the property is_collect into isIs_collect.
         */
        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * Uses the same "is" prefix pattern as isIs_collect, and returns false until
         * setIs_myself(true) is called.
         */
        public boolean isIs_myself() {
            return is_myself;
        }

        public void setIs_myself(boolean is_myself) {
            this.is_myself = is_myself;
        }
    }
}
