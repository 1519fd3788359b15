/*
 * SearchModel.attributeUser reports either the full result or an error message here.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.AttributeUserResult;

public interface AttributeUserView {

    void sucAttribute(AttributeUserResult attributeUserResult);
    void errorAttribute(String erroInfo);
}
