/*
 * SearchModel.companysearch reports here: result on 200, No() on 204, message otherwise.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.CompanyBandResult;

public interface BandCompanyView {
    void onBandSuccess(CompanyBandResult companyBandResult);
    void onBandError(String erro);

    void No();
}
