/*
 * Posts key changes for a job, given as a string map, through MainService.postModifyKey and
 * reports to an EmptyView. On code "200" the server message goes to onSuccess. Otherwise that
 * message, or a failed call's exception message, goes to onError.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

import java.util.Map;

public class ModifyKeyPerenter {

    public void modifykey(String uid , String jobid , Map<String,String> map, final EmptyView emptyView){
        // The map is passed on as given; its entries are not read here.
        ZhttpClient.call(ServerFactory.create(MainService.class).postModifyKey(uid, jobid, map),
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
