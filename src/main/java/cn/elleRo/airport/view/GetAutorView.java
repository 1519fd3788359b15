/*
 * Declares callbacks for a GetAutorResult, an empty case with no argument, or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetAutorResult;

public interface GetAutorView {
    void onSucAutor(GetAutorResult result);

    void onNo();

    void onErrorAutor(String msg);
}
