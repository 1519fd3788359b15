/*
 * Holds the status code, the message and a data object whose only field is the new meeting's id.
 */
package cn.elleRo.cloudmeet.result;

/**
 * The meeting just created (add_meeting).
 */
public class AddMeetResult {
    private String code;
    private String msg;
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
         * The id is text, and data itself is null until set, so reading it takes two null checks:
         * first on data, then on this field.
         */
        private String meeting_id;

        public String getMeeting_id() {
            return meeting_id;
        }

        public void setMeeting_id(String meeting_id) {
            this.meeting_id = meeting_id;
        }
    }
}
