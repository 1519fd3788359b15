package cn.elleRo.mention.dao;

import java.util.List;

/**
 * Data access for MentionUser rows, which are keyed by userId and userType.
 */
public interface MentionUserDao {
    public void insert(MentionUser mentionUser);

    public void delete(MentionUser mentionUser);

    public void deleteAll(List<MentionUser> mentionUsers);

    public List<MentionUser> getAllMentionUsers();
}
