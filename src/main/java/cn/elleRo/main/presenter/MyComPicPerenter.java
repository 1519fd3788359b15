/*
 * Loads a picture result from MainService.getMyConPic and reports it to a MyComBackView. A code of
 * "200" passes the whole result to onSuccess. Any other code sends its message to onError, and a
 * failed call sends the exception message there.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.MyComPicResult;
import cn.elleRo.main.view.MyComBackView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class MyComPicPerenter {
       /**
        * Takes no request parameters; the view is the only input.
        */
       public void myCompicback(final MyComBackView comBackView){
             ZhttpClient.call(ServerFactory.create(MainService.class).getMyConPic(),
                     new ZhttpListener<MyComPicResult>() {
                           @Override
                           public void erro(Throwable e) {
                                 comBackView.onError(e.getMessage());
                           }

                           @Override
                           public void next(MyComPicResult myComPicResult) {
                                      if (myComPicResult.getCode().equals("200")){
                                            comBackView.onSuccess(myComPicResult);
                                      }else {
                                            comBackView.onError(myComPicResult.getMsg());
                                      }
                           }
            });
       }
}
