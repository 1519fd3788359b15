/*
 * Requests the rule data from MainService through ZhttpClient and reports the outcome to a
 * RuleView. A result whose code is "200" goes to onRuleSuccess. Any other code sends the server
 * message to onError, and a failed call sends the exception message there.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.RuleResult;
import cn.elleRo.main.view.RuleView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class ApplyRulePerenter {
      public void getRule(final RuleView ruleView){
            ZhttpClient.call(ServerFactory.create(MainService.class).getRule(), new ZhttpListener<RuleResult>() {
                  @Override
                  public void erro(Throwable e) {
                        ruleView.onError(e.getMessage());
                  }

                  @Override
                  public void next(RuleResult ruleResult) {
                          if (ruleResult.getCode().equals("200")){
                                ruleView.onRuleSuccess(ruleResult);
                          }else {
                                ruleView.onError(ruleResult.getMsg());
                          }
                  }
            });
      }
}
