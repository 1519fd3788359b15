/*
 * Callbacks for company identify info: the result, onNoCompanyData with no data, or an error
 * message.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.CompanyIdentifyResult;

public interface IdentifyCompanyView {
    void onGetCompanyIdentifyInfo(CompanyIdentifyResult result);
    void onNoCompanyData();
    void onError(String errorMeg);

}
