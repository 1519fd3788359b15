/*
 * A mutable holder for a picked user's head image, title and user id, set together by the
 * constructor and changeable one at a time through the setters.
 */
package cn.elleRo.my.event;

/**
 * Carries the user picked on the prize screens: head image, name (title) and uid.
 */
public class PrizeEvent {
    private String headimg;
    private String title;
    private String userId;

    /**
     * The arguments go in the order head image, title, user id; since all three are Strings,
     * swapping two still compiles but mislabels the event.
     */
    public PrizeEvent(String headimg, String title, String userId) {
        this.headimg = headimg;
        this.title = title;
        this.userId = userId;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
