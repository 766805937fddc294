/*
 * Enables the code-request button (gain_code) after each edit of the phone field. In the default
 * region (empty areaCode) the text must pass StringUtils.isMobile; with a prefix set, any
 * non-empty text is enough. The agreement checkbox plays no part, unlike for the login button.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

class PhoneTextWatcher implements TextWatcher {
    final LoginActivity loginActivity;

    PhoneTextWatcher(LoginActivity loginActivity) {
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
        // Only gain_code is updated here; the login button is re-checked only by CodeTextWatcher
        // and PrivacyCheckListener.
        if (StringUtils.isEmpty(loginActivity.areaCode)) {
            if (!StringUtils.isMobile(s.toString())) {
                loginActivity.gain_code.setEnabled(false);
            } else {
                loginActivity.gain_code.setEnabled(true);
            }
        } else {
            if (s.toString().length() == 0) {
                loginActivity.gain_code.setEnabled(false);
            } else {
                loginActivity.gain_code.setEnabled(true);
            }
        }
    }
}
