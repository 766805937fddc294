/*
 * Lazily created singleton that hands bell requests to the app's API clients: updates go through
 * the task API, and lookups go through the account API with schedulers applied.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.mvp;

import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.ui.peace.info.SafelyBellInfoRsp;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.UpdateRemindSetRsp;

import rx.Observable;

public class SafelyBellApi {
    private static SafelyBellApi instance;

    private SafelyBellApi() {
    }

    public static SafelyBellApi getInstance() {
        if (instance == null) {
            synchronized (SafelyBellApi.class) {
                // Checked again inside the lock, so two threads that both pass the first null test
                // still create only one instance.
                if (instance == null) {
                    instance = new SafelyBellApi();
                }
            }
        }
        return instance;
    }

    public Observable<ResponseWrapper<UpdateRemindSetRsp>> updateSafelyBell(SafelyBellInfoRsp safelyBellInfoRsp) {
        // Returned without schedulers; the presenter's responseTransformer is applied next.
        return AppLike.getTaskApi().updateSafelyBell(safelyBellInfoRsp);
    }

    public Observable<ResponseWrapper> getSafelyBellInfo(String id) {
        return AppLike.getAccountApi().safelyBellInfo(id).compose(RxSchedulers.applySchedulers());
    }
}
