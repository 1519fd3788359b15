/*
 * Callbacks delivering an income result on success or an error message.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.IncomeResult;

public interface IncomeView  {
    void sucIncome(IncomeResult incomeResult);
    void erIncome(String msg);
}
