/*
 * Holds a reply whose data is reached through getData().getData(), a list of named groups. Each
 * group holds users typed as AttributeUserResult.DataBean. The shape is the same as
 * NatureComBandResult, so code reading one reads the other the same way.
 */
package cn.elleRo.search.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class NatureNetWorkResult {
    private String code;
    private String msg;
    /**
     * Outer wrapper; the groups are one more data level down.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wrapper holding only the group list.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A named group of users.
         */
        public static class DataBean {
            private String name;
            /**
             * The group's users, sharing the user type of AttributeUserResult.
             */
            private List<AttributeUserResult.DataBean> users;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<AttributeUserResult.DataBean> getUsers() {
                return users;
            }

            public void setUsers(List<AttributeUserResult.DataBean> users) {
                this.users = users;
            }
        }
    }
}
