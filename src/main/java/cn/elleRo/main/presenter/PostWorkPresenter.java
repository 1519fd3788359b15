/*
 * Adds and edits report through EmptyView by way of the private call helper, and deletes report
 * through WorkExperienceView.deleteSuccess and onError. Each method sends one request and produces
 * one callback; the class holds no state.
 */
package cn.elleRo.main.presenter;

import cn.elleRo.main.model.MainService;
import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.main.view.WorkExperienceView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

import rx.Observable;

/**
 * 工作经历: adds, edits and deletes one work entry.
 */
public class PostWorkPresenter {
    public void postWork(String companyName, String jobName, String entryTime, String quitTime, String describe, final EmptyView emptyView) {
        call(ServerFactory.create(MainService.class).postWorks(companyName, jobName, entryTime, quitTime, describe), emptyView);
    }

    /**
     * workId comes first in this signature, but ModifyWorks takes it fifth, after quitTime and
     * before describe; keep this order if either signature changes.
     */
    public void modifyWork(String workId, String companyName, String jobName, String entryTime, String quitTime, String describe, final EmptyView emptyView) {
        call(ServerFactory.create(MainService.class).ModifyWorks(companyName, jobName, entryTime, quitTime, workId, describe), emptyView);
    }

    /**
     * Uses its own listener so that a success goes to deleteSuccess(msg) instead of
     * EmptyView.onSuccess.
     */
    public void deleteWork(String workId, final WorkExperienceView workExperienceView) {
        ZhttpClient.call(ServerFactory.create(MainService.class).deleteWorks(workId), new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                workExperienceView.onError(e.getMessage());
            }

            @Override
            public void next(EmptyResult o) {
                if (o.getCode().equals("200")) {
                    workExperienceView.deleteSuccess(o.getMsg());
                } else {
                    workExperienceView.onError(o.getMsg());
                }
            }
        });
    }

    /**
     * "200" is the only success code and gives onSuccess with the msg; any other code or a network
     * failure goes to onError.
     */
    private void call(Observable<EmptyResult> call, final EmptyView emptyView) {
        ZhttpClient.call(call, new ZhttpListener<EmptyResult>() {
            @Override
            public void erro(Throwable e) {
                emptyView.onError(e.getMessage());
            }

            @Override
            public void next(EmptyResult o) {
                if (o.getCode().equals("200")) {
                    emptyView.onSuccess(o.getMsg());
                } else {
                    emptyView.onError(o.getMsg());
                }
            }
        });
    }
}
