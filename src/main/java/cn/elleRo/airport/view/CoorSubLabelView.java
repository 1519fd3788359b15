/*
 * Implementers receive either an error message string or a CoorSubLabelResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CoorSubLabelResult;

public interface CoorSubLabelView {
    void erLabelSub(String msg);

    void sucLabelSub(CoorSubLabelResult labelResult);
}
