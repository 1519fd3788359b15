/*
 * CoorModel turns each request a screen makes into a call on a service object and routes the reply
 * to the matching callback on the view the caller passes in. Every method takes the same path: it
 * builds one CoorService call from its arguments, hands it with an anonymous ZhttpListener to
 * ZhttpClient.call, and then reads the reply's code string in next. "200" passes the whole result
 * to the success callback. Some methods also send "204" to a separate callback that takes no
 * arguments, and any other code sends getMsg() to the error callback, as does a Throwable
 * delivered to erro. The coorService field is the only state the methods share, and none of them
 * needs another to be called first.
 */
package cn.elleRo.airport.model;

import cn.elleRo.airport.result.AddCoorResult;
import cn.elleRo.airport.result.AirCoorAllResult;
import cn.elleRo.airport.result.AirCoorCollectResult;
import cn.elleRo.airport.result.CancelSubLabResult;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.airport.result.CoorGetIndexInfoData;
import cn.elleRo.airport.result.CoorLabelDeatailResult;
import cn.elleRo.airport.result.CoorNoticeResult;
import cn.elleRo.airport.result.CoorSubLabelResult;
import cn.elleRo.airport.result.CreateCoorGroupResult;
import cn.elleRo.airport.result.DeleteCoorResult;
import cn.elleRo.airport.result.GetCityResult;
import cn.elleRo.airport.result.GetCoorLabelResult;
import cn.elleRo.airport.result.GetCoorPerResult;
import cn.elleRo.airport.result.GetCoorTagResult;
import cn.elleRo.airport.result.GetLabelUserIndexResult;
import cn.elleRo.airport.result.GetLabelUserResult;
import cn.elleRo.airport.result.GetProCessResult;
import cn.elleRo.airport.result.GetProSubResult;
import cn.elleRo.airport.result.GetProcessInfoResult;
import cn.elleRo.airport.result.JoinCoorResult;
import cn.elleRo.airport.result.ModifyCoorResult;
import cn.elleRo.airport.result.MyCollectCoorResult;
import cn.elleRo.airport.result.MyCoorResult;
import cn.elleRo.airport.result.MySubLabelResult;
import cn.elleRo.airport.result.OpenSubResult;
import cn.elleRo.airport.result.ProCollectResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.airport.result.RemoveCoorPerResult;
import cn.elleRo.airport.result.RewardAmountResult;
import cn.elleRo.airport.result.SubmissionCoorResult;
import cn.elleRo.airport.result.TerminateCoorResult;
import cn.elleRo.airport.view.AddCoorView;
import cn.elleRo.airport.view.AirCoorAllView;
import cn.elleRo.airport.view.AirCoorCollectView;
import cn.elleRo.airport.view.CancelSubLabView;
import cn.elleRo.airport.view.CoorDetailView;
import cn.elleRo.airport.view.CoorGetIndexInfoView;
import cn.elleRo.airport.view.CoorNoticeView;
import cn.elleRo.airport.view.CoorSubLabelView;
import cn.elleRo.airport.view.CreateCoorGroupView;
import cn.elleRo.airport.view.DeleteCoorView;
import cn.elleRo.airport.view.GetCityLabelsView;
import cn.elleRo.airport.view.GetCoorLabelView;
import cn.elleRo.airport.view.GetCoorPerView;
import cn.elleRo.airport.view.GetCoorTagView;
import cn.elleRo.airport.view.GetLabelUserIndexView;
import cn.elleRo.airport.view.GetLabelUserView;
import cn.elleRo.airport.view.GetProCessInfoView;
import cn.elleRo.airport.view.GetProCessView;
import cn.elleRo.airport.view.GetProSubView;
import cn.elleRo.airport.view.JoinCoorView;
import cn.elleRo.airport.view.LabelInfoView;
import cn.elleRo.airport.view.ModifyCoorView;
import cn.elleRo.airport.view.MyCollectCoorView;
import cn.elleRo.airport.view.MyCoorView;
import cn.elleRo.airport.view.MySubLabelView;
import cn.elleRo.airport.view.OpenSubView;
import cn.elleRo.airport.view.ProView;
import cn.elleRo.airport.view.ProjectCollectView;
import cn.elleRo.airport.view.RemoveCoorView;
import cn.elleRo.airport.view.RewardAmountView;
import cn.elleRo.airport.view.SubimssionCoorView;
import cn.elleRo.airport.view.TerminateCoorView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.utils.LogUtils;

/**
 * Every method returns void, so the view argument is the only way a result, an empty answer or an
 * error message gets back to the caller.
 */
public class CoorModel {
    /**
     * Created once per CoorModel when the instance is built, then used by every request method.
     * Each method calls one CoorService member and passes its own arguments in the same order it
     * received them.
     */
    CoorService coorService = ServerFactory.create(CoorService.class);

    public void AddcoorPost(String name,String num,String cate_id,String signup_end_time,String end_time,String budget_amount,String email,String tags,String content,
                            final AddCoorView addCoorView){
        // All nine fields are Strings passed by position. Here budget_amount comes before email, and
        // swapping any two still compiles, so the order must follow AddCoor's parameters.
        ZhttpClient.call(coorService.AddCoor(name, num, cate_id, signup_end_time, end_time, budget_amount, email, tags, content), new ZhttpListener<AddCoorResult>() {
            @Override
            public void erro(Throwable e) {
                // e.getMessage() can be null for a Throwable built without a message, so
                // onCoorError must accept null here. The branch below always passes the server's
                // msg instead.
                addCoorView.onCoorError(e.getMessage());
            }

            @Override
            public void next(AddCoorResult result) {
                // Only the exact string "200" counts as success. For example, "201" or "204" fails
                // this test and sends result.getMsg() to onCoorError, the same callback a
                // transport failure reaches.
                if (result.getCode().equals("200")){
                    addCoorView.onCoorSuccess(result);
                }else {
                    addCoorView.onCoorError(result.getMsg());
                }
            }
        });
    }

    /**
     * Sends only coorId. The view receives the full JoinCoorResult on success, and only a message
     * string on either failure path.
     */
    public void JoinCoorPost(String coorId,final JoinCoorView joinCoorView){
        ZhttpClient.call(coorService.JoinCoor(coorId), new ZhttpListener<JoinCoorResult>() {
            @Override
            public void erro(Throwable e) {
                joinCoorView.onJoinCoorError(e.getMessage());
            }

            @Override
            public void next(JoinCoorResult result) {
                // There is no "204" branch, so any code other than "200" is treated as a failure
                // and reported with the server's msg.
                if (result.getCode().equals("200")){
                    joinCoorView.onJoinCoorSuc(result);
                }else {
                    joinCoorView.onJoinCoorError(result.getMsg());
                }
            }
        });
    }

    /**
     * Submits content for coorId with the given draft_img. Errors and successes share the callbacks
     * used by SubmissionsCoorfw.
     */
    public void SubmissionsCoor(String coorId,String draft_img,String content,final SubimssionCoorView subimssionCoorView){
        // draft_img sits between coorId and content, and all three are Strings, so swapping
        // draft_img and content would still compile and send the wrong values.
        ZhttpClient.call(coorService.SubmitCoor(coorId, draft_img, content), new ZhttpListener<SubmissionCoorResult>() {
            @Override
            public void erro(Throwable e) {
                subimssionCoorView.onSumibCoorError(e.getMessage());
            }

            @Override
            public void next(SubmissionCoorResult result) {
                if (result.getCode().equals("200")){
                    subimssionCoorView.onSumibCoorSucc(result);
                }else {
                    subimssionCoorView.onSumibCoorError(result.getMsg());
                }
            }
        });
    }

    /**
     * Uses the same result type and the same view callbacks as SubmissionsCoor, but sends no
     * draft_img. A view that issues both requests cannot tell from the callback which one answered.
     */
    public void SubmissionsCoorfw(String coorId,String content,final SubimssionCoorView subimssionCoorView){
        ZhttpClient.call(coorService.SubmitCoorfw(coorId, content), new ZhttpListener<SubmissionCoorResult>() {
            @Override
            public void erro(Throwable e) {
                // The failure path here is identical to SubmissionsCoor's, so onSumibCoorError
                // receives either a Throwable message or the server msg, with nothing to show
                // which request produced it.
                subimssionCoorView.onSumibCoorError(e.getMessage());
            }

            @Override
            public void next(SubmissionCoorResult result) {
                if (result.getCode().equals("200")){
                    subimssionCoorView.onSumibCoorSucc(result);
                }else {
                    subimssionCoorView.onSumibCoorError(result.getMsg());
                }
            }
        });
    }

    /**
     * Takes no request arguments, so the request is fully defined by GetCoorTag. Only "200" is a
     * success, and with no empty-list branch a "204" answer reaches onTagError.
     */
    public void getCoorTag(final GetCoorTagView getCoorTagView){
        ZhttpClient.call(coorService.GetCoorTag(), new ZhttpListener<GetCoorTagResult>() {
            @Override
            public void erro(Throwable e) {
                getCoorTagView.onTagError(e.getMessage());
            }

            @Override
            public void next(GetCoorTagResult result) {
                if (result.getCode().equals("200")){
                    getCoorTagView.onGetTagSucc(result);
                }else {
                    getCoorTagView.onTagError(result.getMsg());
                }
            }
        });
    }

    /**
     * status is passed through unchanged, and its accepted values are decided by the server.
     */
    public void geCoorPerson(String coorId,String status,final GetCoorPerView getCoorPerView){
        ZhttpClient.call(coorService.GetCoorPer(coorId, status), new ZhttpListener<GetCoorPerResult>() {
            @Override
            public void erro(Throwable e) {
                getCoorPerView.onErrorCoorPer(e.getMessage());
            }

            @Override
            public void next(GetCoorPerResult result) {
                // Unlike myCoor, this method has no "204" branch, so an empty member list coded
                // "204" is reported through onErrorCoorPer as an error.
                if (result.getCode().equals("200")){
                    getCoorPerView.onSuccessCoorPer(result);
                }else {
                    getCoorPerView.onErrorCoorPer(result.getMsg());
                }
            }
        });
    }

    /**
     * Takes coorPerId, a different id from the coorId that most other methods send, and forwards
     * it unchanged to RemoveCoorPer.
     */
    public void removeCoor(String coorPerId,final RemoveCoorView removeCoorView){
        ZhttpClient.call(coorService.RemoveCoorPer(coorPerId), new ZhttpListener<RemoveCoorPerResult>() {
            @Override
            public void erro(Throwable e) {
                removeCoorView.onErrorRemove(e.getMessage());
            }

            @Override
            public void next(RemoveCoorPerResult result) {
                if (result.getCode().equals("200")){
                    removeCoorView.onRemoveSuccess(result);
                }else {
                    removeCoorView.onErrorRemove(result.getMsg());
                }
            }
        });
    }

    /**
     * Sends coorId and status as given. Any code but "200" reaches onErrorCoorGroup.
     */
    public void createCoorGroup(String coorId,String status,final CreateCoorGroupView coorGroupView){
        ZhttpClient.call(coorService.CreateCoorGroup(coorId, status), new ZhttpListener<CreateCoorGroupResult>() {
            @Override
            public void erro(Throwable e) {
                coorGroupView.onErrorCoorGroup(e.getMessage());
            }

            @Override
            public void next(CreateCoorGroupResult result) {
                if (result.getCode().equals("200")){
                    // On success the view gets the whole CreateCoorGroupResult, so any data the
                    // group reply carries must be read from that object by the view.
                    coorGroupView.onSuccessCoorGroup(result);
                }else {
                    coorGroupView.onErrorCoorGroup(result.getMsg());
                }
            }
        });
    }

    /**
     * Sends only coorId, like deletecoor, but to TerminateCoor and with its own view callbacks.
     * The two are told apart only by the service member called and the view type passed in.
     */
    public void terminateCoor(String coorId,final TerminateCoorView terminateCoorView){
        ZhttpClient.call(coorService.TerminateCoor(coorId), new ZhttpListener<TerminateCoorResult>() {
            @Override
            public void erro(Throwable e) {
                terminateCoorView.onErrorTerminate(e.getMessage());
            }

            @Override
            public void next(TerminateCoorResult result) {
                if (result.getCode().equals("200")){
                    terminateCoorView.onSuccTerminate(result);
                }else {
                    terminateCoorView.onErrorTerminate(result.getMsg());
                }
            }
        });
    }

    /**
     * page is the only int argument. type is forwarded as a String without checks, so its accepted
     * values depend on the server.
     */
    public void myCoor(int page,String type,final MyCoorView myCoorView){
        ZhttpClient.call(coorService.MyCoor(page, type), new ZhttpListener<MyCoorResult>() {
            @Override
            public void erro(Throwable e) {
                myCoorView.onErrorMyCoor(e.getMessage());
            }

            @Override
            public void next(MyCoorResult result) {
               // The code is read once into a local so the chain below tests the same value. For
               // example, code "204" fails the "200" test, matches the second and calls onNoMyCoor
               // with no arguments, so no result object reaches the view for an empty page.
               String code = result.getCode();
                if (code.equals("200")){
                    myCoorView.onSuccessMyCoor(result);
                }else if (code.equals("204")){
                    myCoorView.onNoMyCoor();
                }else {
                    // This branch is reached for every code except "200" and "204", for example
                    // "500", and it passes the server's msg rather than a Throwable message.
                    myCoorView.onErrorMyCoor(result.getMsg());
                }
            }
        });
    }

    public void coorDetail(String coortId,final CoorDetailView coorDetailView){
        // coortId is forwarded unchanged to CoorDetail. A "204" code is not singled out here and
        // ends in onCoorDetailError.
        ZhttpClient.call(coorService.CoorDetail(coortId), new ZhttpListener<CoorDetailResult>() {
            @Override
            public void erro(Throwable e) {
                coorDetailView.onCoorDetailError(e.getMessage());
            }

            @Override
            public void next(CoorDetailResult result) {
                if (result.getCode().equals("200")){
                    coorDetailView.onCoorDetailSuc(result);
                }else {
                    coorDetailView.onCoorDetailError(result.getMsg());
                }
            }
        });
    }

    public void coorNotice(int page,final CoorNoticeView coorNoticeView){
        // Takes only a page number. Its three outcomes map to CoorNTSuccess, CoorNtNoT and
        // CoorNtError, and the empty case carries no data.
        ZhttpClient.call(coorService.CoorNotice(page), new ZhttpListener<CoorNoticeResult>() {
            @Override
            public void erro(Throwable e) {
                coorNoticeView.CoorNtError(e.getMessage());
            }

            @Override
            public void next(CoorNoticeResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    coorNoticeView.CoorNTSuccess(result);
                }else if (code.equals("204")){
                    // CoorNtNoT gets neither the result nor a message, so the view cannot read the
                    // server's msg for an empty page.
                    coorNoticeView.CoorNtNoT();
                }else {
                    coorNoticeView.CoorNtError(result.getMsg());
                }
            }
        });
    }

    public void getAirCoorAll( int page,String keyword,String cate_id,String tags_id,String select_type,String uid,String user_type,
                               final AirCoorAllView airCoorAllView){
        // Seven values go to AirCoorAll by position: page as an int and six Strings. keyword,
        // cate_id, tags_id, select_type, uid and user_type can therefore be swapped without a
        // compile error, so their order must match AirCoorAll's parameters.
        ZhttpClient.call(coorService.AirCoorAll(page, keyword, cate_id, tags_id, select_type, uid, user_type), new ZhttpListener<AirCoorAllResult>() {
            @Override
            public void erro(Throwable e) {
                airCoorAllView.onErrorAirCoor(e.getMessage());
            }

            @Override
            public void next(AirCoorAllResult result) {
                String code = result.getCode();
               if (code.equals("200")){
                   airCoorAllView.onSuccessAirCoor(result);
               }else if (code.equals("204")){
                   // An empty search result reaches onCoorNo with no arguments, separate from the
                   // error callback, so the view can show an empty state instead of a failure.
                   airCoorAllView.onCoorNo();
               }else {
                   airCoorAllView.onErrorAirCoor(result.getMsg());
               }
            }
        });
    }


    public void coorCollect(String coorId,final AirCoorCollectView airCoorCollectView){
        // Sends only coorId to AirCollect. The view gets the full AirCoorCollectResult only for
        // "200"; every other code and every Throwable go to onErrorCollect as a string.
        ZhttpClient.call(coorService.AirCollect(coorId), new ZhttpListener<AirCoorCollectResult>() {
            @Override
            public void erro(Throwable e) {

                airCoorCollectView.onErrorCollect(e.getMessage());
            }

            @Override
            public void next(AirCoorCollectResult result) {
                if (result.getCode().equals("200")){
                    airCoorCollectView.onSuccessCollect(result);
                }else {
                    airCoorCollectView.onErrorCollect(result.getMsg());
                }
            }
        });
    }

    /**
     * Paged by page and filtered by type. An empty result goes to noCoor.
     */
    public void myCollectCoor(int page,String type,final MyCollectCoorView myCollectCoorView){
        ZhttpClient.call(coorService.MyCollectCoor(page, type), new ZhttpListener<MyCollectCoorResult>() {
            @Override
            public void erro(Throwable e) {
                myCollectCoorView.errorCoollCoor(e.getMessage());
            }

            @Override
            public void next(MyCollectCoorResult result) {
               // The three outcomes use differently styled names: succCollCoor, noCoor and
               // errorCoollCoor. errorCoollCoor is shared by the Throwable path and by every code
               // other than "200" and "204".
               String code = result.getCode();
                if (code.equals("200")){
                    myCollectCoorView.succCollCoor(result);
                }else if (code.equals("204")){
                    myCollectCoorView.noCoor();
                }else {
                    myCollectCoorView.errorCoollCoor(result.getMsg());
                }
            }
        });
    }

    /**
     * Ten positional Strings. Here budget_amount precedes email, as in AddcoorPost, so check the
     * order against modifycoor before reordering anything.
     */
    public void modifyCoor( String coorId,
                            String title,
                            String num,
                            String cate_id,
                            String signup_end_time,
                            String end_time,
                            String budget_amount,
                            String email,
                            String mtags,
                            String content,
           final     ModifyCoorView modifyCoorView){
        // mtags fills the tags position. modifycoor receives coorId first and then the same nine
        // fields in AddcoorPost's order, with title where AddcoorPost has name, so the two
        // signatures should be kept aligned.
        ZhttpClient.call(coorService.modifycoor(coorId, title, num, cate_id, signup_end_time, end_time, budget_amount, email, mtags, content), new ZhttpListener<ModifyCoorResult>() {
            @Override
            public void erro(Throwable e) {
                modifyCoorView.modifyerror(e.getMessage());
            }

            @Override
            public void next(ModifyCoorResult result) {
                // Any code other than "200" reaches modifyerror with the server's msg; a "204" is
                // not treated as a separate outcome here.
                if (result.getCode().equals("200")){
                    modifyCoorView.moifySuc(result);
                }else {
                    modifyCoorView.modifyerror(result.getMsg());
                }
            }
        });
    }

    /**
     * work_users_datas is forwarded as a String without parsing or range checks in this class.
     */
    public void rewardAmount(String coorId,String work_users_datas,final RewardAmountView rewardAmountView){
        ZhttpClient.call(coorService.rewardAmount(coorId, work_users_datas), new ZhttpListener<RewardAmountResult>() {
            @Override
            public void erro(Throwable e) {
                rewardAmountView.errorRewar(e.getMessage());

            }

            @Override
            public void next(RewardAmountResult result) {
                // The view's success callback is sucReward and its error callback is errorRewar.
                // Both failure paths use errorRewar, one with the Throwable message and one with
                // getMsg().
                if (result.getCode().equals("200")){
                    rewardAmountView.sucReward(result);
                }else {
                    rewardAmountView.errorRewar(result.getMsg());
                }
            }
        });
    }

    public void deletecoor(String coorId,final DeleteCoorView deleteCoorView){
        // The id goes to the CoorService member deletteTeamWork, called by its exact spelling, and
        // no other argument is sent.
        ZhttpClient.call(coorService.deletteTeamWork(coorId), new ZhttpListener<DeleteCoorResult>() {
            @Override
            public void erro(Throwable e) {
                deleteCoorView.deleteCoorEr(e.getMessage());
            }

            @Override
            public void next(DeleteCoorResult result) {
                if (result.getCode().equals("200")){
                    deleteCoorView.deleteCoorSuc(result);
                }else {
                    deleteCoorView.deleteCoorEr(result.getMsg());
                }
            }
        });
    }


    public void getpro(int page,String type,String area_code,String labelId,String keyWord,final ProView proView){
        // Five values go to proHome in the order page, type, area_code, labelId, keyWord. The last
        // four are Strings, so a swapped pair would compile and silently filter by the wrong
        // field.
        ZhttpClient.call(coorService.proHome(page, type, area_code, labelId, keyWord), new ZhttpListener<ProjectResult>() {
            @Override
            public void erro(Throwable e) {
                proView.onProError(e.getMessage());
            }

            @Override
            public void next(ProjectResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    proView.onProSuc(result);
                }else if (code.equals("204")){
                    // The empty case calls onPerNo, whose name does not mention projects, so a
                    // ProView implementation must handle the empty project list there.
                    proView.onPerNo();
                }else {
                    proView.onProError(result.getMsg());
                }
            }
        });
    }

    /**
     * Sends a project_id to proCollect. Any code other than "200" ends in errorProCollect.
     */
    public void proCollect(String project_id,final ProjectCollectView projectCollectView){
        ZhttpClient.call(coorService.proCollect(project_id), new ZhttpListener<ProCollectResult>() {
            @Override
            public void erro(Throwable e) {
                projectCollectView.errorProCollect(e.getMessage());
            }

            @Override
            public void next(ProCollectResult result) {
                if (result.getCode().equals("200")){
                    // A successful answer passes the whole ProCollectResult to sucProCollect, and
                    // nothing in this class keeps the collected state.
                    projectCollectView.sucProCollect(result);
                }else {
                    projectCollectView.errorProCollect(result.getMsg());
                }
            }
        });
    }

    public void getProSub(final GetProSubView getProSubView){
        // Sends no request arguments. Unlike getCoorTag, which also sends nothing, it separates
        // "204" into proSubNo.
        ZhttpClient.call(coorService.getProSub(), new ZhttpListener<GetProSubResult>() {
            @Override
            public void erro(Throwable e) {
                getProSubView.proSubError(e.getMessage());
            }

            @Override
            public void next(GetProSubResult result) {
               String code = result.getCode();
                if (code.equals("200")){
                    getProSubView.proSubSuc(result);
                }else if (code.equals("204")){
                    getProSubView.proSubNo();
                }else {
                    getProSubView.proSubError(result.getMsg());
                }
            }
        });
    }

    /**
     * Paged by page, filtered by keyword and cate_id within type. "204" maps to onNoCoorLabel.
     */
    public void getCoorLabel(String type,String keyword,int page,String cate_id,final GetCoorLabelView getCoorLabelView){
        // type comes first and page third, unlike getpro's page-first order. getLabels receives
        // the values exactly as given, so callers must follow this order rather than getpro's.
        ZhttpClient.call(coorService.getLabels(type, keyword, page, cate_id), new ZhttpListener<GetCoorLabelResult>() {
            @Override
            public void erro(Throwable e) {
                getCoorLabelView.onErCoorLabel(e.getMessage());
            }

            @Override
            public void next(GetCoorLabelResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    getCoorLabelView.onSucCoorLabel(result);
                }else if (code.equals("204")){
                    getCoorLabelView.onNoCoorLabel();
                }else {
                    getCoorLabelView.onErCoorLabel(result.getMsg());
                }
            }
        });
    }

    public void coorsubLabel(String labelId,final CoorSubLabelView coorSubLabelView){
        // Sends only labelId to subLabel. It mirrors cancelSubLabel, which sends the same id to
        // cancelSubLabel, and neither method handles "204" separately.
        ZhttpClient.call(coorService.subLabel(labelId), new ZhttpListener<CoorSubLabelResult>() {
            @Override
            public void erro(Throwable e) {
                coorSubLabelView.erLabelSub(e.getMessage());
            }

            @Override
            public void next(CoorSubLabelResult result) {
                if (result.getCode().equals("200")){
                    coorSubLabelView.sucLabelSub(result);
                }else {
                    coorSubLabelView.erLabelSub(result.getMsg());
                }
            }
        });
    }

    public void cancelSubLabel(String labelId,final CancelSubLabView cancelSubLabView){
        // The reply is checked only for "200", so a "204" from cancelSubLabel is shown as an error
        // with the server's msg.
        ZhttpClient.call(coorService.cancelSubLabel(labelId), new ZhttpListener<CancelSubLabResult>() {
            @Override
            public void erro(Throwable e) {
                cancelSubLabView.errorCancelSub(e.getMessage());
            }

            @Override
            public void next(CancelSubLabResult result) {
                if (result.getCode().equals("200")){
                    cancelSubLabView.sucCancelSub(result);
                }else {
                    cancelSubLabView.errorCancelSub(result.getMsg());
                }
            }
        });
    }

    public void getLabelInfo(String labelId,String type,final LabelInfoView labelInfoView){
        // Sends labelId and type to getLabelInfo. The reply type is CoorLabelDeatailResult, named
        // as it stands, and "204" maps to onNoLabelInfo.
        ZhttpClient.call(coorService.getLabelInfo(labelId, type), new ZhttpListener<CoorLabelDeatailResult>() {
            @Override
            public void erro(Throwable e) {
                labelInfoView.onErrorLabelInfo(e.getMessage());
            }

            @Override
            public void next(CoorLabelDeatailResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    labelInfoView.onSucLabelInfo(result);
                }else if (code.equals("204")){
                    labelInfoView.onNoLabelInfo();
                }else {
                    labelInfoView.onErrorLabelInfo(result.getMsg());
                }
            }
        });
    }


    public void  mySubLabel(final MySubLabelView mySubLabelView){
        // Takes no arguments. An empty subscription list coded "204" reaches onNoMySubLabel,
        // separate from onErrorMySubLabel.
        ZhttpClient.call(coorService.mySubLabel(), new ZhttpListener<MySubLabelResult>() {
            @Override
            public void erro(Throwable e) {
                mySubLabelView.onErrorMySubLabel(e.getMessage());
            }

            @Override
            public void next(MySubLabelResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    mySubLabelView.onSucMySubLabel(result);
                }else if (code.equals("204")){
                    mySubLabelView.onNoMySubLabel();
                }else {
                    mySubLabelView.onErrorMySubLabel(result.getMsg());
                }
            }
        });
    }

    public void openSub(final OpenSubView openSubView){
        // Takes no arguments and has no "204" branch. Every code other than "200" reaches
        // onErrorOpenSub.
        ZhttpClient.call(coorService.openSub(), new ZhttpListener<OpenSubResult>() {
            @Override
            public void erro(Throwable e) {
                openSubView.onErrorOpenSub(e.getMessage());
            }

            @Override
            public void next(OpenSubResult result) {
                if (result.getCode().equals("200")){
                    openSubView.onSucOpenSub(result);
                }else {
                    openSubView.onErrorOpenSub(result.getMsg());
                }
            }
        });
    }

    public void getLabelUser(String labelId,int page,final GetLabelUserView getLabelUserView){
        // labelId comes before page here, while getLabelUserIndex and getCityLabels take page
        // first. Both values go to getLabelUser in this order.
        ZhttpClient.call(coorService.getLabelUser(labelId, page), new ZhttpListener<GetLabelUserResult>() {
            @Override
            public void erro(Throwable e) {
                getLabelUserView.onErLabelUser(e.getMessage());
            }

            @Override
            public void next(GetLabelUserResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    getLabelUserView.onSucLabelUser(result);
                }else if (code.equals("204")){
                    // noLabelUser takes no arguments, so an empty page of users carries neither
                    // the result nor a message.
                    getLabelUserView.noLabelUser();
                }else {
                    getLabelUserView.onErLabelUser(result.getMsg());
                }
            }
        });
    }

    /**
     * Paged by page and filtered by keyword. "204" maps to onNo.
     */
    public void getLabelUserIndex(int page,String keyword,final GetLabelUserIndexView getLabelUserIndexView){
        ZhttpClient.call(coorService.getLabelUserIndex(page, keyword), new ZhttpListener<GetLabelUserIndexResult>() {
            @Override
            public void erro(Throwable e) {
                getLabelUserIndexView.OnErIndex(e.getMessage());
            }

            @Override
            public void next(GetLabelUserIndexResult result) {
                String code = result.getCode();
                if (code.equals("200")){
                    getLabelUserIndexView.OnSucIndex(result);
                }else if (code.equals("204")){
                    getLabelUserIndexView.onNo();
                }else {
                    getLabelUserIndexView.OnErIndex(result.getMsg());
                }
            }
        });
    }

    /**
     * Paged by page within keyword. "204" maps to onNo.
     */
    public void getCityLabels(int page,String keyword,final GetCityLabelsView getCityLabelsView){
        ZhttpClient.call(coorService.getCityLabels(page, keyword), new ZhttpListener<GetCityResult>() {
            @Override
            public void erro(Throwable e) {
                getCityLabelsView.onErCity(e.getMessage());
            }

            @Override
            public void next(GetCityResult result) {
                // Same three-way split as getLabelUserIndex. An empty city list coded "204" calls
                // onNo on the view with no arguments.
                String code = result.getCode();
                if (code.equals("200")){
                    getCityLabelsView.onSucCity(result);
                }else if (code.equals("204")){
                    getCityLabelsView.onNo();
                }else {
                    getCityLabelsView.onErCity(result.getMsg());
                }
            }
        });
    }

    public void coorGetIndexInfo(final CoorGetIndexInfoView coorGetIndexInfoView){
        // The listener is typed with CoorGetIndexInfoData, not a class named ...Result, but it is
        // read the same way through getCode and getMsg.
        ZhttpClient.call(coorService.CoorGetIndexInfo(), new ZhttpListener<CoorGetIndexInfoData>() {
            @Override
            public void erro(Throwable e) {
                coorGetIndexInfoView.onErCoorIndexInfo(e.getMessage());
            }

            @Override
            public void next(CoorGetIndexInfoData data) {
                String code = data.getCode();
                if (code.equals("200")){
                    // For "200" the log line is written before the view callback. In the other two
                    // branches the callback runs first, so if a callback throws, only the success
                    // case is logged.
                    LogUtils.log888("  coor coor");
                    coorGetIndexInfoView.onSucCoorIndexInfo(data);
                }else if (code.equals("204")){
                    coorGetIndexInfoView.onNo();
                    LogUtils.log888("  204 204 ");
                }else {
                    coorGetIndexInfoView.onErCoorIndexInfo(data.getMsg());
                    // getMsg() is joined to a string here, so a null message is logged as "null
                    // error" rather than causing an exception.
                    LogUtils.log888(data.getMsg() + "  error");
                }
            }
        });
    }

    /**
     * There is no "204" branch, so an empty answer coded "204" reaches onErGetProCess.
     */
    public void getProCess(final GetProCessView getProCessView){
        ZhttpClient.call(coorService.getProCess(), new ZhttpListener<GetProCessResult>() {
            // Takes no arguments. Unlike coorGetIndexInfo, nothing is logged on any path.
            @Override
            public void erro(Throwable e) {
                getProCessView.onErGetProCess(e.getMessage());
            }

            @Override
            public void next(GetProCessResult result) {
                if (result.getCode().equals("200")){
                    getProCessView.onSucGetProCess(result);
                }else {
                    getProCessView.onErGetProCess(result.getMsg());
                }
            }
        });
    }

    /**
     * Looks up one agreement_id. Every code other than "200" reaches onErProCeessInfo.
     */
    public void getProCessInfo(String agreement_id,final GetProCessInfoView getProCessInfoView){
        ZhttpClient.call(coorService.getProCessInfo(agreement_id), new ZhttpListener<GetProcessInfoResult>() {
            // agreement_id is forwarded unchanged, and a Throwable message, which may be null,
            // reaches onErProCeessInfo through this path.
            @Override
            public void erro(Throwable e) {
                getProCessInfoView.onErProCeessInfo(e.getMessage());
            }

            @Override
            public void next(GetProcessInfoResult result) {
                // On "200" the full GetProcessInfoResult reaches onSucProCessInfo. The result type
                // name and the view callback names differ in case and spelling, so they are used
                // as they stand.
                if (result.getCode().equals("200")){
                    getProCessInfoView.onSucProCessInfo(result);
                }else {
                    getProCessInfoView.onErProCeessInfo(result.getMsg());
                }
            }
        });
    }
}
