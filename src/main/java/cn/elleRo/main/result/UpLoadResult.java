/*
 * Holds a reply whose payload nests two levels deep: data holds uploadfiles, which holds the
 * strings url and filepath.
 */
package cn.elleRo.main.result;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class UpLoadResult {
    private String code;
    private String msg;
    /**
     * A single object that is null when the reply carried none.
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

    public static class DataBean {
        /**
         * Reaching a value means calling getData().getUploadfiles().getUrl(); each level is null
         * until set, so every step needs a null check.
         */
        private UploadfilesBean uploadfiles;

        public UploadfilesBean getUploadfiles() {
            return uploadfiles;
        }

        public void setUploadfiles(UploadfilesBean uploadfiles) {
            this.uploadfiles = uploadfiles;
        }

        public static class UploadfilesBean {
            /**
             * url and filepath are set and read independently, and nothing here derives one from
             * the other.
             */
            private String url;
            private String filepath;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
        }
    }
}
