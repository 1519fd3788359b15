/*
 * Implementers receive either a DailyLimitResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DailyLimitResult;

public interface DailyLimitView {
    void sucDailyLimit(DailyLimitResult dailyLimitResult);
    void errorDailyLimit(String msg);
}
