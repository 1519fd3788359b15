/*
 * Sends the profile-area requests of MyService, such as feedback, reminders, logout, comments,
 * awards, cooperations and ranking, and turns each response into calls on the view passed in.
 * Every method builds its request with a new proxy from ServerFactory and hands it to
 * ZhttpClient.call. An anonymous ZhttpListener then forwards any failure to the view's error
 * callback with the throwable's message. In next, the result's string code picks the route: "200"
 * means success, some methods give "204" or "201" their own callback, and any other code passes
 * the server msg to the error callback.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.AddUserAwardsResult;
import cn.elleRo.my.result.AddUserCooperateResult;
import cn.elleRo.my.result.AddUserEvResult;
import cn.elleRo.my.result.AgreementResult;
import cn.elleRo.my.result.AssistantSettingResult;
import cn.elleRo.my.result.DelUserCooperateResult;
import cn.elleRo.my.result.DelUserEvaluateResult;
import cn.elleRo.my.result.DeleteAwardsResult;
import cn.elleRo.my.result.GetAwards;
import cn.elleRo.my.result.GetIdentityExResult;
import cn.elleRo.my.result.GetUserEvaluateResult;
import cn.elleRo.my.result.GetlateMeetResult;
import cn.elleRo.my.result.MyRankingResult;
import cn.elleRo.my.result.UpWorkOrderResult;
import cn.elleRo.my.result.UserAwardsResult;
import cn.elleRo.my.result.UserCooperateResult;
import cn.elleRo.my.view.AddUserCooperateView;
import cn.elleRo.my.view.AddUserEvView;
import cn.elleRo.my.view.AddUsersAwardsView;
import cn.elleRo.my.view.AgreementView;
import cn.elleRo.my.view.AssistantSettingView;
import cn.elleRo.my.view.DelUserCooperateView;
import cn.elleRo.my.view.DelUserEvaluateView;
import cn.elleRo.my.view.DeleteAwardsView;
import cn.elleRo.my.view.GetIdentityExView;
import cn.elleRo.my.view.GetUserCommentView;
import cn.elleRo.my.view.GetawardsView;
import cn.elleRo.my.view.GetlateMeetView;
import cn.elleRo.my.view.LogRemoveView;
import cn.elleRo.my.view.LogoutView;
import cn.elleRo.my.view.MyRankingView;
import cn.elleRo.my.view.SimpleView;
import cn.elleRo.my.view.UpWorkOrderView;
import cn.elleRo.my.view.UserAwardsView;
import cn.elleRo.my.view.UserCooperateView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

/**
 * The class has no fields; each view is captured only by the listener made for its own request, so
 * one instance can be reused for any number of requests.
 */
public class MyPresenter {

    //意见反馈
    public void feedback(String feedback, SimpleView view) {
        // The feedback text is passed on without any check in this method.
        ZhttpClient.call(ServerFactory.create(MyService.class).feedback(feedback), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                view.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                // The if/else has no braces, so each branch is only the single call under it.
                // Success carries no data, because onSuccessed gets null, and a view must not
                // dereference that argument.
                if (emptyResult.getCode().equals("200"))
                    view.onSuccessed(null);
                else
                    view.onError(emptyResult.getMsg());
            }
        });
    }

    public void getRemind(AssistantSettingView settingView) {
        // Reads the current reminder settings; on "200" the whole AssistantSettingResult reaches
        // onGetRemindSettingInfo.
        ZhttpClient.call(ServerFactory.create(MyService.class).getRemind(), new ZhttpListener<AssistantSettingResult>() {
            @Override
            public void erro(Throwable throwable) {
                settingView.onError(throwable.getMessage());
            }

            @Override
            public void next(AssistantSettingResult assistantSettingResult) {
                // The braceless else covers only the onError call, so every code other than "200"
                // ends there with the server msg.
                if (assistantSettingResult.getCode().equals("200")) {
                    settingView.onGetRemindSettingInfo(assistantSettingResult);
                } else settingView.onError(assistantSettingResult.getMsg());
            }
        });
    }

    public void postRmind(String name, String state, EmptyView emptyView) {
        // name and state are forwarded to postRemind in that order; both are plain strings, so a
        // swap would not be caught when compiling.
        ZhttpClient.call(ServerFactory.create(MyService.class).postRemind(name, state), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    // On "200" the view gets a fixed Chinese success text instead of the server
                    // msg, so the server's wording is never shown on success.
                    emptyView.onSuccess("设置成功");
                } else emptyView.onError(emptyResult.getMsg());
            }
        });
    }

    public void loginOut(LogoutView logoutView){
        // Uses the LoginOut request and a LogoutView; Logout below is a separate flow that uses
        // postlogout and a LogRemoveView.
        ZhttpClient.call(ServerFactory.create(MyService.class).LoginOut(), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                logoutView.logoutError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                // There are three routes: "200" gives logoutSucc a fixed Chinese text, "201" calls
                // logoutin with no argument, and any other code sends the server msg to
                // logoutError.
                if (emptyResult.getCode().equals("200")){
                    logoutView.logoutSucc("退出成功");
                }else if(emptyResult.getCode().equals("201")){
                    logoutView.logoutin();
                }else {
                    logoutView.logoutError(emptyResult.getMsg());
                }
            }
        });
    }
    //协议模块
    public void getAgreement(String agreement, AgreementView agreementView){
        // The agreement string is forwarded to getAgreement unchanged; on "200" the full
        // AgreementResult goes to onAgreemnetSuc.
        ZhttpClient.call(ServerFactory.create(MyService.class).getAgreement(agreement), new ZhttpListener<AgreementResult>() {
            @Override
            public void erro(Throwable throwable) {
                agreementView.onError(throwable.getMessage());
            }

            @Override
            public void next(AgreementResult agreementResult) {
                if (agreementResult.getCode().equals("200")){
                    agreementView.onAgreemnetSuc(agreementResult);
                }else {
                    agreementView.onError(agreementResult.getMsg());
                }
            }
        });
    }

    public void Logout(LogRemoveView emptyView) {
        // Mirrors the three-way routing of loginOut, but through the postlogout request and
        // LogRemoveView callbacks.
        ZhttpClient.call(ServerFactory.create(MyService.class).postlogout(), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    // Success passes an empty string rather than the server msg, so onRemoveSus
                    // should not rely on its argument for text.
                    emptyView.onRemoveSus("");
                } else if (emptyResult.getCode().equals("201")) {
                    // A "201" code reaches onRemovein with no argument and is kept apart from both
                    // success and error.
                    emptyView.onRemovein();
                } else emptyView.onError(emptyResult.getMsg());
            }
        });
    }

    //获取用户评论列表
    public void getUserComment(String uid, String type, int page, GetUserCommentView getUserCommentView) {
        // Comment list by uid, type and page. "204" calls onNoComment with no message, so the view
        // gets no text to show.
        ZhttpClient.call(ServerFactory.create(MyService.class).getUserEvaluate(uid, type, page), new ZhttpListener<GetUserEvaluateResult>() {
            @Override
            public void erro(Throwable throwable) {
                getUserCommentView.onErComment(throwable.getMessage());
            }

            @Override
            public void next(GetUserEvaluateResult getUserEvaluateResult) {
                // The code is read once into a local for the comparisons. For example, code "204"
                // fails the first test, matches the second and ends in onNoComment, while "500"
                // falls through to onErComment with its msg.
                String getcommentCode = getUserEvaluateResult.getCode();
                if (getcommentCode.equals("200")) {
                    getUserCommentView.onSucComment(getUserEvaluateResult);
                } else if (getcommentCode.equals("204")) {
                    getUserCommentView.onNoComment();
                } else {
                    getUserCommentView.onErComment(getUserEvaluateResult.getMsg());
                }
            }
        });
    }

    //删除我的评论
    public void delUserComment(String id, DelUserEvaluateView delUserEvaluateView){
        // Deletes one comment by id; only "200" counts as success, and the DelUserEvaluateResult
        // is passed on whole.
        ZhttpClient.call(ServerFactory.create(MyService.class).delUserEvaluate(id), new ZhttpListener<DelUserEvaluateResult>() {
            @Override
            public void erro(Throwable throwable) {
                delUserEvaluateView.onErrorDelEvaluate(throwable.getMessage());
            }

            @Override
            public void next(DelUserEvaluateResult delUserEvaluateResult) {
                String delComment = delUserEvaluateResult.getCode();
                if(delComment.equals("200")){
                    delUserEvaluateView.onSucDelEvaluate(delUserEvaluateResult);
                }else {
                    delUserEvaluateView.onErrorDelEvaluate(delUserEvaluateResult.getMsg());
                }
            }
        });
    }

    //添加评论
    public void addEv(String content ,String uid ,String user_type ,AddUserEvView addUserEvView){
        // content, uid and user_type go to addUserEv in that order; all three are strings, so
        // callers must keep the order themselves.
        ZhttpClient.call(ServerFactory.create(MyService.class).addUserEv(content,uid,user_type), new ZhttpListener<AddUserEvResult>() {
            @Override
            public void erro(Throwable throwable) {
                addUserEvView.addErrorEv(throwable.getMessage());
            }

            @Override
            public void next(AddUserEvResult addUserEvResult) {
                String addev = addUserEvResult.getCode();
                if(addev.equals("200")){
                    addUserEvView.addSucEv(addUserEvResult);
                }else {
                    addUserEvView.addErrorEv(addUserEvResult.getMsg());
                }
            }
        });
    }

    //提交工单
    public void upWorkOrder(String name, String company, String m_name, String m_desc, String m_help, String other, UpWorkOrderView workOrderView){
        // All six fields are forwarded in the order given, with other included as a plain string.
        ZhttpClient.call(ServerFactory.create(MyService.class).upWorkOrder(name,company,m_name,m_desc,m_help,other), new ZhttpListener<UpWorkOrderResult>() {
            @Override
            public void erro(Throwable throwable) {
                workOrderView.onErrorWorkOrder(throwable.getMessage());
            }

            @Override
            public void next(UpWorkOrderResult upWorkOrderResult) {
                // Any code but "200" goes to onErrorWorkOrder, so a rejected order reaches the
                // view only as msg text.
                String upworkcode = upWorkOrderResult.getCode();
                if(upworkcode.equals("200")){
                    workOrderView.onSucWorkOrder(upWorkOrderResult);
                }else {
                    workOrderView.onErrorWorkOrder(upWorkOrderResult.getMsg());
                }
            }
        });
    }

    //用户奖励明细
    public void getUserAwards(int page, String uid, String user_type , UserAwardsView userAwardsView){
        // The request takes page, uid, user_type in that order, which differs from addEv, where
        // uid comes after content.
        ZhttpClient.call(ServerFactory.create(MyService.class).usersAwards(page,uid,user_type), new ZhttpListener<UserAwardsResult>() {
            @Override
            public void erro(Throwable throwable) {
                userAwardsView.onErrorAwards(throwable.getMessage());
            }

            @Override
            public void next(UserAwardsResult userAwardsResult) {
                String awardscode = userAwardsResult.getCode();
                if(awardscode.equals("200")){
                    userAwardsView.onSucAwards(userAwardsResult);
                }else if(awardscode.equals("204")){
                    // A "204" code calls onNoAwards with no message, kept apart from the error
                    // route.
                    userAwardsView.onNoAwards();
                }else {
                    userAwardsView.onErrorAwards(userAwardsResult.getMsg());
                }
            }
        });
    }

    //用户添加明细
    public void addUserAwards(String id ,AddUsersAwardsView addUsersAwardsView){
        // Sends a single id to AddUsersAwards; success hands over the whole AddUserAwardsResult,
        // and other codes hand over the msg.
        ZhttpClient.call(ServerFactory.create(MyService.class).AddUsersAwards(id), new ZhttpListener<AddUserAwardsResult>() {
            @Override
            public void erro(Throwable throwable) {
                addUsersAwardsView.onErrorAddAwards(throwable.getMessage());
            }

            @Override
            public void next(AddUserAwardsResult addUserAwardsResult) {
                String addAwards = addUserAwardsResult.getCode();
                if(addAwards.equals("200")){
                    addUsersAwardsView.onSucAddAwards(addUserAwardsResult);
                }else {
                    addUsersAwardsView.onErrorAddAwards(addUserAwardsResult.getMsg());
                }
            }
        });
    }

    //合作
    public void UserCooperate(int page ,String  uid ,String user_type ,UserCooperateView userCooperateView){
        // Paged cooperation list for uid and user_type. "204" goes to onNoUserUserCoop.
        ZhttpClient.call(ServerFactory.create(MyService.class).UserCooperate(page,uid,user_type), new ZhttpListener<UserCooperateResult>() {
            @Override
            public void erro(Throwable throwable) {
                // Failed calls and server error codes share onErrorUserCoop, so the view sees both
                // only as message text, which may be null for a failed call.
                userCooperateView.onErrorUserCoop(throwable.getMessage());
            }

            @Override
            public void next(UserCooperateResult userCooperateResult) {
                // For example, code "200" reaches onSucUserCooperate, "204" reaches
                // onNoUserUserCoop, and "401" falls to onErrorUserCoop with its msg.
                String GetUserCooperate = userCooperateResult.getCode();
                if(GetUserCooperate.equals("200")){
                    userCooperateView.onSucUserCooperate(userCooperateResult);
                }else if(GetUserCooperate.equals("204")){
                    userCooperateView.onNoUserUserCoop();
                }else {
                    userCooperateView.onErrorUserCoop(userCooperateResult.getMsg());
                }
            }
        });
    }

    /**
     * Sends one id to AddUserCooperate; there is no "204" branch, so any code other than "200" is
     * reported through onErrorAddUserCoop.
     */
    public void AddUserCooperate(String id,AddUserCooperateView addUserCooperateView){
        ZhttpClient.call(ServerFactory.create(MyService.class).AddUserCooperate(id), new ZhttpListener<AddUserCooperateResult>() {
            @Override
            public void erro(Throwable throwable) {
                addUserCooperateView.onErrorAddUserCoop(throwable.getMessage());
            }

            @Override
            public void next(AddUserCooperateResult addUserCooperateResult) {
                String getAddUserCoop = addUserCooperateResult.getCode();
                if(getAddUserCoop.equals("200")){
                    addUserCooperateView.onSucAddUserCoop(addUserCooperateResult);
                }else {
                    addUserCooperateView.onErrorAddUserCoop(addUserCooperateResult.getMsg());
                }
            }
        });
    }

    //删除合作
    public void delCooperate(String id ,String type ,DelUserCooperateView delUserCooperateView){
        // Deletion needs both id and type, forwarded in that order to delUserCooperate.
        ZhttpClient.call(ServerFactory.create(MyService.class).delUserCooperate(id,type), new ZhttpListener<DelUserCooperateResult>() {
            @Override
            public void erro(Throwable throwable) {
                delUserCooperateView.delErrorCooperate(throwable.getMessage());
            }

            @Override
            public void next(DelUserCooperateResult delUserCooperateResult) {
                String getDelCooperate = delUserCooperateResult.getCode();
                if(getDelCooperate.equals("200")){
                    delUserCooperateView.delSucCooperate(delUserCooperateResult);
                }else {
                    delUserCooperateView.delErrorCooperate(delUserCooperateResult.getMsg());
                }
            }
        });
    }

    //我的排名
    public void myRanking(int rankType ,MyRankingView myRankingView){
        // rankType is passed to myRanking as given, with no range check in this method.
        ZhttpClient.call(ServerFactory.create(MyService.class).myRanking(rankType), new ZhttpListener<MyRankingResult>() {
            @Override
            public void erro(Throwable throwable) {

                // errorRanking receives the throwable's message, which may be null.
                myRankingView.errorRanking(throwable.getMessage());throwable.getMessage();
            }

            @Override
            public void next(MyRankingResult myRankingResult) {
                String myRanking = myRankingResult.getCode();
                if(myRanking.equals("200")){
                    myRankingView.sucRanking(myRankingResult);
                }else {
                    myRankingView.errorRanking(myRankingResult.getMsg());
                }
            }
        });
    }

    //最近访问
    public void getlateMeet(int page ,GetlateMeetView getlateMeetView){
        // Requests one page of recent visits, with the page number forwarded unchanged.
        ZhttpClient.call(ServerFactory.create(MyService.class).getlatelymeet(page), new ZhttpListener<GetlateMeetResult>() {
            @Override
            public void erro(Throwable throwable) {
                 throwable.getMessage();
                getlateMeetView.errorlateMeet(throwable.getMessage());
            }

            @Override
            public void next(GetlateMeetResult getlateMeetResult) {
                String lateMeet = getlateMeetResult.getCode();
                if(lateMeet.equals("200")){
                    getlateMeetView.suclateMeet(getlateMeetResult);
                }else if(lateMeet.equals("204")){
                    // A "204" code goes to nolateMeet with no message, kept apart from
                    // errorlateMeet.
                    getlateMeetView.nolateMeet();
                } else {
                    getlateMeetView.errorlateMeet(getlateMeetResult.getMsg());
                }
            }
        });
    }

    //我获得的奖励
    public void getAwards(int page ,String type ,GetawardsView getawardsView){
        // page and type are forwarded in that order. The result class here is GetAwards, which
        // still offers the getCode and getMsg used below.
        ZhttpClient.call(ServerFactory.create(MyService.class).getAwards(page,type), new ZhttpListener<GetAwards>() {
            @Override
            public void erro(Throwable throwable) {
                getawardsView.onErrorGetawards(throwable.getMessage());
            }

            @Override
            public void next(GetAwards getAwards) {
                String getAwardsCode = getAwards.getCode();
                if(getAwardsCode.equals("200")){
                    getawardsView.onSucGetawards(getAwards);
                }else if(getAwardsCode.equals("204")){
                    // A "204" code calls onNoGetawards with no argument.
                    getawardsView.onNoGetawards();
                }else {
                    getawardsView.onErrorGetawards(getAwards.getMsg());
                }
            }
        });
    }

    //删除奖励
    public void deleteAwards(String id ,DeleteAwardsView deleteAwardsView){
        // Deletes one award by id; on "200" the full DeleteAwardsResult reaches sucdelAwards.
        ZhttpClient.call(ServerFactory.create(MyService.class).deleteAwards(id), new ZhttpListener<DeleteAwardsResult>() {
            @Override
            public void erro(Throwable throwable) {
                deleteAwardsView.errordelAwards(throwable.getMessage());
            }

            @Override
            public void next(DeleteAwardsResult deleteAwardsResult) {
                String delAwards = deleteAwardsResult.getCode();
                if(delAwards.equals("200")){
                    deleteAwardsView.sucdelAwards(deleteAwardsResult);
                }else {
                    deleteAwardsView.errordelAwards(deleteAwardsResult.getMsg());
                }
            }
        });
    }

    //获取身份
    public void getIdentityEx(GetIdentityExView getIdentityExView){
        // Takes only the view: on "200" the identity data arrives whole in sucGetIdentity, and
        // everything else arrives as text in errorGetIdentity.
        ZhttpClient.call(ServerFactory.create(MyService.class).getIdentityEx(), new ZhttpListener<GetIdentityExResult>() {
            @Override
            public void erro(Throwable throwable) {
                getIdentityExView.errorGetIdentity(throwable.getMessage());
            }

            @Override
            public void next(GetIdentityExResult getIdentityExResult) {
                String getIdentity = getIdentityExResult.getCode();
                if(getIdentity.equals("200")){
                    getIdentityExView.sucGetIdentity(getIdentityExResult);
                }else {
                    getIdentityExView.errorGetIdentity(getIdentityExResult.getMsg());
                }
            }
        });
    }
}
