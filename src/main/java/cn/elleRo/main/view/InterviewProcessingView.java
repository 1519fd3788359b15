/*
 * Receives a GetInteviewProcessingResult, an error string, or an argument-free onNoData call.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetInteviewProcessingResult;

public interface InterviewProcessingView {
    void onInterSuccess(GetInteviewProcessingResult result);
    void onInterError(String err);
    void onNoData();
}
