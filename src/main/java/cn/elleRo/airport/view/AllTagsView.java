/*
 * Declares callbacks for an empty case with no argument, an AllTagResult, or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AllTagResult;

public interface AllTagsView {
    void getAllTagsNot();
    void getAllTagSuccess(AllTagResult allTagResult);
    void getAllTagError(String msg);
}
