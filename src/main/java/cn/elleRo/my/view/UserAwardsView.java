package cn.elleRo.my.view;

import cn.elleRo.my.result.UserAwardsResult;

/**
 * A user's honour list; onNoAwards is the empty ("204") case.
 */
public interface UserAwardsView {
    void onSucAwards(UserAwardsResult userAwardsResult);
    void onNoAwards();
    void onErrorAwards(String msg);
}
