/*
 * Base activity that reports its lifecycle to RxLifecycle through a BehaviorSubject, so streams
 * bound here stop at the matching event. It forwards permission results to PermissionUtils. It
 * shows both errors and warnings as short toasts. It sets the title after creation when a subclass
 * gives one.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * AppCompat activity that is a BaseView (messages as toasts) and an RxLifecycle provider, so the
 * presenters' requests end with the activity. The action bar shows getTitleText(); a screen whose
 * title is null keeps the title it has.
 */
public class BaseActivity extends AppCompatActivity implements BaseView, LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound in the
     * middle of the lifecycle knows the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start-up events are emitted after super, and PAUSE, STOP and DESTROY before it. Bound
        // streams therefore end before the activity starts tearing down.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // The stream ends at the first emission of the given event, for example
        // bindUntilEvent(DESTROY).
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event follows from the last event: one bound after RESUME ends at PAUSE, after
        // START at STOP, and after CREATE or STOP at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after super, so fragments handle the result first.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty, because this activity shows no loading indicator; CompletedAction's call lands here.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void dismissProgress() {
    }

    protected String getTitleText() {
        return null;
    }

    /**
     * The title is read after the subclass's onCreate, so it may depend on the intent.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getTitleText();
        if (title != null) {
            setTitle(title);
        }
    }

    /**
     * delayMillis is in milliseconds; 1500 closes the screen after 1.5 s. The finish is posted to
     * the decor view, so it runs on the main thread.
     */
    public void finishDelayed(long delayMillis) {
        getWindow().getDecorView().postDelayed(this::finish, delayMillis);
    }
}
