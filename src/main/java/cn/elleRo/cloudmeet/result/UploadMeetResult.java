/*
 * Wraps the theme album list of a meeting: a text status, a message and one entry per album. Each
 * entry has an image, a name, an id and a flag for whether the album is the viewer's own.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Theme albums of a meeting (get_meeting_theme).
 */
public class UploadMeetResult {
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

    /**
     * One album entry. Its three Strings read null when unset.
     */
    public static class DataBean {
        private String img;
        private String name;
        private String theme_id;
        /**
         * A primitive boolean, so an entry whose flag was never set reads false. Its getter is
         * isIs_myself.
         */
        private boolean is_myself;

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

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public boolean isIs_myself() {
            return is_myself;
        }

        public void setIs_myself(boolean is_myself) {
            this.is_myself = is_myself;
        }
    }
}
