package com.evrimex.oldsmartmedicinebox.ui.medication.presenter;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.base.transformer.LoginRequiredTransformer;

import rx.functions.Action1;

/**
 * Loads the medication history and changes a dose's take state, then loads the history again.
 */
public class MedicationRecordsPresenter extends BasePresenter {

    MedicationRecordsView view;

    /**
     * The key of the last history load, used again after a state change.
     */
    private String recordsId;

    public MedicationRecordsPresenter(MedicationRecordsView view) {
        super(view);
        this.view = view;
    }

    public void getMedicationRecords(String id) {
        recordsId = id;
        // Code 1 hands the data on as JSON; code 3 is taken to login by LoginRequiredTransformer;
        // any other code shows the server message. A failed request goes to onLoadError.
        AppLike.getAccountApi().getHistories(id)
                .compose(new LoginRequiredTransformer<ResponseWrapper>())
                .compose(RxSchedulers.<ResponseWrapper>applySchedulers())
                .subscribe(new Action1<ResponseWrapper>() {
                    @Override
                    public void call(ResponseWrapper responseWrapper) {
                        if (responseWrapper.getCode() == 1) {
                            view.onRecordsReceived(new Gson().toJson(responseWrapper.getData()));
                        } else if (responseWrapper.getCode() != 3) {
                            view.showWarning(responseWrapper.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.onLoadError(throwable.getMessage());
                    }
                });
    }

    public void updateTakeState(String id, String state) {
        AppLike.getAccountApi().updateTakeState(id, state)
                .compose(RxSchedulers.<ResponseWrapper>applySchedulers())
                .compose(defaultTransformer())
                .subscribe(new Action1<ResponseWrapper>() {
                    @Override
                    public void call(ResponseWrapper responseWrapper) {
                        if (responseWrapper.getCode() == 1) {
                            getMedicationRecords(recordsId);
                        } else if (responseWrapper.getCode() != 3) {
                            view.showWarning(responseWrapper.getMessage());
                        }
                    }
                });
    }
}
