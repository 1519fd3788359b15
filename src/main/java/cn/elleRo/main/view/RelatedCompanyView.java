/*
 * Receives a RelatedCompanyResult, an error string, or an argument-free onNoRelated call.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.RelatedCompanyResult;

public interface RelatedCompanyView {
    void onSuccessRelated(RelatedCompanyResult result);
    void onErrorRelated(String err);
    void onNoRelated();
}
