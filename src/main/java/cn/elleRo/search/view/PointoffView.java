package cn.elleRo.search.view;

import cn.elleRo.search.result.PointResult;

/**
 * Recommended design points for the detail screen.
 */
public interface PointoffView {
    void onPointSucc(PointResult pointResult);

    void onErrWorkType(String err);
}
