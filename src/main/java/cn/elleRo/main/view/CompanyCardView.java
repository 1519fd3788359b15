/*
 * Receives a ResumeBardResult in onGetCompanyCardInfo, or an error string.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ResumeBardResult;

public interface CompanyCardView {
    void onGetCompanyCardInfo(ResumeBardResult result);

    void onError(String err);
}
