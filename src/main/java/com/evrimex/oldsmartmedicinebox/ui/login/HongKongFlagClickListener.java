package com.evrimex.oldsmartmedicinebox.ui.login;

import android.view.View;

/**
 * Picks the area code +852 in the region popup and closes it.
 */
class HongKongFlagClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    HongKongFlagClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.national_flag.setText("+852");
        loginActivity.areaCode = "+852";
        loginActivity.flagPopup.dismiss();
    }
}
