/*
 * Holds the meeting home reply as a tree of plain beans: a text status and message at the top,
 * then one data object with three lists. Categories each carry their own nested list of meetings,
 * while influential users and recommended meetings are flat lists. Nothing here computes or checks
 * a value. Every reference field reads null, and every boolean reads false, until its setter is
 * called.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Meeting home (index): categories with their first meetings, influential users and recommended meetings.
 */
public class HeadMeetResult {
    /**
     * The status is kept as text, so any check must compare strings rather than ints.
     */
    private String code;
    private String msg;
    /**
     * This is a single object, not a list. The home payload groups several lists under one node,
     * unlike the list replies that put a List directly in data.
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

    /**
     * Container for the three home sections. Each list stays null unless its setter was called, so
     * callers must null-check before iterating.
     */
    public static class DataBean {
        private List<CatesBean> cates;
        private List<UsersBean> users;
        /**
         * Recommended meetings carry a cover image, a guest count and a category name. Category
         * meetings instead carry the host's head image and nickname.
         */
        private List<CommendMeetingsBean> commend_meetings;

        public List<CatesBean> getCates() {
            return cates;
        }

        public void setCates(List<CatesBean> cates) {
            this.cates = cates;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public List<CommendMeetingsBean> getCommend_meetings() {
            return commend_meetings;
        }

        public void setCommend_meetings(List<CommendMeetingsBean> commend_meetings) {
            this.commend_meetings = commend_meetings;
        }

        /**
         * One category and the meetings listed under it. num is a String, so any count it carries
         * must be parsed before doing arithmetic with it.
         */
        public static class CatesBean {
            private String cate_name;
            private String cate_id;
            private String num;
            /**
             * Although the name is singular, this holds a list of MeetingBean entries for this one
             * category.
             */
            private List<MeetingBean> meeting;

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public List<MeetingBean> getMeeting() {
                return meeting;
            }

            public void setMeeting(List<MeetingBean> meeting) {
                this.meeting = meeting;
            }

            /**
             * Compact meeting entry inside a category. It holds the host's image and nickname plus
             * the meeting's name, start time and id, all as text.
             */
            public static class MeetingBean {
                private String head_img;
                private String nickname;
                /**
                 * The start time is stored as an unparsed String. No format is enforced on it
                 * here.
                 */
                private String start_time;
                private String name;
                private String meeting_id;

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

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMeeting_id() {
                    return meeting_id;
                }

                public void setMeeting_id(String meeting_id) {
                    this.meeting_id = meeting_id;
                }
            }
        }

        /**
         * Influential user entry. It mixes String fields with two primitive booleans, and those
         * booleans read false when never set.
         */
        public static class UsersBean {
            private String head_img;
            private String nickname;
            /**
             * The getter for this flag is named isIs_follow because the field name already begins
             * with is_. The same pattern applies to is_examine.
             */
            private boolean is_follow;
            private boolean is_examine;
            /**
             * user_type is a String, so comparing it against a type value must be a string
             * comparison.
             */
            private String user_type;
            private String company_name;
            private String uid;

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

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public boolean isIs_examine() {
                return is_examine;
            }

            public void setIs_examine(boolean is_examine) {
                this.is_examine = is_examine;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * Recommended meeting card, kept separate from the category MeetingBean because the two
         * carry different fields.
         */
        public static class CommendMeetingsBean {
            private String cover_img;
            private String start_time;
            private String name;
            /**
             * The guest count is text like every other value here, so it must be parsed before any
             * numeric use.
             */
            private String guest_num;
            private String cate_name;
            private String meeting_id;

            public String getCover_img() {
                return cover_img;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getMeeting_id() {
                return meeting_id;
            }

            public void setMeeting_id(String meeting_id) {
                this.meeting_id = meeting_id;
            }
        }
    }
}
