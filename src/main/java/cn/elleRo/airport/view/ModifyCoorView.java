/*
 * moifySuc receives a ModifyCoorResult; modifyerror receives an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ModifyCoorResult;

public interface ModifyCoorView {
    void moifySuc(ModifyCoorResult coorResult);
    void modifyerror(String msg);
}
