package cn.elleRo.airport.event;

/**
 * Carries an article filter choice: category id, select type and the name shown on the filter
 * label.
 */
public class DesignEvent {

    public DesignEvent(String cate_id, String select_type, String name) {
        this.cate_id = cate_id;
        this.select_type = select_type;
        this.name = name;
    }

    private String cate_id;
    private String select_type;
    private String name;

    public String getCate_id() {
        return cate_id;
    }

    public String getSelect_type() {
        return select_type;
    }

    public String getName() {
        return name;
    }
}
