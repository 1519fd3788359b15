/*
 * Receives a list of GetBArchivesResult.DataBean entries, an error string, or a string through
 * onDelete.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetBArchivesResult;

import java.util.List;

public interface BPortfolioView {
    void onGetArchivesed(List<GetBArchivesResult.DataBean> archivesedBeans);
    void onError(String err);
    void onDelete(String mData);
}
