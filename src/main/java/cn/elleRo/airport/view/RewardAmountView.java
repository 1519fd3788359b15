/*
 * Callbacks receiving a RewardAmountResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.RewardAmountResult;

public interface RewardAmountView {
    void sucReward(RewardAmountResult amount);
    void errorRewar(String error);
}
