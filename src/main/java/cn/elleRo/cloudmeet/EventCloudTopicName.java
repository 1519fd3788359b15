package cn.elleRo.cloudmeet;

/**
 * Carries the topic text entered for a new meeting ("#a #b#" form).
 */
public class EventCloudTopicName {
    private String content_name;

    public EventCloudTopicName(String content_name) {
        this.content_name = content_name;
    }

    public String getContent_name() {
        return content_name;
    }
}
