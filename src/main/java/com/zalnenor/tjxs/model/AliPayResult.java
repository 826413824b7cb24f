/*
 * Copies the resultStatus and result entries out of the map once; a null map or a missing key
 * leaves the field null.
 */
package com.zalnenor.tjxs.model;

import java.util.Map;

/**
 * 支付宝支付的结果（PayTask.payV2 返回的 Map）：resultStatus 为 9000 表示支付成功
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
