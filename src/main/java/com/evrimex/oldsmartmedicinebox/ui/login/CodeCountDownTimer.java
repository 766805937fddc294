package com.evrimex.oldsmartmedicinebox.ui.login;

import android.os.CountDownTimer;

/**
 * The wait after a code is sent: gain_code shows the seconds left and is enabled again at the end.
 */
class CodeCountDownTimer extends CountDownTimer {
    final LoginActivity loginActivity;

    CodeCountDownTimer(LoginActivity loginActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        loginActivity.gain_code.setEnabled(false);
        loginActivity.gain_code.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        loginActivity.gain_code.setEnabled(true);
        loginActivity.gain_code.setText("重新获取");
    }
}
