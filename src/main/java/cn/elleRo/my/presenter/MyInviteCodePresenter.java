/*
 * Fetches the user's invite code data and passes a "200" result to onSuccInvite; every other code,
 * and any failed call, reaches onErrorInvite as a message.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.InviteCodeResult;
import cn.elleRo.my.view.InviteCodeView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class MyInviteCodePresenter {
    public void getMyInvite(InviteCodeView inviteCodeView){
        // No state is held: each call builds its own proxy and listener, so repeated calls issue
        // separate requests.
        ZhttpClient.call(ServerFactory.create(MyService.class).getMyInvite(), new ZhttpListener<InviteCodeResult>() {
            @Override
            public void erro(Throwable throwable) {
                inviteCodeView.onErrorInvite(throwable.getMessage());
            }

            @Override
            public void next(InviteCodeResult inviteCodeResult) {
                if(inviteCodeResult.getCode().equals("200")){
                    inviteCodeView.onSuccInvite(inviteCodeResult);
                }else {
                    inviteCodeView.onErrorInvite(inviteCodeResult.getMsg());
                }
            }
        });
    }
}
