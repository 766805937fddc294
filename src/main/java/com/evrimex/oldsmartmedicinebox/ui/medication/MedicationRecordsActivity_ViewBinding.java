/*
 * Wires MedicationRecordsActivity's two view fields from a source view and clears them again on
 * unbind. emptyLayout is required, so findRequiredView fails when it is missing, while
 * recyclerView is optional and may stay null. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.evrimex.oldsmartmedicinebox.ui.medication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evrimex.oldsmartmedicinebox.R;

public class MedicationRecordsActivity_ViewBinding implements Unbinder {
    private MedicationRecordsActivity target;

    public MedicationRecordsActivity_ViewBinding(MedicationRecordsActivity target, View source) {
        this.target = target;

        target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.lrv, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        MedicationRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.recyclerView = null;
    }
}
