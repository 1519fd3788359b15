/*
 * Holds one work's detail response. It combines the author's profile fields, the work's content
 * fields (title, images, topic) and the viewer's collect and follow flags in a single DataBean.
 * Nothing is derived or validated; getters return what was last set.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/works/works_detail. code is a string status that callers compare with
 * "200", and msg is the server message. data is a single DataBean.
 */
public class WorkDetailsResult {
    private String code;
    private String msg;
    /**
     * Null when the body has no data object, so reading any detail field first needs a null check
     * here.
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
        /**
         * Stored as raw text with no date parsing; any age or date display must parse it and
         * handle bad formats itself.
         */
        private String birthday;
        private String company_name;
        private String create_time;
        private String evalu_num;
        private String head_img;
        /**
         * Null when absent and distinct from an empty list; each entry is one image string, so
         * indexing must respect size().
         */
        private List<String> imgs;
        private String name;
        private String new_collect_num;
        /**
         * Primitive int, so a missing key reads as 0 and cannot be told apart from a sent 0.
         */
        private int sex;
        /**
         * Counters such as share_num, evalu_num and new_collect_num are Strings, so any increment
         * after a user action needs a parse and a re-set in the caller.
         */
        private String share_num;
        private String title;
        private String topic_id;
        /**
         * topic_id and topic_name are set independently, and nothing here keeps the pair
         * consistent.
         */
        private String topic_name;
        private String type;
        private String uid;
        private String works_id;
        /**
         * Both flags default to false when absent, so a missing key looks the same as "not
         * collected" or "not followed".
         */
        private boolean is_collect;
        private boolean is_follow;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEvalu_num() {
            return evalu_num;
        }

        public void setEvalu_num(String evalu_num) {
            this.evalu_num = evalu_num;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNew_collect_num() {
            return new_collect_num;
        }

        public void setNew_collect_num(String new_collect_num) {
            this.new_collect_num = new_collect_num;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWorks_id() {
            return works_id;
        }

        public void setWorks_id(String works_id) {
            this.works_id = works_id;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        /**
         * Overwrites the flag; updating the screen after a collect action means setting the new
         * value explicitly.
         */
        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }
    }
}
