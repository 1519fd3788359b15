package cn.elleRo.mention.dao;

/**
 * A user picked for mention while a work or meeting is written. One row per user, keyed by userId
 * and userType together, since ids of different user types may be equal. userName is what the
 * mention chip shows.
 */
public class MentionUser {
    private String userId;
    private String userName;
    private String userType;

    public MentionUser() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
