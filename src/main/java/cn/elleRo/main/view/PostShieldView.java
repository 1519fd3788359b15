/*
 * Callbacks for shielding a company: PostShieldResult on success, a message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.PostShieldResult;

public interface PostShieldView {
    void onSuccessShieldCompany(PostShieldResult result);

    void onErrorShieldCompany(String errorMeg);
}
