/*
 * Shows guide pages in a banner whose items are drawable resource ids. Each page is inflated fresh
 * and its image is loaded through Picasso, and only the last page shows a jump button. Clicking
 * that button forwards to an optional OnJumpClickL.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.widget.banner.widget.Banner.BaseIndicatorBanner;
import com.squareup.picasso.Picasso;

public class SimpleGuideBanner extends BaseIndicatorBanner<Integer, SimpleGuideBanner> {
    public SimpleGuideBanner(Context context) {
        // Both shorter constructors chain to the three-argument one, so the setup there runs for
        // every construction path.
        this(context, null, 0);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBarShowWhenLast(false);
    }

    @Override
    public View onCreateItemView(int position) {
        // Each call inflates a new page view; no views are reused here.
        View inflate = View.inflate(mContext, R.layout.adapter_simple_guide, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        ImageView tv_jump = (ImageView) inflate.findViewById(R.id.tv_jump);

        // mDatas holds resource ids, which Picasso loads directly as drawables.
        Integer resid = mDatas.get(position);
        // With three items, only position 2 shows the jump button; with one item, that single page
        // shows it.
        tv_jump.setVisibility(position == mDatas.size() - 1 ? View.VISIBLE : View.GONE);
        Picasso.with(mContext).load(resid).into(iv);

        // The listener field is read at click time, so setOnJumpClickL still works after the pages
        // have been built.
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpClickL != null) {
                    onJumpClickL.onJumpClick();
                }
            }
        });
        return inflate;
    }

    /**
     * Null until it is set; until then jump clicks do nothing.
     */
    private OnJumpClickL onJumpClickL;

    public interface OnJumpClickL {
        void onJumpClick();
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }



}
