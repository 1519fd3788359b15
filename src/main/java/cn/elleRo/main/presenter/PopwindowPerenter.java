/*
 * Asks MainService.popwindow for pop-up data and reports to a PopwindowView in one of three ways,
 * chosen by the result's code string.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.PopwindowResult;
import cn.elleRo.main.view.PopwindowView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class PopwindowPerenter {

       public void pop(final PopwindowView popwindowView){
             ZhttpClient.call(ServerFactory.create(MainService.class).popwindow(), new ZhttpListener<PopwindowResult>() {
                   @Override
                   public void erro(Throwable e) {
                         popwindowView.onEerror(e.getMessage());
                   }

                   @Override
                   public void next(PopwindowResult popwindowResult) {
                          // "200" passes the result to onPopSuccess, and "204" calls onNopopData
                          // without a message. Any other code, or a failed call, sends a message
                          // to onEerror.
                          if (popwindowResult.getCode().equals("200")){
                                popwindowView.onPopSuccess(popwindowResult);
                          }else if (popwindowResult.getCode().equals("204")){
                                popwindowView.onNopopData();
                          }else {
                                popwindowView.onEerror(popwindowResult.getMsg());
                          }
                   }
             });
       }

}
