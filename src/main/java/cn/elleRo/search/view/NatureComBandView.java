/*
 * SearchModel.natureCompanyBand reports here: sucNatureCom on 200, onNo on 204, errorNatureCom
 * otherwise.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.NatureComBandResult;

public interface NatureComBandView {
    void sucNatureCom(NatureComBandResult natureComBandResult);
    void errorNatureCom(String response);


    void onNo();
}
