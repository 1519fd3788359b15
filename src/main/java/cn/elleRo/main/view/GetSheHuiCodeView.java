/*
 * Callbacks for the SheHui code request: the result, an error message, or NoGetSheHuiCode, which
 * carries no data.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetSheHuiCodeResult;

public interface GetSheHuiCodeView {
    void sucGetSheHuiCode(GetSheHuiCodeResult result);

    void errorGetSheHuiCode(String errorMeg);

    void NoGetSheHuiCode();
}
