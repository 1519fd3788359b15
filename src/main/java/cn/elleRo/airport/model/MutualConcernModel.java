/*
 * Connects screen views to backend calls for mutual follows, promotion, labels, subscriptions,
 * topics and group messages. Every public method takes request values plus a view callback. It
 * builds an RxJava Observable from the shared MutualService proxy and hands it to ZhttpClient.call
 * with an anonymous ZhttpListener. The listener sends a transport failure to the view's error
 * method with the throwable's message. A parsed response is routed by its string code: "200" goes
 * to the success method with the whole result object, "204" goes to an empty-data method where the
 * view has one, and any other code goes to the error method with the server's msg. Apart from the
 * proxy field, nothing is kept between calls.
 */
package cn.elleRo.airport.model;

import cn.elleRo.airport.result.AddLabelResult;
import cn.elleRo.airport.result.AddSubscribeResult;
import cn.elleRo.airport.result.AddgroupMsgResult;
import cn.elleRo.airport.result.AllGroupAtResult;
import cn.elleRo.airport.result.DeleteGMsgResult;
import cn.elleRo.airport.result.DeleteLabelResult;
import cn.elleRo.airport.result.GetAutorResult;
import cn.elleRo.airport.result.GetMylabelResult;
import cn.elleRo.airport.result.GetTopicUserResult;
import cn.elleRo.airport.result.GroupHotMsgResult;
import cn.elleRo.airport.result.GroupMsgResult;
import cn.elleRo.airport.result.InterestListResult;
import cn.elleRo.airport.result.KickOutResult;
import cn.elleRo.airport.result.ModifySubPrice;
import cn.elleRo.airport.result.MutualResult;
import cn.elleRo.airport.result.PromoteAllResult;
import cn.elleRo.airport.result.RankingResult;
import cn.elleRo.airport.result.RecomFollwResult;
import cn.elleRo.airport.result.ShareContantResult;
import cn.elleRo.airport.result.SpreadResult;
import cn.elleRo.airport.result.TopicNumResult;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.result.UserLabelLikeResult;
import cn.elleRo.airport.result.WorkTopicIndexResult;
import cn.elleRo.airport.view.AddGroupMsgView;
import cn.elleRo.airport.view.AddLabelView;
import cn.elleRo.airport.view.AddSubscribeView;
import cn.elleRo.airport.view.AllGroupAtView;
import cn.elleRo.airport.view.DeleteLabelView;
import cn.elleRo.airport.view.DeleteMsgView;
import cn.elleRo.airport.view.GetAutorView;
import cn.elleRo.airport.view.GetTopicUserView;
import cn.elleRo.airport.view.GetUserLabelView;
import cn.elleRo.airport.view.GroupMsgView;
import cn.elleRo.airport.view.HotGroupmsgView;
import cn.elleRo.airport.view.InsterestListView;
import cn.elleRo.airport.view.KickOutView;
import cn.elleRo.airport.view.ModifySubView;
import cn.elleRo.airport.view.MutualView;
import cn.elleRo.airport.view.PromoteAllView;
import cn.elleRo.airport.view.RankingView;
import cn.elleRo.airport.view.RecomfollowView;
import cn.elleRo.airport.view.ShareConView;
import cn.elleRo.airport.view.SpreadView;
import cn.elleRo.airport.view.TopicNameView;
import cn.elleRo.airport.view.TopicNumView;
import cn.elleRo.airport.view.UserLikelabelView;
import cn.elleRo.airport.view.WorkTopicsIndexView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.utils.LogUtils;

import com.google.gson.Gson;

public class MutualConcernModel {
    /**
     * The field initializer runs ServerFactory.create on every construction of the model, and
     * every method below reuses this one proxy, so it must be ready before any call is made.
     */
    MutualService mutualService=ServerFactory.create(MutualService.class);
    //我的互关
    public void MutualConcern(int page,String keyword, final MutualView mutualView){
        // Page and keyword go out as query parameters. Retrofit leaves a null @Query value out of
        // the URL, so passing a null keyword sends only the page number.
        ZhttpClient.call(mutualService.getMyMutual(page,keyword), new ZhttpListener<MutualResult>() {
            @Override
            public void erro(Throwable e) {
                // erro covers failures where no parsed body arrives. The view gets only the
                // message text, which is null for exceptions created without one, so views should
                // not assume a non-empty string.
                mutualView.onErrorMutual(e.getMessage());
            }

            @Override
            public void next(MutualResult mutualResult) {
                String code = mutualResult.getCode();
                // The code is compared as text, so "200" must match exactly; a response whose code
                // is, say, "200 " or "0200" falls through to the error branch.
                if (code.equals("200")){
                    mutualView.onSuccessMutual(mutualResult);
                }else if (code.equals("204")){
                    // "204" is kept apart from errors so the view can show an empty state instead
                    // of a failure message: a 204 response reaches onNoMutual, while a "500"
                    // response reaches onErrorMutual with the server's msg.
                    mutualView.onNoMutual();
                }else {
                    mutualView.onErrorMutual(mutualResult.getMsg());
                }
            }
        });
    };

    //推广
    public void promoteAll(String type, final PromoteAllView promoteAllView){
        ZhttpClient.call(mutualService.getAllPro(type), new ZhttpListener<PromoteAllResult>() {
            @Override
            public void erro(Throwable e) {
                promoteAllView.errorPro(e.getMessage());
            }

            @Override
            public void next(PromoteAllResult promoteAllResult) {
                // There is no 204 branch here, so an empty-data response is reported through
                // errorPro with whatever msg the server sent, just like a real failure.
                if (promoteAllResult.getCode().equals("200")){
                    promoteAllView.sucePro(promoteAllResult);
                }else {
                    promoteAllView.errorPro(promoteAllResult.getMsg());
                }
            }
        });
    }
    //promote
    public void spreadAll(String spreadType,String spreadId,String type,String cateIds,String sex,String provinceIds,int num,final SpreadView spreadView){
        // All seven values are posted as form fields to the same spread endpoint that spreadJLDA
        // uses. num travels as an int, so the caller must convert any text input before calling.
        ZhttpClient.call(mutualService.spread(spreadType, spreadId, type, cateIds, sex, provinceIds, num), new ZhttpListener<SpreadResult>() {
            @Override
            public void erro(Throwable e) {
                spreadView.onErrorSpre(e.getMessage());
            }

            @Override
            public void next(SpreadResult spreadResult) {
                if (spreadResult.getCode().equals("200")){
                    spreadView.onSuccessSpre(spreadResult);
                }else{
                    spreadView.onErrorSpre(spreadResult.getMsg());
                }
            }
        });
    }
    //定向投放
    public void spreadJLDA(String spreadType, String spreadId, String type,  int num, final SpreadView spreadView){
        // Posts to the same endpoint as spreadAll but without the cate_ids, sex and province_ids
        // fields. It reports to the same SpreadView callbacks, so a view that fires both kinds of
        // request cannot tell from the callback alone which one answered.
        ZhttpClient.call(mutualService.spreadjldn(spreadType, spreadId, type, num), new ZhttpListener<SpreadResult>() {
            @Override
            public void erro(Throwable e) {
                spreadView.onErrorSpre(e.getMessage());
            }

            @Override
            public void next(SpreadResult spreadResult) {
                if (spreadResult.getCode().equals("200")){
                    spreadView.onSuccessSpre(spreadResult);
                }else{
                    spreadView.onErrorSpre(spreadResult.getMsg());
                }
            }
        });
    }
    //添加自定义标签
    public void addLabel(String name, final AddLabelView addLabelView){
        // The label name is sent as typed, with no trimming or empty-string check here. Any checks
        // on the name happen on the server and come back as a non-200 code routed to onAddLabelEr.
        ZhttpClient.call(mutualService.addlabel(name), new ZhttpListener<AddLabelResult>() {
            @Override
            public void erro(Throwable e) {

                addLabelView.onAddLabelEr(e.getMessage());
            }

            @Override
            public void next(AddLabelResult addLabelResult) {
                if (addLabelResult.getCode().equals("200")){
                    addLabelView.onAddLabelSuc(addLabelResult);
                }else {
                    addLabelView.onAddLabelEr(addLabelResult.getMsg());
                }
            }
        });
    }
    //删除自定义标签
    public void deleteLabel(String labelId,final DeleteLabelView deleteLabelView){
        // Only code 200 counts as a deletion. Any other code, including 204, goes to onDeleteLabEr
        // with the server's msg.
        ZhttpClient.call(mutualService.deletelabel(labelId), new ZhttpListener<DeleteLabelResult>() {
            @Override
            public void erro(Throwable e) {
                deleteLabelView.onDeleteLabEr(e.getMessage());
            }

            @Override
            public void next(DeleteLabelResult deleteLabelResult) {
                if (deleteLabelResult.getCode().equals("200")){
                    deleteLabelView.onDeletetLabSuc(deleteLabelResult);
                }else{
                    deleteLabelView.onDeleteLabEr(deleteLabelResult.getMsg());
                }
            }
        });
    }
    //获取某人的标签
    public void getUserLabel(String uid,String type,final GetUserLabelView getUserLabelView){
        // uid and type are both passed straight through as query parameters, and the result
        // arrives as a GetMylabelResult regardless of whose labels were requested.
        ZhttpClient.call(mutualService.getUserLabel(uid, type), new ZhttpListener<GetMylabelResult>() {
            @Override
            public void erro(Throwable e) {
                getUserLabelView.onGetUserLabelEr(e.getMessage());
            }

            @Override
            public void next(GetMylabelResult getMylabelResult) {
                if (getMylabelResult.getCode().equals("200")){
                    getUserLabelView.onGetUserLableSuc(getMylabelResult);
                }else{
                    getUserLabelView.onGetUserLabelEr(getMylabelResult.getMsg());
                }
            }
        });
    }
    //标签点赞
    public void likeUserLabel(String userLabelId,final UserLikelabelView userLikelabelView){
        // A single label-like request. There is no local guard against sending it twice, so
        // repeated taps send repeated requests and the server's answer decides each outcome.
        ZhttpClient.call(mutualService.labelLike(userLabelId), new ZhttpListener<UserLabelLikeResult>() {
            @Override
            public void erro(Throwable e) {
                userLikelabelView.onLikeError(e.getMessage());
            }

            @Override
            public void next(UserLabelLikeResult userLabelLikeResult) {
                if (userLabelLikeResult.getCode().equals("200")){
                    userLikelabelView.onLikeSuc(userLabelLikeResult);
                }else{
                    userLikelabelView.onLikeError(userLabelLikeResult.getMsg());
                }
            }
        });
    }
    //添加订阅
    public void addSubscribe(String subUid, String subType,final AddSubscribeView addSubscribeView){
        // subUid and subType go as form fields. Success hands the whole AddSubscribeResult to
        // onSubSuc, so any state the view needs after subscribing must come from that object.
        ZhttpClient.call(mutualService.addSubscribe(subUid, subType), new ZhttpListener<AddSubscribeResult>() {
            @Override
            public void erro(Throwable e) {
                addSubscribeView.onSubEr(e.getMessage());
            }

            @Override
            public void next(AddSubscribeResult addSubscribeResult) {
                if (addSubscribeResult.getCode().equals("200")){
                    addSubscribeView.onSubSuc(addSubscribeResult);
                }else{
                    addSubscribeView.onSubEr(addSubscribeResult.getMsg());
                }

            }
        });
    }
    //修改订阅价格
    public void modifySubPrice(String subscribePrice,final ModifySubView modifySubView){
        // The price is forwarded as a string without parsing or range checks. A value the server
        // rejects surfaces only through onmdSubEr with the server's msg.
        ZhttpClient.call(mutualService.modifySub(subscribePrice), new ZhttpListener<ModifySubPrice>() {
            @Override
            public void erro(Throwable e) {
                modifySubView.onmdSubEr(e.getMessage());
            }

            @Override
            public void next(ModifySubPrice modifySubPrice) {
                if (modifySubPrice.getCode().equals("200")){
                    modifySubView.onmdSubsuc(modifySubPrice);
                }else{
                    modifySubView.onmdSubEr(modifySubPrice.getMsg());
                }
            }
        });
    }
    //获取关注用户列表
    public void getInsterestList(String uid,String userType,int page,final InsterestListView insterestListView){
        // A "204" here calls onNo with no arguments, so the view must clear or keep its current
        // list itself; the result object is not passed on in that case.
        ZhttpClient.call(mutualService.getInterestList(uid,userType,page), new ZhttpListener<InterestListResult>() {
            @Override
            public void erro(Throwable e) {
                insterestListView.onErInList(e.getMessage());
            }

            @Override
            public void next(InterestListResult interestListResult) {
                String code = interestListResult.getCode();
                if (code.equals("200")){
                    insterestListView.onSucInList(interestListResult);
                }else if (code.equals("204")){
                    insterestListView.onNo();
                }else {
                    insterestListView.onErInList(interestListResult.getMsg());
                }
            }
        });
    }
    //获取话题参与人数
    public void getTopicNum(String topicId, String type, final TopicNumView topicNumView){
        // Unlike the topic list calls, this one has no empty branch. A "204" is treated as an
        // error and reaches onErrTopicNum.
        ZhttpClient.call(mutualService.getTopicnum(topicId, type), new ZhttpListener<TopicNumResult>() {
            @Override
            public void erro(Throwable e) {
                topicNumView.onErrTopicNum(e.getMessage());
            }

            @Override
            public void next(TopicNumResult topicNumResult) {
                if (topicNumResult.getCode().equals("200")){
                    topicNumView.onSucTopicNum(topicNumResult);
                }else{
                    topicNumView.onErrTopicNum(topicNumResult.getMsg());
                }
            }
        });
    }
    //获取话题名称
    public void getTopicName(String keyword, String type, int page, String showType,final TopicNameView topicNameView){
        // Four values map one-to-one to keyword, type, page and show_type query parameters. An
        // empty result set reaches onNoData rather than onSucName.
        ZhttpClient.call(mutualService.getTopicName(keyword, type, page, showType),new ZhttpListener<TopiceNameResult>() {
            @Override
            public void erro(Throwable e) {
                topicNameView.onErName(e.getMessage());
            }

            @Override
            public void next(TopiceNameResult topiceNameResult) {
               String code = topiceNameResult.getCode();
               if (code.equals("200")){
                   topicNameView.onSucName(topiceNameResult);
               }else if (code.equals("204")){
                   topicNameView.onNoData();
               }else {
                   topicNameView.onErName(topiceNameResult.getMsg());
               }
            }
        });
    }
    //作者推广
    public void getAutor(String type,int page,final GetAutorView getAutorView){
        // Paged by the int page value. When a later page comes back as "204", the view receives
        // onNo, which lets it stop loading more pages instead of reporting a failure.
        ZhttpClient.call(mutualService.getAutor(type,page),new ZhttpListener<GetAutorResult>() {
            @Override
            public void erro(Throwable e) {
                getAutorView.onErrorAutor(e.getMessage());
            }

            @Override
            public void next(GetAutorResult getAutorResult) {
                String code = getAutorResult.getCode();
                if (code.equals("200")){
                    getAutorView.onSucAutor(getAutorResult);
                }else if(code.equals("204")){
                    getAutorView.onNo();
                }else {
                    getAutorView.onErrorAutor(getAutorResult.getMsg());
                }
            }
        });
    }

    //排行榜
    public void ranking(String groupId,final RankingView rankingView){
        // Calls the service method spelled rangking. A group with no ranking data comes back
        // through noRank instead of the error callback.
        ZhttpClient.call(mutualService.rangking(groupId),new ZhttpListener<RankingResult>() {
            @Override
            public void erro(Throwable e) {
                rankingView.onerRank(e.getMessage());
            }

            @Override
            public void next(RankingResult rankingResult) {
                String code = rankingResult.getCode();
                if (code.equals("200")){
                    rankingView.onsucRank(rankingResult);
                }else if (code.equals("204")){
                    rankingView.noRank();
                }else {
                    rankingView.onerRank(rankingResult.getMsg());
                }
            }
        });
    }
    //获取群组消息列表
    public void getGroupMsg(String groupId,int page,final GroupMsgView groupMsgView){
        ZhttpClient.call(mutualService.getGroupMsg(groupId,page),new ZhttpListener<GroupMsgResult>() {
            @Override
            public void erro(Throwable e) {
                groupMsgView.onErGmsg(e.getMessage());
            }

            @Override
            public void next(GroupMsgResult groupMsgResult) {
                // Every parsed response, including error codes, is serialized with a new Gson
                // instance and logged with a fixed suffix before branching. The cost of this grows
                // with the size of the message page.
                LogUtils.log888(new Gson().toJson(groupMsgResult)+" kkkkkk");
                String code = groupMsgResult.getCode();
                if (code.equals("200")){
                    groupMsgView.onSucGmsg(groupMsgResult);
                }else if (code.equals("204")){
                    groupMsgView.noMsg();
                }else {
                    groupMsgView.onErGmsg(groupMsgResult.getMsg());
                }
            }
        });
    }

   //添加群消息
   public void addGroupMsg(String groupId,String content,String pId,final AddGroupMsgView addGroupMsgView){
       // Even though this call adds a message, it keeps a separate "204" path to NoGroupMsg. A
       // view must implement that method as well as the success and error ones.
       ZhttpClient.call(mutualService.addGroupMsg(groupId,content,pId),new ZhttpListener<AddgroupMsgResult>() {
           @Override
           public void erro(Throwable e) {
               addGroupMsgView.erGroupMsg(e.getMessage());
           }

           @Override
           public void next(AddgroupMsgResult addgroupMsgResult) {
               String code = addgroupMsgResult.getCode();
               if (code.equals("200")){
                   addGroupMsgView.sucGroupMsg(addgroupMsgResult);
               }else if (code.equals("204")){
                   addGroupMsgView.NoGroupMsg();
               }else {
                   addGroupMsgView.erGroupMsg(addgroupMsgResult.getMsg());
               }
           }
       });
   }
   //移出群组
    public void kickoutGroup(String groupId,String uid,String userType,final KickOutView kickOutView){
        // Group id, uid and user type go out as GET query parameters, matching
        // MutualService.kickout. Only "200" counts as a successful removal.
        ZhttpClient.call(mutualService.kickout(groupId,uid, userType), new ZhttpListener<KickOutResult>() {
            @Override
            public void erro(Throwable e) {
                kickOutView.onErKick(e.getMessage());
            }

            @Override
            public void next(KickOutResult kickOutResult) {
                if (kickOutResult.getCode().equals("200")){
                    kickOutView.onSucKick(kickOutResult);
                }else{
                    kickOutView.onErKick(kickOutResult.getMsg());
                }
            }
        });
    }
    //分享内容
    public void shareContant(String shareType, String shareId,final ShareConView shareConView){
      // shareType and shareId are posted as form fields. The view receives the full
      // ShareContantResult on "200" and the server msg on any other code.
      ZhttpClient.call(mutualService.shareContant(shareType, shareId), new ZhttpListener<ShareContantResult>() {
          @Override
          public void erro(Throwable e) {
              shareConView.onErShare(e.getMessage());
          }

          @Override
          public void next(ShareContantResult shareContantResult) {
              if (shareContantResult.getCode().equals("200")){
                  shareConView.onSucShare(shareContantResult);
              }else{
                  shareConView.onErShare(shareContantResult.getMsg());
              }
          }
      });
    }
    //推荐关注
    public void recomfollow(String groupId,final RecomfollowView recomfollowView){
        ZhttpClient.call(mutualService.recomfollow(groupId), new ZhttpListener<RecomFollwResult>() {
            @Override
            public void erro(Throwable e) {
                recomfollowView.onErfollowUser(e.getMessage());
            }

            @Override
            public void next(RecomFollwResult recomFollwResult) {
                String code = recomFollwResult.getCode();
                // Calls toJson and discards the returned string, so this line has no effect on the
                // routing below.
                new Gson().toJson(recomFollwResult);
                // There is no 204 branch, so "no recommendations" is reported through
                // onErfollowUser unless the server answers "200" with an empty list.
                if (code.equals("200")){
                    recomfollowView.onfollowUser(recomFollwResult);
                }else{
                    recomfollowView.onErfollowUser(recomFollwResult.getMsg());
                }
            }
        });
    }

    //个人中心关注
    public void allGroupAt(String followUidType,final AllGroupAtView allGroupAtView){
        // A single form field, follow_uid_type, selects the kind of follows requested. Any code
        // other than "200" goes to onerAt.
        ZhttpClient.call(mutualService.allGroupAttention(followUidType), new ZhttpListener<AllGroupAtResult>() {
            @Override
            public void erro(Throwable e) {
                allGroupAtView.onerAt(e.getMessage());
            }

            @Override
            public void next(AllGroupAtResult allGroupAtResult) {
                if (allGroupAtResult.getCode().equals("200")){
                    allGroupAtView.onsucAt(allGroupAtResult);
                }else{
                    allGroupAtView.onerAt(allGroupAtResult.getMsg());
                }
            }
        });
    }

    //热门评论
    public void grouphotmsg(String groupId,final HotGroupmsgView hotGroupmsgView){
        // Hot messages for one group, fetched without paging. "204" maps to onNo so an empty hot
        // section is not shown as an error.
        ZhttpClient.call(mutualService.grouphotmsg(groupId), new ZhttpListener<GroupHotMsgResult>() {
            @Override
            public void erro(Throwable e) {
                hotGroupmsgView.onErHot(e.getMessage());
            }

            @Override
            public void next(GroupHotMsgResult groupHotMsgResult) {
                String code = groupHotMsgResult.getCode();
                if (code.equals("200")){
                    hotGroupmsgView.onHotsuc(groupHotMsgResult);
                }else if (code.equals("204")){
                    hotGroupmsgView.onNo();
                }else {
                    hotGroupmsgView.onErHot(groupHotMsgResult.getMsg());
                }
            }
        });
    }

    //删除群组评论
    public void deleteGmsg(String msgId,final DeleteMsgView deleteMsgView){
        // Deletes by message id alone. The view learns the outcome only from the code: onDelSuc
        // for "200" and onDelEr otherwise.
        ZhttpClient.call(mutualService.deleteMsg(msgId), new ZhttpListener<DeleteGMsgResult>() {
            @Override
            public void erro(Throwable e) {
                deleteMsgView.onDelEr(e.getMessage());
            }

            @Override
            public void next(DeleteGMsgResult deleteGMsgResult) {
                if (deleteGMsgResult.getCode().equals("200")){
                    deleteMsgView.onDelSuc(deleteGMsgResult);
                }else{
                    deleteMsgView.onDelEr(deleteGMsgResult.getMsg());
                }
            }
        });
    }
    //获取讨论话题的人列表
    public void getTopicUser(String topicId, int page, final GetTopicUserView getTopicUserView){
        // Paged list of users taking part in a topic. "204" reaches onNo, the usual signal for the
        // view that there are no more entries.
        ZhttpClient.call(mutualService.getTopicUser(topicId, page), new ZhttpListener<GetTopicUserResult>() {
            @Override
            public void erro(Throwable e) {
               getTopicUserView.onErTpU(e.getMessage());
            }

            @Override
            public void next(GetTopicUserResult getTopicUserResult) {
                String code = getTopicUserResult.getCode();
                if (code.equals("200")){
                    getTopicUserView.onSucTpU(getTopicUserResult);
                }else if (code.equals("204")){
                    getTopicUserView.onNo();
                }else {
                    getTopicUserView.onErTpU(getTopicUserResult.getMsg());
                }
            }
        });
    }
    //获取话题列表
    public void workTopicsIndex(int page, String keyword, final WorkTopicsIndexView workTopicsIndexView){
        // Mirrors the other paged lists: "200" goes to onSucWorkTopicIndex, "204" goes to OnNo
        // (capital O in this view interface), and everything else goes to the error method.
        ZhttpClient.call(mutualService.workTopicsIndex(page, keyword), new ZhttpListener<WorkTopicIndexResult>() {
            @Override
            public void erro(Throwable e) {
              workTopicsIndexView.onErWorkTopicIndex(e.getMessage());
            }

            @Override
            public void next(WorkTopicIndexResult workTopicIndexResult) {
                String code = workTopicIndexResult.getCode();
                if (code.equals("200")){
                    workTopicsIndexView.onSucWorkTopicIndex(workTopicIndexResult);
                }else if (code.equals("204")){
                    workTopicsIndexView.OnNo();
                }else {
                    workTopicsIndexView.onErWorkTopicIndex(workTopicIndexResult.getMsg());
                }
            }
        });
    }
}
