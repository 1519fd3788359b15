/*
 * Wraps four profile requests from LoginService. Each method builds its call with ServerFactory,
 * runs it through ZhttpClient.call and turns the reply into a callback on the view it was given. A
 * reply whose code is "200" goes to the success callback with the whole result. Any other code
 * goes to the failure callback with the server's msg, and a failed call (erro) goes to that same
 * failure callback with the exception message. The model holds no state, so one instance can serve
 * several calls.
 */
package cn.elleRo.login.model;

import cn.elleRo.login.result.InterestCateResult;
import cn.elleRo.login.result.InterestResult;
import cn.elleRo.login.result.UpuserinfoResult;
import cn.elleRo.login.result.UserPerfect;
import cn.elleRo.login.view.InterestCateView;
import cn.elleRo.login.view.InterestView;
import cn.elleRo.login.view.PostUserInfoView;
import cn.elleRo.login.view.UserPerfectView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * Profile completion: asks whether the basic profile is complete, and posts it.
 */
public class GuideModel {
    /**
     * "200" reaches succUp, "201" (not signed in) onLogine, any other code errorUp with the server
     * message.
     */
    public void userperfect(String version, String type, final UserPerfectView userPerfectView) {
        // The query sends version and type unchanged; only the reply code decides which of the
        // three callbacks runs.
        ZhttpClient.call(ServerFactory.create(LoginService.class).userperfect(version, type), new ZhttpListener<UserPerfect>() {
            @Override
            public void next(UserPerfect userPerfect) {
                if (userPerfect.getCode().equals("200")) {
                    userPerfectView.succUp(userPerfect);
                } else if (userPerfect.getCode().equals("201")) {
                    userPerfectView.onLogine();
                } else {
                    userPerfectView.errorUp(userPerfect.getMsg());
                }
            }

            @Override
            public void erro(Throwable e) {
                // A failed call lands here; getMessage can be null, so errorUp may receive null.
                userPerfectView.errorUp(e.getMessage());
            }
        });
    }

    /**
     * filepath is the server path of the uploaded avatar; uc is the unit/college, pr the
     * position/role.
     */
    public void postUserInfo(String filepath, String name, String sex, String uc, String pr, final PostUserInfoView postUserInfoView) {
        // Sent as form fields: filepath as head_img, name as nickname, sex as sex, uc as
        // company_name and pr as position_name.
        ZhttpClient.call(ServerFactory.create(LoginService.class).postUserInfo(filepath, name, sex, uc, pr), new ZhttpListener<UpuserinfoResult>() {
            @Override
            public void next(UpuserinfoResult upuserinfoResult) {
                if (upuserinfoResult.getCode().equals("200")) {
                    postUserInfoView.onSuccUf(upuserinfoResult);
                } else {
                    postUserInfoView.onErrorUf(upuserinfoResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable e) {
                postUserInfoView.onErrorUf(e.getMessage());
            }
        });
    }

    /**
     * The interests a new user can pick from.
     */
    public void getInterest(final InterestView interestView) {
        ZhttpClient.call(ServerFactory.create(LoginService.class).getInterest(), new ZhttpListener<InterestResult>() {
            @Override
            public void next(InterestResult interestResult) {
                // Only a "200" reply reaches onSuccessIn, so the screen's list is replaced only by
                // a successful answer; any other code leaves the list as it is and the screen
                // shows msg.
                if (interestResult.getCode().equals("200")) {
                    interestView.onSuccessIn(interestResult);
                } else {
                    interestView.onErorIn(interestResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable e) {
                interestView.onErorIn(e.getMessage());
            }
        });
    }

    /**
     * Saves nickname, avatar URL, label and the picked interests (names joined by ",").
     */
    public void postInterest(String nickname, String head_img, String label, String interest, String type, final InterestCateView interestCateView) {
        // interest is posted exactly as the caller built it, names joined by commas, with no check
        // that anything was picked.
        ZhttpClient.call(ServerFactory.create(LoginService.class).postInterest(nickname, head_img, label, interest, type), new ZhttpListener<InterestCateResult>() {
            @Override
            public void next(InterestCateResult interestCateResult) {
                if (interestCateResult.getCode().equals("200")) {
                    interestCateView.onsucIc(interestCateResult);
                } else {
                    interestCateView.onerrorIc(interestCateResult.getMsg());
                }
            }

            // A failure of the call itself reports through onerrorIc just as a non-"200" code
            // does, so the caller cannot tell the two apart.
            @Override
            public void erro(Throwable e) {
                interestCateView.onerrorIc(e.getMessage());
            }
        });
    }
}
