package cn.elleRo.my.view;

import cn.elleRo.my.result.GetAwards;

/**
 * Award brand list; onNoGetawards is the empty ("204") case.
 */
public interface GetawardsView {
    void onSucGetawards(GetAwards result);
    void onNoGetawards();
    void onErrorGetawards(String error);
}
