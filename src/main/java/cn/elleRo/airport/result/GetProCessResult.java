package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/agreement/get_process. code is a string status that callers compare
 * with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class GetProCessResult {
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
        private String agreement_id;
        private String cover_img;
        private String name;

        public String getAgreement_id() {
            return agreement_id;
        }

        public void setAgreement_id(String agreement_id) {
            this.agreement_id = agreement_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
