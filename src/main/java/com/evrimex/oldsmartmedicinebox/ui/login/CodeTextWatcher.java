/*
 * Keeps the login button (secret_free) in step with the code field. After every edit, it enables
 * the button only when three things hold: the code has exactly four characters, the agreement
 * checkbox is ticked, and the phone field passes the check for the current region.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

class CodeTextWatcher implements TextWatcher {
    final LoginActivity loginActivity;

    CodeTextWatcher(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty areaCode means the default region, where the phone must pass
        // StringUtils.isMobile. With a prefix set, any non-empty phone text counts as valid.
        if (StringUtils.isEmpty(loginActivity.areaCode)) {
            if (!StringUtils.isMobile(loginActivity.phoneView.getText().toString()) || s.toString().length() != 4 || !loginActivity.checkbox.isChecked()) {
                loginActivity.secret_free.setEnabled(false);
            } else {
                loginActivity.secret_free.setEnabled(true);
            }
        } else {
            if (loginActivity.phoneView.getText().toString().length() == 0 || s.toString().length() != 4 || !loginActivity.checkbox.isChecked()) {
                loginActivity.secret_free.setEnabled(false);
            } else {
                loginActivity.secret_free.setEnabled(true);
            }
        }
    }
}
