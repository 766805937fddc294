/*
 * Opens the picture selector, puts each picked image in an ImageUploadLayout inside gridLayout and
 * starts its upload, then returns the collected fileInfos to the caller when upload_done is
 * tapped. onCreate first loads the storage token through QiniuTokenTask, and onActivityResult
 * passes that token to every layout it fills. New layouts get rising integer tags from nextIndex,
 * while a replacement looks up its layout by replaceIndex instead of adding one. Each time images
 * arrive, refreshMargins resizes and spaces the whole grid.
 */
package com.evrimex.oldsmartmedicinebox.ui.pharmacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.base.BasePresenter;
import com.evrimex.oldsmartmedicinebox.ui.home.PickerImageEngine;
import com.evrimex.oldsmartmedicinebox.ui.login.api.VersionApi;
import com.evrimex.oldsmartmedicinebox.ui.login.info.QINIUToken;
import com.evrimex.oldsmartmedicinebox.ui.pharmacy.info.FileInfo;
import com.evrimex.oldsmartmedicinebox.ui.widget.ImageUploadLayout;
import com.evrimex.oldsmartmedicinebox.utils.DisplayUtils;
import com.evrimex.oldsmartmedicinebox.utils.PermissionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks prescription images, uploads each in its own ImageUploadLayout and returns the uploaded
 * files as JSON under "fileInfos". Tapping an image picks one to replace it.
 */
public class UploadServiceActivity extends BaseActivity {
    GridLayout gridLayout;
    QINIUToken qiniuToken;
    /**
     * Upper bound on how many images one gallery pass may select.
     */
    int maxSelectNum = 9;
    /**
     * Tag of the image a single pick replaces when replacing is set.
     */
    int replaceIndex;
    boolean replacing;
    /**
     * Tag of each uploaded image to its storage key.
     */
    Map<Integer, String> indexToPath = new HashMap<>();
    List<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Tag for the next new layout; it starts at 0, rises by one per new layout and is never
     * reused.
     */
    private int nextIndex;
    /**
     * Storage permissions that are requested before the gallery opens.
     */
    private String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * With maxSelectNum above 1 the selector allows several images, otherwise one; compress(true)
     * is what gives each result the compressed path that onActivityResult reads.
     */
    public static void openGallery(Activity activity, int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new PickerImageEngine())
                .maxSelectNum(maxSelectNum)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_upload_service);
        ButterKnife.bind(this);
        // The token request starts here, before any image can be picked.
        new QiniuTokenTask(this).loadToken();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_image:
                // The permission request hands on to UploadServiceCallback; nothing else happens
                // on this tap.
                PermissionUtils.getInstance().requestPermissions(this, this.permissions, new UploadServiceCallback(this));
                return;
            case R.id.upload_done:
                Intent intent = new Intent();
                // The list goes out as JSON under fileInfos, and as [] if nothing was added.
                intent.putExtra("fileInfos", new Gson().toJson(this.fileInfos));
                setResult(RESULT_OK, intent);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, and a cancelled pick, leave the grid unchanged.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            String path = media.getCompressPath();
            ImageUploadLayout layout;
            if (this.replacing) {
                // Tags are boxed Integers and findViewWithTag compares with equals, so the int
                // replaceIndex finds the layout tagged with the same number.
                layout = (ImageUploadLayout) this.gridLayout.findViewWithTag(this.replaceIndex);
            } else {
                layout = new ImageUploadLayout(this);
                // Example: a first pick of three images tags layouts 0, 1 and 2 and leaves
                // nextIndex at 3.
                layout.setTag(this.nextIndex++);
                layout.setOnUploadListener(new UploadListener(this));
                layout.setOnClickListener(new UploadClickListener(this));
                this.gridLayout.addView(layout);
            }
            // Each layout gets its path, the token, a preview decoded from the same file, and then
            // its upload.
            layout.setPath(path, this.qiniuToken);
            layout.setBitmap(BitmapFactory.decodeFile(path));
            layout.startUpload(new File(path));
        }
        refreshMargins();
    }

    /**
     * Three images a row, spaced but for the first of each row.
     */
    void refreshMargins() {
        int margin = DisplayUtils.dp2px(5);
        for (int i = 0; i < this.gridLayout.getChildCount(); i++) {
            View child = this.gridLayout.getChildAt(i);
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) child.getLayoutParams();
            params.width = DisplayUtils.dp2px(100);
            params.height = DisplayUtils.dp2px(100);
            // Example: children 0 and 3 get no left margin, while children 1, 2 and 4 get 5 dp;
            // every child gets 5 dp on top and is 100 dp square.
            params.setMargins(i % 3 == 0 ? 0 : margin, margin, 0, 0);
            child.setLayoutParams(params);
        }
    }

    /**
     * Loads the storage upload token into the activity.
     */
    static class QiniuTokenTask extends BasePresenter {
        final UploadServiceActivity activity;

        QiniuTokenTask(UploadServiceActivity activity) {
            super(activity);
            this.activity = activity;
        }

        void loadToken() {
            VersionApi.getInstance().getQiniuToken()
                    .compose(defaultTransformer())
                    .subscribe(new QiniuTokenAction(this), new QiniuTokenErrorAction(this));
        }
    }
}
