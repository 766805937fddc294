/*
 * Shows one picked image as an upload tile and sends the matching compressed file to Qiniu
 * storage. The caller first stores the compressed path and token with setPath, then calls
 * startUpload(File); retry calls the private startUpload again with the same stored values. The
 * upload callback switches between the progress, success and error views, updates the exposed
 * state, and reports to an OnUploadListener. The delete button does not change the tile itself and
 * only notifies the listener.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.login.info.QINIUToken;
import com.evrimex.oldsmartmedicinebox.ui.login.info.ValuePairs;
import com.evrimex.oldsmartmedicinebox.ui.widget.upload.StateUpload;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

public class ImageUploadLayout extends FrameLayout implements View.OnClickListener{

    /**
     * ClipDrawable levels run from 0 to 10000; at the maximum the whole mask drawable is shown.
     */
    private final int maxLevel = 10000;

    private final int minLevel = 0;

    private ImageView mask;

    private BorderImageView target;

    private View bt_delete;

    private View errorView;

    private View progressBar;

    private View successLayout;

    private String compressPath;

    private OnUploadListener onUploadListener;

    private File targetFile;

    /**
     * Null until the first upload starts; after that it is UPLOADING, UPLOADED or ERROR, as set in
     * startUpload and its callback.
     */
    private StateUpload.UploadState state;

    private QINIUToken qiniuToken;

    public ImageUploadLayout(Context context) {
        super(context);
        init();
    }

    public ImageUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageUploadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with a null parent and then attached by addView, so the layout_ attributes on
        // the inflated root are not applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.upload_layout, null);

        mask = (ImageView) v.findViewById(R.id.mask);

        target = (BorderImageView) v.findViewById(R.id.target);

        bt_delete = v.findViewById(R.id.bt_delete);

        errorView = v.findViewById(R.id.error_view);

        progressBar = v.findViewById(R.id.progressBar);

        successLayout = v.findViewById(R.id.suc_view_layout);

        // Retry reuses the stored targetFile, compressPath and token, so it only works after
        // startUpload(File) has run once.
        v.findViewById(R.id.retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpload();
            }
        });
        bt_delete.setOnClickListener(this);
        // Assumes the mask ImageView's drawable is a ClipDrawable, or this cast throws. Starting
        // at maxLevel shows the full mask.
        ClipDrawable cd = (ClipDrawable)mask.getDrawable();
        cd.setLevel(maxLevel);

        target.setBorderWidth(3);
        // Passes a resource id, which is what BorderImageView resolves when it draws.
        target.setBorderColor(R.color.img_border_color);

        addView(v);

    }

    private void startUpload() {
        // Without a file from startUpload(File) nothing happens: no view changes and no callback.
        if(targetFile == null) return ;
        // The state and the progress view are switched before the network call starts, so getState
        // reports UPLOADING while the request is running.
        state = StateUpload.UploadState.STATE_UPLOADING;
        errorView.setVisibility(GONE);

        progressBar.setVisibility(VISIBLE);
        successLayout.setVisibility(GONE);

        // A new UploadManager is built for each attempt, with the storage zone fixed to zone2.
        Configuration config = new Configuration.Builder()
                .zone(FixedZone.zone2)
                .build();
        UploadManager uploadManager = new UploadManager(config);

      // Uploads compressPath, not targetFile; targetFile only gates the call. A null key lets the
      // server choose the name. Without a token from setPath the upload goes without one and fails.
      uploadManager.put(new File(compressPath), null ,
                qiniuToken == null ? null : qiniuToken.getToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if(info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            Gson gson = new Gson();
                            // Parses the response body into ValuePairs; its key is passed as the
                            // url argument of onUploadSuccess together with the local compressed
                            // path.
                            ValuePairs data = gson.fromJson(info.response.toString(),ValuePairs.class);
                            progressBar.setVisibility(GONE);
                            state = StateUpload.UploadState.STATE_UPLOADED;
                            successLayout.setVisibility(VISIBLE);
                            if(onUploadListener != null) {
                                onUploadListener.onUploadSuccess(data.getKey(), compressPath, ImageUploadLayout.this);
                            }
                        }
                        else {
                            Log.i("qiniu", "Upload Fail");
                            successLayout.setVisibility(GONE);
                            progressBar.setVisibility(GONE);
                            state = StateUpload.UploadState.STATE_ERROR;
                            if(onUploadListener != null) {
                                // Failures are always reported with an empty rspCode, so the
                                // listener cannot tell one failure cause from another.
                                onUploadListener.onUploadFailed("",ImageUploadLayout.this);
                            }

                            errorView.setVisibility(VISIBLE);
                        }
                        // Logs the key, response info and JSON for both success and failure.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);

    }
    /**
     * Maps progress 0 to 1 onto the clip level in reverse: 0.25 gives 10000 − 2500 = 7500, and 1
     * gives 0, which hides the mask.
     */
    private void updateMaskProgress(float progress) {
        ClipDrawable cd = (ClipDrawable)mask.getDrawable();
        cd.setLevel((int)(maxLevel - progress * maxLevel));
    }

    public interface OnUploadListener {
        void onUploadSuccess(String url, String path, ImageUploadLayout layout);
        void onUploadFailed(String rspCode, ImageUploadLayout layout);
        void onDelete(ImageUploadLayout layout);
    }

    public String getCompressPath() {
        return compressPath;
    }

    public StateUpload.UploadState getState() {
        return state;
    }

    /**
     * This listener is only registered on the delete button, so any click here is a delete
     * request; removing the tile is left to the listener.
     */
    @Override
    public void onClick(View v) {
        if(onUploadListener!= null) {
            onUploadListener.onDelete(this);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        target.setImageBitmap(bitmap);
    }
    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    /**
     * Must be called before startUpload: the file at filePath is what gets uploaded, and a null
     * token leads to a tokenless upload.
     */
    public void setPath(String filePath, QINIUToken qiniuToken) {
        compressPath = filePath;
        this.qiniuToken = qiniuToken;
    }

    /**
     * Keeps the file so that a later retry can run again without the caller.
     */
    public void startUpload(File targetFile) {
        this.targetFile = targetFile;
        startUpload();
    }
}
