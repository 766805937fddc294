/*
 * Binding object that ButterKnife.bind creates for BindBoxActivity. It looks up both text fields
 * and the bind button in the root view and forwards the button's clicks, debounced, to the
 * activity's onClick.
 */
package com.evrimex.oldsmartmedicinebox.ui.box;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

public class BindBoxActivity_ViewBinding implements Unbinder {
  private BindBoxActivity target;

  private View bindView;

  public BindBoxActivity_ViewBinding(final BindBoxActivity target, View source) {
    this.target = target;

    target.et_sn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'et_sn'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.bind, "method 'onClick'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindBoxActivity target = this.target;
    // A second unbind throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_sn = null;
    target.et_name = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
