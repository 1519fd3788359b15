package cn.elleRo.my.view;

import cn.elleRo.my.result.AddUserAwardsResult;

/**
 * Add an honour to the own profile.
 */
public interface AddUsersAwardsView {
    void onSucAddAwards(AddUserAwardsResult result);
    void onErrorAddAwards(String error);
}
