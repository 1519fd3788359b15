package cn.elleRo.main.model;

import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

import rx.Observable;

/**
 * 切换用户
 */

public class MainModel {
    /**
     * Switches the user's role through the opt_type endpoint. The listener gets the raw bean and
     * has to check its code itself.
     */
    public void setIdentify(String type, ZhttpListener<PersonalCenterBean> listener){
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<PersonalCenterBean>call=mainService.setIdentify(type);
        ZhttpClient.call(call,listener);
    }

}
