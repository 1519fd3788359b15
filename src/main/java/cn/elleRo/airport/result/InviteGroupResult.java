package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/group/get_inviter_user. code is a string status that callers compare
 * with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class InviteGroupResult {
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

    public static class DataBean {
        private String head_img;
        private String introduce_myself;
        private String nickname;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getIntroduce_myself() {
            return introduce_myself;
        }

        public void setIntroduce_myself(String introduce_myself) {
            this.introduce_myself = introduce_myself;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
