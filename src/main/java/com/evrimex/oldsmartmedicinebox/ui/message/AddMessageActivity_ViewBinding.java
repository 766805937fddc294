/*
 * Connects AddMessageActivity to its layout: the constructor fills et_message and message_list
 * from the source view and sends add_message clicks to onClick, and unbind undoes all of it once.
 */
package com.evrimex.oldsmartmedicinebox.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

public class AddMessageActivity_ViewBinding implements Unbinder {
  private AddMessageActivity target;

  private View addMessageView;

  public AddMessageActivity_ViewBinding(final AddMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so the layout must
    // hold all three views.
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.add_message, "method 'onClick'");
    addMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMessageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_message = null;
    target.message_list = null;

    // Removing the listener drops the click path's reference to the activity.
    addMessageView.setOnClickListener(null);
    addMessageView = null;
  }
}
