/*
 * Mutable holder for a change to the user record named by id, with no checks in the setters.
 * frameType is a boxed Integer, so when unset it stays null instead of defaulting to 0 as an int
 * would.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.info;

/**
 * 用户信息修改请求: 昵称、头像文件 key 与头像框类型
 */
public class UpdateReq {
    private String id;
    private String nickname;
    private String fileID;
    private Integer frameType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public Integer getFrameType() {
        return frameType;
    }

    public void setFrameType(Integer frameType) {
        this.frameType = frameType;
    }
}
