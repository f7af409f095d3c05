/*
 * Splits the raw string on ';' and, for the resultStatus and result parts, strips 'key={' and the
 * last '}' to get the value. Other parts, such as memo, are skipped.
 */
package com.bririvo.zhiting.util.alipay;

/**
 * The result string of an Alipay payment, e.g.
 * resultStatus={9000};memo={};result={...}. A missing part reads as "".
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested first because it also starts with "result"; in the other
            // order it would be read as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            }
        }
    }

    /** "key={value}" gives "value". */
    private String getValue(String part, String key) {
        String prefix = key + "={";
        // Worked example: "resultStatus={9000}" drops the 14-character prefix "resultStatus={" and
        // cuts at the last brace, giving "9000".
        return part.substring(prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
