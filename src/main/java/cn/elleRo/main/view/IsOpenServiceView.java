/*
 * Receives an IsOpenResult, or an error string in errorIsOpenSer.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.IsOpenResult;

public interface IsOpenServiceView {
    void sucIsOpenSer(IsOpenResult isOpenResult);
    void errorIsOpenSer(String err);
}
