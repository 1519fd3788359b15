/*
 * Presenter for notice lists, notice search and resume cards. It sends each NotifyService call
 * through ZhttpClient and reports to the given view. Replies are routed on their string code, and
 * a transport error passes the exception's message to onError.
 */
package cn.elleRo.notify.presenter;

import cn.elleRo.main.result.ReumecardResult;
import cn.elleRo.main.view.ReumeView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.model.NotifyService;
import cn.elleRo.notify.result.CNoticResult;
import cn.elleRo.notify.view.CRView;

public class CNoticPresenter {

    public void getCNotice(String type, CRView crView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getCNotice(type), new ZhttpListener<CNoticResult>() {
            @Override
            public void erro(Throwable e) {
                crView.onError(e.getMessage());
            }

            @Override
            public void next(CNoticResult CNoticResult) {
                // "200" hands the result to onCreind with false, and "204" reports an empty list
                // through onNoData with a fixed message. "201" calls onLogine, and any other code
                // passes the server's message to onError.
                switch (CNoticResult.getCode()) {
                    case "200":
                        crView.onCreind(false, CNoticResult);
                        break;
                    case "204":
                        crView.onNoData("暂时没有任何消息");
                        break;
                    case "201":
                        crView.onLogine();
                        break;
                    default:
                        crView.onError(CNoticResult.getMsg());
                }
            }
        });
    }

    /**
     * Same code handling as getCNotice, with the search name sent as well.
     */
    public void getCNoticeSearch(String type,String name, CRView crView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getCNoticeSearch(type,name), new ZhttpListener<CNoticResult>() {
            @Override
            public void erro(Throwable e) {
                crView.onError(e.getMessage());
            }

            @Override
            public void next(CNoticResult CNoticResult) {
                switch (CNoticResult.getCode()) {
                    case "200":
                        crView.onCreind(false, CNoticResult);
                        break;
                    case "204":
                        crView.onNoData("暂时没有任何消息");
                        break;
                    case "201":
                        crView.onLogine();
                        break;
                    default:
                        crView.onError(CNoticResult.getMsg());
                }
            }
        });
    }


    /**
     * Only "200" counts as success. "201" and "204" fall into onError here, unlike in the notice
     * methods.
     */
    public void getReume(String apply_id, String mode,ReumeView reumeView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getReumered(apply_id,mode), new ZhttpListener<ReumecardResult>() {
            @Override
            public void erro(Throwable e) {
                reumeView.onError(e.getMessage());
            }

            @Override
            public void next(ReumecardResult reumecardResult) {
                if (reumecardResult.getCode().equals("200")) {
                    reumeView.onSuccessed(reumecardResult);
                }else {
                    reumeView.onError(reumecardResult.getMsg());
                }
            }
        });
    }
}
