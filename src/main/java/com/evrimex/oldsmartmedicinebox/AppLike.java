/*
 * Starts the app and hands out the shared objects that the rest of the code reaches through static
 * calls. onCreate stores the application context, registers the activity tracking, initialises the
 * image loader, and sets up location and upload work. The API getters go through a single lazily
 * built Retrofit instance, which is rebuilt whenever the configured server address changes. The
 * user token is read on every request, so a login or logout applies at once without a rebuild.
 */
package com.evrimex.oldsmartmedicinebox;

import android.app.Application;
import android.content.Context;

import com.evrimex.oldsmartmedicinebox.http.account.AccountApi;
import com.evrimex.oldsmartmedicinebox.http.task.TaskApi;
import com.evrimex.oldsmartmedicinebox.location.LocationService;
import com.evrimex.oldsmartmedicinebox.ui.base.ActivityStack;
import com.evrimex.oldsmartmedicinebox.upload.UpgradeUploader;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * The Application: holds the context, the log call and the Retrofit services, and sets up at start
 * what the screens need (image loader, activity stack, the shared location client, logging and
 * start-up uploads).
 */
public class AppLike extends Application {

    /**
     * Set in onCreate; it is null only if read before the Application has been created.
     */
    private static Context context;

    /**
     * Cached together with the base URL it was built for; read and written only inside the
     * synchronized retrofit().
     */
    private static Retrofit retrofit;

    private static String retrofitBaseUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the setup calls below, because code they run may already call
        // getContext().
        context = this;
        // Registered this early so that ActivityStack sees the first activity's onActivityCreated.
        registerActivityLifecycleCallbacks(ActivityStack.callbacks());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        new LocationService(this);
        UpgradeUploader.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static AccountApi getAccountApi() {
        // Each call creates a new service proxy on the current Retrofit, so a proxy kept by a
        // caller keeps the server address it was created with.
        return retrofit().create(AccountApi.class);
    }

    public static TaskApi getTaskApi() {
        return retrofit().create(TaskApi.class);
    }

    /**
     * Built again when the server address setting changes. The user token travels in the
     * "usertoken" header of every request.
     */
    private static synchronized Retrofit retrofit() {
        String baseUrl = AppConfig.getBaseUrl();
        // Compares against the URL of the last build, so a changed setting takes effect on the
        // next API getter call.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // Read per request, inside the interceptor, rather than when the client is
                        // built.
                        String token = AppConfig.getUserToken();
                        if (token != null) {
                            request.header("usertoken", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
