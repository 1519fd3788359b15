/*
 * Holds a meeting's file list reply: a status code, a message and one entry per file, each with a
 * file value and a file name as text.
 */
package cn.elleRo.cloudmeet.result;

import java.util.List;

/**
 * Files of a meeting (get_meeting_file).
 */
public class GetMeetingFileResult {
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
         * file and file_name are set separately; nothing here derives the name from the file value
         * or checks that either one is set.
         */
        private String file;
        private String file_name;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }
    }
}
