package cn.elleRo.cloudmeet;

/**
 * Carries one chat message typed in a meeting room's input dialog.
 */
public class CloudMessEvent {
    private String content;

    public CloudMessEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
