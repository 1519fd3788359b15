/*
 * Wraps two MainService requests. setIdentify creates the service with ServerFactory and hands the
 * caller's listener straight to ZhttpClient.call, so the caller reads the reply codes. hotWord
 * supplies its own listener, which turns each reply into a HotWordView callback.
 */
package cn.elleRo.main.model;

import cn.elleRo.main.result.HotWordSearchResult;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.view.HotWordView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

import rx.Observable;

/**
 * 切换用户
 */

public class MainModel {
    public void setIdentify(String type, ZhttpListener<PersonalCenterBean> listener){
        MainService mainService = ServerFactory.create(MainService.class);
        Observable<PersonalCenterBean>call=mainService.setIdentify(type);
        // No code check happens here; MainPresenter.setIdentify, which owns this listener, sorts
        // 200, 201 and other codes.
        ZhttpClient.call(call,listener);
    }

    /**
     * 热词联想: "200" delivers the words, "204" NoHotWord, any other code errorHotWord.
     */
    public void hotWord(String name, final HotWordView hotWordView) {
        ZhttpClient.call(ServerFactory.create(MainService.class).hotWord(name), new ZhttpListener<HotWordSearchResult>() {
            @Override
            public void erro(Throwable e) {
                // Transport failures go to errorHotWord, the same callback rejected replies use,
                // carrying the throwable's message.
                hotWordView.errorHotWord(e.getMessage());
            }

            @Override
            public void next(HotWordSearchResult result) {
                if (result.getCode().equals("200")) {
                    hotWordView.sucHotword(result);
                } else if (result.getCode().equals("204")) {
                    hotWordView.NoHotWord();
                } else {
                    hotWordView.errorHotWord(result.getMsg());
                }
            }
        });
    }
}
