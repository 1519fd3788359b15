/*
 * Sends three different delete requests through MyService, and all three handle the outcome the
 * same way against a DeleteWorkView. Code "200" reports the fixed text "删除成功" through
 * selectDelete. Any other code, "204" included, and any transport failure go to onErrorDelete. The
 * callbacks carry only a string, so a view that starts more than one of these requests cannot tell
 * from the callback which one finished.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.my.model.MyService;
import cn.elleRo.my.view.DeleteWorkView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * 删除我的作品
 */

public class MyDeleteWorks {
    /**
     * Removes a work by works_id through the myWorksdel endpoint.
     */
    public void deleteworks(String works_id, final DeleteWorkView deleteWorkView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).myWorksdel(works_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                deleteWorkView.onErrorDelete(e.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                String code = emptyResult.getCode();
                if (code.equals("200")){
                    // The success text is fixed locally, so the server's msg is used only on the
                    // error branch.
                    deleteWorkView.selectDelete("删除成功");
                }
              else {
                    deleteWorkView.onErrorDelete(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as deleteworks, but against the myCollectWorksdel endpoint.
     */
    public void myCollectWorksdel(String works_id , final DeleteWorkView deleteWorkView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).myCollectWorksdel(works_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                deleteWorkView.onErrorDelete(e.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                String code = emptyResult.getCode();
                if (code.equals("200")){
                    deleteWorkView.selectDelete("删除成功");
                }
                else {
                    deleteWorkView.onErrorDelete(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * Same flow again against deleteWorkBack, keyed by id; only the endpoint and its parameter
     * differ.
     */
    public void Worksbackdel(String  id , final DeleteWorkView deleteWorkView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).deleteWorkBack(id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                deleteWorkView.onErrorDelete(e.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                String code = emptyResult.getCode();
                if (code.equals("200")){
                    deleteWorkView.selectDelete("删除成功");
                }
                else {
                    deleteWorkView.onErrorDelete(emptyResult.getMsg());
                }
            }
        });
    }
}
