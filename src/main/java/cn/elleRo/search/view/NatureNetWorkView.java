/*
 * Receives natureNetWorkType outcomes: the result on 200, onNo on 204, otherwise an error message.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.NatureNetWorkResult;

public interface NatureNetWorkView {
    void sucNatureNetWork(NatureNetWorkResult natureNetWorkResult);
    void errorNaturNetWork(String response);

    void onNo();
}
