/*
 * Lazy singleton that builds the home screen's network calls from the account and task APIs held
 * by AppLike, returning RxJava Observables for the caller to subscribe to. Unbind, avatar frames
 * and user info are composed with RxSchedulers.applySchedulers(). updateUser returns the task
 * API's Observable as it is, so its threads are set by whoever subscribes.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.presenter;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateReq;
import com.evrimex.oldsmartmedicinebox.ui.home.info.UpdateRsp;

import rx.Observable;

public class HomeApi {
    private static HomeApi instance;

    private HomeApi() {
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static HomeApi getInstance() {
        if (instance == null) {
            synchronized (HomeApi.class) {
                if (instance == null) {
                    instance = new HomeApi();
                }
            }
        }
        return instance;
    }

    public Observable<ResponseWrapper> unbind(String boxSn) {
        return AppLike.getAccountApi().unbind(boxSn).compose(RxSchedulers.applySchedulers());
    }

    public Observable<ResponseWrapper<UpdateRsp>> updateUser(String id, String nickname, String fileId, Integer frameType) {
        UpdateReq updateReq = new UpdateReq();
        updateReq.setId(id);
        updateReq.setNickname(nickname);
        updateReq.setFileID(fileId);
        updateReq.setFrameType(frameType);
        return AppLike.getTaskApi().update(updateReq);
    }

    public Observable<ResponseWrapper> getAvatarFrames() {
        return AppLike.getAccountApi().getAvatarFrames().compose(RxSchedulers.applySchedulers());
    }

    public Observable<ResponseWrapper> getCurrentUserInfo() {
        return AppLike.getAccountApi().getcurrentuserinfo().compose(RxSchedulers.applySchedulers());
    }
}
