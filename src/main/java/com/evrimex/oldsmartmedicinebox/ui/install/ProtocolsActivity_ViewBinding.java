/*
 * ButterKnife binding for ProtocolsActivity. The constructor finds the two agreement rows and
 * sends their clicks to ProtocolsActivity.onClick, and unbind detaches them again. Each row view
 * is kept in a field only so that unbind can clear its listener.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

public class ProtocolsActivity_ViewBinding implements Unbinder {
  private ProtocolsActivity target;

  private View userAgreementView;

  private View privacyPolicyView;

  public ProtocolsActivity_ViewBinding(final ProtocolsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so both rows must exist in the layout.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolsActivity target = this.target;
    // A second unbind is refused, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
