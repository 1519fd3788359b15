package cn.elleRo.cloudmeet;

/**
 * Carries one confirmed text from the edit dialog: edit says which field was edited (a code such
 * as "0" name, "3" meeting title) and content is the text typed.
 */
public class CertificEvent {
    private String edit;
    private String content;

    public CertificEvent(String edit, String content) {
        this.edit = edit;
        this.content = content;
    }

    public String getEdit() {
        return edit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
