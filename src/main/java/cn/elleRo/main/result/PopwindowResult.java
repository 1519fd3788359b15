/*
 * Holds a reply whose payload is one DataBean with the strings img, jump_type and jump_id; getData
 * is null until set.
 */
package cn.elleRo.main.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class PopwindowResult {
    private String code;
    private String msg;
    /**
     * A single object rather than a list, and null until set.
     */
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
     * Plain holder: the three strings come back exactly as set, and nothing in this class maps
     * jump_type to a target or parses jump_id, so that meaning lives with the caller.
     */
    public static class DataBean {
        private String img;
        private String jump_type;
        private String jump_id;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_id() {
            return jump_id;
        }

        public void setJump_id(String jump_id) {
            this.jump_id = jump_id;
        }
    }
}
