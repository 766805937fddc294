// Stand-in for the Qiniu SDK's ResponseInfo: not the real library. The outcome of one upload: the
// HTTP status (-1 when the request failed before an answer), the answer's JSON and the error text.
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {
    public static final int NetworkError = -1;

    public final int statusCode;
    public final JSONObject response;
    public final String error;

    public ResponseInfo(int statusCode, JSONObject response, String error) {
        this.statusCode = statusCode;
        this.response = response;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + ", response:" + response + "}";
    }
}
