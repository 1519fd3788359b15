/*
 * Starts two matching requests through MainService and ZhttpClient, each reporting to its own view
 * interface. Both follow the same rule: a result code of "200" passes the whole result to the
 * success callback, any other code sends the result's message to the error callback, and a failed
 * call sends the Throwable's message there. Each call gets the service from ServerFactory.create,
 * and the class keeps no state, so the calls can be made in any order.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.BAddMatchAutoResult;
import cn.elleRo.main.result.GetMatchAutoResult;
import cn.elleRo.main.view.BAddMatchAutoView;
import cn.elleRo.main.view.GetMatchAutoInfoView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class AutoMatchPresenter {
      //B端手动 自动推荐联系人
      public void BAddMatchAuto(String interview_id,String interview_type,String start_time,
                                String end_time,String companyname ,final BAddMatchAutoView bAddMatchAutoView){

            // The five strings are passed to addBMatchAuto unchanged and in this order. No value
            // is checked here, so empty or null values are sent on as given.
            ZhttpClient.call(ServerFactory.create(MainService.class).addBMatchAuto(interview_id, interview_type, start_time,end_time,companyname),
                    new ZhttpListener<BAddMatchAutoResult>() {
                          @Override
                          public void erro(Throwable e) {
                                bAddMatchAutoView.onErrorBAddAuto(e.getMessage());
                          }

                          @Override
                          public void next(BAddMatchAutoResult bAddMatchAutoResult) {
                                if (bAddMatchAutoResult.getCode().equals("200")){
                                      bAddMatchAutoView.onSuccessBAddAuto(bAddMatchAutoResult);
                                }else {
                                      bAddMatchAutoView.onErrorBAddAuto(bAddMatchAutoResult.getMsg());
                                }
                          }
                    });
      }

      //匹配联系人接口
      public void getMatchAutoInfo(String interviewProgressId,String interviewId,String interviewType,final GetMatchAutoInfoView getMatchAutoInfoView){
            // interviewProgressId, interviewId and interviewType are forwarded unchanged to
            // getMatchAuto; only a "200" code reaches onSuccAutoInfo.
            ZhttpClient.call(ServerFactory.create(MainService.class).getMatchAuto(interviewProgressId, interviewId, interviewType),
                    new ZhttpListener<GetMatchAutoResult>() {
                          @Override
                          public void erro(Throwable e) {
                                getMatchAutoInfoView.onErrorAutoInfo(e.getMessage());
                          }

                          @Override
                          public void next(GetMatchAutoResult getMatchAutoResult) {
                                if (getMatchAutoResult.getCode().equals("200")){
                                      getMatchAutoInfoView.onSuccAutoInfo(getMatchAutoResult);
                                }else {
                                      getMatchAutoInfoView.onErrorAutoInfo(getMatchAutoResult.getMsg());
                                }
                          }
                    });
      }


}
