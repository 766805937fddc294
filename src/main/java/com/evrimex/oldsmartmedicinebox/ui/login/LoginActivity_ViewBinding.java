/*
 * Connects LoginActivity's layout to its fields. It finds each required view by id in source,
 * assigns the six view fields on the activity, and attaches one listener object per clickable id,
 * built from both this binding and the activity. The description strings name onClick as the
 * target method. unbind undoes all of this and can succeed only once.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrimex.oldsmartmedicinebox.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind detects this and fails.
     */
    private LoginActivity target;

    /**
     * These views are kept so unbind can remove their click listeners.
     */
    private View otherAreasView;
    private View backView;
    private View concealView;
    private View userProtocolView;
    private View nationalFlagView;
    private View gainCodeView;
    private View secretFreeView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // If an id is missing from source, Utils.findRequiredView* throws an exception that
        // includes the description string, so a layout without these ids cannot bind.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // secret_free needs both a field and a listener, so it is found once, cast, and the same
        // view is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.secret_free, "field 'secret_free' and method 'onClick'");
        target.secret_free = Utils.castView(view, R.id.secret_free, "field 'secret_free'", Button.class);
        secretFreeView = view;
        secretFreeView.setOnClickListener(new SecretFreeClickListener(this, target));

        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", EditText.class);
        target.codeView = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeView'", EditText.class);

        view = Utils.findRequiredView(source, R.id.gain_code, "field 'gain_code' and method 'onClick'");
        target.gain_code = Utils.castView(view, R.id.gain_code, "field 'gain_code'", Button.class);
        gainCodeView = view;
        gainCodeView.setOnClickListener(new GainCodeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.national_flag, "field 'national_flag' and method 'onClick'");
        target.national_flag = Utils.castView(view, R.id.national_flag, "field 'national_flag'", TextView.class);
        nationalFlagView = view;
        nationalFlagView.setOnClickListener(new NationalFlagClickListener(this, target));

        // conceal, user_protocol, other_areas and back are click-only and have no activity field.
        view = Utils.findRequiredView(source, R.id.conceal, "method 'onClick'");
        concealView = view;
        view.setOnClickListener(new ConcealClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onClick'");
        userProtocolView = view;
        view.setOnClickListener(new UserProtocolClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.other_areas, "method 'onClick'");
        otherAreasView = view;
        view.setOnClickListener(new OtherAreasClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so code that runs after unbind must not use
        // them.
        target.checkbox = null;
        target.secret_free = null;
        target.phoneView = null;
        target.codeView = null;
        target.gain_code = null;
        target.national_flag = null;

        secretFreeView.setOnClickListener(null);
        secretFreeView = null;
        gainCodeView.setOnClickListener(null);
        gainCodeView = null;
        nationalFlagView.setOnClickListener(null);
        nationalFlagView = null;
        concealView.setOnClickListener(null);
        concealView = null;
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
        otherAreasView.setOnClickListener(null);
        otherAreasView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
