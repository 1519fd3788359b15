/*
 * Holds one string and one int, both given to the constructor and afterwards readable and
 * replaceable through plain getters and setters. It has no behavior beyond storing the two values.
 */
package cn.elleRo.airport.event;

public
class PopMoreEvent {
    private String group_more;
    private  int   group_type;
    public PopMoreEvent( String group_more, int group_type){
        this.group_more=group_more;
        this.group_type=group_type;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getGroup_more() {
        return group_more;
    }

    public void setGroup_more(String group_more) {
        this.group_more = group_more;
    }
}
