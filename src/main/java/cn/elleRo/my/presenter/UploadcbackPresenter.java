/*
 * Submits content with a user_id through uploadback and reports to UploadView; both success and
 * failure forward the server's msg, so the view gets text either way.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.my.model.MyService;
import cn.elleRo.my.view.UploadView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class UploadcbackPresenter {
    public void addback(String content, String user_id, final UploadView uploadView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).uploadback(content, user_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                // A network failure sends the Throwable's message instead, which may be null.
                uploadView.onUpError(e.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
              if (emptyResult.getCode().equals("200")){
                  uploadView.onUpSuccess(emptyResult.getMsg());
              }
              else {
                  uploadView.onUpError(emptyResult.getMsg());
              }
            }
        });
    }
}
