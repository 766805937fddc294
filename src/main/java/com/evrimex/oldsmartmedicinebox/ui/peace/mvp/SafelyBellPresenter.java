/*
 * Presenter for the bell screen that starts the two SafelyBellApi calls and routes their results
 * through small Action1 classes, which reach back into its safelyBellView field.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace.mvp;

import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.peace.info.SafelyBellInfoRsp;

public class SafelyBellPresenter extends BasePresenter {
    SafelyBellView safelyBellView;

    public SafelyBellPresenter(SafelyBellView safelyBellView) {
        super(safelyBellView);
        this.safelyBellView = safelyBellView;
    }

    public void updateSafelyBell(SafelyBellInfoRsp safelyBellInfoRsp) {
        // Only a success action is subscribed; responseTransformer yields the UpdateRemindSetRsp
        // that UpdateSafelyBellSuccessAction hands to the view.
        SafelyBellApi.getInstance().updateSafelyBell(safelyBellInfoRsp).compose(responseTransformer()).subscribe(new UpdateSafelyBellSuccessAction(this));
    }

    public void loadSafelyBellInfo(String id) {
        // defaultTransformer leaves the ResponseWrapper whole, so SafelyBellSuccessAction can
        // branch on its code.
        SafelyBellApi.getInstance().getSafelyBellInfo(id).compose(defaultTransformer()).subscribe(new SafelyBellSuccessAction(this), new SafelyBellErrorAction(this));
    }
}
