/*
 * Presenter hooks for receiving a lifecycle provider and create and destroy events.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import com.trello.rxlifecycle.LifecycleProvider;

public interface LifecyclePresenter {
    void setLifecycleProvider(LifecycleProvider provider);

    void onCreate();

    void onDestroy();
}
