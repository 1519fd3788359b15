package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET commonApi/teamWork/get_team_work_tags. code is a string status that callers
 * compare with "200", and msg is the server message. data is a list with one DataBean per row.
 */
public class GetCoorTagResult {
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
        private String data_code;
        private String data_value;
        private boolean select;

        public String getData_code() {
            return data_code;
        }

        public void setData_code(String data_code) {
            this.data_code = data_code;
        }

        public String getData_value() {
            return data_value;
        }

        public void setData_value(String data_value) {
            this.data_value = data_value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
