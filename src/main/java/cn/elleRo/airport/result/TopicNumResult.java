package cn.elleRo.airport.result;

/**
 * Response of GET airport/topic/get_topic_num. code is a string status that callers compare with
 * "200", and msg is the server message. data is a single DataBean.
 */
public class TopicNumResult {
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
        private String num;
        private String works_active_num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getWorks_active_num() {
            return works_active_num;
        }

        public void setWorks_active_num(String works_active_num) {
            this.works_active_num = works_active_num;
        }
    }
}
