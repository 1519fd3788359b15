/*
 * Implementers receive either an error message string or an IsOpenWebSiteResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.IsOpenWebSiteResult;

public interface IsOpenWebSiteView {
    void onErrorIsOpenWebSite(String msg);
    void onSucIsOpenWebSite(IsOpenWebSiteResult isOpenWebSiteResult);
}
