/*
 * Posts a changed description for a job through MainService.postModifydesc and reports to an
 * EmptyView. Only the message is passed on: on code "200" it goes to onSuccess, on any other code
 * it goes to onError, and a failed call sends the exception message to onError.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

public class ModifyDesPerenter {
      public void modifydes(String param_url, String jobid, String descript, final EmptyView emptyView){
          // param_url, jobid and descript are forwarded in this order without checks.
          ZhttpClient.call(ServerFactory.create(MainService.class).postModifydesc(param_url, jobid,descript),
                  new ZhttpListener<EmptyResult>() {
                        @Override
                        public void erro(Throwable e) {
                              emptyView.onError(e.getMessage());
                        }

                        @Override
                        public void next(EmptyResult emptyResult) {
                              if (emptyResult.getCode().equals("200")){
                                    emptyView.onSuccess(emptyResult.getMsg());
                              }else {
                                    emptyView.onError(emptyResult.getMsg());
                              }
                        }
                  });
      }
}
