/*
 * Event holding one mutable invite uid string, set at construction.
 */
package cn.elleRo.cloudmeet;

public class InviteUserEvent {
    private String inviteUid;

    public InviteUserEvent(String uid){
        this.inviteUid=uid;
    }

    public String getInviteUid() {
        return inviteUid;
    }

    public void setInviteUid(String inviteUid) {
        this.inviteUid = inviteUid;
    }
}
