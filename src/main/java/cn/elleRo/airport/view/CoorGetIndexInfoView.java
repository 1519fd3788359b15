/*
 * Declares callbacks for an empty case with no argument (onNo), a CoorGetIndexInfoData result, or
 * an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CoorGetIndexInfoData;

public interface CoorGetIndexInfoView {
    void onNo();
    void onSucCoorIndexInfo(CoorGetIndexInfoData result);
    void onErCoorIndexInfo(String msg);
}
