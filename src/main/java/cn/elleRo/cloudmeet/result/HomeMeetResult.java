/*
 * Carries one page of meetings from the list endpoint: a text status, a message and a list with
 * one DataBean per meeting. Each entry flattens the meeting, its host and the viewer's own flags
 * into one bean, with two nested lists for topics and mentioned users. Values are stored exactly
 * as set; nothing is parsed or validated here.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Meeting list (get_meeting). code is a string status ("200" ok, "201" not signed in, "204" nothing more).
 */
public class HomeMeetResult {
    private String code;
    private String msg;
    /**
     * The list stays null until it is set, so a caller paging through results should treat null
     * and an empty list alike before iterating.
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

    /**
     * One meeting row. Counts, ids and status are all Strings and need parsing before numeric use.
     * The four is_ flags are primitive booleans that read false when unset.
     */
    public static class DataBean {
        private String meeting_id;
        private String cover_img;
        private String head_img;
        private String guest_num;
        private String cate_name;
        private String id_name;
        /**
         * is_examine is a String here, while the field with the same name in the home users list
         * is a boolean. A value cannot be passed from one to the other without conversion.
         */
        private String is_examine;
        private String name;
        private String nickname;
        private String user_type;
        private String position_name;
        private String desc;
        /**
         * start_time and start_time_desc are stored independently. Nothing in this bean keeps them
         * consistent with each other.
         */
        private String start_time;
        private String start_time_desc;
        /**
         * The status is text, so any comparison against a meeting state must be a string
         * comparison.
         */
        private String status;
        private String evaluate_num;
        /**
         * uid and user_id are separate fields, each set on its own. This bean never copies one
         * into the other.
         */
        private String uid;
        private String user_id;
        private String present_word;
        private String num;
        private String uuid;
        /**
         * room_token, uuid and playback_url are held as plain Strings with no checks, and none of
         * them is derived from another field.
         */
        private String room_token;
        private String playback_url;
        /**
         * The getters for these flags are named isIs_collect, isIs_myself, isIs_start_show and
         * isIs_mention because each field name already begins with is_.
         */
        private boolean is_collect;
        private boolean is_myself;
        private boolean is_start_show;
        private boolean is_mention;
        /**
         * Stays null until set. Callers should null-check it before rendering topic tags.
         */
        private List<TopicsBean> topics;
        /**
         * These entries have the same three fields as MeetMentionUserResult.DataBean, but they
         * belong to a separate class. Moving a value from one type to the other means copying it
         * field by field.
         */
        private List<MentionUsersBean> mention_users;

        public String getMeeting_id() {
            return meeting_id;
        }

        public void setMeeting_id(String meeting_id) {
            this.meeting_id = meeting_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getGuest_num() {
            return guest_num;
        }

        public void setGuest_num(String guest_num) {
            this.guest_num = guest_num;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getId_name() {
            return id_name;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_time_desc() {
            return start_time_desc;
        }

        public void setStart_time_desc(String start_time_desc) {
            this.start_time_desc = start_time_desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEvaluate_num() {
            return evaluate_num;
        }

        public void setEvaluate_num(String evaluate_num) {
            this.evaluate_num = evaluate_num;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPresent_word() {
            return present_word;
        }

        public void setPresent_word(String present_word) {
            this.present_word = present_word;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getRoom_token() {
            return room_token;
        }

        public void setRoom_token(String room_token) {
            this.room_token = room_token;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public void setPlayback_url(String playback_url) {
            this.playback_url = playback_url;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public boolean isIs_myself() {
            return is_myself;
        }

        public void setIs_myself(boolean is_myself) {
            this.is_myself = is_myself;
        }

        public boolean isIs_start_show() {
            return is_start_show;
        }

        public void setIs_start_show(boolean is_start_show) {
            this.is_start_show = is_start_show;
        }

        public boolean isIs_mention() {
            return is_mention;
        }

        public void setIs_mention(boolean is_mention) {
            this.is_mention = is_mention;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsBean> topics) {
            this.topics = topics;
        }

        public List<MentionUsersBean> getMention_users() {
            return mention_users;
        }

        public void setMention_users(List<MentionUsersBean> mention_users) {
            this.mention_users = mention_users;
        }

        /**
         * One topic tag on a meeting, holding its display name and its id as text.
         */
        public static class TopicsBean {
            private String topic_name;
            private String topic_id;

            public String getTopic_name() {
                return topic_name;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }
        }

        /**
         * A mentioned user. The head image, uid and user_type are all Strings, with no flags.
         */
        public static class MentionUsersBean {
            private String head_img;
            private String uid;
            private String user_type;

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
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
        }
    }
}
