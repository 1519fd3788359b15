/*
 * Sends MainService requests for role switching, profile, education and work records, uploads,
 * company identification and professional channels, and turns each reply into a call on the view
 * interface the caller passes in. Every method except setIdentify builds MainService through
 * ServerFactory.create, hands the Observable to ZhttpClient.call and supplies an anonymous
 * ZhttpListener; setIdentify goes through MainModel with the same kind of listener. In every
 * listener, erro passes the throwable's message to the view's error callback, and next branches on
 * the reply's code, where "200" means success. Some methods add a "201" or "204" branch, two
 * result types use an int code, and getPerin does no code check.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainModel;
import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.AddCommerceResult;
import cn.elleRo.main.result.ApplyCompanyIdentifyData;
import cn.elleRo.main.result.CompanyIdentifyResult;
import cn.elleRo.main.result.DelCommerceResult;
import cn.elleRo.main.result.EditCompanyResult;
import cn.elleRo.main.result.GetCommerceResult;
import cn.elleRo.main.result.GetEducationResult;
import cn.elleRo.main.result.GetExamineInfoResult;
import cn.elleRo.main.result.GetIdentityManTokenResult;
import cn.elleRo.main.result.GetSheHuiCodeResult;
import cn.elleRo.main.result.GetWorkDataResult;
import cn.elleRo.main.result.PerinResult;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.result.SimpleResult;
import cn.elleRo.main.result.UpLoadResult;
import cn.elleRo.main.result.Uploadcontant;
import cn.elleRo.main.view.AddCommerceView;
import cn.elleRo.main.view.ApplyCompanyIdentifyView;
import cn.elleRo.main.view.DelCommerceView;
import cn.elleRo.main.view.EditComView;
import cn.elleRo.main.view.EducationView;
import cn.elleRo.main.view.GetCommerceView;
import cn.elleRo.main.view.GetExamineInfoView;
import cn.elleRo.main.view.GetSheHuiCodeView;
import cn.elleRo.main.view.IdentifyCompanyView;
import cn.elleRo.main.view.IdentifyManView;
import cn.elleRo.main.view.PerinView;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.main.view.UpLoadView;
import cn.elleRo.main.view.WorkExperienceView;
import cn.elleRo.my.result.UpFourpicBean;
import cn.elleRo.my.view.AddPhotoView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Holds no state besides mainModel, so its methods can be called in any order and each call stands
 * alone.
 */
public class MainPresenter {
    MainModel mainModel;

    /**
     * The model is built once per presenter and reused by every setIdentify call.
     */
    public MainPresenter() {
        mainModel = new MainModel();
    }

    /**
     * MainModel passes this listener through untouched, so the role-switch reply is interpreted
     * here, with 201 given its own onLogine path apart from errors.
     */
    public void setIdentify(String type, final PersonalCenterView personalCenterView) {
        mainModel.setIdentify(type, new ZhttpListener<PersonalCenterBean>() {
            @Override
            public void erro(Throwable e) {
                personalCenterView.onError(e.getMessage());
            }

            @Override
            public void next(PersonalCenterBean bean) {
                if (bean.getCode().equals("200")) {
                    personalCenterView.onSelectedSuccess(bean);
                } else if (bean.getCode().equals("201")) {
                    personalCenterView.onLogine();
                } else {
                    personalCenterView.onError(bean.getMsg());
                }
            }
        });
    }

    public void getWorkData(final WorkExperienceView workExperienceView) {
        // The service proxy is created for this call only and is not kept.
        ZhttpClient.call
                (ServerFactory.create(MainService.class).getWorkdata(),
                        new ZhttpListener<GetWorkDataResult>() {
                            @Override
                            public void erro(Throwable e) {
                                workExperienceView.onError(e.getMessage());
                            }

                            @Override
                            public void next(GetWorkDataResult result) {
                                // GetWorkDataResult's code is an int, and its text comes from
                                // getMessage, unlike the getMsg used by the String-coded results.
                                if (result.getCode() == 200) {
                                    workExperienceView.onGetWorkData(result);

                                } else {
                                    workExperienceView.onError(result.getMessage());
                                }
                            }
                        });
    }

    public void getEducation(final EducationView educationView) {
        ZhttpClient.call
                (ServerFactory.create(MainService.class).getEducation(),
                        new ZhttpListener<GetEducationResult>() {
                            @Override
                            public void erro(Throwable e) {
                                educationView.onError(e.getMessage());
                            }

                            @Override
                            public void next(GetEducationResult result) {
                                // There is no branch for an empty list: any code other than "200"
                                // reaches onError with the server's msg.
                                if (result.getCode().equals("200")) {
                                    educationView.onLoadEducationSuccess(result);
                                } else {
                                    educationView.onError(result.getMsg());
                                }
                            }
                        });
    }


    /**
     * license_img and register_nub go to the server unchanged; on success, the whole
     * ApplyCompanyIdentifyData is handed to sucApplyIdentify.
     */
    public void applyCompanyIdentify(String license_img, String register_nub, final ApplyCompanyIdentifyView view) {
        ZhttpClient.call
                (ServerFactory.create(MainService.class).applyCompanyIdentify(license_img, register_nub),
                        new ZhttpListener<ApplyCompanyIdentifyData>() {
                            @Override
                            public void erro(Throwable e) {
                                view.errorApplyIdentify(e.getMessage());
                            }

                            @Override
                            public void next(ApplyCompanyIdentifyData data) {
                                // Transport errors and rejected replies both land in
                                // errorApplyIdentify, so the view can tell them apart only by
                                // message text.
                                if (data.getCode().equals("200")) {
                                    view.sucApplyIdentify(data);
                                } else {
                                    view.errorApplyIdentify(data.getMsg());
                                }
                            }
                        });
    }

    public void getCompanyIdentifyInfo(final IdentifyCompanyView view) {
        ZhttpClient.call
                (ServerFactory.create(MainService.class).getCompanyIdentifyInfo(),
                        new ZhttpListener<CompanyIdentifyResult>() {
                            @Override
                            public void erro(Throwable e) {
                                view.onError(e.getMessage());
                            }

                            @Override
                            public void next(CompanyIdentifyResult result) {
                                if (result.getCode().equals("200")) {
                                    view.onGetCompanyIdentifyInfo(result);
                                } else if (result.getCode().equals("204")){
                                    view.onNoCompanyData();
                                }else {
                                    view.onError(result.getMsg());
                                }
                            }
                        });
    }

    public void getIdentifyManToken(final IdentifyManView view) {
        ZhttpClient.call
                (ServerFactory.create(MainService.class).getIdentifyManToken(),
                        new ZhttpListener<GetIdentityManTokenResult>() {
                            @Override
                            public void erro(Throwable e) {
                                view.onError(e.getMessage());
                            }

                            @Override
                            public void next(GetIdentityManTokenResult result) {
                                if (result.getCode().equals("200")) {

                                    // getData() is read only after code 200, and the token and
                                    // ticket id from it are passed to the view as two arguments.
                                    view.onGetTokenSuccess(result.getData().getToken(),result.getData().getTicketId());
                                } else {
                                    view.onError(result.getMsg());
                                }
                            }
                        });
    }
    public void getPerin(final PerinView perinView){
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<PerinResult> call = mainService.getPerin();
        ZhttpClient.call(call, new ZhttpListener<PerinResult>() {
            @Override
            public void erro(Throwable e) {
                perinView.onError(e.getMessage());
            }
            @Override
            public void next(PerinResult perinResult) {
                // No code check: every PerinResult, whatever its code, goes to onSuccess, and only
                // transport failures reach onError.
                perinView.onSuccess(perinResult);
            }
        });
    }

    //修改用户信息
    public void postAll(String type, String value, final PerinView perinView) {

        // Shares PerinView with getPerin, which reports loads through onSuccess. This edit reports
        // through onEditSuccess, and both use onError for failures.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<Uploadcontant> call = mainService.upLoad(type, value);
        ZhttpClient.call(call, new ZhttpListener<Uploadcontant>() {
            @Override
            public void erro(Throwable e) {
                perinView.onError(e.getMessage());
            }

            @Override
            public void next(Uploadcontant uploadcontant) {
                if (uploadcontant.getCode().equals("200")) {
                    perinView.onEditSuccess(uploadcontant);
                } else {
                    perinView.onError(uploadcontant.getMsg());
                }
            }
        });
    }

    public void postHead(String fileType, Map<String, RequestBody> paths, final UpLoadView upLoadView) {

        // paths maps multipart part names to request bodies the caller built; fileType goes as the
        // separate file_type part.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<UpLoadResult> call = mainService.upPhotot(paths, fileType);
        ZhttpClient.call(call, new ZhttpListener<UpLoadResult>() {
            @Override
            public void erro(Throwable e) {
                upLoadView.onError(e.getMessage());
            }

            @Override
            public void next(UpLoadResult result) {
                if (result.getCode().equals("200")) {
                    upLoadView.onSuccess(result);
                } else {
                    upLoadView.onError(result.getMsg());
                }
            }
        });
    }

    public void postHeads(String fileType, Map<String, RequestBody> paths, final AddPhotoView addPhotoView) {
        // Uses the same upload endpoint as postHead, but the reply parses as UpFourpicBean and
        // success goes to AddPhotoView.onSuccessed.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<UpFourpicBean> call = mainService.upPhotots(paths, fileType);
        ZhttpClient.call(call, new ZhttpListener<UpFourpicBean>() {
            @Override
            public void erro(Throwable e) {
                addPhotoView.onError(e.getMessage());
            }
            @Override
            public void next(UpFourpicBean result) {
                if (result.getCode().equals("200")) {
                    addPhotoView.onSuccessed(result);
                } else {
                    addPhotoView.onError(result.getMsg());
                }
            }
        });
    }

    //获取b端信息获取公司资料
    public void getCompany(final EditComView editComView) {
        // Loads the company profile into the EditComView that upCompany below also reports to, so
        // one view receives both onSuccess and onEditSuccess.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<EditCompanyResult> call = mainService.getCompangy();
        ZhttpClient.call(call, new ZhttpListener<EditCompanyResult>() {
            @Override
            public void erro(Throwable e) {
                editComView.onError(e.getMessage());
            }

            @Override
            public void next(EditCompanyResult result) {
                 if(result.getCode().equals("200")){
                     editComView.onSuccess(result);
                 }else {
                     editComView.onError(result.getMsg());
                 }
            }
        });
    }

    //修改公司信息
    public void upCompany(int type, String content, final EditComView editComView) {
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<SimpleResult> call = mainService.upCompany(type, content);
        ZhttpClient.call(call, new ZhttpListener<SimpleResult>() {
            @Override
            public void erro(Throwable e) {
                editComView.onError(e.getMessage());
            }

            @Override
            public void next(SimpleResult result) {
                // SimpleResult also has an int code read with getMessage. onEditSuccess is called
                // with no data, so the view learns only that the save succeeded.
                if (result.getCode() == 200) {
                    editComView.onEditSuccess();
                } else {
                    editComView.onError(result.getMessage());
                }
            }
        });
    }

    /**
     * 专业渠道获取列表
     */
    public void getCommerce(final GetCommerceView getCommerceView) {
        // Loads the professional-channel list. addCommerce and delCommerce below change it but
        // report to their own views and never reload it here, so refreshing after a change is left
        // to the caller.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<GetCommerceResult> call = mainService.getCommerce();
        ZhttpClient.call(call, new ZhttpListener<GetCommerceResult>() {
            @Override
            public void erro(Throwable e) {
                getCommerceView.errorGetCommerce(e.getMessage());
            }

            @Override
            public void next(GetCommerceResult result) {
                // The code is read once into a local. "204" goes to NoGetCommerce, so that reply
                // is kept apart from the error callback.
                String code = result.getCode();
                if (code.equals("200")) {
                    getCommerceView.sucGetCommerce(result);
                } else if (code.equals("204")) {
                    getCommerceView.NoGetCommerce();
                } else {
                    getCommerceView.errorGetCommerce(result.getMsg());
                }
            }
        });
    }

    /**
     *添加专业渠道
     * @param cIdDetails  专业渠道id
     */
    public void addCommerce(String cIdDetails, AddCommerceView addCommerceView) {
        // addCommerceView is not declared final, but the anonymous listener can still capture it
        // because it is never reassigned; assigning to it in this method would stop the code
        // compiling.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<AddCommerceResult> call = mainService.addCommerce(cIdDetails);
        ZhttpClient.call(call, new ZhttpListener<AddCommerceResult>() {
            @Override
            public void erro(Throwable e) {
                addCommerceView.errorAddCommerce(e.getMessage());
            }

            @Override
            public void next(AddCommerceResult result) {
                if (result.getCode().equals("200")) {
                    addCommerceView.sucAddCommerceView(result);
                } else {
                    addCommerceView.errorAddCommerce(result.getMsg());
                }
            }
        });
    }

    /**
     * 删除专业渠道
     * @param comId  专业渠道id
     */
    public void delCommerce(String comId, final DelCommerceView delCommerceView) {
        // Only code "200" counts as a deletion. There is no 204 branch here, so any other code
        // goes to errorDelCommerce.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<DelCommerceResult> call = mainService.delCommerce(comId);
        ZhttpClient.call(call, new ZhttpListener<DelCommerceResult>() {
            @Override
            public void erro(Throwable e) {
                delCommerceView.errorDelCommerce(e.getMessage());
            }

            @Override
            public void next(DelCommerceResult result) {
                if (result.getCode().equals("200")){
                    delCommerceView.sucDelCommerce(result);
                }else {
                    delCommerceView.errorDelCommerce(result.getMsg());
                }
            }
        });
    }

    public void getExamineInfo(String user_type,final GetExamineInfoView getExamineInfoView) {
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<GetExamineInfoResult> call = mainService.getExamineInfo(user_type);
        ZhttpClient.call(call, new ZhttpListener<GetExamineInfoResult>() {
            @Override
            public void erro(Throwable e) {
                getExamineInfoView.errorExamineInfo(e.getMessage());
            }

            @Override
            public void next(GetExamineInfoResult result) {
                // Success is code "200" only; unlike getCommerce, there is no separate callback
                // for an empty result.
                if (result.getCode().equals("200")){
                    getExamineInfoView.sucExamineInfo(result);
                }else {
                    getExamineInfoView.errorExamineInfo(result.getMsg());
                }
            }
        });
    }

    /**
     * 根据社会信用号获取信息
     */
    public void getSheHuiCode(String register_nub, final GetSheHuiCodeView getSheHuiCodeView) {
        // register_nub is sent as a query parameter, so it ends up in the request URL.
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<GetSheHuiCodeResult> call = mainService.getSheHuiCode(register_nub);
        ZhttpClient.call(call, new ZhttpListener<GetSheHuiCodeResult>() {
            @Override
            public void erro(Throwable e) {
                getSheHuiCodeView.errorGetSheHuiCode(e.getMessage());
            }

            @Override
            public void next(GetSheHuiCodeResult result) {
                // Uses the same three-way split as getCommerce: "200" goes to sucGetSheHuiCode,
                // "204" to NoGetSheHuiCode, and anything else to the error callback with the
                // server's msg.
                String code = result.getCode();
                if (code.equals("200")){
                    getSheHuiCodeView.sucGetSheHuiCode(result);
                }else if (code.equals("204")){
                    getSheHuiCodeView.NoGetSheHuiCode();
                }else {
                    getSheHuiCodeView.errorGetSheHuiCode(result.getMsg());
                }
            }
        });
    }
}
