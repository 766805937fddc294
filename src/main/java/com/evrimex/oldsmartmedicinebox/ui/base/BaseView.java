/*
 * Callbacks a presenter uses to show errors or warnings and to hide or dismiss progress.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

public interface BaseView {
    /** 显示错误信息  */
    void showError(String message);
    void showWarning(String message);

    /** 隐藏加载弹窗  */
    void hideLoading();
    /** 取消加载弹窗  */
    void dismissProgress();
}
