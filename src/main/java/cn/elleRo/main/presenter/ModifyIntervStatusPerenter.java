/*
 * Sends interview status changes and two related requests through MainService, and reports each to
 * a view interface. modifyIntervStatus picks one of two endpoints by its code argument, while
 * CmodifyInterviewStatus uses a third that takes only the interview id. All three report through
 * the same ModifyIntervStatusView callbacks. ReceivePointView and bGetUnPayOrder are separate
 * requests with their own views; every method gets the service from ServerFactory.create per call,
 * and every handler treats "200" as success.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.BGetInPayOrderResult;
import cn.elleRo.main.result.ModifyStatusIntervResult;
import cn.elleRo.main.result.ReceivePointResult;
import cn.elleRo.main.view.BGetUnPayOrderView;
import cn.elleRo.main.view.ModifyIntervStatusView;
import cn.elleRo.main.view.ReceivePointView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class ModifyIntervStatusPerenter {
        //修改约见状态
        public void modifyIntervStatus(String status, String interview_id, String interview_process_id
               , int code, final ModifyIntervStatusView modifyIntervStatusView){
             // One service instance serves whichever branch is chosen below.
             MainService mainService = ServerFactory.create(MainService.class);
             // A code of 0 calls modifyStatus with the process id. Any other value, such as 1 or
             // -1, calls modifyStatut, and interview_process_id is then not sent.
             if (code==0){
                   ZhttpClient.call(mainService.modifyStatus(status,interview_id,interview_process_id),
                           new ZhttpListener<ModifyStatusIntervResult>() {
                                 @Override
                                 public void erro(Throwable e) {
                                       modifyIntervStatusView.onModifyStatusError(e.getMessage());
                                 }

                                 @Override
                                 public void next(ModifyStatusIntervResult modifyStatusIntervResult) {
                                       if (modifyStatusIntervResult.getCode().equals("200")){
                                           modifyIntervStatusView.onModifyStatusSucc(modifyStatusIntervResult);
                                       }else {
                                           modifyIntervStatusView.onModifyStatusError(modifyStatusIntervResult.getMsg());
                                       }
                                 }
                           });
             }else {
                 // This branch reports exactly like the one above, so the callbacks do not reveal
                 // which endpoint ran.
                 ZhttpClient.call( mainService.modifyStatut(status,interview_id),
                         new ZhttpListener<ModifyStatusIntervResult>() {
                               @Override
                               public void erro(Throwable e) {
                                     modifyIntervStatusView.onModifyStatusError(e.getMessage());
                               }

                               @Override
                               public void next(ModifyStatusIntervResult modifyStatusIntervResult) {
                                     if (modifyStatusIntervResult.getCode().equals("200")){
                                           modifyIntervStatusView.onModifyStatusSucc(modifyStatusIntervResult);
                                     }else {
                                           modifyIntervStatusView.onModifyStatusError(modifyStatusIntervResult.getMsg());
                                     }
                               }
                         });
             }

        }
        /**
         * Changes the status by interview id alone through modifyStatusC; code "200" goes to
         * onModifyStatusSucc, and anything else, or a failed call, goes to onModifyStatusError.
         */
        public void CmodifyInterviewStatus(String interview_id, final ModifyIntervStatusView modifyIntervStatusView){
                MainService mainService = ServerFactory.create(MainService.class);
                ZhttpClient.call(mainService.modifyStatusC(interview_id), new ZhttpListener<ModifyStatusIntervResult>() {
                      @Override
                      public void erro(Throwable e) {
                            modifyIntervStatusView.onModifyStatusError(e.getMessage());
                      }

                      @Override
                      public void next(ModifyStatusIntervResult modifyStatusIntervResult) {
                            if (modifyStatusIntervResult.getCode().equals("200")){
                                  modifyIntervStatusView.onModifyStatusSucc(modifyStatusIntervResult);
                            }else {
                                  modifyIntervStatusView.onModifyStatusError(modifyStatusIntervResult.getMsg());
                            }
                      }
                });
        }


        ///////领取点数接口
        public void ReceivePointView(final ReceivePointView receivePointView){
                // Takes no arguments. Any code other than "200", including "204", is reported as
                // an error through ErrorReceive.
                ZhttpClient.call(ServerFactory.create(MainService.class).receive(), new ZhttpListener<ReceivePointResult>() {
                      @Override
                      public void erro(Throwable e) {
                            receivePointView.ErrorReceive(e.getMessage());
                      }

                      @Override
                      public void next(ReceivePointResult receivePointResult) {
                            if (receivePointResult.getCode().equals("200")){
                                    receivePointView.onSuccessRceive(receivePointResult);
                            }else {
                                    receivePointView.ErrorReceive(receivePointResult.getMsg());
                            }
                      }
                });
        }


          //B获取待支付订单消息
        public void bGetUnPayOrder(final BGetUnPayOrderView bGetUnPayOrderView){
                ZhttpClient.call(ServerFactory.create(MainService.class).bGetUnPayOrder(), new ZhttpListener<BGetInPayOrderResult>() {
                      @Override
                      public void erro(Throwable e) {
                            bGetUnPayOrderView.erPayOrder(e.getMessage());
                      }

                      @Override
                      public void next(BGetInPayOrderResult bGetInPayOrderResult) {
                            // Three outcomes: "200" hands the result to sucPayOrder, "204" passes
                            // the server message to onNoPayOrder, and any other code, or a failed
                            // call, ends in erPayOrder.
                            String code = bGetInPayOrderResult.getCode();
                            if (code.equals("200")){
                                 bGetUnPayOrderView.sucPayOrder(bGetInPayOrderResult);
                            }else if (code.equals("204")){
                                  bGetUnPayOrderView.onNoPayOrder(bGetInPayOrderResult.getMsg());
                            }else {
                                  bGetUnPayOrderView.erPayOrder(bGetInPayOrderResult.getMsg());
                            }

                      }
                });
        }




}
