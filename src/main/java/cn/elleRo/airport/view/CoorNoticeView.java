/*
 * Declares callbacks for a CoorNoticeResult, an error message, or an empty outcome with no
 * argument (CoorNtNoT).
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CoorNoticeResult;

public interface CoorNoticeView {
    void CoorNTSuccess(CoorNoticeResult coorNoticeResult);
    void CoorNtError(String ErrorMsg);
    void CoorNtNoT();
}
