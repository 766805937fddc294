/*
 * Binds PeaceBellActivity's views: the constructor looks up seven fields by id and attaches a
 * debounced click listener to six clickable views, each forwarding to the activity's onClick. The
 * clickable views are kept so unbind can detach their listeners and null every field it set, which
 * leaves the activity's view fields null afterwards.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.home.view.CustomSwitch;

public class PeaceBellActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null as the already-cleared marker.
   */
  private PeaceBellActivity target;

  private View viewOneStartTime;

  private View viewOneEndTime;

  private View viewTwoStartTime;

  private View viewTwoEndTime;

  private View viewPhoneBook;

  private View viewSubmit;

  public PeaceBellActivity_ViewBinding(final PeaceBellActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout lacking any of these views fails here rather than later in onClick.
    target.tv_one_start_time = Utils.findRequiredViewAsType(source, R.id.tv_one_start_time, "field 'tv_one_start_time'", TextView.class);
    target.tv_one_end_time = Utils.findRequiredViewAsType(source, R.id.tv_one_end_time, "field 'tv_one_end_time'", TextView.class);
    target.tv_two_start_time = Utils.findRequiredViewAsType(source, R.id.tv_two_start_time, "field 'tv_two_start_time'", TextView.class);
    target.tv_two_end_time = Utils.findRequiredViewAsType(source, R.id.tv_two_end_time, "field 'tv_two_end_time'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.one_switch = Utils.findRequiredViewAsType(source, R.id.one_switch, "field 'one_switch'", CustomSwitch.class);
    target.two_switch = Utils.findRequiredViewAsType(source, R.id.two_switch, "field 'two_switch'", CustomSwitch.class);
    view = Utils.findRequiredView(source, R.id.one_start_time, "method 'onClick'");
    // Each clickable view is stored so unbind can remove its listener; the listener gets both this
    // binding and the activity.
    viewOneStartTime = view;
    view.setOnClickListener(new OneStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.one_end_time, "method 'onClick'");
    viewOneEndTime = view;
    view.setOnClickListener(new OneEndClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.two_start_time, "method 'onClick'");
    viewTwoStartTime = view;
    view.setOnClickListener(new TwoStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.two_end_time, "method 'onClick'");
    viewTwoEndTime = view;
    view.setOnClickListener(new TwoEndClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.phone_book, "method 'onClick'");
    viewPhoneBook = view;
    view.setOnClickListener(new PhoneBookClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    PeaceBellActivity target = this.target;
    // A second unbind call fails here instead of working on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above trips on any later call.
    this.target = null;

    target.tv_one_start_time = null;
    target.tv_one_end_time = null;
    target.tv_two_start_time = null;
    target.tv_two_end_time = null;
    target.et_phone = null;
    target.one_switch = null;
    target.two_switch = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity after unbind.
    viewOneStartTime.setOnClickListener(null);
    viewOneStartTime = null;
    viewOneEndTime.setOnClickListener(null);
    viewOneEndTime = null;
    viewTwoStartTime.setOnClickListener(null);
    viewTwoStartTime = null;
    viewTwoEndTime.setOnClickListener(null);
    viewTwoEndTime = null;
    viewPhoneBook.setOnClickListener(null);
    viewPhoneBook = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
