/*
 * Receives a RuleResult through onRuleSuccess or an error string through onError.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.RuleResult;

public interface RuleView {
    void onRuleSuccess(RuleResult result);

    void onError(String err);
}
