/*
 * Fetches interview point data, and the processing steps of one interview, from MainService, and
 * reports each to its own view. Responses are sorted by their code string: "200" delivers the
 * result, while other codes or a failed call deliver an error message.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.GetInteviewProcessingResult;
import cn.elleRo.main.result.InteviewPointResult;
import cn.elleRo.main.view.InterviewPointView;
import cn.elleRo.main.view.InterviewProcessingView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class InterviewPointPerenter {
     /**
      * Takes no request parameters. Only "200" counts as success here, so a "204" is reported
      * through errorInterPoint with the server message.
      */
     public void interview(final InterviewPointView interviewPointView){
           ZhttpClient.call(ServerFactory.create(MainService.class).getinteviewPoint(), new ZhttpListener<InteviewPointResult>() {
                 @Override
                 public void erro(Throwable e) {
                       interviewPointView.errorInterPoint(e.getMessage());
                 }

                 @Override
                 public void next(InteviewPointResult inteviewPointResult) {
                       if (inteviewPointResult.getCode().equals("200")){
                             interviewPointView.successInterPoint(inteviewPointResult);
                       }else {
                             interviewPointView.errorInterPoint(inteviewPointResult.getMsg());
                       }
                 }
           });
     }


     ///////获取约见流程接口
     public void getInterviewProcessing(int interviewId , final InterviewProcessingView interviewProcessingView){
            // interviewId is sent to the service as an int.
            ZhttpClient.call(ServerFactory.create(MainService.class).getInterviewprocessing(interviewId),
                    new ZhttpListener<GetInteviewProcessingResult>() {
                          @Override
                          public void erro(Throwable e) {
                                interviewProcessingView.onInterError(e.getMessage());
                          }

                          @Override
                          public void next(GetInteviewProcessingResult getInteviewProcessingResult) {
                                // Three outcomes: "200" passes the result to onInterSuccess, "204"
                                // calls onNoData with no message, and any other code, for example
                                // "500", sends getMsg to onInterError.
                                String code = getInteviewProcessingResult.getCode();
                                if (code.equals("200")){
                                       interviewProcessingView.onInterSuccess(getInteviewProcessingResult);
                                }else if (code.equals("204")){
                                      interviewProcessingView.onNoData();
                                }else {
                                      interviewProcessingView.onInterError(getInteviewProcessingResult.getMsg());
                                }

                          }
                    });
     }

}
