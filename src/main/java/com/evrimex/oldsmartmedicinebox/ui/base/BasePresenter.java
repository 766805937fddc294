/*
 * Base presenter that ties a BaseView to Rx network requests. It takes a lifecycle provider from
 * the view, builds request chains that schedule, retry, throttle and turn errors into view
 * messages, and reads server messages out of HTTP error bodies. ServiceErrorHandler and
 * RequestErrorHandler call back into extractErrorMessage and showErrorIfPresent, and
 * LifecycleTransformer reads lifecycleProvider.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.AppLike;
import com.evrimex.oldsmartmedicinebox.general.bean.ErrorMessage;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.schedulers.RetryHandler;
import com.evrimex.oldsmartmedicinebox.schedulers.RxSchedulers;
import com.evrimex.oldsmartmedicinebox.ui.base.transformer.LoginRequiredTransformer;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

import com.trello.rxlifecycle.LifecycleProvider;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

/**
 * Presenter的基类
 */
public class BasePresenter implements LifecyclePresenter {

    BaseView view;

    /**
     * Package-visible so LifecycleTransformer can read it. It stays null when the view is neither
     * a provider nor a Fragment, and then requests are not bound to a lifecycle.
     */
    LifecycleProvider lifecycleProvider;

    private List<Subscription> subscriptions;

    public BasePresenter(BaseView view) {
        this.view = view;
        if (view instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider) view;
        } else if (view instanceof Fragment) {
            Fragment fragment = (Fragment) view;
            lifecycleProvider = (LifecycleProvider)fragment.getActivity();
        }
    }

    /**
     * Returns the server's message from the error body, or null when the body is compressed, has
     * unknown or zero length, or fails to parse. For example, a gzip-encoded body gives null, so
     * callers fall back to their own text.
     */
    String extractErrorMessage(Response<?> response) {
        String errorMessage = null;

        ResponseBody errorBody = response.errorBody();
        long contentLength = errorBody.contentLength();

        if (!hasContentEncoding(response.headers())
                && contentLength > 0) {
            try {
                String errorString = errorBody.source().readString(Charset.forName("utf-8"));
                AppLike.log("request error: " + errorString);

                errorMessage = new Gson().fromJson(errorString, ErrorMessage.class).getResponseStatus().getMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return errorMessage;
    }


    void showResponseMessage(ResponseMessageQueue responseMessageQueue) {
        // Each call shows at most one queued message.
        QueuedMessage queuedMessage = responseMessageQueue.pollMessage();

        if(queuedMessage != null) {
            String message = queuedMessage.getMessage();
            view.showWarning(message);
        }
    }

    private boolean hasContentEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");

        // True for any encoding other than identity, such as gzip, whose raw bytes cannot be read
        // as text.
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Returns true only when the server message was shown as a warning; false tells the caller to
     * show its own error.
     */
    boolean showErrorIfPresent(Response<?> response) {
        String errorMessage = extractErrorMessage(response);

        if (StringUtils.isEmpty(errorMessage)) {
            return false;
        } else {
            view.showWarning(errorMessage);
            return true;
        }
    }

    public <T> Observable.Transformer<ResponseWrapper<T>, T> responseTransformer() {
        return new ResponseWrapperTransformer<>(this);
    }

    public <T extends ResponseWrapper> Observable.Transformer<T, T> defaultTransformer() {
        return this.transformResponse(null, false);
    }

    public <T extends ResponseWrapper> Observable.Transformer<T, T> transformResponse(RequestOptions options, boolean isShowLoading) {
        return new ResponseTransformer(this);
    }

    /**
     * 请求函数
     */
    protected <T> Observable<T> request(Observable<ResponseWrapper<T>> observable) {
        // retryWhen comes before onErrorResumeNext, so RetryHandler sees each error first and only
        // what it passes on reaches ServiceErrorHandler. throttleFirst lets only the first item in
        // each 1000 ms window through, and the lifecycle binding is composed last.
        return Observable.using(
                new ResourceFactory(this),
                new ObservableFactory(this, observable),
                new ResourceDisposer(this))
                .compose(new LoginRequiredTransformer<>())
                .compose(RxSchedulers.applySchedulers())
                .doOnCompleted(new CompletedAction(this))
                .doOnSubscribe(new SubscribeAction(this))
                .retryWhen(new RetryHandler())
                .onErrorResumeNext(new ServiceErrorHandler(this))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(new LifecycleTransformer(this));
    }

    @Override
    public void setLifecycleProvider(LifecycleProvider provider) {
        this.lifecycleProvider = provider;
    }

    @Override
    public void onCreate() {
        subscriptions = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // onCreate must have run first, since it creates this list; only subscriptions that are
        // still active are unsubscribed.
        for(int i = 0; i < subscriptions.size(); ++i) {
            if(!subscriptions.get(i).isUnsubscribed()) {
                subscriptions.get(i).unsubscribe();
            }
        }
    }
}
