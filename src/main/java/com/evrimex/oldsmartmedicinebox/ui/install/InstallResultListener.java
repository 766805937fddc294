/*
 * Reports the outcome of InstallUtils.install as short toasts: the exception text on failure, and
 * a notice that installation is under way on success. It changes no activity state.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.widget.Toast;

import com.evrimex.oldsmartmedicinebox.utils.InstallUtils;

class InstallResultListener implements InstallUtils.InstallResultCallback{
    final InstallActivity activity;
    InstallResultListener(InstallActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFail(Exception e) {
        Toast.makeText(activity, "安装失败: " +e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(activity, "正在安装程序", Toast.LENGTH_SHORT).show();
    }
}
