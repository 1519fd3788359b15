/*
 * Receives an AutoMatchNumResult, or a string instead in errorAutoNum.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.AutoMatchNumResult;

public interface AutoNumView {
    void sucAutoNum(AutoMatchNumResult autoResult);
    void errorAutoNum(String mData);
}
