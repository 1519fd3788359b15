/*
 * Holds the unread-count reply read by Gson. RedNumPredenter forwards it to onRedSuccess only when
 * code equals "200". The nested DataBean holds four int counters, for chats, labels, notices and
 * follows.
 */
package cn.elleRo.notify.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class RedResult {
    private String code;
    private String msg;
    /**
     * Null if the reply lacks a data object, even on a "200" reply, so read the counts through a
     * null check.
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
     * The counters are primitive ints, so a key missing from the JSON leaves 0 rather than null. A
     * reply with only chat_unread_num set to 3 reads back as 3, 0, 0, 0.
     */
    public static class DataBean {
        private int chat_unread_num;
        private int label_up_num;
        private int notice_unread_num;
        private int follow_unread_num;

        public int getChat_unread_num() {
            return chat_unread_num;
        }

        public void setChat_unread_num(int chat_unread_num) {
            this.chat_unread_num = chat_unread_num;
        }

        public int getLabel_up_num() {
            return label_up_num;
        }

        public void setLabel_up_num(int label_up_num) {
            this.label_up_num = label_up_num;
        }

        public int getNotice_unread_num() {
            return notice_unread_num;
        }

        public void setNotice_unread_num(int notice_unread_num) {
            this.notice_unread_num = notice_unread_num;
        }

        public int getFollow_unread_num() {
            return follow_unread_num;
        }

        public void setFollow_unread_num(int follow_unread_num) {
            this.follow_unread_num = follow_unread_num;
        }
    }
}
