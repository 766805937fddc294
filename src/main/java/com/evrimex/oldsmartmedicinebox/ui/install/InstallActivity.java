/*
 * Settings screen that shows the cache size and app version, with rows for about-us, clearing the
 * cache, checking for updates and the protocols list. A version check asks the server and, when a
 * newer version exists, shows an upgrade dialog. Confirming that dialog starts a download, asking
 * for storage permission first if needed. A chain of listener objects handles progress, install
 * permission and installation, and they share state through downloadUrl and downloadedPath on this
 * activity.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseView;
import com.evrimex.oldsmartmedicinebox.ui.login.ProtocolActivity;
import com.evrimex.oldsmartmedicinebox.ui.login.api.VersionApi;
import com.evrimex.oldsmartmedicinebox.ui.login.info.GetVersionRsp;
import com.evrimex.oldsmartmedicinebox.utils.CacheUtils;
import com.evrimex.oldsmartmedicinebox.utils.InstallUtils;
import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;
import com.evrimex.oldsmartmedicinebox.utils.VersionUtils;

import rx.functions.Action1;

public class InstallActivity extends BaseActivity {

    /**
     * Fixed download target on external storage, built once when the class loads; every download
     * is given this same path.
     */
    public static final String UPDATE_APK_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/MNUpdateAPK/update.apk";

    /**
     * Set by ButterKnife.bind in onCreate through InstallActivity_ViewBinding, and null before
     * that call.
     */
    TextView cache_txt;
    TextView edition_txt;

    /**
     * Kept so that onRequestPermissionsResult can start the download after the permission dialog
     * returns.
     */
    private String downloadUrl;
    /**
     * Replaced by showProgressDialog before each download, so it belongs to the dialog currently
     * shown; it must be set before InstallUtils.download runs.
     */
    private InstallUtils.DownloadCallback downloadListener;
    /**
     * Written by DownloadProgressListener.onComplete and read by the install permission listeners,
     * which is why it is package-private.
     */
    String downloadedPath;

    @Override
    protected String getTitleText() {

        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        // This must precede the setText calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        // A failure to read the size is only logged, and the text stays as the layout set it.
        try {
            cache_txt.setText(CacheUtils.getSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        edition_txt.setText(VersionUtils.getVersionName());
    }

    /**
     * Click target for the four rows wired in InstallActivity_ViewBinding; any other id does
     * nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.about_us:
                intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.cache:
                CacheUtils.clear(this);
                Toast.makeText(this, "清理成功", Toast.LENGTH_SHORT).show();
                try {
                    cache_txt.setText(CacheUtils.getSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edition:
                // A new presenter is made for each tap, and its result goes to
                // VersionResponseHandler or VersionErrorHandler.
                new VersionChecker(this).requestVersion(VersionUtils.getVersionName());
                break;
            case R.id.protocols:
                intent = new Intent(this, ProtocolsActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Presenter that runs the version request through BasePresenter's defaultTransformer before
     * subscribing.
     */
    class VersionChecker extends BasePresenter {
        public VersionChecker(BaseView activity){
            super(activity);
        }
        

        void requestVersion(String v) {
            VersionApi.getInstance().getVersion(v, 2).compose(defaultTransformer())
                    .subscribe(new VersionResponseHandler(this),new VersionErrorHandler(this));
        }

    }

    class VersionResponseHandler implements Action1<ResponseWrapper> {
        final VersionChecker checker;
        VersionResponseHandler(VersionChecker checker){
            this.checker = checker;
        }
        @Override
        public void call(ResponseWrapper info) {
            // 10000: a newer version is available
            if (info.getCode() == 10000) {
                // The untyped data payload becomes a GetVersionRsp by serialising it back to JSON
                // and parsing that into the target class.
                GetVersionRsp versionInfo = new Gson().fromJson(new Gson().toJson(info.getData()), GetVersionRsp.class);
                InstallActivity.this.showUpgradeDialog(versionInfo.getUrl(), versionInfo.getVersion(), versionInfo.getDescr());
            } else {
                Toast.makeText(InstallActivity.this, "当前版本为最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class VersionErrorHandler  implements Action1<Throwable> {
        final VersionChecker checker;
        VersionErrorHandler(VersionChecker checker){
            this.checker = checker;
        }

        @Override
        public void call(Throwable throwable) {
            Toast.makeText(InstallActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Because setCancelable is false, back presses and outside taps do not close the dialog; only
     * the affirm and close listeners dismiss it.
     */
    final void showUpgradeDialog(final String url, String version, final String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View view = View.inflate(getApplication(), R.layout.dialog_app_upgrade, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.affirm).setOnClickListener(new UpgradeClickListener(this, url, dialog));
        view.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(this, dialog));
        dialog.show();
    }


    /**
     * Without storage permission this only requests it with code 100; onRequestPermissionsResult
     * then resumes the download using the saved downloadUrl.
     */
    final void startDownload(final String url) {
        downloadUrl = url;
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this, 100);
        } else {
            // showProgressDialog has to run first, because it creates the downloadListener passed
            // to callback.
            showProgressDialog();
            InstallUtils.download(this)
                    .url(downloadUrl)
                    .path(UPDATE_APK_PATH)
                    .callback(downloadListener)
                    .start();
        }
    }

    final void installApk(final String path) {
        InstallUtils.install(this, path, new InstallResultListener(this));
    }

    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);
        View view = View.inflate(getApplication(), R.layout.view_versions_update, null);
        builder.setView(view);
        builder.setCancelable(false);
        final TextView schedule = view.findViewById(R.id.schedule);
        final TextView tv_info = view.findViewById(R.id.tv_info);
        // The dialog is not kept here; DownloadProgressListener holds it and dismisses it when the
        // download ends.
        AlertDialog mDialog = builder.create();
        mDialog.show();
        downloadListener = new DownloadProgressListener(this, schedule, tv_info, mDialog);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100: storage permission requested by startDownload; the download starts only if it was granted
        if (requestCode == 100 && PermissionUtils.hasStoragePermission(this)) {
            showProgressDialog();
            // Same steps as the granted branch of startDownload, using the url saved earlier in
            // downloadUrl.
            InstallUtils.download(this)
                    .url(downloadUrl)
                    .path(UPDATE_APK_PATH)
                    .callback(downloadListener)
                    .start();
        }
    }
}
