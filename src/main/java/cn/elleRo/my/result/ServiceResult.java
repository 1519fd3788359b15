/*
 * Holds one reply: a status, a message and a data object with the user's point balance and a list
 * of services. Each service has an id, a name, an icon, a points value and an is_open flag. A
 * caller can therefore compare each service's integral with the balance after parsing both from
 * text.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * Service centre overview (service/index).
 */
public class ServiceResult {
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

    /**
     * The user's points and every service, with whether the user has it open.
     */
    public static class DataBean {
        /**
         * The balance as text; a separate value from each ListBean's integral.
         */
        private String integral;
        private List<ListBean> list;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String service_id;
            private String name;
            private String icon;
            /**
             * The points figure for this service, held as text like the balance. Compared as
             * strings, "90" sorts after "100", because "90".compareTo("100") is positive when '9'
             * exceeds '1'. Parse both values before comparing them.
             */
            private String integral;
            /**
             * A primitive boolean, so a service with no value set reads as not open.
             */
            private boolean is_open;

            public String getService_id() {
                return service_id;
            }

            public void setService_id(String service_id) {
                this.service_id = service_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public boolean isIs_open() {
                return is_open;
            }

            public void setIs_open(boolean is_open) {
                this.is_open = is_open;
            }
        }
    }
}
