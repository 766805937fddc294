/*
 * Holds one entry of the reply to the sms/code request made by AccountApi.acquireSMS, with plain
 * getters and setters for the converter to fill. operationResult carries the outcome hint and
 * flag, and responseStatus may be null, as in the sample below.
 */
package com.evrimex.oldsmartmedicinebox.http.account;

import com.evrimex.oldsmartmedicinebox.http.base.models.OperationResult;
import com.evrimex.oldsmartmedicinebox.http.base.models.ResponseStatus;

/**
 * Every field starts null and stays null unless the converter or a setter fills it; nothing is
 * validated.
 */
public class AcquireSMSResponse {

    /**
     * FormCaption : SMSCodeDto
     * FormId : SMSCodeDto
     * OperationNo : 468337343229603
     * OperationResult : {"Hint":"发送短信验证码成功，请等待。。。","Result":true}
     * PageId :
     * ResponseStatus : null
     */

    private String formCaption;
    private String formId;
    /**
     * Kept as a String, so a long numeric id like the fifteen-digit sample is carried as text and
     * never parsed into a number.
     */
    private String operationNo;
    private OperationResult operationResult;
    private String pageId;
    private ResponseStatus responseStatus;

    public String getFormCaption() {
        return formCaption;
    }

    public String getFormId() {
        return formId;
    }

    public String getOperationNo() {
        return operationNo;
    }

    public OperationResult getOperationResult() {
        return operationResult;
    }

    public String getPageId() {
        return pageId;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setFormCaption(String formCaption) {
        this.formCaption = formCaption;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setOperationNo(String operationNo) {
        this.operationNo = operationNo;
    }

    public void setOperationResult(OperationResult operationResult) {
        this.operationResult = operationResult;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
