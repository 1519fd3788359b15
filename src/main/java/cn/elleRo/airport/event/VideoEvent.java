package cn.elleRo.airport.event;

/**
 * Carries the name of a video filter choice, shown on the filter label.
 */
public class VideoEvent {

    public VideoEvent(String name) {
        this.name = name;
    }

    private String name;

    public String getName() {
        return name;
    }
}
