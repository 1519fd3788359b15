/*
 * Presenter for notice lists, notice search and company card requests, each sent through
 * ZhttpClient, with the reply turned into a call on the passed view. Replies are routed on their
 * string code: "200" is success, and other codes send the server's message to onError. A transport
 * failure sends the exception's message to onError.
 */
package cn.elleRo.notify.presenter;

import cn.elleRo.main.result.ResumeBardResult;
import cn.elleRo.main.view.CompanyCardView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.model.NotifyService;
import cn.elleRo.notify.result.BNoticResult;
import cn.elleRo.notify.view.BRView;

public class BNoticPresenter {
    /**
     * Code "201" calls onLogine instead of onError. onBreind always gets false as its first
     * argument.
     */
    public void getBNotice(String type,BRView brView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getBNotice(type), new ZhttpListener<BNoticResult>() {
            @Override
            public void erro(Throwable e) {
                brView.onError(e.getMessage());
            }

            @Override
            public void next(BNoticResult bNoticResult) {
                if (bNoticResult.getCode().equals("200")) {
                    brView.onBreind(false, bNoticResult);
                }else if (bNoticResult.getCode().equals("201")){
                    brView.onLogine();
                }else {
                    brView.onError(bNoticResult.getMsg());
                }
            }
        });
    }

    /**
     * Same routing as getBNotice, with the search name added to the request.
     */
    public void getBNoticeSearch(String type,String name,BRView brView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getBNoticeSearch(type,name), new ZhttpListener<BNoticResult>() {
            @Override
            public void erro(Throwable e) {
                brView.onError(e.getMessage());
            }

            @Override
            public void next(BNoticResult bNoticResult) {
                if (bNoticResult.getCode().equals("200")) {
                    brView.onBreind(false, bNoticResult);
                }else if (bNoticResult.getCode().equals("201")){
                    brView.onLogine();
                }else {
                    brView.onError(bNoticResult.getMsg());
                }
            }
        });
    }

    /**
     * There is no "201" branch here, so that code reaches onError like any other reply that is not
     * "200".
     */
    public void getCompanyCardred(String apply_id, String mode,CompanyCardView companyCardView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getCompanyCardred(apply_id,mode), new ZhttpListener<ResumeBardResult>() {
            @Override
            public void erro(Throwable e) {
                companyCardView.onError(e.getMessage());
            }

            @Override
            public void next(ResumeBardResult resumeBardResult) {
                if (resumeBardResult.getCode().equals("200")) {
                    companyCardView.onGetCompanyCardInfo(resumeBardResult);
                }else {
                    companyCardView.onError(resumeBardResult.getMsg());
                }
            }
        });
    }
}
