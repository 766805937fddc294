/*
 * Serializable record of one upload task: a numeric id, task id, upload time, data id and a
 * generic payload read through getData and set through setData. The two-argument constructor fills
 * only taskId and uploadTime, leaving id at 0 and the rest null.
 */
package com.evrimex.oldsmartmedicinebox.http.upload.model;

import java.io.Serializable;

public class UploadInfo<T> implements Serializable {
    private int id;

    private String taskId;
    private String uploadTime;
    private String dataId;
    /**
     * Java serialization of this object throws NotSerializableException if this field holds a
     * non-Serializable value.
     */
    private T t;

    public UploadInfo() {
    }

    public UploadInfo(String taskId, String uploadTime) {
        this.taskId = taskId;
        this.uploadTime = uploadTime;
    }

    public T getData() {
        return t;
    }

    public int getId() {
        return id;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setData(T data) {
        this.t = data;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
