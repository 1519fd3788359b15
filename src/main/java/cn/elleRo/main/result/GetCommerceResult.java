/*
 * Holds a reply whose data is a list of entries, each with com_id, img and name as text.
 */
package cn.elleRo.main.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class GetCommerceResult {
    private String code;
    private String msg;
    /**
     * data stays null until it is set and may also be an empty list. getData returns the same list
     * instance, so changes made through it change this reply.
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

    /**
     * Compared with EditCompanyResult.DataBean.ECommerceBean, entries here have no link_url.
     */
    public static class DataBean {
        private String com_id;
        private String img;
        private String name;

        public String getCom_id() {
            return com_id;
        }

        public void setCom_id(String com_id) {
            this.com_id = com_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
