/*
 * Error details of a server answer.
 */
package com.evrimex.oldsmartmedicinebox.http.base.models;

/**
 * Error status of an answer, e.g. {"errorCode":"300","message":"短信验证码错误","stackTrace":null,"errors":null}.
 */
public class ResponseStatus {
    /**
     * A string, because the server sends the code quoted, as in the example.
     */
    private String errorCode;
    private String message;
    private String stackTrace;
    /**
     * Typed Object because its shape is open. Gson fills an Object field with a map, list, string,
     * number or null to match the JSON.
     */
    private Object errors;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }
}
