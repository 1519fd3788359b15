/*
 * A topic-ranking reply: a status code, a message and a list of topic entries. Every field is
 * stored and returned by its paired accessor unchanged and stays null until set.
 */
package cn.elleRo.search.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class SearchTopicRankingResult {
    private String code;
    private String msg;
    /**
     * One DataBean per ranked topic, in the order the list was given.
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
        private String topic_id;
        private String name;
        /**
         * Both number and active_value are strings, so a caller must parse them before any
         * arithmetic or numeric sort; compared as text, "9" sorts after "10".
         */
        private String number;
        private String active_value;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getActive_value() {
            return active_value;
        }

        public void setActive_value(String active_value) {
            this.active_value = active_value;
        }
    }
}
