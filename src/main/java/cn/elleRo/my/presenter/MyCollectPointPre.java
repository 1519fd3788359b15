/*
 * Requests one page of collected points through MyService and maps the reply's code onto one of
 * three MyCollectPointView callbacks: the whole result on success, an argument-less empty signal,
 * or an error message.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.MyCollectPointReuslt;
import cn.elleRo.my.view.MyCollectPointView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class MyCollectPointPre {
    public void getMyCollectPoint(int page , final MyCollectPointView myCollectPointView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).getMyCollectPoint(page), new ZhttpListener<MyCollectPointReuslt>() {
            @Override
            public void erro(Throwable e) {
                // The Throwable's message may be null, and it reaches the view as is.
                myCollectPointView.onCollectPointError(e.getMessage());
            }

            @Override
            public void next(MyCollectPointReuslt myCollectPointReuslt) {
                // Codes are compared as exact strings, so any value other than "200" or "204"
                // falls through to the error branch with the server's msg.
                String code = myCollectPointReuslt.getCode();
              if (code.equals("200")){
                  myCollectPointView.onCollectPointSucc(myCollectPointReuslt);
              }
              else if (code.equals("204")){
                  myCollectPointView.onCollectPointNo();
              }
              else {
                  myCollectPointView.onCollectPointError(myCollectPointReuslt.getMsg());
              }

            }
        });
    }
}
