/*
 * Asks the server, via MainService.Change, to transfer admin to the colleague with the given uid,
 * and reports to an EmptyView. Code "200" calls onSuccess; any other code, or a transport failure,
 * calls onError.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

import rx.Observable;

/**
 * 转为管理员
 */

public class ChangePerenter {
    public void change(String uid, final EmptyView emptyView){
        MainService mainService= ServerFactory.create(MainService.class);
        Observable<EmptyResult>call=mainService.Change(uid);
        ZhttpClient.call(call, new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                emptyView.onError(e.getMessage());
            }
            @Override
            public void next(EmptyResult o) {
                if(o.getCode().equals("200")){
                    // Both callbacks receive text only, either the server's msg or the throwable's
                    // message, never the result object.
                    emptyView.onSuccess(o.getMsg());
                }else{
                    emptyView.onError(o.getMsg());
                }
            }
        });
    }

}
