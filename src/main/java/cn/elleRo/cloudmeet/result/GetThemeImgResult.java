/*
 * Holds one theme album's image list: a status code, a message and entries that each carry a
 * single img string.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Images of one theme album (get_theme_img).
 */
public class GetThemeImgResult {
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
        /**
         * The only field in each entry; it is null until set, and nothing here checks that it is
         * non-empty.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
