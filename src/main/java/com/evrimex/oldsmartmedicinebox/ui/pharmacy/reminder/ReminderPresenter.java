/*
 * Drives the reminder screen: each method starts one request through ReminderApi and subscribes
 * action objects that report back through the view. The three raw calls pass through
 * defaultTransformer with a result action and an error action. updateRemindSet uses
 * responseTransformer, which yields the unwrapped UpdateRemindSetRsp, and subscribes no error
 * action.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy.reminder;

import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;

public class ReminderPresenter extends BasePresenter {
    /**
     * Kept typed as ReminderView so the action classes can call its callbacks; the same object
     * also goes to BasePresenter.
     */
    ReminderView view;

    public ReminderPresenter(ReminderView v) {
        super(v);
        this.view = v;
    }

    public void getRemindSet(String medicineboxSN) {
        ReminderApi.getInstance().getRemindSet(medicineboxSN)
                .compose(defaultTransformer())
                .subscribe(new GetRemindSetAction(this), new GetRemindSetErrorAction(this));
    }

    public void deletePrescription(String fileId) {
        ReminderApi.getInstance().deletePrescription(fileId)
                .compose(defaultTransformer())
                .subscribe(new DeletePrescriptionAction(this), new DeletePrescriptionErrorAction(this));

    }

    public void deleteQiniuFile(String fileUrl) {
        ReminderApi.getInstance().deleteQiniuFile(fileUrl)
                .compose(defaultTransformer())
                .subscribe(new DeleteQiniuFileAction(this), new DeleteQiniuFileErrorAction(this));
    }

    public void updateRemindSet(String medicineboxSn, String remindPhones, Integer remindTimes, String prescriptionUrls) {
        ReminderApi.getInstance().updateRemindSet(medicineboxSn, remindPhones, remindTimes, prescriptionUrls).compose(responseTransformer()).subscribe(new UpdateRemindSetAction(this));
    }
}
