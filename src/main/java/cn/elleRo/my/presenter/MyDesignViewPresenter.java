/*
 * Runs three independent requests through MyService, and each one reports to its own view
 * interface. getMyDesignView and getRechargerIn split replies three ways: "200" hands over the
 * parsed result, "204" calls a no-data callback with no arguments, and any other code sends the
 * server's msg to the error callback. getAllGrade has no empty case, so "204" is an error there.
 * The class holds no fields, so the methods share no state and can be called in any order.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.AllGradeResult;
import cn.elleRo.my.result.AllGradeView;
import cn.elleRo.my.result.GetRechargeInResult;
import cn.elleRo.my.result.MyDesignViewResult;
import cn.elleRo.my.view.GetRechargeViewIn;
import cn.elleRo.my.view.MyDesignView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class MyDesignViewPresenter {
    /**
     * Loads one page for the given uid and type. "204" means there are no entries and calls
     * onMyDesignNo rather than the error path.
     */
    public void getMyDesignView(int page, String uid, String type, final MyDesignView myDesignView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).getMyDesignView(page, uid, type), new ZhttpListener<MyDesignViewResult>() {
            @Override
            public void erro(Throwable e) {
                // Transport errors and codes other than 200 or 204 share onMyDesignError, so the
                // view receives either a Throwable message or the server's msg through this one
                // path.
                myDesignView.onMyDesignError(e.getMessage());
            }

            @Override
            public void next(MyDesignViewResult myDesignViewResult) {
                String code = myDesignViewResult.getCode();
                if (code.equals("200")) {
                    myDesignView.onMyDesignSuccess(myDesignViewResult);
                } else if (code.equals("204")) {
                    myDesignView.onMyDesignNo();
                } else {
                    myDesignView.onMyDesignError(myDesignViewResult.getMsg());
                }
            }
        });
    }

    public void getRechargerIn(final GetRechargeViewIn getRechargeViewIn) {
        ZhttpClient.call(ServerFactory.create(MyService.class).getRechargeIn(), new ZhttpListener<GetRechargeInResult>() {
            @Override
            public void erro(Throwable e) {
                getRechargeViewIn.onRechargeInEr(e.getMessage());
            }

            @Override
            public void next(GetRechargeInResult getRechargeInResult) {
                String code = getRechargeInResult.getCode();
                if (code.equals("200")) {
                    getRechargeViewIn.onRechargerInSuc(getRechargeInResult);
                } else if (code.equals("204")) {
                    // onNoRechar receives nothing, not even msg, so the view has no
                    // server-supplied text for the empty case.
                    getRechargeViewIn.onNoRechar();
                } else {
                    getRechargeViewIn.onRechargeInEr(getRechargeInResult.getMsg());
                }
            }
        });
    }

    /**
     * Loads the full grade list into an AllGradeResult whose data is a List of DataBean entries;
     * only "200" counts as success.
     */
    public void getAllGrade(final AllGradeView allGradeView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).getAllGrade(), new ZhttpListener<AllGradeResult>() {
            @Override
            public void erro(Throwable e) {
                allGradeView.onErgRAD(e.getMessage());
            }

            @Override
            public void next(AllGradeResult allGradeResult) {
                if (allGradeResult.getCode().equals("200")) {
                    allGradeView.onSucGrad(allGradeResult);
                } else {
                    allGradeView.onErgRAD(allGradeResult.getMsg());
                }
            }
        });
    }
}
