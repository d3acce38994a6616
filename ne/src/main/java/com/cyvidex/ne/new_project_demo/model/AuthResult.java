/*
 * Parses an Alipay authorisation answer map by splitting its result string on & and each pair at
 * its first =. A null map or an empty result leaves the unread values null.
 */
package com.cyvidex.ne.new_project_demo.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * The outcome of an Alipay authorisation: resultStatus from the answer map, and result_code /
 * auth_code from its "result" string ("key=value&key=value").
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strips the quotes around each value in the result string
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without = or with an empty key are skipped; splitting at the first = keeps
            // later ones in the value, e.g. "auth_code=a=b" gives "a=b".
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            // Other keys are ignored, and a key that repeats keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    /**
     * Drops at most one quote from each end, so "\"xyz\"" becomes xyz, and a value with one quote
     * loses only that one.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
