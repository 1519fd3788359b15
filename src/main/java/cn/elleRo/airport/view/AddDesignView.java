/*
 * Declares three callbacks: an error message, a PostDesignResult, or a plain success message
 * string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.PostDesignResult;

public interface AddDesignView {
    void onAddError(String errorMsg);

    void onDesigenSuc(PostDesignResult result);

    void onAddSuccess(String msg);
}
