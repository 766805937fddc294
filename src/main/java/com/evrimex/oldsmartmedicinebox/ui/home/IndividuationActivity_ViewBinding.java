/*
 * Connects the drug_administration view to IndividuationActivity.onClick through
 * IndividuationClickListener, and removes that connection in unbind. findRequiredView throws if
 * the layout lacks the view, and its message names onClick. unbind may run only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.evrimex.oldsmartmedicinebox.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

public class IndividuationActivity_ViewBinding implements Unbinder {
    private IndividuationActivity target;

    private View drugAdministrationView;

    public IndividuationActivity_ViewBinding(IndividuationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.drug_administration, "method 'onClick'");
        drugAdministrationView = view;
        view.setOnClickListener(new IndividuationClickListener(this,target));
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        drugAdministrationView.setOnClickListener(null);
        drugAdministrationView = null;

    }
}
