/*
 * Calls five MyService endpoints and reports each outcome to a view callback: integral details,
 * service overview, service details, opening a service and user grade. Each method passes a
 * request from the shared myService proxy to ZhttpClient.call with an anonymous ZhttpListener. In
 * that listener, erro forwards the throwable's message and next compares the result's string code.
 * A "200" code sends the whole result to the success method, and other codes send the server msg
 * to the error method. Only mysub gives "204" its own route.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.MySubResult;
import cn.elleRo.my.result.ServiceDelResult;
import cn.elleRo.my.result.ServiceOpenResult;
import cn.elleRo.my.result.ServiceResult;
import cn.elleRo.my.result.UserGradeResult;
import cn.elleRo.my.view.GradeUserView;
import cn.elleRo.my.view.MySubView;
import cn.elleRo.my.view.OpenServiceView;
import cn.elleRo.my.view.ServiceDetailView;
import cn.elleRo.my.view.ServiceIndexView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class IntegralPresenter {

    /**
     * Built once when the presenter is constructed and reused by all five methods, so every
     * request from one instance goes through the same proxy.
     */
    MyService myService = ServerFactory.create(MyService.class);

    //积分明细
    public void mysub(int page,MySubView mySubView){
        // The page number goes into the request unchanged, and the outcome arrives later through
        // the listener; mysub itself returns nothing.
        ZhttpClient.call(myService.mySub(page),new ZhttpListener<MySubResult>(){
            @Override
            public void erro(Throwable throwable) {
                // Throwable.getMessage may return null, so onErMySub can receive null when the
                // call fails, while a server error passes its msg text.
                mySubView.onErMySub(throwable.getMessage());
            }

            @Override
            public void next(MySubResult mySubResult) {
                String mysubcode = mySubResult.getCode();
                if(mysubcode.equals("200")){
                    mySubView.onSucMySub(mySubResult);
                }else if(mysubcode.equals("204")){
                    mySubView.onNo();
                }else {
                    mySubView.onErMySub(mySubResult.getMsg());
                }
            }
        });
    }

    //服务总览
    public void myServiceIndex(ServiceIndexView serviceIndexView){
        // The view is the only argument, and any code other than "200", "204" included, is
        // reported through onErSer.
        ZhttpClient.call(myService.getServiceIndex(),new ZhttpListener<ServiceResult>(){
            @Override
            public void erro(Throwable throwable) {
                serviceIndexView.onErSer(throwable.getMessage());
            }

            @Override
            public void next(ServiceResult serviceResult) {
                String sercode = serviceResult.getCode();
                if(sercode.equals("200")){
                    serviceIndexView.onSucSer(serviceResult);
                }else {
                    serviceIndexView.onErSer(serviceResult.getMsg());
                }
            }
        });
    }

    //获取服务详情
    public void serviceDetail(String service_id ,ServiceDetailView serviceDetailView){
        // A failed call and a non-"200" code both end in onSerDe, so the view can tell them apart
        // only by the message text.
        ZhttpClient.call(myService.getSerDetail(service_id), new ZhttpListener<ServiceDelResult>() {
            @Override
            public void erro(Throwable throwable) {
                serviceDetailView.onSerDe(throwable.getMessage());
            }

            @Override
            public void next(ServiceDelResult serviceDelResult) {
                String dcode = serviceDelResult.getCode();
                if(dcode.equals("200")){
                    serviceDetailView.onSucDe(serviceDelResult);
                }else {
                    serviceDetailView.onSerDe(serviceDelResult.getMsg());
                }
            }
        });
    }

    //开通服务
    public void openService(String service_id,OpenServiceView openServiceView){
        // Follows the detail flow: success hands over the full ServiceOpenResult, and everything
        // else hands onErOp a message string.
        ZhttpClient.call(myService.openService(service_id), new ZhttpListener<ServiceOpenResult>() {
            @Override
            public void erro(Throwable throwable) {
                openServiceView.onErOp(throwable.getMessage());
            }

            @Override
            public void next(ServiceOpenResult serviceOpenResult) {
                String opencode = serviceOpenResult.getCode();
                if(opencode.equals("200")){
                    openServiceView.onSucOp(serviceOpenResult);
                }else {
                    openServiceView.onErOp(serviceOpenResult.getMsg());
                }
            }
        });
    }

    //用户等级
    public void getUserGrade(GradeUserView gradeUserView){
        ZhttpClient.call(myService.getUserGrade(), new ZhttpListener<UserGradeResult>() {
            @Override
            public void erro(Throwable throwable) {
                gradeUserView.erGrade(throwable.getMessage());
            }

            @Override
            public void next(UserGradeResult userGradeResult) {
                // The code is compared inline instead of being kept in a local; "200" goes to
                // sucGrade and all other codes go to erGrade.
                if(userGradeResult.getCode().equals("200")){
                    gradeUserView.sucGrade(userGradeResult);
                }else {
                    gradeUserView.erGrade(userGradeResult.getMsg());
                }
            }
        });
    }
}
