/*
 * Single shared entry point that turns box-related requests into Observables from the account and
 * task APIs obtained through AppLike. Most calls compose RxSchedulers.applySchedulers before
 * returning; subscription, transformation and result handling happen in the presenter.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.ui.box.info.AddEmergencySetVoReq;
import com.evrimex.oldsmartmedicinebox.ui.box.info.UpdateboxsetRsp;

import rx.Observable;

public class BoxApi {

    private static BoxApi instance;

    private BoxApi() {

    }

    /**
     * Lazily creates the instance; the lock is taken only while it is still null, and the second
     * check inside stops two threads that both saw null from each building one.
     */
    public static BoxApi getInstance() {
        if (null == instance) {
            synchronized (BoxApi.class) {
                if (null == instance) {
                    instance = new BoxApi();
                }
            }
        }
        return instance;
    }

    /**
     * description:删除盒子的紧急联系人
     */
    public Observable<ResponseWrapper> deleteEmergencySet(String emergencyCallSetId) {
        return AppLike.getAccountApi().delemergencyset(emergencyCallSetId)
                .compose(RxSchedulers.<ResponseWrapper>applySchedulers());
    }

    public Observable<ResponseWrapper> bindBox(String sn, String name) {
        // The account API receives the arguments as (name, sn), the reverse of this method's
        // parameter order.
        return AppLike.getAccountApi().bindBox(name, sn)
                .compose(RxSchedulers.<ResponseWrapper>applySchedulers());
    }

    public Observable<ResponseWrapper<UpdateboxsetRsp>> addEmergencySet(String sn, String name, String phone) {
        // Packs the three values into a single request object for the task API.
        AddEmergencySetVoReq req = new AddEmergencySetVoReq();
        req.setMedicineboxSN(sn);
        req.setName(name);
        req.setPhone(phone);
        // Unlike the other calls here, no applySchedulers is applied, so thread switching is
        // left to the caller.
        return AppLike.getTaskApi().addEmergencySetVo(req);
    }

    public Observable<ResponseWrapper> getMyBox() {
        return AppLike.getAccountApi().getMyBox().compose(RxSchedulers.<ResponseWrapper>applySchedulers());
    }

    public Observable<ResponseWrapper> getEmergencyCalls(String sn) {
        return AppLike.getAccountApi().emergencycalls(sn).compose(RxSchedulers.<ResponseWrapper>applySchedulers());
    }
}
