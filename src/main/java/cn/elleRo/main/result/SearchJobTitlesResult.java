package cn.elleRo.main.result;

import java.util.List;

/**
 * Reply of the request that returns this result; code "200" means success and msg is shown on failure.
 */
public class SearchJobTitlesResult {
    private String code;
    private String msg;
    private List<SearchJobTitleInfo> data;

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

    public List<SearchJobTitleInfo> getData() {
        return data;
    }

    public void setData(List<SearchJobTitleInfo> data) {
        this.data = data;
    }

    public static class SearchJobTitleInfo {
    }
}
