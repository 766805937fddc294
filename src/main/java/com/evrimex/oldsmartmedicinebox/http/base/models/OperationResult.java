/*
 * Outcome of a server operation, as a flag plus a hint.
 */
package com.evrimex.oldsmartmedicinebox.http.base.models;

/**
 * Result of an operation, e.g. {"Hint":"发送短信验证码成功，请等待。。。","Result":true}.
 */
public class OperationResult {
    /**
     * Capitalised so that Gson, which maps keys by field name, matches the Hint and Result keys
     * shown in the example.
     */
    private String Hint;
    private boolean Result;

    public String getHint() {
        return Hint;
    }

    public void setHint(String Hint) {
        this.Hint = Hint;
    }

    public boolean getResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }
}
