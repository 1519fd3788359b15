/*
 * Receives a list of GetCArchivesResult.DataBean entries, an error string, or a string through
 * onDelete.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetCArchivesResult;

import java.util.List;

public interface CPortfolioView {
    void onGetArchivesed(List<GetCArchivesResult.DataBean> archivesedBeans1);

    void onError(String err);

    void onDelete(String result);
}
