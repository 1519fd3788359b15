/*
 * Fetches match tags from one of two NotifyService endpoints and reports to an InterCBTagView.
 * Both methods route the same way: "200" goes to onSuccessbcTag, and any other code or a transport
 * failure goes to onErrorbcTag with a message. The callback does not say which of the two calls
 * answered, so a caller that fires both at once gets two results it cannot tell apart.
 */
package cn.elleRo.notify.presenter;

import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.model.NotifyService;
import cn.elleRo.notify.result.InteviewCBtagResult;
import cn.elleRo.notify.view.InterCBTagView;

public class IntervieTagCBPresenter {
    public void IntervieTagCPresenter(String type,InterCBTagView interCBTagView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getMatchTagsC(type), new ZhttpListener<InteviewCBtagResult>() {
            @Override
            public void erro(Throwable e) {
                interCBTagView.onErrorbcTag(e.getMessage());
            }

            @Override
            public void next(InteviewCBtagResult result) {
                if (result.getCode().equals("200")) {
                    interCBTagView.onSuccessbcTag(result);
                } else {
                    interCBTagView.onErrorbcTag(result.getMsg());
                }
            }
        });
    }

    /**
     * Differs from IntervieTagCPresenter only in calling getMatchTagsB.
     */
    public void IntervieTagBPresenter(String type,InterCBTagView interCBTagView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getMatchTagsB(type), new ZhttpListener<InteviewCBtagResult>() {
            @Override
            public void erro(Throwable e) {
                interCBTagView.onErrorbcTag(e.getMessage());
            }

            @Override
            public void next(InteviewCBtagResult result) {
                if (result.getCode().equals("200")) {
                    interCBTagView.onSuccessbcTag(result);
                } else {
                    interCBTagView.onErrorbcTag(result.getMsg());
                }
            }
        });
    }
}
