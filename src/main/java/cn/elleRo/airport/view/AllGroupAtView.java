/*
 * Implementers receive either an AllGroupAtResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AllGroupAtResult;

public interface AllGroupAtView {
    void onsucAt(AllGroupAtResult allGroupAtResult);
    void onerAt(String msg);
}
