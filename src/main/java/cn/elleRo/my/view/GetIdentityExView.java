package cn.elleRo.my.view;

import cn.elleRo.my.result.GetIdentityExResult;

/**
 * Own identity (real-name) review state.
 */
public interface GetIdentityExView {
    void sucGetIdentity(GetIdentityExResult result);
    void errorGetIdentity(String msg);
}
