/*
 * Wraps a single share_type String, given at construction and replaceable through its setter.
 */
package cn.elleRo.airport.event;

public class ShareEvent {
    public ShareEvent(String share_type){
        this.share_type=share_type;
    }
    private String share_type;

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }
}
