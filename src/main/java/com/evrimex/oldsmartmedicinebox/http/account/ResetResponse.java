/*
 * Plain response holder with a form caption, ids, an operation number, an OperationResult and a
 * ResponseStatus. A converter or the setters fill it and the getters read it back, with no logic
 * in between.
 */
package com.evrimex.oldsmartmedicinebox.http.account;

import com.evrimex.oldsmartmedicinebox.http.base.models.OperationResult;
import com.evrimex.oldsmartmedicinebox.http.base.models.ResponseStatus;

/**
 * Four fields are capitalised and two are not, and the getter names hide that difference from
 * callers.
 */
public class ResetResponse {
    /**
     * operationNo : 507852729601016
     * responseStatus : {"errorCode":"300","message":"短信验证码错误","stackTrace":null,"errors":null}
     */

    private String FormCaption;
    private String FormId;
    private String OperationNo;
    private OperationResult operationResult;
    private String PageId;
    private ResponseStatus responseStatus;

    public String getFormCaption() {
        return FormCaption;
    }

    public String getFormId() {
        return FormId;
    }

    public String getOperationNo() {
        return OperationNo;
    }

    public OperationResult getOperationResult() {
        return operationResult;
    }

    public String getPageId() {
        return PageId;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setFormCaption(String formCaption) {
        // The parameter differs from the field only in the case of its first letter, which is why
        // no "this." is needed here. Renaming either one to match the other would turn this line
        // into a self-assignment.
        FormCaption = formCaption;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    public void setOperationNo(String operationNo) {
        OperationNo = operationNo;
    }

    public void setOperationResult(OperationResult operationResult) {
        this.operationResult = operationResult;
    }

    public void setPageId(String pageId) {
        PageId = pageId;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
