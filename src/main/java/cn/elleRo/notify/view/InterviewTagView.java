package cn.elleRo.notify.view;

import cn.elleRo.notify.result.InterviewResult;

/**
 * Interview tag callbacks: the tags, or an error message.
 */
public interface InterviewTagView {
    void successInter(InterviewResult result);

    void errorInter(String msg);
}
