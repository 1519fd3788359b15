/*
 * Callbacks for a company identify application: ApplyCompanyIdentifyData on success, an error
 * message otherwise.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ApplyCompanyIdentifyData;

public interface ApplyCompanyIdentifyView {
    void sucApplyIdentify(ApplyCompanyIdentifyData data);

    void errorApplyIdentify(String message);
}
