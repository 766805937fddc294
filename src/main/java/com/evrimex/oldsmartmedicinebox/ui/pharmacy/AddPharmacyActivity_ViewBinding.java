/*
 * Binds AddPharmacyActivity's view fields and click handling. The constructor looks up each view
 * by id, stores it on the activity, and wires five clickable views to the activity's onClick
 * through debounced listeners. unbind reverses this once, nulling the activity's view fields and
 * detaching the listeners it kept references to; a second call throws.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.util.CirclePageIndicator;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.util.WrapContentHeightViewPager;

public class AddPharmacyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AddPharmacyActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners, even though most of them
     * are not fields of the activity.
     */
    private View remindPhoneView;

    private View phoneBookView;

    private View phoneBook1View;

    private View submitView;

    private View addPrescriptionView;

    /**
     * source is the root view searched for every id; target receives the views that are found.
     */
    public AddPharmacyActivity_ViewBinding(final AddPharmacyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type, naming the field from the description string.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_phone_1 = Utils.findRequiredViewAsType(source, R.id.et_phone_1, "field 'et_phone_1'", EditText.class);
        target.remind_1 = Utils.findRequiredViewAsType(source, R.id.remind_1, "field 'remind_1'", CheckBox.class);
        target.remind_2 = Utils.findRequiredViewAsType(source, R.id.remind_2, "field 'remind_2'", CheckBox.class);
        target.remind_3 = Utils.findRequiredViewAsType(source, R.id.remind_3, "field 'remind_3'", CheckBox.class);
        target.remind_4 = Utils.findRequiredViewAsType(source, R.id.remind_4, "field 'remind_4'", CheckBox.class);
        target.cb_off = Utils.findRequiredViewAsType(source, R.id.cb_off, "field 'cb_off'", CheckBox.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", WrapContentHeightViewPager.class);
        target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
        // remind_phone is both a field and a click target, so it is found once, cast to TextView,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.remind_phone, "field 'remind_phone' and method 'onClick'");
        target.remind_phone = Utils.castView(view, R.id.remind_phone, "field 'remind_phone'", TextView.class);
        remindPhoneView = view;
        // Debouncing drops rapid repeat clicks before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.no_iv = Utils.findRequiredViewAsType(source, R.id.no_iv, "field 'no_iv'", ImageView.class);
        target.iv_remind_1 = Utils.findRequiredViewAsType(source, R.id.iv_remind_1, "field 'iv_remind_1'", ImageView.class);
        target.iv_remind_2 = Utils.findRequiredViewAsType(source, R.id.iv_remind_2, "field 'iv_remind_2'", ImageView.class);
        target.iv_remind_3 = Utils.findRequiredViewAsType(source, R.id.iv_remind_3, "field 'iv_remind_3'", ImageView.class);
        target.iv_remind_4 = Utils.findRequiredViewAsType(source, R.id.iv_remind_4, "field 'iv_remind_4'", ImageView.class);
        // Click-only views are not stored on the activity, only in this binding.
        view = Utils.findRequiredView(source, R.id.phone_book, "method 'onClick'");
        phoneBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_book_1, "method 'onClick'");
        phoneBook1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_prescription, "method 'onClick'");
        addPrescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the fields can still be cleared after this.target is nulled.
        AddPharmacyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the clearing, so a second call hits the exception above.
        this.target = null;

        // Clearing the activity's references lets the bound views be released along with it.
        target.et_phone = null;
        target.et_phone_1 = null;
        target.remind_1 = null;
        target.remind_2 = null;
        target.remind_3 = null;
        target.remind_4 = null;
        target.cb_off = null;
        target.indicator = null;
        target.view_pager = null;
        target.my_phone = null;
        target.remind_phone = null;
        target.no_iv = null;
        target.iv_remind_1 = null;
        target.iv_remind_2 = null;
        target.iv_remind_3 = null;
        target.iv_remind_4 = null;

        // Listeners are detached before the references are dropped, so later clicks no longer
        // reach the activity.
        remindPhoneView.setOnClickListener(null);
        remindPhoneView = null;
        phoneBookView.setOnClickListener(null);
        phoneBookView = null;
        phoneBook1View.setOnClickListener(null);
        phoneBook1View = null;
        submitView.setOnClickListener(null);
        submitView = null;
        addPrescriptionView.setOnClickListener(null);
        addPrescriptionView = null;
    }
}
