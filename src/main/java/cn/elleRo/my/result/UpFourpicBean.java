package cn.elleRo.my.result;

import cn.elleRo.main.result.UpLoadResult;

import java.util.Map;

/**
 * Reply to a several-file upload (fileupload with file0, file1, ... parts): data maps each part
 * name to the stored file.
 */
public class UpFourpicBean {
    private String code;
    private String msg;
    private Map<String, UpLoadResult.DataBean.UploadfilesBean> data;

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

    public Map<String, UpLoadResult.DataBean.UploadfilesBean> getData() {
        return data;
    }

    public void setData(Map<String, UpLoadResult.DataBean.UploadfilesBean> data) {
        this.data = data;
    }
}
