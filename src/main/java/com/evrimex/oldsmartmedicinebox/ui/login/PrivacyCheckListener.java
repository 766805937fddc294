/*
 * Re-checks the login button whenever the agreement checkbox changes. Unticking always disables
 * it. Ticking enables it only when the code has exactly four characters and the phone passes the
 * current region's check, the same rule CodeTextWatcher applies.
 */
package com.evrimex.oldsmartmedicinebox.ui.login;

import android.widget.CompoundButton;

import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity loginActivity;

    PrivacyCheckListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Example: with an empty areaCode, a valid phone and the code "12345", the length is
            // 5, so the button stays disabled.
            if (StringUtils.isEmpty(loginActivity.areaCode)) {
                if (!StringUtils.isMobile(loginActivity.phoneView.getText().toString()) || loginActivity.codeView.getText().toString().length() != 4) {
                    loginActivity.secret_free.setEnabled(false);
                } else {
                    loginActivity.secret_free.setEnabled(true);
                }
            } else {
                if (loginActivity.phoneView.getText().toString().length() == 0 || loginActivity.codeView.getText().toString().length() != 4) {
                    loginActivity.secret_free.setEnabled(false);
                } else {
                    loginActivity.secret_free.setEnabled(true);
                }
            }
        } else {
            loginActivity.secret_free.setEnabled(false);
        }
    }
}
