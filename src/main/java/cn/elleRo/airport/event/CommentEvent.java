package cn.elleRo.airport.event;

/**
 * Posted after a comment is written ("success") or deleted ("delete"); the screens that show
 * comment counts update on it.
 */
public class CommentEvent {

    public CommentEvent(String msg) {
        this.msg = msg;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }
}
