package cn.elleRo.airport.event;

/**
 * Carries the category id that filters the specials list.
 */
public class AirCloumnEvent {

    public AirCloumnEvent(String cate_id) {
        this.cate_id = cate_id;
    }

    private String cate_id;

    public String getCate_id() {
        return cate_id;
    }
}
