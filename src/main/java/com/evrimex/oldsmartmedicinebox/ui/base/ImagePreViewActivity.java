/*
 * Shows the strings of the "images" extra in a ViewPager, one ImageView per page, with a counter
 * above. showImage and pageListener are the hooks that subclasses override. ImageFileViewActivity
 * decodes file paths instead of loading URLs.
 */
package com.evrimex.oldsmartmedicinebox.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrimex.oldsmartmedicinebox.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pages through the image urls of extra "images" with an "n/N" counter; a tap closes it.
 */
public class ImagePreViewActivity extends AppCompatActivity {
    String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // The extra must be present, because getCount and the counter both read images.length.
        images = getIntent().getStringArrayExtra("images");
        TextView indicator = findViewById(R.id.indicator);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is made per page and removed in destroyItem, so only the pages the
                // ViewPager keeps near the current one stay in memory.
                ImageView imageView = new ImageView(container.getContext());
                showImage(imageView, images[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(pageListener(indicator));
        // Set by hand, because the page listener reacts only to page changes. With three images it
        // starts at "1/3".
        indicator.setText("1/" + images.length);
    }

    void showImage(ImageView imageView, String image) {
        // The image loader initialised in AppLike.onCreate loads the URL.
        ImageLoader.getInstance().displayImage(image, imageView);
        imageView.setOnClickListener(new ImagePreFinishClickListener(this));
    }

    ViewPager.OnPageChangeListener pageListener(TextView indicator) {
        return new ImagePrePageListener(this, indicator);
    }
}
