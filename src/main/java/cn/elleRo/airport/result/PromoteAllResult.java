/*
 * Holds the promotion setup response: the user's point balance as text plus a list of audience
 * categories, each with a selectable flag. The classes only store values and add no checks.
 */
package cn.elleRo.airport.result;

import java.util.List;

/**
 * Response of GET airport/spread/get_spread_data. code is a string status that callers compare with
 * "200", and msg is the server message. data holds the user's points (integral) and the audience
 * categories a promotion can aim at.
 */
public class PromoteAllResult {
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
         * Kept as a String, so comparing the balance against a cost requires parsing first; it is
         * null if the key is missing.
         */
        private String integral;
        private List<CatesBean> cates;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<CatesBean> getCates() {
            return cates;
        }

        public void setCates(List<CatesBean> cates) {
            this.cates = cates;
        }

        public static class CatesBean {
            private String cate_id;
            private String name;
            /**
             * Defaults to false and has a setter, so the list can carry per-category selection
             * state; nothing here limits how many categories are true at once.
             */
            private boolean select;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
