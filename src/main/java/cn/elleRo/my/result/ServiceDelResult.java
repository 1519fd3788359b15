/*
 * Holds one reply whose data object contains the list of services given with this one, each with
 * an icon and a name. Reaching an entry takes getData().getGive_service(), and either step can
 * return null when unset.
 */
package cn.elleRo.my.result;

import java.util.List;

/**
 * One service's detail (service/service_detail).
 */
public class ServiceDelResult {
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
         * The only field of the data object, so through this class a detail reply exposes no
         * price, id or description of the service itself.
         */
        private List<GiveServiceBean> give_service;

        public List<GiveServiceBean> getGive_service() {
            return give_service;
        }

        public void setGive_service(List<GiveServiceBean> give_service) {
            this.give_service = give_service;
        }

        public static class GiveServiceBean {
            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
