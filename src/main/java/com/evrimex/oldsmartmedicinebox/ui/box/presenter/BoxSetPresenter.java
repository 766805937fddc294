/*
 * Each public method starts one request through BoxApi, composes a transformer from BasePresenter
 * and subscribes small action objects that receive this presenter and report back through
 * boxSetView. Calls run independently; no subscription is kept, cached or cancelled here.
 */
package com.evrimex.oldsmartmedicinebox.ui.box.presenter;

import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;

/**
 * Keeps the view in boxSetView so the action classes can call its box-specific methods.
 */
public class BoxSetPresenter extends BasePresenter {
    BoxSetView boxSetView;

    public BoxSetPresenter(BoxSetView view) {
        super(view);
        this.boxSetView = view;
    }

    public void deleteEmergencySet(String emergencyCallSetId) {
        BoxApi.getInstance().deleteEmergencySet(emergencyCallSetId)
                .compose(defaultTransformer())
                .subscribe(new DeleteEmergencySetAction(this), new DeleteEmergencySetErrorAction(this));
    }

    public void bindBox(String sn, String name) {
        BoxApi.getInstance().bindBox(sn, name)
                .compose(defaultTransformer())
                .subscribe(new BindBoxAction(this), new BindBoxErrorAction(this));
    }

    /**
     * responseTransformer turns the wrapped response into its UpdateboxsetRsp payload, and with no
     * error action given, RxJava 1 raises a failure as OnErrorNotImplementedException.
     */
    public void addEmergencySet(String sn, String name, String phone) {
        BoxApi.getInstance().addEmergencySet(sn, name, phone)
                .compose(responseTransformer())
                .subscribe(new AddEmergencySetAction(this));
    }

    public void loadEmergencyCalls(String sn) {
        BoxApi.getInstance().getEmergencyCalls(sn)
                .compose(defaultTransformer())
                .subscribe(new EmergencyCallsAction(this), new EmergencyCallsErrorAction(this));
    }
}
