/*
 * Holds the agreement reply: a status code, a message, and a data object whose single field is the
 * document content.
 */
package cn.elleRo.my.result;

/**
 * One agreement/info document (agreement/get_agreement); content is HTML.
 */
public class AgreementResult {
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

    /**
     * Wraps the one content field as a raw string; nothing here parses or escapes the HTML.
     */
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
