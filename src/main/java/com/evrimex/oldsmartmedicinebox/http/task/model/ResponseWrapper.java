package com.evrimex.oldsmartmedicinebox.http.task.model;

/**
 * Every answer of the backend: code 1 is success, 3 means the login is needed, any other code is a business error described by message.
 */
public class ResponseWrapper<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
