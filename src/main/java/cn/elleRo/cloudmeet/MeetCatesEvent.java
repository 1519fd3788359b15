package cn.elleRo.cloudmeet;

/**
 * Carries the meeting category picked in the category sheet: its name and id.
 */
public class MeetCatesEvent {
    private String cate_name;
    private String cate_id;

    public MeetCatesEvent(String cate_name, String cate_id) {
        this.cate_name = cate_name;
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }
}
