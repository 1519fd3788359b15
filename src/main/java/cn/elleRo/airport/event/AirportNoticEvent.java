package cn.elleRo.airport.event;

/**
 * Posted for each airport notice pushed over the long connection, with the sender's avatar and the
 * notice title.
 */
public class AirportNoticEvent {

    public AirportNoticEvent(String head_img, String title) {
        this.head_img = head_img;
        this.title = title;
    }

    private String head_img;
    private String title;

    public String getHead_img() {
        return head_img;
    }

    public String getTitle() {
        return title;
    }
}
