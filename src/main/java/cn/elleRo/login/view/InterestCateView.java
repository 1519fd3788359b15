/*
 * Delivers an InterestCateResult on success, or a message on failure.
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.InterestCateResult;

public interface InterestCateView {
    void onerrorIc(String msgIc);

    void onsucIc(InterestCateResult interestCateResult);
}
