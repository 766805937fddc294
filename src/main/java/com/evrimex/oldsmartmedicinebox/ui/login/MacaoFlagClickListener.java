package com.evrimex.oldsmartmedicinebox.ui.login;

import android.view.View;

/**
 * Picks the area code +853 in the region popup and closes it.
 */
class MacaoFlagClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    MacaoFlagClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.national_flag.setText("+853");
        loginActivity.areaCode = "+853";
        loginActivity.flagPopup.dismiss();
    }
}
