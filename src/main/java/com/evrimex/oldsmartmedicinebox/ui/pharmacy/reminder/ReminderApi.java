/*
 * Singleton gateway for the reminder endpoints, where each method forwards to an API client
 * obtained from AppLike and returns an Observable for the caller to subscribe to. The three
 * raw-wrapper calls compose applySchedulers here. updateRemindSet builds a request body instead
 * and returns a typed wrapper.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetReq;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;

import rx.Observable;

/**
 * 配药提醒接口
 */

public class ReminderApi {

    /**
     * Created lazily on the first getInstance call; the class holds no other fields.
     */
    private static ReminderApi instance;

    private ReminderApi() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ReminderApi getInstance() {
        if (instance == null) {
            synchronized (ReminderApi.class) {
                if (instance == null) {
                    instance = new ReminderApi();
                }
            }
        }
        return instance;
    }

    public Observable<ResponseWrapper> getRemindSet(String medicineboxSN) {
        return AppLike.getAccountApi().getRemindSet(medicineboxSN)
                .compose(RxSchedulers.applySchedulers());
    }

    public Observable<ResponseWrapper> deletePrescription(String fileId) {
        return AppLike.getAccountApi().delprescription(fileId)
                .compose(RxSchedulers.applySchedulers());
    }


    public Observable<ResponseWrapper> deleteQiniuFile(String fileUrl) {
        return AppLike.getAccountApi().delQiNiuFile(fileUrl)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Unlike the other calls, no applySchedulers is applied here, so the caller's transformer sets the
     * threads.
     */
    public Observable<ResponseWrapper<UpdateRemindSetRsp>> updateRemindSet(String medicineboxSn, String remindPhones, Integer remindTimes, String prescriptionUrls) {
        // Only these four fields are set; remindTimes is a boxed Integer, so a null is passed
        // through as is.
        UpdateRemindSetReq req = new UpdateRemindSetReq();
        req.setMedicineboxSN(medicineboxSn);
        req.setRemindPhones(remindPhones);
        req.setPrescriptionUrls(prescriptionUrls);
        req.setRemindTimes(remindTimes);
        // This call goes through getTaskApi, while the other calls use getAccountApi.
        return AppLike.getTaskApi().updateRemindSet(req);
    }
}
