package cn.elleRo.cloudmeet;

import java.util.List;

/**
 * A "meeting_notice" push from the long connection: the meeting, how many people are in it and
 * their names.
 */
public class MeetLongEvent {
    private String meeting_id;
    private int num;
    private List<String> users;

    public MeetLongEvent(String meeting_id, int num, List<String> users) {
        this.meeting_id = meeting_id;
        this.num = num;
        this.users = users;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
