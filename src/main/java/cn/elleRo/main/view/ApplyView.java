/*
 * Receives a SimpleMsgResult in onSuccess, an error text, or an ApplyRule in onGetRule.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ApplyRuleResult;
import cn.elleRo.main.result.SimpleMsgResult;

public interface ApplyView {
    void onSuccess(SimpleMsgResult applyResult);

    void onError(String err);

    void onGetRule(ApplyRuleResult.ApplyRule rule);
}
