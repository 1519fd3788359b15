/*
 * Each method builds one MainService request through ServerFactory and runs it with ZhttpClient,
 * and the reply ends in a single callback on the view passed in. A failure or a code other than
 * success goes to that view's error method with the exception text or the server msg. The three
 * EmptyResult requests share the private call helper, so they report only the msg through
 * EmptyView.onSuccess and onError. The presenter holds no fields, so one instance can serve any
 * number of calls.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.main.result.ToBeAdminResult;
import cn.elleRo.main.view.MyColleagueView;
import cn.elleRo.main.view.ToBeAdminView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

import rx.Observable;

/**
 * 同事: the company's colleagues and applicants, removing a colleague, applying for admin, and
 * answering or sending a join application.
 */
public class MyColleaguePerenter {
    /**
     * "200" delivers the lists, "204" onNoData, any other code onCollError.
     */
    public void getMyColl(final MyColleagueView myColleagueView) {
        Observable<ColleagueResult> call = ServerFactory.create(MainService.class).getmyColleague();
        ZhttpClient.call(call, new ZhttpListener<ColleagueResult>() {
            @Override
            public void erro(Throwable e) {
                // Throwable.getMessage() may be null, so the view can receive a null error text.
                myColleagueView.onCollError(e.getMessage());
            }

            @Override
            public void next(ColleagueResult result) {
                if (result.getCode().equals("200")) {
                    myColleagueView.onCollSuccess(result);
                } else if (result.getCode().equals("204")) {
                    myColleagueView.onNoData(result.getMsg());
                } else {
                    myColleagueView.onCollError(result.getMsg());
                }
            }
        });
    }

    //删除同事
    public void deleteCompany(String uid, final EmptyView emptyView) {
        // Goes through the shared helper, so the view gets only the server msg, not a result
        // object.
        call(ServerFactory.create(MainService.class).deletecoll(uid), emptyView);
    }

    //申请成为管理员
    public void tobeAdmin(final ToBeAdminView toBeAdminView) {
        ZhttpClient.call(ServerFactory.create(MainService.class).toBeAdmin(), new ZhttpListener<ToBeAdminResult>() {
            @Override
            public void erro(Throwable e) {
                toBeAdminView.onErrorTobeAdmin(e.getMessage());
            }

            @Override
            public void next(ToBeAdminResult result) {
                // Unlike the EmptyResult calls, success hands the whole ToBeAdminResult to the
                // view.
                if (result.getCode().equals("200")) {
                    toBeAdminView.onSucTobeAdmin(result);
                } else {
                    toBeAdminView.onErrorTobeAdmin(result.getMsg());
                }
            }
        });
    }

    //修改用户申请状态: status "1" approves, "2" refuses
    public void modifyCompany(String uid, String status, final EmptyView emptyView) {
        call(ServerFactory.create(MainService.class).postuserApply(uid, status), emptyView);
    }

    //提交加入公司的申请; the argument is the company's b_id
    public void postCompany(String bId, final EmptyView emptyView) {
        call(ServerFactory.create(MainService.class).postAdd(bId), emptyView);
    }

    /**
     * Shared by deleteCompany, modifyCompany and postCompany: "200" gives onSuccess(msg); any
     * other code or a failure gives onError.
     */
    private void call(Observable<EmptyResult> call, final EmptyView emptyView) {
        ZhttpClient.call(call, new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                emptyView.onError(e.getMessage());
            }

            @Override
            public void next(EmptyResult o) {
                if (o.getCode().equals("200")) {
                    emptyView.onSuccess(o.getMsg());
                } else {
                    emptyView.onError(o.getMsg());
                }
            }
        });
    }
}
