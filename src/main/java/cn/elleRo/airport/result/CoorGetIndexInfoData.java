/*
 * Mirrors a nested reply as plain beans: the outer object holds one DataBean, whose only field is
 * a list of TodayLabelsBean rows. AttrUsersBean, with its own list of UsersBean, is declared as a
 * static nested type of DataBean. Every accessor stores or returns the given reference without
 * copying or checks, so lists are shared with whoever set them and unset fields stay null or
 * false.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/project/get_index_info. code is a string status that callers compare
 * with "200", and msg is the server message. data is a single DataBean.
 */
public class CoorGetIndexInfoData {
    private String code;
    private String msg;
    /**
     * Null until setData runs. A caller walking data.getToday_labels() needs a null check at both
     * levels, since that list is also null until it is set.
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
         * Replaced wholesale by setToday_labels, and no method here appends rows. A caller adding
         * labels works on the list returned by the getter, which is the stored list itself.
         */
        private List<TodayLabelsBean> today_labels;

        public List<TodayLabelsBean> getToday_labels() {
            return today_labels;
        }

        public void setToday_labels(List<TodayLabelsBean> today_labels) {
            this.today_labels = today_labels;
        }

        /**
         * A static nested class, so it can be created without any DataBean instance, as
         * CoorGetIndexInfoData.DataBean.AttrUsersBean. num is a String, and nothing in this class
         * ties it to the size of users.
         */
        public static class AttrUsersBean {
            private List<UsersBean> users;
            private String attribute_id;
            private String name;
            private String num;

            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            public String getAttribute_id() {
                return attribute_id;
            }

            public void setAttribute_id(String attribute_id) {
                this.attribute_id = attribute_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * One entry of users. is_select is a primitive boolean that reads false until
             * setIs_select(true) is called, and its accessor isIs_select maps to the property
             * is_select.
             */
            public static class UsersBean {
                private String desc;
                private String head_img;
                private String label;
                private String nickname;
                private String uid;
                private String user_type;
                private boolean is_select;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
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

                public boolean isIs_select() {
                    return is_select;
                }

                public void setIs_select(boolean is_select) {
                    this.is_select = is_select;
                }
            }
        }

        /**
         * One row of today_labels. label_id, label_name and num are kept as Strings, so a caller
         * wanting num as a number must parse it: Integer.parseInt on "12" gives 12, and on null it
         * throws NumberFormatException.
         */
        public static class TodayLabelsBean {
            private String label_id;
            private String label_name;
            private String num;

            public String getLabel_id() {
                return label_id;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
