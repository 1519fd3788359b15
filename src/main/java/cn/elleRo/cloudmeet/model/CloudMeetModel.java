/*
 * Wraps the cloud-meeting requests of CloudMeetServer so that each reply becomes one callback on a
 * view interface the caller passes in. Each method builds its request from the shared
 * cloudMeetServer object, sends it through ZhttpClient.call, and gives it an anonymous
 * ZhttpListener. A thrown error goes to the view's error method with the Throwable's message. In
 * next, the string code picks the callback: "200" passes the whole result, some methods map "201"
 * to onLogin and "204" to a no-data callback, and other codes go to the error method. The model
 * keeps no other state, so calls can be made in any order.
 */
package cn.elleRo.cloudmeet.model;

import android.widget.ImageView;

import cn.elleRo.cloudmeet.result.AddMeetColumnResult;
import cn.elleRo.cloudmeet.result.AddMeetIntionResult;
import cn.elleRo.cloudmeet.result.AddMeetResult;
import cn.elleRo.cloudmeet.result.AddThemeImgResult;
import cn.elleRo.cloudmeet.result.CloudGetLabelResult;
import cn.elleRo.cloudmeet.result.CloudMeetDesResult;
import cn.elleRo.cloudmeet.result.DelMeetResult;
import cn.elleRo.cloudmeet.result.DeleteThemeResult;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.result.EnterMeetResult;
import cn.elleRo.cloudmeet.result.FastBoardUpFileResult;
import cn.elleRo.cloudmeet.result.GetMeetEvaluateResult;
import cn.elleRo.cloudmeet.result.GetMeetUserDesData;
import cn.elleRo.cloudmeet.result.GetMeetingFileResult;
import cn.elleRo.cloudmeet.result.GetThemeImgResult;
import cn.elleRo.cloudmeet.result.HeadMeetResult;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.result.JoinMeetResult;
import cn.elleRo.cloudmeet.result.LeaveMeetResult;
import cn.elleRo.cloudmeet.result.MeetCate;
import cn.elleRo.cloudmeet.result.MeetCollectResult;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.cloudmeet.result.MeetFreeTimeResult;
import cn.elleRo.cloudmeet.result.MeetInviteResult;
import cn.elleRo.cloudmeet.result.MeetMentionUserResult;
import cn.elleRo.cloudmeet.result.MeetPlResult;
import cn.elleRo.cloudmeet.result.MeetShareResult;
import cn.elleRo.cloudmeet.result.MeetUserResult;
import cn.elleRo.cloudmeet.result.OpenMeetResult;
import cn.elleRo.cloudmeet.result.QiniuTokenResult;
import cn.elleRo.cloudmeet.result.SetMeetGuestResult;
import cn.elleRo.cloudmeet.result.StartMeetResult;
import cn.elleRo.cloudmeet.result.SubmitExaminrResult;
import cn.elleRo.cloudmeet.result.UploadMeetResult;
import cn.elleRo.cloudmeet.view.AddMeetColumnView;
import cn.elleRo.cloudmeet.view.AddMeetIntitonView;
import cn.elleRo.cloudmeet.view.AddMeetView;
import cn.elleRo.cloudmeet.view.AddThemeView;
import cn.elleRo.cloudmeet.view.CloudLabelsView;
import cn.elleRo.cloudmeet.view.DelMeetView;
import cn.elleRo.cloudmeet.view.DeleteThemeImgView;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.cloudmeet.view.EnterMeetView;
import cn.elleRo.cloudmeet.view.FastBoardUpFileView;
import cn.elleRo.cloudmeet.view.GetMeetEvaluateView;
import cn.elleRo.cloudmeet.view.GetMeetFileView;
import cn.elleRo.cloudmeet.view.GetMeetNoHeadView;
import cn.elleRo.cloudmeet.view.GetMeetThemeView;
import cn.elleRo.cloudmeet.view.GetMeetUserDesView;
import cn.elleRo.cloudmeet.view.GetThemeView;
import cn.elleRo.cloudmeet.view.HeedMeatView;
import cn.elleRo.cloudmeet.view.HomeMeetFuView;
import cn.elleRo.cloudmeet.view.HomeMeetTdView;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.cloudmeet.view.HomeMeetWeekView;
import cn.elleRo.cloudmeet.view.JoinMeetView;
import cn.elleRo.cloudmeet.view.LeaveMeetView;
import cn.elleRo.cloudmeet.view.MeetCateView;
import cn.elleRo.cloudmeet.view.MeetCollectView;
import cn.elleRo.cloudmeet.view.MeetColumnView;
import cn.elleRo.cloudmeet.view.MeetDesView;
import cn.elleRo.cloudmeet.view.MeetFreeTimeView;
import cn.elleRo.cloudmeet.view.MeetInviteView;
import cn.elleRo.cloudmeet.view.MeetMentionUserView;
import cn.elleRo.cloudmeet.view.MeetPlView;
import cn.elleRo.cloudmeet.view.MeetShareView;
import cn.elleRo.cloudmeet.view.MeetUserView;
import cn.elleRo.cloudmeet.view.OpenMeetView;
import cn.elleRo.cloudmeet.view.QinuiView;
import cn.elleRo.cloudmeet.view.SetMeetGuestView;
import cn.elleRo.cloudmeet.view.StartMeetView;
import cn.elleRo.cloudmeet.view.SubmitExamineView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * Every public method returns void, so a caller gets its outcome only through the view it passes
 * in, never from a return value.
 */
public class CloudMeetModel {
    /**
     * This is the service object returned by ServerFactory.create for CloudMeetServer.class. It is
     * built once when the model is constructed, and every method below takes its request from it,
     * so all calls share one instance.
     */
    CloudMeetServer cloudMeetServer=ServerFactory.create(CloudMeetServer.class);

//    会议头  活动常规 附近会议
    public void getMeetHead(String lng, final HeedMeatView heedMeatView) {
        // The lng string is the only request argument and is forwarded unchanged. This method uses
        // the full four-way dispatch: "201" calls onLogin and "204" calls onNo, and neither of
        // these passes the result object.
        ZhttpClient.call(cloudMeetServer.HeadMeet(lng), new ZhttpListener<HeadMeetResult>() {
            // erro receives a Throwable, and only its message reaches the view, so the exception
            // type and stack trace are dropped here and in every other erro handler in this class.
            @Override
            public void erro(Throwable e) {
                // getMessage() returns null for an exception created without a message, so the
                // view's error method may receive null here.
                heedMeatView.onErrorHeadMeet(e.getMessage());
            }
            // next gets the parsed reply object. Success is decided by its code field, not by
            // whether next was reached.
            @Override
            public void next(HeadMeetResult result) {
                // The code is a String compared with equals against literals, so the match is
                // exact. For example, " 200" with a leading space falls through every branch to
                // the error call.
                String code = result.getCode();
                if (code.equals("200")) {
                    heedMeatView.onSucHeadMeet(result);
                } else if (code.equals("201")) {
                    heedMeatView.onLogin();
                }else if (code.equals("204")){
                    heedMeatView.onNo();
                }else {
                    // Any code not listed above, such as "500", ends here, and the view gets the
                    // server's text from getMsg rather than an exception message.
                    heedMeatView.onErrorHeadMeet(result.getMsg());
                }
            }
        });
    }
//    首页 活动通用
public void HomeMeet(int pageNum, String cate_id, String topic_id, String keyword, int show_type, String userId, String user_type, String column_id, final HomeMeetView homeMeetView) {
    // The eight filter arguments go to HomeMeet in the order they arrive. HomeMeetTd, HomeMeetFu
    // and HomeMeetWeek send the same request with the same argument list, so the list a screen
    // shows depends only on the values its caller passes.
    ZhttpClient.call(cloudMeetServer.HomeMeet(pageNum,cate_id, topic_id,keyword,show_type,userId,user_type,column_id), new ZhttpListener<HomeMeetResult>() {
        @Override
        public void erro(Throwable e) {
            homeMeetView.onErrorHomeMeet(e.getMessage());
        }
        @Override
        public void next(HomeMeetResult result) {
            String code = result.getCode();
            if (code.equals("200")) {
                homeMeetView.onSucHomeMeet(result);
            } else if (code.equals("201")) {
                homeMeetView.onLogin();
            }else if (code.equals("204")){
                // The empty case here calls onNoHome, not onNo, so implementers of HomeMeetView
                // handle a callback with its own name.
                homeMeetView.onNoHome();
            }else {
                homeMeetView.onErrorHomeMeet(result.getMsg());
            }
        }
    });
}
//    首页 今天
    public void HomeMeetTd(int pageNum, String cate_id, String topic_id, String keyword, int show_type, String userId, String user_type, String column_id, final HomeMeetTdView homeMeetTdView) {
        // Unlike HomeMeet, only "200" is singled out. A "201" or "204" reply reaches
        // onErrorHeadTdMeet with the server message, so this view is never told to log in and
        // never gets a separate empty-list call.
        ZhttpClient.call(cloudMeetServer.HomeMeet(pageNum,cate_id, topic_id,keyword,show_type,userId,user_type,column_id), new ZhttpListener<HomeMeetResult>() {
            @Override
            public void erro(Throwable e) {
                homeMeetTdView.onErrorHeadTdMeet(e.getMessage());
            }

            @Override
            public void next(HomeMeetResult result) {
                String code = result.getCode();
                // On "200" the full HomeMeetResult is passed on unfiltered; any narrowing by day
                // comes only from the arguments sent.
                if (code.equals("200")) {
                    homeMeetTdView.onSucHeadTdMeet(result);
                }  else {
                    homeMeetTdView.onErrorHeadTdMeet(result.getMsg());
                }
            }
        });
    }
    //    首页 未来
    public void HomeMeetFu(int pageNum, String cate_id, String topic_id, String keyword, int show_type, String userId, String user_type, String column_id, final HomeMeetFuView homeMeetFuView) {
        // This is the same request as HomeMeet, and only the callbacks differ. Every non-200 code,
        // 204 included, is reported through onErrorHeadFuMeet.
        ZhttpClient.call(cloudMeetServer.HomeMeet(pageNum,cate_id, topic_id,keyword,show_type,userId,user_type,column_id), new ZhttpListener<HomeMeetResult>() {
            @Override
            public void erro(Throwable e) {
                homeMeetFuView.onErrorHeadFuMeet(e.getMessage());
            }

            @Override
            public void next(HomeMeetResult result) {
                String code = result.getCode();
                if (code.equals("200")) {
                    homeMeetFuView.onSucHeadFuMeet(result);
                }  else {
                    homeMeetFuView.onErrorHeadFuMeet(result.getMsg());
                }
            }
        });
    }
    //    首页 本周
    public void HomeMeetWeek(int pageNum, String cate_id, String topic_id, String keyword, int show_type, String userId, String user_type, String column_id, final HomeMeetWeekView homeMeetWeekView) {
        // This uses the same request and the same two-way dispatch as HomeMeetTd and HomeMeetFu,
        // but delivers to the week view's callbacks.
        ZhttpClient.call(cloudMeetServer.HomeMeet(pageNum,cate_id, topic_id,keyword,show_type,userId,user_type,column_id), new ZhttpListener<HomeMeetResult>() {
            @Override
            public void erro(Throwable e) {
                homeMeetWeekView.onErrorHeadWeekMeet(e.getMessage());
            }

            @Override
            public void next(HomeMeetResult result) {
                String code = result.getCode();
                if (code.equals("200")) {
                    homeMeetWeekView.onSucHeadWeekMeet(result);
                }  else {
                    homeMeetWeekView.onErrorHeadWeekMeet(result.getMsg());
                }
            }
        });
    }
//    会议种类
    public void meetCate(final MeetCateView meetCateView){
        // This request takes no arguments. The listener is typed on MeetCate, so that object
        // itself is both the reply and what onSucMeetCate receives.
        ZhttpClient.call(cloudMeetServer.MeetCate(), new ZhttpListener<MeetCate>() {
            @Override
            public void erro(Throwable e) {
                meetCateView.onErrorMeetCate(e.getMessage());
            }
            @Override
            public void next(MeetCate cate) {
                // The local is named cate rather than result, but the four-way dispatch is the
                // same as in getMeetHead.
                String code = cate.getCode();
                if (code.equals("200")) {
                    meetCateView.onSucMeetCate(cate);
                } else if (code.equals("201")) {
                    meetCateView.onLogin();
                }else if (code.equals("204")){
                    meetCateView.onNo();
                }else {
                    meetCateView.onErrorMeetCate(cate.getMsg());
                }
            }
        });
    }
//    新增会议
    public void addMeet(String user_type, String name, String topic_names, String cover_img, String cate_id,
                        String start_time, String desc,String present_word,int guest_num,String mention_uid_type,String column_ids,final AddMeetView addMeetView){
        // Eleven arguments are passed positionally, ten of them String and only guest_num an int.
        // The order must match AddMeet exactly, because a swap compiles and silently sends values
        // in the wrong fields.
        ZhttpClient.call(cloudMeetServer.AddMeet(user_type, name, topic_names, cover_img, cate_id, start_time, desc, present_word, guest_num, mention_uid_type, column_ids), new ZhttpListener<AddMeetResult>() {
            @Override
            public void erro(Throwable e) {
                addMeetView.onErrorAddMeet(e.getMessage());
            }

            @Override
            public void next(AddMeetResult result) {
                // An add counts as done only on "200", and then the AddMeetResult goes to
                // onSucAddMeet. On "201" and "204", onLogin and onNo are called without it.
                String code = result.getCode();
                if (code.equals("200")) {
                    addMeetView.onSucAddMeet(result);
                } else if (code.equals("201")) {
                    addMeetView.onLogin();
                }else if (code.equals("204")){
                    addMeetView.onNo();
                }else {
                    addMeetView.onErrorAddMeet(result.getMsg());
                }
            }
        });
    }
//    会议收藏与取消
public void MeetCollect(String meetId, final MeetCollectView meetCollectView) {
    // One call covers both collecting and cancelling. The request carries only meetId, so which of
    // the two happens is left to the server, and the view reads the outcome from the result given
    // to onSucMeetCollect.
    ZhttpClient.call(cloudMeetServer.MeetCollect(meetId), new ZhttpListener<MeetCollectResult>() {
        @Override
        public void erro(Throwable e) {
            meetCollectView.onErrorMeetCollect(e.getMessage());
        }

        @Override
        public void next(MeetCollectResult result) {
            // This is the standard four-way dispatch: success, login, empty, then error with
            // getMsg.
            String code = result.getCode();
            if (code.equals("200")) {
                meetCollectView.onSucMeetCollect(result);
            } else if (code.equals("201")) {
                meetCollectView.onLogin();
            }else if (code.equals("204")){
                meetCollectView.onNo();
            }else {
                meetCollectView.onErrorMeetCollect(result.getMsg());
            }
        }
    });
}
//    会议详情
public void meetDesc(String meetId,final MeetDesView meetDesView) {
    // This fetches through MeetDetail by meetId. The empty case calls onNoMeetDes, not the onNo
    // name that most other four-way methods use.
    ZhttpClient.call(cloudMeetServer.MeetDetail(meetId), new ZhttpListener<CloudMeetDesResult>() {
        @Override
        public void erro(Throwable e) {
            meetDesView.onErrorDesMeet(e.getMessage());
        }

        @Override
        public void next(CloudMeetDesResult result) {
            // The whole CloudMeetDesResult is passed on "200", and no field is checked here.
            String code = result.getCode();
            if (code.equals("200")) {
                meetDesView.onSucDesMeet(result);
            } else if (code.equals("201")) {
                meetDesView.onLogin();
            }else if (code.equals("204")){
                meetDesView.onNoMeetDes();
            }else {
                meetDesView.onErrorDesMeet(result.getMsg());
            }
        }
    });
}
//    空闲会议时间段
    public void  meetFreeTime(final MeetFreeTimeView meetFreeTimeView){
        // This request sends no parameters. Success and error use the short names sucMeetFreeT and
        // erMeetFreeT, while the login and empty cases keep onLogin and onNo.
        ZhttpClient.call(cloudMeetServer.getMeetFreeTime(), new ZhttpListener<MeetFreeTimeResult>() {
            @Override
            public void erro(Throwable e) {
                meetFreeTimeView.erMeetFreeT(e.getMessage());
            }

            @Override
            public void next(MeetFreeTimeResult result) {
                String code = result.getCode();
                if (code.equals("200")) {
                    meetFreeTimeView.sucMeetFreeT(result);
                } else if (code.equals("201")) {
                    meetFreeTimeView.onLogin();
                }else if (code.equals("204")){
                    meetFreeTimeView.onNo();
                }else {
                    meetFreeTimeView.erMeetFreeT(result.getMsg());
                }
            }
        });
    }
//    活动审核
    public void submit_examine(String front_img,String back_img,String id_card,String real_name,final SubmitExamineView submitExamineView){
        // id_card goes out as a String here, while effectUser sends its user_type as an int; each is
        // forwarded unchanged in the type its service method declares.
        ZhttpClient.call(cloudMeetServer.submit_examine(front_img, back_img, id_card, real_name), new ZhttpListener<SubmitExaminrResult>() {
            @Override
            public void erro(Throwable e) {
                submitExamineView.onSubmitEr(e.getMessage());
            }

            @Override
            public void next(SubmitExaminrResult result) {
                // The four-way dispatch applies here. A "201" routes to onLogin, so a session
                // problem is kept apart from a rejected submission, which reaches onSubmitEr with
                // the server message.
                String code = result.getCode();
                if (code.equals("200")) {
                    submitExamineView.onSubmitSuc(result);
                } else if (code.equals("201")) {
                    submitExamineView.onLogin();
                }else if (code.equals("204")){
                    submitExamineView.onNo();
                }else {
                    submitExamineView.onSubmitEr(result.getMsg());
                }
            }
        });
    }
//    与会人列表
    public void meetUserList(String meet,int pageNum,final MeetUserView meetUserView){
        // The meeting id and the page number go to getMeetUser in that order. pageNum is sent
        // exactly as given, and nothing here adjusts or checks it.
        ZhttpClient.call(cloudMeetServer.getMeetUser(meet,pageNum), new ZhttpListener<MeetUserResult>() {
            @Override
            public void erro(Throwable e) {
                meetUserView.onErrorMeetUser(e.getMessage());
            }

            @Override
            public void next(MeetUserResult result) {
                String code = result.getCode();
                if (code.equals("200")) {
                    meetUserView.onSucMeetUser(result);
                } else if (code.equals("201")) {
                    meetUserView.onLogin();
                }else if (code.equals("204")){
                    // A "204" calls onNo with no result, so a paging caller gets no list object on
                    // that reply.
                    meetUserView.onNo();
                }else {
                    meetUserView.onErrorMeetUser(result.getMsg());
                }
            }
        });
    }
//    添加进入会议
public void enterMeet(String meetId,final EnterMeetView enterMeetView) {
    // Only "200" counts as success. Every other code, 201 and 204 included, goes to onEnterMeetEr
    // with the server message.
    ZhttpClient.call(cloudMeetServer.enterMeet(meetId), new ZhttpListener<EnterMeetResult>() {
        @Override
        public void erro(Throwable e) {
            enterMeetView.onEnterMeetEr(e.getMessage());
        }

        @Override
        public void next(EnterMeetResult result) {
            // getCode is read inline here rather than kept in a local, because it is compared only
            // once.
            if (result.getCode().equals("200")) {
                enterMeetView.onEnterMeetSuc(result);
            }  else {
                enterMeetView.onEnterMeetEr(result.getMsg());
            }
        }
    });
}
//    退出会议
public void leaveMeet(String meetId,final LeaveMeetView leaveMeetView) {
    // This is the same two-way dispatch as enterMeet: success goes to sucLeaveMeet and everything
    // else to erLeaveMeet.
    ZhttpClient.call(cloudMeetServer.leaveMeet(meetId), new ZhttpListener<LeaveMeetResult>() {
        @Override
        public void erro(Throwable e) {
            leaveMeetView.erLeaveMeet(e.getMessage());
        }

        @Override
        public void next(LeaveMeetResult result) {
            // A non-200 reply and a thrown error both end in erLeaveMeet, so the view cannot tell
            // them apart by callback, only by the text.
            if (result.getCode().equals("200")) {
                leaveMeetView.sucLeaveMeet(result);
            }  else {
                leaveMeetView.erLeaveMeet(result.getMsg());
            }
        }
    });
}
//    会议邀请
public void meetInvite(String meetId,String invite_uid,final MeetInviteView meetInviteView){
    // invite_uid is a single String forwarded as-is; any splitting into individual users happens
    // outside this method.
    ZhttpClient.call(cloudMeetServer.meetInVIte(meetId, invite_uid), new ZhttpListener<MeetInviteResult>() {
        @Override
        public void erro(Throwable e) {
            meetInviteView.meetInviteEr(e.getMessage());
        }

        @Override
        public void next(MeetInviteResult result) {
            // Success is only "200". Any other code sends getMsg through meetInviteEr, the same
            // method that transport errors use.
            if (result.getCode().equals("200")) {
                meetInviteView.meetInviteSuc(result);
            }  else {
                meetInviteView.meetInviteEr(result.getMsg());
            }
        }
    });
}
//    开始会议
public void startMeet(String meetId,final StartMeetView startMeetView){
    // Only meetId is sent. The view methods here are capitalised, ErStartMeet and SucStartMeet,
    // and implementers must match those names.
    ZhttpClient.call(cloudMeetServer.startMeet(meetId), new ZhttpListener<StartMeetResult>() {
        @Override
        public void erro(Throwable e) {
            startMeetView.ErStartMeet(e.getMessage());
        }

        @Override
        public void next(StartMeetResult result) {
            // There are no 201 or 204 branches, so a start refused for any reason reaches
            // ErStartMeet with the server's message.
            if (result.getCode().equals("200")) {
                startMeetView.SucStartMeet(result);
            }  else {
                startMeetView.ErStartMeet(result.getMsg());
            }
        }
    });
}
//    加入转播会议
public void joinMeet(String meetId,final JoinMeetView joinMeetView){
    // This uses two-way dispatch, so a failed join and a failed call both end in erJoin.
    ZhttpClient.call(cloudMeetServer.joinMeet(meetId), new ZhttpListener<JoinMeetResult>() {
        @Override
        public void erro(Throwable e) {
            joinMeetView.erJoin(e.getMessage());
        }

        @Override
        public void next(JoinMeetResult result) {
            // On "200" the JoinMeetResult is handed over whole, and nothing in it is read here.
            if (result.getCode().equals("200")) {
                joinMeetView.sucJoin(result);
            }  else {
                joinMeetView.erJoin(result.getMsg());
            }
        }
    });
}
//    联系人 邀请 待邀请 关注 操作
public void effectUser(int user_type,String keyword,int pageNum,String label_id,String show_type,final EffectUserView effectUserView){
    // The order sent is user_type, keyword, pageNum, label_id, show_type. There is no "201"
    // branch, so a login-required reply lands in onErEffect with the server message.
    ZhttpClient.call(cloudMeetServer.effectUser(user_type, keyword, pageNum, label_id, show_type), new ZhttpListener<EffectUserResult>() {
        @Override
        public void erro(Throwable e) {
            effectUserView.onErEffect(e.getMessage());
        }

        @Override
        public void next(EffectUserResult result) {
            // Three-way dispatch: "204" calls onNo with no result, and only "200" delivers the
            // EffectUserResult.
            String code = result.getCode();
            if (code.equals("200")) {
                effectUserView.onSucEffect(result);
            }else if (code.equals("204")){
                effectUserView.onNo();
            } else {
                effectUserView.onErEffect(result.getMsg());
            }
        }
    });
}
//    会议评论
public void meetpl(String meetId,String content,String source,final MeetPlView meetPlView){
    // content and source go to meetPl unchanged, after meetId.
    ZhttpClient.call(cloudMeetServer.meetPl(meetId, content, source), new ZhttpListener<MeetPlResult>() {
        @Override
        public void erro(Throwable e) {
            meetPlView.onErPlMeet(e.getMessage());
        }

        @Override
        public void next(MeetPlResult result) {
            // Any code other than "200" reaches onErPlMeet, so a rejected comment and a network
            // failure share one callback.
            if (result.getCode().equals("200")) {
                meetPlView.onSucPlMeet(result);
            }  else {
                meetPlView.onErPlMeet(result.getMsg());
            }
        }
    });
}
//会议主题
public void meetTheme(String meetId,int pageNum,String show_type,final GetMeetThemeView getMeetThemeView){
    // The reply is parsed as UploadMeetResult, not a theme-named type, so
    // GetMeetThemeView.onSucTheme receives that type.
    ZhttpClient.call(cloudMeetServer.getMeetTheme(meetId, pageNum, show_type), new ZhttpListener<UploadMeetResult>() {
        @Override
        public void erro(Throwable e) {
            getMeetThemeView.onErTheme(e.getMessage());
        }

        @Override
        public void next(UploadMeetResult result) {
            // A "204" calls onNo, and a "201" is not singled out, so it reaches onErTheme.
            String code = result.getCode();
            if (code.equals("200")) {
                getMeetThemeView.onSucTheme(result);
            }else if (code.equals("204")){
                getMeetThemeView.onNo();
            } else {
                getMeetThemeView.onErTheme(result.getMsg());
            }
        }
    });
}
//    主题图片
public void getThemeImg(String themeId,final GetThemeView getThemeView){
    // Three-way dispatch by themeId. The empty case calls No(), with a capital letter, and passes
    // no result.
    ZhttpClient.call(cloudMeetServer.getThemeImg(themeId), new ZhttpListener<GetThemeImgResult>() {
        @Override
        public void erro(Throwable e) {
            getThemeView.erThemeImg(e.getMessage());
        }

        @Override
        public void next(GetThemeImgResult result) {
            String code = result.getCode();
            if (code.equals("200")) {
                getThemeView.sucThemeImg(result);
            }else if (code.equals("204")){
                getThemeView.No();
            } else {
                getThemeView.erThemeImg(result.getMsg());
            }
        }
    });
}
//    添加自定义主题
public void addTheme(String name,String meetId,String imgs,final AddThemeView addThemeView){
    // imgs is one String forwarded as-is to addMeetTheme together with name and meetId. Any
    // joining of several images into that string happens before this call.
    ZhttpClient.call(cloudMeetServer.addMeetTheme(name, meetId, imgs), new ZhttpListener<AddThemeImgResult>() {
        @Override
        public void erro(Throwable e) {
            addThemeView.erAddTheme(e.getMessage());
        }

        @Override
        public void next(AddThemeImgResult result) {
            // Only "200" counts as success, and the AddThemeImgResult goes to sucAddTheme whole.
            if (result.getCode().equals("200")) {
                addThemeView.sucAddTheme(result);
            }  else {
                addThemeView.erAddTheme(result.getMsg());
            }
        }
    });
}
//    七牛token
    public void qiniuyutoken(final QinuiView qinuiView){
        // This takes no arguments and requests the upload token. On success the whole
        // QiniuTokenResult goes to qiuniuSuc, the spelling the view interface uses.
        ZhttpClient.call(cloudMeetServer.upQiniu(), new ZhttpListener<QiniuTokenResult>() {
            @Override
            public void erro(Throwable e) {
                qinuiView.qiniuError(e.getMessage());
            }

            @Override
            public void next(QiniuTokenResult result) {
                if (result.getCode().equals("200")) {
                    qinuiView.qiuniuSuc(result);
                }  else {
                    // On a non-200 code the view receives result.toString() instead of getMsg.
                    // That text is whatever QiniuTokenResult's toString returns, which is Object's
                    // class-and-hash form unless that class overrides it.
                    qinuiView.qiniuError(result.toString());
                }
            }
        });
    }
//    联系人详情
    public void getMeetUserDes(int userId,String user_type,final GetMeetUserDesView getMeetUserDesView){
        // userId is an int and user_type a String; both are forwarded unchanged.
        ZhttpClient.call(cloudMeetServer.getMeetUserDes(userId,user_type), new ZhttpListener<GetMeetUserDesData>() {
            @Override
            public void erro(Throwable e) {
                getMeetUserDesView.erMeetUser(e.getMessage());
            }

            @Override
            public void next(GetMeetUserDesData data) {
                // Only "200" counts as success. The whole GetMeetUserDesData goes to sucMeetUser,
                // and any other code sends its message to erMeetUser.
                if (data.getCode().equals("200")){
                    getMeetUserDesView.sucMeetUser(data);
                }else {
                    getMeetUserDesView.erMeetUser(data.getMsg());
                }
            }
        });
    }
    /**
     * This sends the same getMeetUserDes request as getMeetUserDes but also takes an ImageView.
     * The image is not part of the request; it comes back unchanged alongside the data on success,
     * so the view knows which image to fill once the details arrive.
     */
    public void getMeetUserDesNoHead(int userId, String user_type, final ImageView headImg, final GetMeetNoHeadView getMeetNoHeadView){
        ZhttpClient.call(cloudMeetServer.getMeetUserDes(userId,user_type), new ZhttpListener<GetMeetUserDesData>() {
            @Override
            public void erro(Throwable e) {
                getMeetNoHeadView.erMeetUsernohead(e.getMessage());
            }

            @Override
            public void next(GetMeetUserDesData data) {
                if (data.getCode().equals("200")){
                    // The listener captures headImg as a final parameter and passes it back only
                    // on this path. The error callback never receives it.
                    getMeetNoHeadView.sucMeetUsernohead(data,headImg);
                }else {
                    getMeetNoHeadView.erMeetUsernohead(data.getMsg());
                }
            }
        });
    }
//    设置会议嘉宾
    public void setMeetGuest(String meetId,String userId,final SetMeetGuestView setMeetGuestView){
        // meetId and userId are both Strings passed in that order. Swapping them would still
        // compile and would send the user id in the meeting-id position.
        ZhttpClient.call(cloudMeetServer.setMeetGuest(meetId, userId), new ZhttpListener<SetMeetGuestResult>() {
            @Override
            public void erro(Throwable e) {
                setMeetGuestView.erSetGuest(e.getMessage());
            }

            @Override
            public void next(SetMeetGuestResult result) {
                // A guest is set only on "200". Any other code reaches erSetGuest with the server
                // text.
                if (result.getCode().equals("200")) {
                    setMeetGuestView.sucSetGuest(result);
                }  else {
                    setMeetGuestView.erSetGuest(result.getMsg());
                }
            }
        });
    }
    //    开启会议直播
    public void openMeet(String user_type,final OpenMeetView openMeetView){
        // The request carries only user_type, with no meeting id.
        ZhttpClient.call(cloudMeetServer.openMeet(user_type), new ZhttpListener<OpenMeetResult>() {
            @Override
            public void erro(Throwable e) {
                openMeetView.openMeetEr(e.getMessage());
            }

            @Override
            public void next(OpenMeetResult result) {
                // This uses two-way dispatch: success goes to openMeetSuc and every other code to
                // openMeetEr.
                if (result.getCode().equals("200")) {
                    openMeetView.openMeetSuc(result);
                }  else {
                    openMeetView.openMeetEr(result.getMsg());
                }
            }
        });
    }
    /**
     * This requests share data for meetId through meetShare. The error callback is ShareErMeet,
     * capitalised, while success is shareSucMeet.
     */
    public void shareMeet(String meetId,final MeetShareView meetShareView){
        ZhttpClient.call(cloudMeetServer.meetShare(meetId), new ZhttpListener<MeetShareResult>() {
            @Override
            public void erro(Throwable e) {
                meetShareView.ShareErMeet(e.getMessage());
            }

            @Override
            public void next(MeetShareResult result) {
                // The MeetShareResult is passed on whole on "200", and no field of it is read
                // here.
                if (result.getCode().equals("200")) {
                    meetShareView.shareSucMeet(result);
                }  else {
                    meetShareView.ShareErMeet(result.getMsg());
                }
            }
        });
    }
    //    活动意向接口
    public void addMeetIntion(final AddMeetIntitonView addMeetIntitonView){
        // This sends no parameters through meetIntiton. Success passes the AddMeetIntionResult to
        // onSucAddMeetIntion.
        ZhttpClient.call(cloudMeetServer.meetIntiton(), new ZhttpListener<AddMeetIntionResult>() {
            @Override
            public void erro(Throwable e) {
                addMeetIntitonView.onErAddMeetIntion(e.getMessage());
            }

            @Override
            public void next(AddMeetIntionResult result) {
                if (result.getCode().equals("200")) {
                    addMeetIntitonView.onSucAddMeetIntion(result);
                }  else {
                    addMeetIntitonView.onErAddMeetIntion(result.getMsg());
                }
            }
        });
    }
    //    删除会议
    public void deleteMeet(String meetId,final DelMeetView delMeetView){
        // This deletes by meetId through DelMeet. A failed delete reports the server message
        // through onErDelMeet.
        ZhttpClient.call(cloudMeetServer.DelMeet(meetId), new ZhttpListener<DelMeetResult>() {
            @Override
            public void erro(Throwable e) {
                delMeetView.onErDelMeet(e.getMessage());
            }

            @Override
            public void next(DelMeetResult result) {
                // Only "200" counts as success, so a view that removes the meeting from its list
                // should do so only inside onSucDelMeet.
                if (result.getCode().equals("200")) {
                    delMeetView.onSucDelMeet(result);
                }  else {
                    delMeetView.onErDelMeet(result.getMsg());
                }
            }
        });
    }
    //    云会议标签
    public void cloudMeetLabels(int pageNum,String keywords,final CloudLabelsView cloudLabelsView){
        // pageNum is an int and keywords a String, both forwarded unchanged. A 204 reaches
        // onNoLabels, so an empty label list never reaches onSucLabels.
        ZhttpClient.call(cloudMeetServer.getCloudLabels(pageNum,keywords), new ZhttpListener<CloudGetLabelResult>() {
            @Override
            public void erro(Throwable e) {
                cloudLabelsView.onErrorLabels(e.getMessage());
            }

            @Override
            public void next(CloudGetLabelResult result) {
                // Three-way dispatch: success, empty, or error with getMsg. No "201" branch exists
                // here.
                String code = result.getCode();
                if (code.equals("200")) {
                    cloudLabelsView.onSucLabels(result);
                }else if (code.equals("204")){
                    cloudLabelsView.onNoLabels();
                } else {
                    cloudLabelsView.onErrorLabels(result.getMsg());
                }
            }
        });
    }
    //   删除会议主题
    public void delTheme(String themeId,final DeleteThemeImgView deleteThemeImgView){
        // This removes a theme by themeId. The callbacks are oneErrorDel and onSucDelSuc, names
        // the view interface must match exactly.
        ZhttpClient.call(cloudMeetServer.delTheme(themeId), new ZhttpListener<DeleteThemeResult>() {
            @Override
            public void erro(Throwable e) {
                deleteThemeImgView.oneErrorDel(e.getMessage());
            }

            @Override
            public void next(DeleteThemeResult result) {
                // Success needs "200". Every other code, 204 included, is treated as a failed
                // delete.
                if (result.getCode().equals("200")) {
                    deleteThemeImgView.onSucDelSuc(result);
                }  else {
                    deleteThemeImgView.oneErrorDel(result.getMsg());
                }
            }
        });
    }
    //    邀请提示@某人
    public void meetMentionUser(int page,String meetId,final MeetMentionUserView meetMentionUserView){
        // A 204 means no matching users for the meetId and reaches onNoMeetMentionUser; a 201 is
        // reported as an error.
        ZhttpClient.call(cloudMeetServer.meetMentionUser(page,meetId), new ZhttpListener<MeetMentionUserResult>() {
            @Override
            public void erro(Throwable e) {
                meetMentionUserView.onErrorMeetMentionUser(e.getMessage());
            }

            @Override
            public void next(MeetMentionUserResult result) {
                // page comes before meetId, both in this method and in the service call.
                String code = result.getCode();
                if (code.equals("200")) {
                    meetMentionUserView.onSucMeetMentionUser(result);
                }else if (code.equals("204")){
                    meetMentionUserView.onNoMeetMentionUser();
                } else {
                    meetMentionUserView.onErrorMeetMentionUser(result.getMsg());
                }
            }
        });
    }
//    上传文件到白板服务器
    public void fastboradupfile(String meet_id,String link,String file_name,final FastBoardUpFileView fastBoardUpFileView){
        // Only the meeting id, a link and a file name are sent; no file content passes through
        // this call.
        ZhttpClient.call(cloudMeetServer.fastboardupfile(meet_id, link, file_name), new ZhttpListener<FastBoardUpFileResult>() {
            @Override
            public void erro(Throwable e) {
                fastBoardUpFileView.errorfastboardfileup(e.getMessage());
            }

            @Override
            public void next(FastBoardUpFileResult result) {
                // Two-way dispatch: "200" passes the FastBoardUpFileResult to sucfastboradfileup,
                // and any other code goes to errorfastboardfileup with the message.
                if (result.getCode().equals("200")){
                    fastBoardUpFileView.sucfastboradfileup(result);
                }else {
                    fastBoardUpFileView.errorfastboardfileup(result.getMsg());
                }
            }
        });
    }
//    会议文件
    public void getMeetfile(int pageNum, String meetid, final GetMeetFileView getMeetFileView){
        // pageNum comes before the meeting id here.
        ZhttpClient.call(cloudMeetServer.getmeetingfile(pageNum, meetid), new ZhttpListener<GetMeetingFileResult>() {
            @Override
            public void erro(Throwable e) {
                getMeetFileView.errorGetMeetFile(e.getMessage());
            }

            @Override
            public void next(GetMeetingFileResult result) {
                // A "204" calls noGetMeetFile with no result, so an empty page brings no list
                // object.
                String code = result.getCode();
                if (code.equals("200")) {
                    getMeetFileView.sucGetMeetFile(result);
                }else if (code.equals("204")){
                    getMeetFileView.noGetMeetFile();
                } else {
                    getMeetFileView.errorGetMeetFile(result.getMsg());
                }
            }
        });
    }
//    会议栏目列表
    public void getMeetColumn(int pageNum,String show_type,final MeetColumnView meetColumnView){
        // pageNum and show_type go to getmeetcolumn in that order.
        ZhttpClient.call(cloudMeetServer.getmeetcolumn(pageNum, show_type), new ZhttpListener<MeetColumnResult>() {
            @Override
            public void erro(Throwable e) {
                meetColumnView.onErrorMeetColumn(e.getMessage());
            }

            @Override
            public void next(MeetColumnResult result) {
                // Three-way dispatch: onNoMeetColumn handles "204", and a "201" falls through to
                // onErrorMeetColumn.
                String code = result.getCode();
                if (code.equals("200")) {
                    meetColumnView.onSucMeetColumn(result);
                }else if (code.equals("204")){
                    meetColumnView.onNoMeetColumn();
                } else {
                    meetColumnView.onErrorMeetColumn(result.getMsg());
                }
            }
        });
    }
//    新增栏目
public void addMeetColumn(String name,String cover_img,final AddMeetColumnView addMeetColumnView){
    // This creates a column from name and cover_img, both forwarded unchanged as Strings.
    ZhttpClient.call(cloudMeetServer.addmeetcolumn(name, cover_img), new ZhttpListener<AddMeetColumnResult>() {
        @Override
        public void erro(Throwable e) {
            addMeetColumnView.onErrorAddMeetColumn(e.getMessage());
        }

        @Override
        public void next(AddMeetColumnResult result) {
            // Only "200" counts as success, and the AddMeetColumnResult goes to onSucAddMeetColumn
            // whole.
            if (result.getCode().equals("200")){
                addMeetColumnView.onSucAddMeetColumn(result);
            }else {
                addMeetColumnView.onErrorAddMeetColumn(result.getMsg());
            }
        }
    });
}
//    会议评论列表
public void getMeetEvaluate(String meetid,int pageNum,final GetMeetEvaluateView getMeetEvaluateView){
    // The meeting id comes before pageNum here, the reverse of getMeetfile; callers must follow
    // this method's own order.
    ZhttpClient.call(cloudMeetServer.getMeetingEvaluate(meetid, pageNum), new ZhttpListener<GetMeetEvaluateResult>() {
        @Override
        public void erro(Throwable e) {
            getMeetEvaluateView.errorMeetEvaluate(e.getMessage());
        }

        @Override
        public void next(GetMeetEvaluateResult result) {
            // Three-way dispatch: "204" reaches onNoMeetEvaluate, and "201" is not singled out, so
            // it falls to errorMeetEvaluate with the server message.
            String code = result.getCode();
            if (code.equals("200")) {
                getMeetEvaluateView.sucMeetEvaluate(result);
            }else if (code.equals("204")){
                getMeetEvaluateView.onNoMeetEvaluate();
            } else {
                getMeetEvaluateView.errorMeetEvaluate(result.getMsg());
            }
        }
    });

}
}
