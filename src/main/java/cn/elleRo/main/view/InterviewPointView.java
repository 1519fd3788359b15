/*
 * Receives an InteviewPointResult, or an error string in errorInterPoint.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.InteviewPointResult;

public interface InterviewPointView {
    void successInterPoint(InteviewPointResult result);
    void errorInterPoint(String data);
}
