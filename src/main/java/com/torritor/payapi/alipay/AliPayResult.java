package com.torritor.payapi.alipay;

import java.util.Map;

/**
 * The result map of PayTask.payV2. resultStatus 9000 is paid, 8000 is being confirmed, anything else
 * (6001 cancelled, 4000 failed, ...) is not paid.
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
