/*
 * Binding object that ButterKnife.bind creates for EmergencyActivity. It finds the name and phone
 * fields and the contact list container in the root view, and forwards clicks on the add button,
 * debounced, to the activity's onClick. unbind undoes each of these steps.
 */
package com.evrimex.oldsmartmedicinebox.ui.box;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

public class EmergencyActivity_ViewBinding implements Unbinder {
  private EmergencyActivity target;

  private View addContactView;

  public EmergencyActivity_ViewBinding(final EmergencyActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.contact_list = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contact_list'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.add_contact, "method 'onClick'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyActivity target = this.target;
    // Calling unbind twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.contact_list = null;

    // Detaching the listener drops its hold on the activity, so the view tree no longer keeps the
    // activity reachable.
    addContactView.setOnClickListener(null);
    addContactView = null;
  }
}
