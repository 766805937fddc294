package com.evrimex.oldsmartmedicinebox.ui.home;

/**
 * Reloads the box record every 5 s until removed from the handler; showBox also reschedules
 * it, and removeCallbacks clears both.
 */
class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.loadBox();
        // Reposts itself, so only handler.removeCallbacks stops the loop.
        activity.handler.postDelayed(this, 5000);
    }
}
