/*
 * Wraps each backend request of AirportService in a method that gets the service from
 * ServerFactory.create, hands the request to ZhttpClient.call and turns the reply into calls on a
 * view interface passed in by the caller. Every listener sends a thrown failure's message to the
 * view's error callback. In next, each listener reads the reply's string code: "200" delivers the
 * result or its data, and "204" usually goes to a no-data callback. Three methods send "201" to
 * onNoLog. The class has no fields, so requests share no state and need no call order, and some
 * methods ignore codes they do not match.
 */
package cn.elleRo.airport.model;

import cn.elleRo.airport.result.AirAddIntegerResult;
import cn.elleRo.airport.result.AirGetJobResult;
import cn.elleRo.airport.result.AirMesCenterResult;
import cn.elleRo.airport.result.AirQucikCResult;
import cn.elleRo.airport.result.AirQuickBResult;
import cn.elleRo.airport.result.AirRedMesResult;
import cn.elleRo.airport.result.AllTagResult;
import cn.elleRo.airport.result.AllViewEvaluResult;
import cn.elleRo.airport.result.AllattrUserResult;
import cn.elleRo.airport.result.CreateGroupResult;
import cn.elleRo.airport.result.DailyLimitResult;
import cn.elleRo.airport.result.DeleteEvalueResult;
import cn.elleRo.airport.result.DeleteViewPointResult;
import cn.elleRo.airport.result.DeleteWorkMentionRl;
import cn.elleRo.airport.result.DesdetailResult;
import cn.elleRo.airport.result.DesignTopicResult;
import cn.elleRo.airport.result.DesignViewResult;
import cn.elleRo.airport.result.EvaluResult;
import cn.elleRo.airport.result.GetLeaveMessageResult;
import cn.elleRo.airport.result.GroupDesResult;
import cn.elleRo.airport.result.GroupHotResult;
import cn.elleRo.airport.result.GroupListHeadResult;
import cn.elleRo.airport.result.GroupListResult;
import cn.elleRo.airport.result.InviteGroupResult;
import cn.elleRo.airport.result.IsOpenWebSiteResult;
import cn.elleRo.airport.result.MatchResult;
import cn.elleRo.airport.result.MessageLeaveResult;
import cn.elleRo.airport.result.MyGroupInvitationResult;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.result.PointSyncResult;
import cn.elleRo.airport.result.PostDesignResult;
import cn.elleRo.airport.result.ProInfoResult;
import cn.elleRo.airport.result.SpecialDetailResult;
import cn.elleRo.airport.result.SpecialIndexResult;
import cn.elleRo.airport.result.UserRongDesResult;
import cn.elleRo.airport.result.ViewCollectResult;
import cn.elleRo.airport.result.ViewEvaluDeleteResult;
import cn.elleRo.airport.result.ViewReplyEvaluResult;
import cn.elleRo.airport.result.WorkDetailsResult;
import cn.elleRo.airport.result.WorksDemoResult;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AddDesignView;
import cn.elleRo.airport.view.AirAddintegralView;
import cn.elleRo.airport.view.AirJobTitleView;
import cn.elleRo.airport.view.AirMescenterView;
import cn.elleRo.airport.view.AirQuickView;
import cn.elleRo.airport.view.AirRedMesView;
import cn.elleRo.airport.view.AirWorksListView;
import cn.elleRo.airport.view.AirportView;
import cn.elleRo.airport.view.AirportWorkTypeView;
import cn.elleRo.airport.view.AirportWorkView;
import cn.elleRo.airport.view.AllTagsView;
import cn.elleRo.airport.view.AllViewEvalueView;
import cn.elleRo.airport.view.CreateGroupView;
import cn.elleRo.airport.view.DailyLimitView;
import cn.elleRo.airport.view.DeleteEvalueView;
import cn.elleRo.airport.view.DeleteView;
import cn.elleRo.airport.view.DeleteViewPointView;
import cn.elleRo.airport.view.DeleteWorkMentionView;
import cn.elleRo.airport.view.DesDetialView;
import cn.elleRo.airport.view.DesignTopicView;
import cn.elleRo.airport.view.DesignView;
import cn.elleRo.airport.view.DissGroupView;
import cn.elleRo.airport.view.EvaluView;
import cn.elleRo.airport.view.GetAllAttrUserView;
import cn.elleRo.airport.view.GetGroupDesView;
import cn.elleRo.airport.view.GetLeaveMessageView;
import cn.elleRo.airport.view.GroupHotDesView;
import cn.elleRo.airport.view.GroupLisHottView;
import cn.elleRo.airport.view.GroupListHeadAllView;
import cn.elleRo.airport.view.GroupListHeadView;
import cn.elleRo.airport.view.GroupListView;
import cn.elleRo.airport.view.InviteGroupView;
import cn.elleRo.airport.view.IsOpenWebSiteView;
import cn.elleRo.airport.view.JoinGroupView;
import cn.elleRo.airport.view.MessageLeaveView;
import cn.elleRo.airport.view.MyGroupInvtView;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.airport.view.PointSyncWebView;
import cn.elleRo.airport.view.PostViewEvaluView;
import cn.elleRo.airport.view.ProInfoView;
import cn.elleRo.airport.view.QuiteGroupView;
import cn.elleRo.airport.view.SpecialDetailView;
import cn.elleRo.airport.view.SpecialIndexView;
import cn.elleRo.airport.view.UserRongDesView;
import cn.elleRo.airport.view.ViewCollectView;
import cn.elleRo.airport.view.ViewEvaluDeleteView;
import cn.elleRo.airport.view.WorkDetailsView;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

import java.util.List;

/**
 * Has no fields or declared constructor, so every instance behaves the same and a caller may
 * create one per screen or share one.
 */
public class AirportModel {
    /**
     * Sends the seven filters to getContent in the order type, page, keyword, cate_id,
     * select_type, province, city. On "200" only the list from getData reaches onSuccess, not the
     * whole MatchResult. "204" passes the server message to onNoData, and any other code produces
     * no callback at all.
     */
    public void getAirportData(int type, int page, String keyword, String cate_id, String select_type, String province, String city, final AirportView airportView) {
        // A new service object is requested from ServerFactory on each call, and this class stores
        // none, so nothing carries over from one request to the next.
        AirportService airportService = ServerFactory.create(AirportService.class);

        ZhttpClient.call(airportService.getContent(type, page, keyword, cate_id, select_type, province, city), new ZhttpListener<MatchResult>() {
            @Override
            public void erro(Throwable throwable) {
                // The view gets exactly what getMessage returns, which Throwable allows to be null
                // when the failure carries no message.
                airportView.onError(throwable.getMessage());
            }

            @Override
            public void next(MatchResult matchResult) {
                // Codes are compared as strings through equals called on the returned code, so
                // each result must carry a non-null code for this dispatch to run.
                if (matchResult.getCode().equals("200")) {
                    airportView.onSuccess(matchResult.getData());
                } else if (matchResult.getCode().equals("204")) {
                    airportView.onNoData(matchResult.getMsg());
                }
            }
        });
    }

    /*
        右联赛获取作品
     */

    public void getAirportWorks(int pagenumber, String type, String keyword,
                                String cate_id, String select_type, String topic_id, String group_id, final AirportWorkView airportWorkView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // The filter arguments keep the parameter order, with page first and group_id last. Unlike
        // getAirportData, a "200" hands the whole WorksResult to onSuccess, so the view reads
        // paging fields and the list itself. Codes other than "200" and "204" are dropped without
        // a callback.
        ZhttpClient.call(airportService.getWorks(pagenumber, type, keyword, cate_id, select_type, topic_id, group_id), new ZhttpListener<WorksResult>() {
            @Override
            public void erro(Throwable throwable) {
                airportWorkView.onError(throwable.getMessage());
            }

            @Override
            public void next(WorksResult worksResult) {
                if (worksResult.getCode().equals("200")) {
                    airportWorkView.onSuccess(worksResult);
                } else if (worksResult.getCode().equals("204")) {
                    airportWorkView.onNoData(worksResult.getMsg());
                }
            }
        });
    }

    /*
    右联赛点赞
     */

    public void like(String type, final String match_id, final EmptyView emptyView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Sends type and match_id to likes. A "200" forwards the server's own message through
        // onSuccess, while "204" is reported through onError. The view therefore treats a refused
        // like as an error, and other codes reach neither callback.
        ZhttpClient.call(airportService.likes(type, match_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    emptyView.onSuccess(emptyResult.getMsg());
                } else if (emptyResult.getCode().equals("204")) {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /*
    右联赛收藏
     */

    public void collect(String type, final String match_id, final EmptyView emptyView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Follows the same pattern as like but calls service.collect. A "204" reply is routed to
        // onError rather than a no-data callback, and codes other than "200" and "204" are
        // ignored.
        ZhttpClient.call(airportService.collect(type, match_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    emptyView.onSuccess(emptyResult.getMsg());
                } else if (emptyResult.getCode().equals("204")) {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }
    /*
    右联赛评论获取
     */

    public void comment(int page, String workId, final EvaluView evaluView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Fetches one page of comments for workId. The three branches cover every code, so the
        // view always gets exactly one callback: onComment with the whole result, onNoData for
        // "204", or onError with the server message.
        ZhttpClient.call(airportService.getComment(page, workId), new ZhttpListener<EvaluResult>() {
            @Override
            public void erro(Throwable throwable) {
                evaluView.onError(throwable.getMessage());
            }

            @Override
            public void next(EvaluResult evaluResult) {
                if (evaluResult.getCode().equals("200")) {
                    evaluView.onComment(evaluResult);
                } else if (evaluResult.getCode().equals("204")) {
                    evaluView.onNoData(evaluResult.getMsg());
                } else {
                    evaluView.onError(evaluResult.getMsg());
                }
            }
        });
    }

    /*
    右联赛评论发布
     */
    public void postComment(String workId, String contant, String reply_evalu_id, final EmptyView emptyView) {
        // workId, contant and reply_evalu_id are forwarded unchanged in this order to postComment.
        AirportService airportService = ServerFactory.create(AirportService.class);
        ZhttpClient.call(airportService.postComment(workId, contant, reply_evalu_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                // Every code other than "200" goes to onError here, "204" included, which differs
                // from comment where "204" means an empty list.
                if (emptyResult.getCode().equals("200")) {
                    emptyView.onSuccess(emptyResult.getMsg());
                } else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /*
     * 右联赛 获取报名职务表
     * */
    public void getAirJobtitle(String id, final AirJobTitleView airJobTitleView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Sends the single id to getJobTitles. A "200" hands the whole AirGetJobResult to
        // onAirJobsucc, and all other codes pass the server message to onError.
        ZhttpClient.call(airportService.getJobTitles(id), new ZhttpListener<AirGetJobResult>() {
            @Override
            public void erro(Throwable throwable) {
                airJobTitleView.onError(throwable.getMessage());
            }

            @Override
            public void next(AirGetJobResult airGetJobResult) {
                if (airGetJobResult.getCode().equals("200")) {
                    airJobTitleView.onAirJobsucc(airGetJobResult);
                } else {
                    airJobTitleView.onError(airGetJobResult.getMsg());
                }
            }
        });
    }

    /*
    *
    * 右联赛积分提交*
    * */

    public void poseAirWork(String title, String imgs, String cate_id, String topic_name, String is_original, String is_portfolio, String is_works_list, String source, String type, String mention_uid_type, final AirAddintegralView addintegralView) {
        AirportService service = ServerFactory.create(AirportService.class);
        // Forwards the ten string fields unchanged in parameter order, from title through
        // mention_uid_type. Both a thrown failure and any non-"200" reply arrive at onAddError, so
        // that one callback must handle transport and server errors alike.
        ZhttpClient.call(service.postAirWork(title, imgs, cate_id, topic_name, is_original, is_portfolio, is_works_list, source, type, mention_uid_type), new ZhttpListener<AirAddIntegerResult>() {
            @Override
            public void erro(Throwable throwable) {
                addintegralView.onAddError(throwable.getMessage());
            }

            @Override
            public void next(AirAddIntegerResult airAddIntegerResult) {
                if (airAddIntegerResult.getCode().equals("200")) {
                    addintegralView.airIntegerSucc(airAddIntegerResult);
                } else {
                    addintegralView.onAddError(airAddIntegerResult.getMsg());
                }
            }
        });
    }

    /*
    右联赛 提交选择
     */
    public void postAirOpenType(String type, String match_id, String open_type, final EmptyView emptyView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Sends type, match_id and open_type to postAiropenType; on success the view is given a
        // fixed text instead of the server message.
        ZhttpClient.call(airportService.postAiropenType(type, match_id, open_type), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    // The literal text here replaces the server's msg on success, so changing the
                    // reply's wording on the server does not change what the view shows.
                    emptyView.onSuccess("选择成功");
                } else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * 右联赛加急
     *
     * @param type
     * @param match_id
     * @param emptyView
     */
    public void getEx(String type, String match_id, final EmptyView emptyView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Sends type and match_id to getEx. As in postAirOpenType, success carries a fixed text
        // and every other code carries the server message to onError.
        ZhttpClient.call(airportService.getEx(type, match_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    emptyView.onSuccess("加急成功");
                } else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * 删除作品
     *
     * @param work_id
     * @param deleteView
     */
    public void deleteWork(String work_id, final DeleteView deleteView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Uses DeleteView instead of EmptyView. A "200" calls onSuccessDel with a fixed text, and
        // any other code sends the server message to onError.
        ZhttpClient.call(airportService.deleteWork(work_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                deleteView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    deleteView.onSuccessDel("删除成功");
                } else {
                    deleteView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * 右联赛举报
     *
     * @param type
     * @param type_id
     * @param reason
     * @param emptyView
     */
    public void report(String type, String type_id, String reason, final EmptyView emptyView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Forwards the reported item's type, its id and the free-text reason in that order.
        // Success shows a fixed text, and every non-"200" code shows the server message through
        // onError.
        ZhttpClient.call(airportService.report(type, type_id, reason), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    emptyView.onSuccess("举报成功");
                } else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * 右联获取他人资料
     *
     * @param other_userid
     * @param type
     * @param show_type
     * @param otherUserView
     */
    public void getOtherUser(String other_userid, String type, String show_type, final OtherUserView otherUserView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Asks getOtehrUser for another user's profile by id, type and show_type, and dispatches
        // with a switch on the code string.
        ZhttpClient.call(airportService.getOtehrUser(other_userid, type, show_type), new ZhttpListener<OtherUserResult>() {
            @Override
            public void erro(Throwable throwable) {
                otherUserView.onError(throwable.getMessage());
            }

            @Override
            public void next(OtherUserResult otherUserResult) {
                // A switch on a String matches with equals, and a null code throws
                // NullPointerException before any case runs. "204" hands a fixed text to onNoData
                // in place of the server message. "201" calls onNoLog with no argument.
                switch (otherUserResult.getCode()) {
                    case "200":
                        otherUserView.onUserContant(otherUserResult);
                        break;
                    case "204":
                        otherUserView.onNoData("请稍后再试");
                        break;
                    case "201":
                        otherUserView.onNoLog();
                        break;
                    default:
                        otherUserView.onError(otherUserResult.getMsg());
                }
            }
        });
    }

    /**
     * 获取他人作品
     *
     * @param page
     * @param type
     * @param uid
     * @param select_type
     * @param airportWorkView
     */
    public void getOtherWorks(int page, String type, String uid, String select_type, final AirportWorkView airportWorkView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Loads one page of another user's works by uid and select_type. It reuses
        // AirportWorkView, so the same view can show both these works and the results of
        // getAirportWorks.
        ZhttpClient.call(airportService.getOtherWorks(page, type, uid, select_type), new ZhttpListener<WorksResult>() {
            @Override
            public void erro(Throwable throwable) {
                airportWorkView.onError(throwable.getMessage());
            }

            @Override
            public void next(WorksResult worksResult) {
                // Unlike getAirportWorks, this method has an else branch, so any code besides
                // "200" and "204" still reaches the view through onError.
                if (worksResult.getCode().equals("200")) {
                    airportWorkView.onSuccess(worksResult);
                } else if (worksResult.getCode().equals("204")) {
                    airportWorkView.onNoData(worksResult.getMsg());
                } else {
                    airportWorkView.onError(worksResult.getMsg());
                }
            }
        });
    }


    /**
     * 右联赛作品收藏
     *
     * @param works_id
     * @param user_type
     * @param emptyView
     */
    public void postWorksCollect(String works_id, String user_type, final EmptyView emptyView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Sends works_id and user_type to postWokes_collect. On "200" the server's own message
        // goes to onSuccess, and otherwise it goes to onError.
        ZhttpClient.call(airportService.postWokes_collect(works_id, user_type), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if (emptyResult.getCode().equals("200")) {
                    emptyView.onSuccess(emptyResult.getMsg());
                } else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }


    /**
     * 作品集快捷访问
     *
     * @param bmatch_id
     * @param airQuickView
     */
    public void getQuicklistC(String bmatch_id, final AirQuickView airQuickView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Needs only the bmatch_id. Every non-200 code, 204 included, is an error.
        ZhttpClient.call(airportService.getQuickC(bmatch_id), new ZhttpListener<AirQucikCResult>() {
            @Override
            public void erro(Throwable throwable) {
                airQuickView.onError(throwable.getMessage());
            }

            @Override
            public void next(AirQucikCResult airQucikCResult) {
                if (airQucikCResult.getCode().equals("200")) {
                    // The whole AirQucikCResult goes to onQuick, so the view reads the list and
                    // any paging data from it.
                    airQuickView.onQuick(airQucikCResult);
                } else {
                    airQuickView.onError(airQucikCResult.getMsg());
                }
            }
        });
    }

    /**
     * 作品征集快捷访问
     *
     * @param cmatch_id
     * @param airQuickView
     */
    public void getQuicklistB(String cmatch_id, final AirQuickView airQuickView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Shares AirQuickView with getQuicklistC, but success arrives through onQucikB. One view
        // can therefore serve both requests and tell them apart by which callback fires.
        ZhttpClient.call(airportService.getQuickB(cmatch_id), new ZhttpListener<AirQuickBResult>() {
            @Override
            public void erro(Throwable throwable) {
                airQuickView.onError(throwable.getMessage());
            }

            @Override
            public void next(AirQuickBResult airQuickBResult) {
                if (airQuickBResult.getCode().equals("200")) {
                    airQuickView.onQucikB(airQuickBResult);
                } else {
                    airQuickView.onError(airQuickBResult.getMsg());
                }
            }
        });
    }


    /**
     * 删除评论
     *
     * @param evalue_id
     * @param deleteEvalueView
     */
    public void deleteEvalu(String evalue_id, final DeleteEvalueView deleteEvalueView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Deletes one comment by evalue_id and reports through DeleteEvalueView.
        ZhttpClient.call(airportService.deleteevalue(evalue_id), new ZhttpListener<DeleteEvalueResult>() {
            @Override
            public void erro(Throwable throwable) {
                // Transport failures and non-"200" replies both end in onDeleteView, while onSuc
                // is reached only on "200" and carries the server message.
                deleteEvalueView.onDeleteView(throwable.getMessage());
            }

            @Override
            public void next(DeleteEvalueResult deleteEvalueResult) {
                if (deleteEvalueResult.getCode().equals("200")) {
                    deleteEvalueView.onSuc(deleteEvalueResult.getMsg());
                } else {
                    deleteEvalueView.onDeleteView(deleteEvalueResult.getMsg());
                }
            }
        });
    }

    /**
     * 消息中心
     *
     * @param type
     * @param page
     * @param lng
     * @param airMescenterView
     */
    public void getMesCenter(String type, int page, final String lng, final AirMescenterView airMescenterView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Sends type, page and lng to getMesCenter. lng is final but is read only in this call,
        // not inside the listener.
        ZhttpClient.call(airportService.getMesCenter(type, page, lng), new ZhttpListener<AirMesCenterResult>() {
            @Override
            public void erro(Throwable throwable) {
                airMescenterView.onMescenError(throwable.getMessage());
            }

            @Override
            public void next(AirMesCenterResult airMesCenterResult) {
                // Four outcomes: the whole result on "200", the server message through onNoMes on
                // "204", onNoLog on "201", and onMescenError for every other code.
                switch (airMesCenterResult.getCode()) {
                    case "200":
                        airMescenterView.onMescenSuc(airMesCenterResult);
                        break;
                    case "204":
                        airMescenterView.onNoMes(airMesCenterResult.getMsg());
                        break;
                    case "201":
                        airMescenterView.onNoLog();
                        break;
                    default:
                        airMescenterView.onMescenError(airMesCenterResult.getMsg());
                }
            }
        });
    }

    /**
     * 绑定极光id
     * @param client_id
     * @param emptyView
     */
    public void binduserid(String client_id, final EmptyView emptyView) {
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Registers the client_id from the device with the backend through binddevice.
        ZhttpClient.call(airportService.binddevice(client_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                // The switch has no default. Only "200" calls onSuccess, and "201", "203" and
                // "204" each pass the server message to onError. Any other code gives no callback.
                switch (emptyResult.getCode()) {
                    case "200":
                        emptyView.onSuccess(emptyResult.getMsg());
                        break;
                    case "201":
                        emptyView.onError(emptyResult.getMsg());
                        break;
                    case "203" :
                        emptyView.onError(emptyResult.getMsg());
                        break;
                    case "204" :
                        emptyView.onError(emptyResult.getMsg());
                        break;
                }
            }
        });
    }

    /**
     * 右联获取作品详情
     * @param workId
     * @param workDetailsView
     */
    public void getWorkDetails(String workId, final WorkDetailsView workDetailsView){
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Loads one work by workId and reports through WorkDetailsView callbacks named differently
        // from the other views.
        ZhttpClient.call(airportService.wokerdetailes(workId), new ZhttpListener<WorkDetailsResult>() {
            @Override
            public void erro(Throwable throwable) {
                workDetailsView.onerrordetails(throwable.getMessage());
            }

            @Override
            public void next(WorkDetailsResult workDetailsResult) {
                // "203" and the default case do the same thing and send the message to
                // onerrordetails. "201" calls onNoLog and "204" calls onNoData, so a new code
                // added here lands in the default error path.
                switch (workDetailsResult.getCode()){
                    case "200" :
                        workDetailsView.succdetails(workDetailsResult);
                        break;
                    case "203" :
                        workDetailsView.onerrordetails(workDetailsResult.getMsg());
                        break;
                    case "201" :
                        workDetailsView.onNoLog();
                        break;
                    case "204" :
                        workDetailsView.onNoData(workDetailsResult.getMsg());
                        break;
                    default:
                        workDetailsView.onerrordetails(workDetailsResult.getMsg());
                }
            }
        });
    }

    /**
     * 右联赛相似作品列表
     * @param type
     * @param page
     * @param uid
     * @param airportView
     */
    public void getComlist(String type, int page, String uid, final AirportView airportView){
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Uses the same MatchResult shape and AirportView as getAirportData, so one view can show
        // both lists.
        ZhttpClient.call(airportService.getComperlist(type,page,uid), new ZhttpListener<MatchResult>() {
            @Override
            public void erro(Throwable throwable) {
                airportView.onError(throwable.getMessage());
            }

            @Override
            public void next(MatchResult matchResult) {
                // A "200" passes only getData to onSuccess. Without a default case, codes other
                // than "200" and "204" reach neither callback.
                switch (matchResult.getCode()){
                    case "200" :
                        airportView.onSuccess(matchResult.getData());
                        break;
                    case "204" :
                        airportView.onNoData(matchResult.getMsg());
                        break;
                }
            }
        });
    }

    /**
     * 获取右联赛下看看是否有新消息
     * @param airRedMesView
     */
    public void getRedmes( final AirRedMesView airRedMesView){
        AirportService airportService = ServerFactory.create(AirportService.class);
        // Takes no arguments and asks getRedmes whether new messages exist.
        ZhttpClient.call(airportService.getRedmes(), new ZhttpListener<AirRedMesResult>() {
            @Override
            public void erro(Throwable throwable) {
                airRedMesView.onError(throwable.getMessage());
            }

            @Override
            public void next(AirRedMesResult airRedMesResult) {
                // "204" calls noData with no message. There is no default case, so failure codes
                // other than these two produce no callback, and only a thrown failure reaches
                // onError.
                switch (airRedMesResult.getCode()){
                    case  "200" :
                        airRedMesView.onRedsucc(airRedMesResult);
                        break;
                    case  "204" :
                        airRedMesView.noData();
                        break;
                }
            }
        });
    }

    /**
     *人脉中心的我的群组列表
     *
     *
     */
    public void getGroupList(int page,String keyword,String cate_id,String uid_type,String select_type,String uid,String user_type ,final GroupListView groupListView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Forwards seven filters to getMyCroup in the order page, keyword, cate_id, uid_type,
        // select_type, uid, user_type.
        ZhttpClient.call(airportService.getMyCroup(page,keyword,cate_id,uid_type,select_type,uid,user_type), new ZhttpListener<GroupListResult>() {
            @Override
            public void erro(Throwable throwable) {
              groupListView.onErrroGroup(throwable.getMessage());
            }

            @Override
            public void next(GroupListResult groupListResult) {
                 // The code is read once into a local so the branches below compare the same
                 // value.
                 String code=groupListResult.getCode();
                 if(code.equals("200")){
                     groupListView.onSuccessGroup(groupListResult);
                 }else if(code.equals("204")){
                     groupListView.onNoData();
                 }else {
                     // For any code other than "200" and "204" the view gets a fixed prompt
                     // instead of the server's message.
                     groupListView.onErrroGroup("请您退出重试");
                 }
            }
        });

    }
    /**
     *人脉中心的我的群组列表 （最热）
     *
     */
    public void getGroupHotList(int page,String select_type,final GroupLisHottView groupLisHottView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Requests the hot group list with only page and select_type. Its dispatch matches
        // getGroupList, including the fixed fallback text, but it reports to GroupLisHottView.
        ZhttpClient.call(airportService.getMyHotCroup(page,select_type), new ZhttpListener<GroupListResult>() {
            @Override
            public void erro(Throwable throwable) {
                groupLisHottView.onErHotGroup(throwable.getMessage());
            }

            @Override
            public void next(GroupListResult groupListResult) {
                String code=groupListResult.getCode();
                if(code.equals("200")){
                    groupLisHottView.onSucHotGroup(groupListResult);
                }else if(code.equals("204")){
                    groupLisHottView.onNoData();
                }else {
                    groupLisHottView.onErHotGroup("请您退出重试");
                }
            }
        });

    }

    /**
     *融云群组列表Demo
     *
     *
     */
    public void getGroupListRong(int page, String keyword, String cate_id, String uid_type, String select_type, String uid, String user_type ,final GroupListView groupListView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Sends the same getMyCroup request with the same arguments as getGroupList and reports to
        // the same GroupListView.
        ZhttpClient.call(airportService.getMyCroup(page,keyword,cate_id,uid_type,select_type,uid,user_type), new ZhttpListener<GroupListResult>() {
            @Override
            public void erro(Throwable throwable) {
                groupListView.onErrroGroup(throwable.getMessage());
            }

            @Override
            public void next(GroupListResult groupListResult) {
                String code=groupListResult.getCode();
                // A switch gives the same three outcomes as the if chain in getGroupList: the
                // whole result on "200", onNoData on "204", and the fixed retry prompt for every
                // other code.
                switch (code){
                    case "200":
                        groupListView.onSuccessGroup(groupListResult);
                        break;
                    case "204" :
                        groupListView.onNoData();
                        break;
                    default:
                        groupListView.onErrroGroup("请您退出重试");
                }
            }
        });

    }

    /**
     * 群头像全况attr
     * @param group_id
     * @param page
     * @param keyword
     */
    public void getGroupListHead(String group_id, String page, String keyword,  final GroupListHeadAllView groupListHeadAllView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // The group id, page and keyword are forwarded in this order.
        ZhttpClient.call(airportService.getGroupHead(group_id,page,keyword), new ZhttpListener<GroupListHeadResult>() {
            @Override
            public void erro(Throwable throwable) {
                groupListHeadAllView.onErrorHeadAll(throwable.getMessage());
            }

            @Override
            public void next(GroupListHeadResult groupListHeadResult) {
                String code=groupListHeadResult.getCode();
                // Unlike the group lists, only "200", "204" and "203" are handled here, and "203"
                // passes the server message to onErrorHeadAll. Other codes give no callback.
                switch (code){
                    case "200":
                        groupListHeadAllView.onSuccessHeadAll(groupListHeadResult);
                        break;
                    case "204":
                        groupListHeadAllView.NoHeadAll();
                        break;
                    case "203":
                        groupListHeadAllView.onErrorHeadAll(groupListHeadResult.getMsg());
                        break;
                }
            }
        });
    }


    /**
     * 群头像列表分页
     * @param group_id
     * @param page
     * @param keyword
     * @param groupListHeadView
     */
    public void getGroupListHeadpage(String group_id ,int page, String keyword, final GroupListHeadView groupListHeadView){
        // page is sent as an int, and the group is chosen by group_id.
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Calls getGroupHeadpage rather than getGroupHead and reports to GroupListHeadView instead
        // of GroupListHeadAllView.
        ZhttpClient.call(airportService.getGroupHeadpage(group_id,page,keyword), new ZhttpListener<GroupListHeadResult>() {
            @Override
            public void erro(Throwable throwable) {
                groupListHeadView.onErrorHead(throwable.getMessage());
            }

            @Override
            public void next(GroupListHeadResult groupListHeadResult) {
                String code=groupListHeadResult.getCode();
                // The same three cases as getGroupListHead apply, with callbacks onSuccessHead,
                // NoHead and onErrorHead. Codes outside "200", "203" and "204" are dropped.
                switch (code){
                    case "200":
                        groupListHeadView.onSuccessHead(groupListHeadResult);
                        break;
                    case "204":
                        groupListHeadView.NoHead();
                        break;
                    case "203":
                        groupListHeadView.onErrorHead(groupListHeadResult.getMsg());
                        break;
                }
            }
        });
    }

    /**
     * 创建群组
     * @param group_name
     * @param group_img
     * @param cover_img
     * @param group_desc
     * @param open_type
     * @param cate_id
     * @param fans_name
     * @param createGroupView
     */
    public void createGroup(String group_name, String group_img, String cover_img, String group_desc, String open_type, String cate_id, String fans_name, final CreateGroupView createGroupView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Forwards the seven group fields to createGroup in parameter order. A "200" hands the
        // whole CreateGroupResult to createGroup on the view, so the caller can read whatever the
        // reply returns.
        ZhttpClient.call(airportService.createGroup(group_name,group_img,cover_img,group_desc,open_type,cate_id,fans_name), new ZhttpListener<CreateGroupResult>() {
            @Override
            public void erro(Throwable throwable) {
                createGroupView.createError(throwable.getMessage());
            }

            @Override
            public void next(CreateGroupResult createGroupResult) {
                if(createGroupResult.getCode().equals("200")){
                    createGroupView.createGroup(createGroupResult);
                }else {
                    createGroupView.createError(createGroupResult.getMsg());
                }

            }
        });
    }

    /**
     * 解散群组
     * @param group_id
     * @param dissGroupView
     */
    public void dismissGroup(String group_id, final DissGroupView dissGroupView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Dismisses the group with group_id through dismissGroup and reports through
        // DissGroupView.
        ZhttpClient.call(airportService.dismissGroup(group_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                dissGroupView.dissgroupError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                // Both outcomes use fixed texts and the server's message is never read. A thrown
                // failure is the only path that gives the view a server-side or network message.
                if(emptyResult.getCode().equals("200")){
                    dissGroupView.dissgroupSucc("解散成功");
                }else {
                    dissGroupView.dissgroupError("解散失败");
                }
            }
        });
    }

    /**
     * 获取群组详情
     * @param group_id
     * @param getGroupDesView
     */
    public void getGroupDes(String group_id, final GetGroupDesView getGroupDesView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Loads one group's details by group_id. A "200" passes the whole GroupDesResult to
        // onGroupDesSucc, and any other code sends its message to onGroupDesErr.
        ZhttpClient.call(airportService.getCroupDes(group_id), new ZhttpListener<GroupDesResult>() {
            @Override
            public void erro(Throwable throwable) {
                getGroupDesView.onGroupDesErr(throwable.getMessage());
            }

            @Override
            public void next(GroupDesResult groupDesResult) {
                if(groupDesResult.getCode().equals("200")){
                    getGroupDesView.onGroupDesSucc(groupDesResult);
                }else{
                    getGroupDesView.onGroupDesErr(groupDesResult.getMsg());
                }
            }
        });
    }

    /**
     * 退出群组
     * @param group_id
     * @param quiteGroupView
     */
    public void quitGroup(String group_id, final QuiteGroupView quiteGroupView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Leaves the group through quitGrouo. Success gives a fixed text to quiteSucc, and every
        // other code passes the server message to quiteError.
        ZhttpClient.call(airportService.quitGrouo(group_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                quiteGroupView.quiteError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if(emptyResult.getCode().equals("200")){
                    quiteGroupView.quiteSucc("退出成功");
                }else{
                    quiteGroupView.quiteError(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * 修改资料
     * @param group_id
     * @param field
     * @param value
     * @param emptyView
     */
    public void modifyGroup(String group_id, String field, String value, final EmptyView emptyView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Sends one field name and its new value for group_id, so changing several group fields
        // takes one request per field.
        ZhttpClient.call(airportService.modifyGroup(group_id,field,value), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if(emptyResult.getCode().equals("200")){
                    // Success gives a fixed text whatever field was changed, and failure gives the
                    // server's message.
                    emptyView.onSuccess("修改成功");
                }else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * 加入群组
     * @param group_id
     * @param source
     * @param joinGroupView
     */
    public void joinGroup(String group_id, String source, final JoinGroupView joinGroupView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Sends group_id and source to joinGroup. Success shows a fixed text through joinSucc, and
        // every other code passes the server message to joinError.
        ZhttpClient.call(airportService.joinGroup(group_id,source), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                joinGroupView.joinError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if(emptyResult.getCode().equals("200")){
                    joinGroupView.joinSucc("加入群组成功");
                }else {
                    joinGroupView.joinError(emptyResult.getMsg());
                }
            }
        });
    }


    /**
     * 邀请入群
     * @param group_id
     * @param uid
     * @param emptyView
     */
    public void invitation(String group_id, String uid, String user_type, final EmptyView emptyView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // The ids are forwarded in the order group_id, uid, user_type. AirportService
        // also has a two-argument inviteGroup(page, group_id), used by the inviteGroup method
        // below.
        ZhttpClient.call(airportService.inviteGroup(group_id,uid,user_type), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if(emptyResult.getCode().equals("200")){
                    // The success text is fixed and the server message is used only on failure,
                    // through onError.
                    emptyView.onSuccess("邀请成功");
                }else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }
    /**
     * 获取我的邀请
     * @param myGroupInvtView
     */
    public void MyInvite(final MyGroupInvtView myGroupInvtView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Takes no arguments and asks for the current user's pending group invitations.
        ZhttpClient.call(airportService.getMyGroupInvite(), new ZhttpListener<MyGroupInvitationResult>() {
            @Override
            public void erro(Throwable throwable) {
                myGroupInvtView.inviteError(throwable.getMessage());
            }

            @Override
            public void next(MyGroupInvitationResult myGroupInvitationResult) {
                // "200" hands the whole result to inviteSucc. "204" calls noInvites with no
                // message, and other codes go to inviteError with the server message.
                String code=myGroupInvitationResult.getCode();
                if(code.equals("200")){
                    myGroupInvtView.inviteSucc(myGroupInvitationResult);
                }else if(code .equals("204")){
                    myGroupInvtView.noInvites();
                }else{
                    myGroupInvtView.inviteError(myGroupInvitationResult.getMsg());
                }
            }
        });
    }
    /**
     * 修改群组邀请状态
     * @param group_id
     * @param status
     * @param emptyView
     */
    public void upGroupInvite(String group_id, String status, final EmptyView emptyView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Sends group_id and the new status to upGroupinvite.
        ZhttpClient.call(airportService.upGroupinvite(group_id,status), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable throwable) {
                emptyView.onError(throwable.getMessage());
            }

            @Override
            public void next(EmptyResult emptyResult) {
                if(emptyResult.getCode().equals("200")){
                    // The same fixed text is shown whatever status value was sent, so the caller
                    // cannot tell from the message which status was applied.
                    emptyView.onSuccess("取消成功");
                }else {
                    emptyView.onError(emptyResult.getMsg());
                }
            }
        });
    }

    /**
     * 用户融云群组DES
     * @param rc_user_id
     */
    public void getUserRongDes(String rc_user_id, final UserRongDesView userRongDesView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Looks up a user by rc_user_id through getUserDes and passes the whole UserRongDesResult
        // to onUserSucc on "200", or the message to onErrUserDes otherwise.
        ZhttpClient.call(airportService.getUserDes(rc_user_id), new ZhttpListener<UserRongDesResult>() {
            @Override
            public void erro(Throwable throwable) {
                userRongDesView.onErrUserDes(throwable.getMessage());
            }

            @Override
            public void next(UserRongDesResult userRongDesResult) {
                if(userRongDesResult.getCode().equals("200")){
                    userRongDesView.onUserSucc(userRongDesResult);
                }else{
                    userRongDesView.onErrUserDes(userRongDesResult.getMsg());
                }
            }
        });
    }

    /**
     * 获取所有意见页列表
     * @param page
     * @param view_type
     * @param keyword
     * @param cate_id
     * @param tags_code
     * @param select_type
     * @param topic_id
     * @param group_id
     */
    public void getAllDesignView(int page, String view_type, String keyword, String cate_id, String tags_code, String select_type, String topic_id, String group_id, final DesignView designView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Forwards eight filters to getAllView in parameter order, with page first and group_id
        // last.
        ZhttpClient.call(airportService.getAllView(page,view_type,keyword,cate_id,tags_code,select_type,topic_id,group_id), new ZhttpListener<DesignViewResult>() {
            @Override
            public void erro(Throwable throwable) {
                designView.designError(throwable.getMessage());
            }

            @Override
            public void next(DesignViewResult designViewResult) {
                // Every code gets one callback: designSuccess with the whole result, designNoData
                // with no message, or designError with the server's message.
                String code=designViewResult.getCode();
                if(code.equals("200")){
                    designView.designSuccess(designViewResult);
                }else if(code.equals("204")){
                    designView.designNoData();
                }else {
                    designView.designError(designViewResult.getMsg());
                }
            }
        });
    }

    /**
     * 获取话题设计列表
     * @param page
     * @param view_type
     * @param keyword
     * @param cate_id
     * @param tags_code
     * @param select_type
     * @param topic_id
     * @param group_id
     */
    public void getTopicDesignView(int page, String view_type, String keyword, String cate_id, String tags_code, String select_type, String topic_id, String group_id, final DesignTopicView designTopicView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // The second argument, view_type, is forwarded unchanged as the second parameter of
        // getAllTopicView.
        ZhttpClient.call(airportService.getAllTopicView(page,view_type,keyword,cate_id,tags_code,select_type,topic_id,group_id), new ZhttpListener<DesignTopicResult>() {
            @Override
            public void erro(Throwable throwable) {
                designTopicView.designError(throwable.getMessage());
            }

            @Override
            public void next(DesignTopicResult designTopicResult) {
                // Dispatch mirrors getAllDesignView but through DesignTopicView and with
                // DesignTopicResult instead of DesignViewResult.
                String code=designTopicResult.getCode();
                if(code.equals("200")){
                    designTopicView.designSuccess(designTopicResult);
                }else if(code.equals("204")){
                    designTopicView.designNoData();
                }else {
                    designTopicView.designError(designTopicResult.getMsg());
                }
            }
        });
    }

    /**
     * 添加意见
     * @param title
     * @param cover_img
     * @param cate_id
     * @param status
     * @param content
     * @param addDesignView
     */
    public void addDesignView(String title, String cover_img, String cate_id, String status, String content, final AddDesignView addDesignView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Sends title, cover_img, cate_id, status and content to postAddDesignView, in that order.
        ZhttpClient.call(airportService.postAddDesignView(title,cover_img,cate_id,status,content), new ZhttpListener<PostDesignResult>() {
            @Override
            public void erro(Throwable throwable) {
                addDesignView.onAddError(throwable.getMessage());
            }

            @Override
            public void next(PostDesignResult postDesignResult) {
                // A new post hands the whole PostDesignResult to onDesigenSuc, while viewEditpost
                // on the same AddDesignView reports success through onAddSuccess with only the
                // message. The view can tell a create from an edit by which callback fires.
                if(postDesignResult.getCode().equals("200")){
                    addDesignView.onDesigenSuc(postDesignResult);
                }else{
                    addDesignView.onAddError(postDesignResult.getMsg());
                }
            }
        });
    }

    /**
     * 获取所有标签
     * @param type
     * @param allTagsView
     */
    public void getAllTage(String type, final AllTagsView allTagsView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Loads every tag of the given type. getAllTagsNot takes no message on "204", and other
        // codes pass their message to getAllTagError.
        ZhttpClient.call(airportService.getAllTag(type), new ZhttpListener<AllTagResult>() {
            @Override
            public void erro(Throwable throwable) {
                allTagsView.getAllTagError(throwable.getMessage());
            }

            @Override
            public void next(AllTagResult allTagResult) {
                String code=allTagResult.getCode();
                if(code.equals("200")){
                    allTagsView.getAllTagSuccess(allTagResult);
                }else if(code.equals("204")){
                    allTagsView.getAllTagsNot();
                }else {
                    allTagsView.getAllTagError(allTagResult.getMsg());
                }
            }
        });
    }

    /**
     * 意见页面收藏
     * @param viewPoint_id
     * @param collectView
     */
    public void viewCollect(String viewPoint_id, final ViewCollectView collectView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Collects the item viewPoint_id through viewCollect. On "200" the whole ViewCollectResult
        // goes to onViewCollectSuc so the view can read the new state from it.
        ZhttpClient.call(airportService.viewCollect(viewPoint_id), new ZhttpListener<ViewCollectResult>() {
            @Override
            public void erro(Throwable throwable) {
                collectView.onViewCollectError(throwable.getMessage());
            }

            @Override
            public void next(ViewCollectResult viewCollectResult) {
                if(viewCollectResult.getCode().equals("200")){
                    collectView.onViewCollectSuc(viewCollectResult);
                }else{
                    collectView.onViewCollectError(viewCollectResult.getMsg());
                }
            }
        });
    }

    /**
     * 意见页面删除
     * @param viewPoint_id
     * @param deleteViewPointView
     */
    public void viewDeletepoint(String viewPoint_id, final DeleteViewPointView deleteViewPointView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Deletes the item viewPoint_id through deleteViewPoint. Success passes the whole
        // DeleteViewPointResult, and any other code passes only the message to onDeleteError.
        ZhttpClient.call(airportService.deleteViewPoint(viewPoint_id), new ZhttpListener<DeleteViewPointResult>() {
            @Override
            public void erro(Throwable throwable) {
                deleteViewPointView.onDeleteError(throwable.getMessage());
            }

            @Override
            public void next(DeleteViewPointResult deleteViewPointResult) {
                if(deleteViewPointResult.getCode().equals("200")){
                    deleteViewPointView.onDeleteSucc(deleteViewPointResult);
                }else{
                    deleteViewPointView.onDeleteError(deleteViewPointResult.getMsg());
                }
            }
        });
    }
    /**
     * 获取所有评论列表
     * @param page
     * @param viewPoint_id
     * @param allViewEvalueView
     */
    public void getAllViewEvalu(int page, String viewPoint_id, final AllViewEvalueView allViewEvalueView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Loads one page of comments on viewPoint_id.
        ZhttpClient.call(airportService.getAllViewEvalu(page,viewPoint_id), new ZhttpListener<AllViewEvaluResult>() {
            @Override
            public void erro(Throwable throwable) {
                allViewEvalueView.onViewEvalueError(throwable.getMessage());
            }

            @Override
            public void next(AllViewEvaluResult allViewEvaluResult) {
                // The three branches cover every code, with onViewEvalueNot taking no message on
                // "204".
                String code=allViewEvaluResult.getCode();
               if(code.equals("200")){
                   allViewEvalueView.onViewEvalueSuccess(allViewEvaluResult);
               }else if(code.equals("204")){
                   allViewEvalueView.onViewEvalueNot();
               }else{
                   allViewEvalueView.onViewEvalueError(allViewEvaluResult.getMsg());
               }
            }
        });
    }

    /**
     * 意见页面评论发布
     * @param point_id
     * @param content
     * @param reply_evalu_id
     * @param postViewEvaluView
     */
    public void postViewEvalu(String point_id, String content, String reply_evalu_id, final PostViewEvaluView postViewEvaluView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Sends point_id, content and reply_evalu_id to postViewEvalue. On "200" the whole
        // ViewReplyEvaluResult goes to onPostEvaluSuccess, so the view can show the new reply from
        // it.
        ZhttpClient.call(airportService.postViewEvalue(point_id,content,reply_evalu_id), new ZhttpListener<ViewReplyEvaluResult>() {
            @Override
            public void erro(Throwable throwable) {
                postViewEvaluView.onPostEvaluError(throwable.getMessage());
            }

            @Override
            public void next(ViewReplyEvaluResult viewReplyEvaluResult) {
                if(viewReplyEvaluResult.getCode().equals("200")){
                    postViewEvaluView.onPostEvaluSuccess(viewReplyEvaluResult);
                }else{
                    postViewEvaluView.onPostEvaluError(viewReplyEvaluResult.getMsg());
                }
            }
        });
    }

    /**
     * 意见页评论删除
     * @param viewReply_id
     * @param viewEvaluDeleteView
     */
    public void viewEvaluDelete(String viewReply_id, final ViewEvaluDeleteView viewEvaluDeleteView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Deletes one reply by viewReply_id. The whole result goes to onDeleteEvaluSuccess on
        // "200", and the message goes to onDeleteEvaluError otherwise.
        ZhttpClient.call(airportService.viewEvaluDelete(viewReply_id), new ZhttpListener<ViewEvaluDeleteResult>() {
            @Override
            public void erro(Throwable throwable) {
                viewEvaluDeleteView.onDeleteEvaluError(throwable.getMessage());
            }

            @Override
            public void next(ViewEvaluDeleteResult viewEvaluDeleteResult) {
                if(viewEvaluDeleteResult.getCode().equals("200")){
                    viewEvaluDeleteView.onDeleteEvaluSuccess(viewEvaluDeleteResult);
                }else{
                    viewEvaluDeleteView.onDeleteEvaluError(viewEvaluDeleteResult.getMsg());
                }
            }
        });
    }

    /**
     *意见页面编辑重发
     * @param point_id
     * @param title
     * @param cover_img
     * @param tags_code
     * @param cate_id
     * @param content
     * @param status
     * @param addDesignView
     */
    public void viewEditpost(String point_id, String title, String cover_img, String tags_code, String cate_id, String content, String status, final AddDesignView addDesignView){
        // The call below passes point_id, title, cover_img, cate_id, tags_code, content and status
        // in that order. This method's parameter list has tags_code before cate_id, so arguments
        // must be matched by name, not by position.
        AirportService airportService=ServerFactory.create(AirportService.class);
        // tags_code comes before cate_id here, the reverse of the request's field order.
        ZhttpClient.call(airportService.postEditDesignView(point_id,title,cover_img,cate_id,tags_code,content,status), new ZhttpListener<PostDesignResult>() {
            @Override
            public void erro(Throwable throwable) {
                addDesignView.onAddError(throwable.getMessage());
            }

            @Override
            public void next(PostDesignResult postDesignResult) {
                // Only the message reaches onAddSuccess, and the PostDesignResult itself is not
                // handed on.
                if(postDesignResult.getCode().equals("200")){
                    addDesignView.onAddSuccess(postDesignResult.getMsg());
                }else{
                    addDesignView.onAddError(postDesignResult.getMsg());
                }
            }
        });
    }

    /**
     * 意见页跳转获取详情
     * @param viewpoint_id
     * @param desDetialView
     */
    public void viewGetDetail(String viewpoint_id, final DesDetialView desDetialView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Loads one item by viewpoint_id through getdesDetail.
        ZhttpClient.call(airportService.getdesDetail(viewpoint_id), new ZhttpListener<DesdetailResult>() {
            @Override
            public void erro(Throwable throwable) {
                desDetialView.onDesDetialError(throwable.getMessage());
            }

            @Override
            public void next(DesdetailResult desdetailResult) {
                // "204" calls onDesDetialNo with no message, so the view cannot show the server's
                // wording for a missing item.
                String code=desdetailResult.getCode();
                if(code.equals("200")){
                    desDetialView.onDesDetialSuccess(desdetailResult);
                }else if(code.equals("204")){
                    desDetialView.onDesDetialNo();
                }else{
                    desDetialView.onDesDetialError(desdetailResult.getMsg());
                }
            }
        });
    }

    /**
     * 特辑列表
     * @param pageNumber
     * @param keyword
     * @param cate_id
     */
    public void SpecialIndex(int pageNumber, String keyword, String cate_id, final SpecialIndexView specialIndexView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Requests one page of the special list, filtered by keyword and cate_id.
        ZhttpClient.call(airportService.getSpecialIndex(pageNumber,keyword,cate_id), new ZhttpListener<SpecialIndexResult>() {
            @Override
            public void erro(Throwable throwable) {
                specialIndexView.onSpecialError(throwable.getMessage());
            }

            @Override
            public void next(SpecialIndexResult specialIndexResult) {
                // The three branches cover every code, and the whole SpecialIndexResult goes to
                // onSpecialSuccess.
                String code=specialIndexResult.getCode();
                if(code.equals("200")){
                    specialIndexView.onSpecialSuccess(specialIndexResult);
                }else if(code.equals("204")){
                    specialIndexView.onNoDataSpecial();
                }else{
                    specialIndexView.onSpecialError(specialIndexResult.getMsg());
                }
            }
        });
    }

    /**
     * 特辑列表联赛作品列表
     * @param pageNumber
     * @param type
     * @param select_type
     * @param airWorksListView
     */
    public void worksList(int pageNumber, String type, String select_type, final AirWorksListView airWorksListView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Sends pageNumber, type and select_type to ListWork and reports through AirWorksListView.
        ZhttpClient.call(airportService.ListWork(pageNumber,type,select_type), new ZhttpListener<WorksResult>() {
            @Override
            public void erro(Throwable throwable) {
                airWorksListView.onErrorWork(throwable.getMessage());
            }

            @Override
            public void next(WorksResult worksResult) {
                String code=worksResult.getCode();
                // The list is read before the code is checked, but it is handed on only on "200".
                // On "204" the view gets the message and on other codes the error text.
                List<WorksResult.DataBean> data=worksResult.getData();
                if(code.equals("200")){
                    airWorksListView.onSuccessWork(data);
                }else if(code.equals("204")){
                    airWorksListView.onNoDataWork(worksResult.getMsg());
                }else {
                    airWorksListView.onErrorWork(worksResult.getMsg());
                }
            }
        });
    }

    /**
     * 特辑详情
     * @param special_id
     * @param specialDetailView
     */
    public void SpecialDetail(String special_id, final SpecialDetailView specialDetailView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // Loads one special by special_id. "204" calls onNoSpecial with no message, and every
        // other non-"200" code passes its message to onErrorSpecilDe.
        ZhttpClient.call(airportService.getSpecialDetail(special_id), new ZhttpListener<SpecialDetailResult>() {
            @Override
            public void erro(Throwable throwable) {
                specialDetailView.onErrorSpecilDe(throwable.getMessage());
            }

            @Override
            public void next(SpecialDetailResult specialDetailResult) {
                String code=specialDetailResult.getCode();
                if(code.equals("200")){
                    specialDetailView.onSuccessSpecilDe(specialDetailResult);
                }else if(code.equals("204")){
                    specialDetailView.onNoSpecial();
                }else{
                    specialDetailView.onErrorSpecilDe(specialDetailResult.getMsg());
                }
            }
        });
    }

    /**
     * 用户融云群组列表
     * @param group_id
     * @param page
     * @param groupHotDesView
     */
    public void GroupHotDes(String group_id, int page, final GroupHotDesView groupHotDesView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // page is sent as an int here, while the other list methods take their sort as a
        // String.
        ZhttpClient.call(airportService.groupHot(group_id,page), new ZhttpListener<GroupHotResult>() {
            @Override
            public void erro(Throwable throwable) {
                groupHotDesView.onGroupHotDesEr(throwable.getMessage());
            }

            @Override
            public void next(GroupHotResult groupHotResult) {
                // The whole GroupHotResult goes to onGroupHotDesSuc. "204" calls onNoGroupDeshot
                // with no message, and other codes pass their message to onGroupHotDesEr.
                String code=groupHotResult.getCode();
                if(code.equals("200")){
                    groupHotDesView.onGroupHotDesSuc(groupHotResult);
                }else if(code.equals("204")){
                    groupHotDesView.onNoGroupDeshot();
                }else {
                    groupHotDesView.onGroupHotDesEr(groupHotResult.getMsg());
                }
            }
        });
    }

    /**
     * 人脉邀请入群
     * @param page
     * @param group_id
     * @param inviteGroupView
     */
    public void inviteGroup(int page, String group_id, final InviteGroupView inviteGroupView){
        AirportService airportService=ServerFactory.create(AirportService.class);
        // This is the two-argument inviteGroup on the service, taking a page number and the
        // group id. It is not the three-argument one used by invitation.
        ZhttpClient.call(airportService.inviteGroup(page,group_id), new ZhttpListener<InviteGroupResult>() {
            @Override
            public void erro(Throwable throwable) {
                inviteGroupView.onErInG(throwable.getMessage());
            }

            @Override
            public void next(InviteGroupResult inviteGroupResult) {
                // "200" passes the whole result to onInG. "204" calls onNoIn, and the remaining
                // codes pass their message to onErInG.
                String code=inviteGroupResult.getCode();
                if(code.equals("200")){
                    inviteGroupView.onInG(inviteGroupResult);
                }else if(code.equals("204")){
                    inviteGroupView.onNoIn();
                }else{
                    inviteGroupView.onErInG(inviteGroupResult.getMsg());
                }
            }
        });
    }

    /*
     *
     * 右联赛列表
     * */
    public void workair(int page,String type, String keyword,String cate_id, String select_type, String topic_id, String group_id, final AirportWorkTypeView airportWorkTypeView){
        AirportService airportService=ServerFactory.create(AirportService.class);

        // Sends the same seven filters as getAirportWorks, but through getWorksair with a
        // WorksDemoResult reply and an AirportWorkTypeView.
        ZhttpClient.call(airportService.getWorksair(page,type,keyword,cate_id,select_type,topic_id,group_id), new ZhttpListener<WorksDemoResult>() {
            @Override
            public void erro(Throwable throwable) {
                airportWorkTypeView.onError(throwable.getMessage());
            }

            @Override
            public void next(WorksDemoResult worksDemoResult) {
                // Only "200" and "204" reach the view, and any other reply code produces no
                // callback.
                if (worksDemoResult.getCode().equals("200")) {
                    airportWorkTypeView.onSuccess(worksDemoResult);
                } else if (worksDemoResult.getCode().equals("204")) {
                    airportWorkTypeView.onNoData(worksDemoResult.getMsg());
                }
            }
        });
    }

    /**
     * 获取是否网页版已开放
     * @param isOpenWebSiteView
     */
    public void isOpenWebSite(final IsOpenWebSiteView isOpenWebSiteView){
        AirportService isOpenWebSite= ServerFactory.create(AirportService.class);
        // Takes no arguments. The local service variable shares its name with this method but is
        // an AirportService like the others.
        ZhttpClient.call(isOpenWebSite.isopenWebSit(), new ZhttpListener<IsOpenWebSiteResult>() {
            @Override
            public void erro(Throwable throwable) {
                isOpenWebSiteView.onErrorIsOpenWebSite(throwable.getMessage());
            }

            @Override
            public void next(IsOpenWebSiteResult isOpenWebSiteResult) {
                // A "200" passes the whole IsOpenWebSiteResult on, so the caller reads the open
                // state from its fields, not from the code.
                if(isOpenWebSiteResult.getCode().equals("200")){
                    isOpenWebSiteView.onSucIsOpenWebSite(isOpenWebSiteResult);
                }else{
                    isOpenWebSiteView.onErrorIsOpenWebSite(isOpenWebSiteResult.getMsg());
                }
            }
        });
    }

    /**
     * 积分同步到网页版
     * @param point_id
     * @param pointSyncWebView
     */
    public void pointSyncWebSite(String point_id,final PointSyncWebView pointSyncWebView){
        AirportService pointSyncWeb= ServerFactory.create(AirportService.class);
        // Sends point_id to pointSyncWeb. The whole PointSyncResult goes to onSucPointSyncWeb on
        // "200", and any other code passes its message to onErrorPointSyncWeb.
        ZhttpClient.call(pointSyncWeb.pointSyncWeb(point_id), new ZhttpListener<PointSyncResult>() {
            @Override
            public void erro(Throwable throwable) {
                pointSyncWebView.onErrorPointSyncWeb(throwable.getMessage());
            }

            @Override
            public void next(PointSyncResult pointSyncResult) {
                if(pointSyncResult.getCode().equals("200")){
                    pointSyncWebView.onSucPointSyncWeb(pointSyncResult);
                }else{
                    pointSyncWebView.onErrorPointSyncWeb(pointSyncResult.getMsg());
                }
            }
        });
    }

    /**
     * 获取所有人发布的作品
     * 按喜欢获取
     * @param page
     * @param user_type
     * @param getAllAttrUserView
     */
    public void getAllAttrUser(int page, String user_type, final GetAllAttrUserView getAllAttrUserView){
        AirportService allAttrUser=ServerFactory.create(AirportService.class);
        // Requests one page from getAllattrUser filtered by user_type.
        ZhttpClient.call(allAttrUser.getAllattrUser(page,user_type), new ZhttpListener<AllattrUserResult>() {
            @Override
            public void erro(Throwable throwable) {
                getAllAttrUserView.onErrorAllAttrUser(throwable.getMessage());
            }

            @Override
            public void next(AllattrUserResult allattrUserResult) {
                // "204" calls onNo with no message, and every other non-"200" code passes its
                // message to onErrorAllAttrUser.
                String code=allattrUserResult.getCode();
                if(code.equals("200")){
                    getAllAttrUserView.onSucAllAttrUser(allattrUserResult);
                }else if(code.equals("204")){
                    getAllAttrUserView.onNo();
                }else{
                    getAllAttrUserView.onErrorAllAttrUser(allattrUserResult.getMsg());
                }
            }
        });
    }

    /**
     * 首页获取所有业务员信息
     * @param project_id
     */
    public void getProInfo(String project_id,final ProInfoView proInfoView){
        AirportService proInfo=ServerFactory.create(AirportService.class);
        // Loads data for project_id through getProInfo. Any non-"200" code is treated as an error
        // and passes its message to erProInfo.
        ZhttpClient.call(proInfo.getProInfo(project_id), new ZhttpListener<ProInfoResult>() {
            @Override
            public void erro(Throwable throwable) {
                proInfoView.erProInfo(throwable.getMessage());
            }

            @Override
            public void next(ProInfoResult proInfoResult) {
                if(proInfoResult.getCode().equals("200")){
                    proInfoView.sucProInfo(proInfoResult);
                }else{
                    proInfoView.erProInfo(proInfoResult.getMsg());
                }
            }
        });
    }

    /**
     * 庆典接口添加留言接口
     * @param to_uid
     * @param to_type
     * @param content
     * @param messageLeaveView
     */
    public void leaveMessage(String to_uid, String to_type, String content, final MessageLeaveView messageLeaveView){
        AirportService leavemesage=ServerFactory.create(AirportService.class);
        // Sends to_uid, to_type and content to addLeaveMessage. The whole MessageLeaveResult goes
        // to sucMessageLeave on success, so the view can read the stored message from it.
        ZhttpClient.call(leavemesage.addLeaveMessage(to_uid,to_type,content), new ZhttpListener<MessageLeaveResult>() {
            @Override
            public void erro(Throwable throwable) {
                messageLeaveView.erMessageLeave(throwable.getMessage());
            }

            @Override
            public void next(MessageLeaveResult messageLeaveResult) {
                if(messageLeaveResult.getCode().equals("200")){
                    messageLeaveView.sucMessageLeave(messageLeaveResult);
                }else{
                    messageLeaveView.erMessageLeave(messageLeaveResult.getMsg());
                }
            }
        });
    }
    /**
     * 庆典接口获取留言列表
     * @param leave_massage_id
     * @param getLeaveMessageView
     */
    public void getLeaveMessage(String leave_massage_id,  final GetLeaveMessageView getLeaveMessageView){
        AirportService getLeave=ServerFactory.create(AirportService.class);
        // Requests the list for leave_massage_id. A "204" is not treated apart from other codes
        // and goes to the error callback.
        ZhttpClient.call(getLeave.getLeaveMessage(leave_massage_id), new ZhttpListener<GetLeaveMessageResult>() {
            @Override
            public void erro(Throwable throwable) {
                // Both thrown failures and non-"200" replies go to oonErMessageLeave, while
                // onSucMessageLeave gets the whole result.
                getLeaveMessageView.oonErMessageLeave(throwable.getMessage());
            }

            @Override
            public void next(GetLeaveMessageResult getLeaveMessageResult) {
                if(getLeaveMessageResult.getCode().equals("200")){
                    getLeaveMessageView.onSucMessageLeave(getLeaveMessageResult);
                }else{
                    getLeaveMessageView.oonErMessageLeave(getLeaveMessageResult.getMsg());
                }
            }
        });
    }

    /**
     * 删除我的作品提及
     * @param proWorkMentionRelId
     * @param deleteWorkMentionView
     */
    public void deleteWorkMention(String proWorkMentionRelId, final DeleteWorkMentionView deleteWorkMentionView){
        AirportService deleteWorkMention=ServerFactory.create(AirportService.class);
        // Deletes one mention by proWorkMentionRelId. On "200" the whole DeleteWorkMentionRl reply
        // goes to onSucDeleteWM, and any other code passes its message to onErrorDeleteWm.
        ZhttpClient.call(deleteWorkMention.deleteWorkMention(proWorkMentionRelId), new ZhttpListener<DeleteWorkMentionRl>() {
            @Override
            public void erro(Throwable throwable) {
                deleteWorkMentionView.onErrorDeleteWm(throwable.getMessage());
            }

            @Override
            public void next(DeleteWorkMentionRl deleteWorkMentionRl) {
                if(deleteWorkMentionRl.getCode().equals("200")){
                    deleteWorkMentionView.onSucDeleteWM(deleteWorkMentionRl);
                }else{
                    deleteWorkMentionView.onErrorDeleteWm(deleteWorkMentionRl.getMsg());
                }
            }
        });
    }

    /**
     * 每日加载条数限制
     * @param user_type
     * @param dailyLimitView
     */
    public void dailyLimit(String user_type, final DailyLimitView dailyLimitView){
        AirportService dailyLimt=ServerFactory.create(AirportService.class);
        // Sends user_type to dailyLimit. On "200" the whole DailyLimitResult goes to
        // sucDailyLimit, so the caller reads the limit from its fields. Every other code passes
        // its message to errorDailyLimit.
        ZhttpClient.call(dailyLimt.dailyLimit(user_type), new ZhttpListener<DailyLimitResult>() {
            @Override
            public void erro(Throwable throwable) {
                dailyLimitView.errorDailyLimit(throwable.getMessage());
            }

            @Override
            public void next(DailyLimitResult dailyLimitResult) {
                if(dailyLimitResult.getCode().equals("200")){
                    dailyLimitView.sucDailyLimit(dailyLimitResult);
                }else{
                    dailyLimitView.errorDailyLimit(dailyLimitResult.getMsg());
                }
            }
        });
    }
}
