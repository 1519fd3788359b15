package cn.elleRo.my.view;

import cn.elleRo.my.result.AgreementResult;

/**
 * Agreement document fetch: the result on success, a message on failure.
 */
public interface AgreementView {
    void onAgreemnetSuc(AgreementResult agreementResult);
    void onError(String msg);
}
