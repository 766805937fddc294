package com.evrimex.oldsmartmedicinebox.ui.login;

import android.view.View;

/**
 * Picks the area code +886 in the region popup and closes it.
 */
class TaiwanFlagClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    TaiwanFlagClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.national_flag.setText("+886");
        loginActivity.areaCode = "+886";
        loginActivity.flagPopup.dismiss();
    }
}
