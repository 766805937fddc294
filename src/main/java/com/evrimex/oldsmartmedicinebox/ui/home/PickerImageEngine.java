package com.evrimex.oldsmartmedicinebox.ui.home;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * PictureSelector draws its album and preview images through an ImageEngine, which it requires
 * before opening; this one draws them with the app's Universal Image Loader. Plain file paths get
 * the file:// scheme the loader reads.
 */
public class PickerImageEngine implements ImageEngine {

    private void display(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url.startsWith("/") ? "file://" + url : url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        display(url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        display(url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        display(url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        display(url, imageView);
    }
}
