package cn.elleRo.airport.event;

/**
 * Carries a collaboration/project filter choice: category (or label) id, select type and the name
 * shown on the filter label.
 */
public class CoorEvent {

    public CoorEvent(String cate_id, String select_type, String name) {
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
