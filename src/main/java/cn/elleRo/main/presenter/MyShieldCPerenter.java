/*
 * Runs two independent MainService requests through ZhttpClient. For each, a "200" reply passes
 * the whole result object to the view's success method, any other code passes the reply's msg to
 * its error method, and a failure passes the exception text to that same error method. The class
 * holds no state between calls.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.CancelComapnyResult;
import cn.elleRo.main.result.PostShieldResult;
import cn.elleRo.main.view.CancelCompanyView;
import cn.elleRo.main.view.PostShieldView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * 屏蔽公司: hides the profile from a company by name, or lifts that by id.
 */
public class MyShieldCPerenter {
    /**
     * Shields by the typed company name, while cancelShieldCompany takes an id, so the caller must
     * keep the id of a shielded entry to lift it.
     */
    public void postShieldCompanyName(String name, final PostShieldView postShieldView) {
        ZhttpClient.call(ServerFactory.create(MainService.class).postShieldCompanyName(name), new ZhttpListener<PostShieldResult>() {
            @Override
            public void erro(Throwable e) {
                postShieldView.onErrorShieldCompany(e.getMessage());
            }

            @Override
            public void next(PostShieldResult result) {
                if (result.getCode().equals("200")) {
                    postShieldView.onSuccessShieldCompany(result);
                } else {
                    postShieldView.onErrorShieldCompany(result.getMsg());
                }
            }
        });
    }

    public void cancelShieldCompany(String id, final CancelCompanyView cancelCompanyView) {
        ZhttpClient.call(ServerFactory.create(MainService.class).postCancelCompany(id), new ZhttpListener<CancelComapnyResult>() {
            @Override
            public void erro(Throwable e) {
                cancelCompanyView.cancelCompanyError(e.getMessage());
            }

            @Override
            public void next(CancelComapnyResult result) {
                // Success hands over the whole CancelComapnyResult rather than just the message.
                if (result.getCode().equals("200")) {
                    cancelCompanyView.cancelCompanySuccess(result);
                } else {
                    cancelCompanyView.cancelCompanyError(result.getMsg());
                }
            }
        });
    }
}
