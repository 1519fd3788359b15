/*
 * Fetches the profile-completion status for a given type through MainService.getComplete and
 * reports it to one of two view interfaces. complete and bcomplete send the same request and
 * branch the same way on the reply code: "200" means success, "201" goes to onLogine, and anything
 * else or a transport failure goes to onError. They differ only in the view type and its success
 * callback.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.view.CompleteView;
import cn.elleRo.main.view.CompleteViewB;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

import rx.Observable;

/**
 * 资料完善状态
 */

public class CompletePerenter {
    public void complete(String  type, final CompleteView completeView){
        MainService mainService= ServerFactory.create(MainService.class);
        Observable<CompleteResult>call=mainService.getComplete(type);
        ZhttpClient.call(call, new ZhttpListener<CompleteResult>() {
            @Override
            public void erro(Throwable e) {
                completeView.onError(e.getMessage());
            }
            @Override
            public void next(CompleteResult o) {
                if(o.getCode().equals("200")){
                   completeView.onSuccess(o);
                }
              else if(o.getCode().equals("201")){
                    // Code 201 is kept apart from errors, with its own onLogine callback.
                    completeView.onLogine();
                } else{
                    completeView.onError(o.getMsg());
                }
            }
        });
    }


    //B端
    public void bcomplete(String  type, final CompleteViewB completeViewB){
        // Sends the identical request to complete, so any difference in the reply for this side
        // comes from the type argument alone.
        MainService mainService= ServerFactory.create(MainService.class);
        Observable<CompleteResult>call=mainService.getComplete(type);
        ZhttpClient.call(call, new ZhttpListener<CompleteResult>() {
            @Override
            public void erro(Throwable e) {
                completeViewB.onError(e.getMessage());
            }
            @Override
            public void next(CompleteResult o) {
                if(o.getCode().equals("200")){
                    completeViewB.onBSuccess(o);
                }
                else if(o.getCode().equals("201")){
                    completeViewB.onLogine();
                } else{
                    completeViewB.onError(o.getMsg());
                }
            }
        });
    }
}
