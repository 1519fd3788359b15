/*
 * Posts an interview score for an application to one of two NotifyService endpoints and reports to
 * a CBinteviewScoreView. DescriptionFragment calls the C method when the stored type is "1" and
 * the B method otherwise. It passes its current rating as mark and the comma-joined tag values as
 * tags. In both methods, "200" calls onSuccessCBinte, and any other code or a transport failure
 * calls onErrorCBinte with a message.
 */
package cn.elleRo.notify.presenter;

import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.model.NotifyService;
import cn.elleRo.notify.result.CBinteResult;
import cn.elleRo.notify.view.CBinteviewScoreView;

public class PushInteviewScoreCB {
    /**
     * mark is passed to posInterviewScoreC as given and is not rounded, so a half-star value such
     * as 3.5 stays 3.5.
     */
    public void postCInteViewScore(String apply_id, float mark,String tags,CBinteviewScoreView cBinteviewScoreView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).posInterviewScoreC(apply_id,mark,tags), new ZhttpListener<CBinteResult>() {
            @Override
            public void erro(Throwable e) {
                cBinteviewScoreView.onErrorCBinte(e.getMessage());
            }

            @Override
            public void next(CBinteResult cBinteResult) {
                if (cBinteResult.getCode().equals("200")) {
                    cBinteviewScoreView.onSuccessCBinte(cBinteResult);
                } else {
                    cBinteviewScoreView.onErrorCBinte(cBinteResult.getMsg());
                }
            }
        });


    }

    /**
     * Same routing as postCInteViewScore, but it calls postInteviewScoreB instead.
     */
    public void postBInteViewScore(String apply_id, float mark,String tags,CBinteviewScoreView cBinteviewScoreView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).postInteviewScoreB(apply_id,mark,tags), new ZhttpListener<CBinteResult>() {
            @Override
            public void erro(Throwable e) {
                cBinteviewScoreView.onErrorCBinte(e.getMessage());
            }

            @Override
            public void next(CBinteResult cBinteResult) {
                if (cBinteResult.getCode().equals("200")) {
                    cBinteviewScoreView.onSuccessCBinte(cBinteResult);
                } else {
                    cBinteviewScoreView.onErrorCBinte(cBinteResult.getMsg());
                }
            }
        });
    }
}
