package com.evrimex.oldsmartmedicinebox.ui.base;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the image files of extra "images" with an "n/N" counter; a tap closes it.
 */
public class ImageFileViewActivity extends ImagePreViewActivity {

    @Override
    void showImage(ImageView imageView, String image) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(image));
        imageView.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    ViewPager.OnPageChangeListener pageListener(TextView indicator) {
        return new ImageFilePageListener(this, indicator);
    }
}
