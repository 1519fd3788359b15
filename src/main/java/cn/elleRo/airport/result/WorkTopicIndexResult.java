/*
 * Plain holder for a topic index reply, three levels deep: the outer object carries status and a
 * list of topic rows, each row carries its counts and a list of users, and each user carries image
 * links. Every member only reads or writes one field, so nothing is checked or derived. Each
 * reference field stays null until its setter runs.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/topic/get_works_topics_index. code is a string status that callers
 * compare with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class WorkTopicIndexResult {
    private String code;
    private String msg;
    /**
     * getData hands back this same list, not a copy, so edits made to it through the getter show
     * up in this object.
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
        private String name;
        private String topic_id;
        private List<UsersBean> users;
        /**
         * works_active_num and works_num are kept as strings, so any sum or numeric sort has to
         * parse them first; compared as text, "10" comes before "9".
         */
        private String works_active_num;
        private String works_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public String getWorks_active_num() {
            return works_active_num;
        }

        public void setWorks_active_num(String works_active_num) {
            this.works_active_num = works_active_num;
        }

        public String getWorks_num() {
            return works_num;
        }

        public void setWorks_num(String works_num) {
            this.works_num = works_num;
        }

        public static class UsersBean {
            private String head_img;
            private String nickname;
            /**
             * works_img is a plain list of strings per user, and like users it is null rather than
             * empty when its setter was never called.
             */
            private List<String> works_img;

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

            public List<String> getWorks_img() {
                return works_img;
            }

            public void setWorks_img(List<String> works_img) {
                this.works_img = works_img;
            }
        }
    }
}
