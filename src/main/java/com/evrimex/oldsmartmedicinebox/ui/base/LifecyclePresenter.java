package com.evrimex.oldsmartmedicinebox.ui.base;

import d.l.a.b.a.a_2;

/**
 * Hooks the host calls at creation and destruction, plus the provider setter.
 */
public interface LifecyclePresenter {
    void setLifecycleProvider(a_2 provider);

    void onCreate();

    void onDestroy();
}
