package cn.elleRo.pay.result;

import java.util.Map;

/**
 * The result map handed back by the Alipay SDK's payV2: resultStatus ("9000" = paid) and the
 * result text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
