/*
 * Each method starts one NotifyService request through ZhttpClient, so the reply is handled on the
 * main thread, and turns the body's string code into a call on the given view. A transport or
 * parse failure goes to the view's error callback with the throwable's message. A reply with an
 * unexpected code goes there with the server's msg. The presenter holds no state, so calls may
 * overlap.
 */
package cn.elleRo.notify.presenter;

import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.model.NotifyService;
import cn.elleRo.notify.result.InterviewResult;
import cn.elleRo.notify.result.NoticeDetailResult;
import cn.elleRo.notify.view.InterviewTagView;
import cn.elleRo.notify.view.NotcieDelView;

/**
 * Loads the detail list of one notice kind, and the interview tags.
 */
public class InterViewTagPresenter {
    /**
     * "200" fills the list, "204" means nothing to show, any other code is an error.
     */
    public void noticedel(String type, String notice_type, final NotcieDelView notcieDelView) {
        // ServerFactory.create needs Zhttp's builder to have run first; otherwise it throws
        // IllegalStateException here, before any request starts.
        ZhttpClient.call(ServerFactory.create(NotifyService.class).noticedel(type, notice_type), new ZhttpListener<NoticeDetailResult>() {
            @Override
            public void erro(Throwable e) {
                // getMessage() can be null for a throwable built without a message, so the view
                // may get null.
                notcieDelView.erNoticedel(e.getMessage());
            }

            @Override
            public void next(NoticeDetailResult result) {
                // Codes are compared as strings, so a reply with code "204" calls noNoticedel with
                // no payload, and "500" passes its msg to erNoticedel.
                if (result.getCode().equals("200")) {
                    notcieDelView.sucNoticedel(result);
                } else if (result.getCode().equals("204")) {
                    notcieDelView.noNoticedel();
                } else {
                    notcieDelView.erNoticedel(result.getMsg());
                }
            }
        });
    }

    /**
     * No "204" branch exists here, so an empty-tag reply with any code other than "200" reaches
     * errorInter with the server msg.
     */
    public void getInterviewTag(String type, final InterviewTagView interviewTagView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getInterviewTag(type), new ZhttpListener<InterviewResult>() {
            @Override
            public void erro(Throwable e) {
                interviewTagView.errorInter(e.getMessage());
            }

            @Override
            public void next(InterviewResult result) {
                if (result.getCode().equals("200")) {
                    interviewTagView.successInter(result);
                } else {
                    interviewTagView.errorInter(result.getMsg());
                }
            }
        });
    }
}
