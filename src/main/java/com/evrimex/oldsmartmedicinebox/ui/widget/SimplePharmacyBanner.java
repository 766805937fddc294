/*
 * Shows pharmacy banner pages built from drawable resource ids. Each page has previous and next
 * text buttons that move the ViewPager by one, and a jump button that appears only on the last
 * page. Text size and button width depend on a scale that FontSize sets before the pages are
 * created. Jump clicks are forwarded to an optional OnJumpClickL.
 */
package com.evrimex.oldsmartmedicinebox.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.widget.banner.widget.Banner.BaseIndicatorBanner;
import com.squareup.picasso.Picasso;

public class SimplePharmacyBanner extends BaseIndicatorBanner<Integer, SimplePharmacyBanner> {
    /**
     * Stays 0.0 until FontSize is called; any value other than exactly 1.375 falls into the
     * smaller-size branch.
     */
    private double fontSizeScale;

    public SimplePharmacyBanner(Context context) {
        this(context, null, 0);
    }

    public SimplePharmacyBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePharmacyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBarShowWhenLast(false);

    }
    /**
     * Only affects pages inflated after this call, because the scale is read inside
     * onCreateItemView.
     */
    public void FontSize(double fontSizeScale){
        this.fontSizeScale = fontSizeScale;
    }
    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.adapter_pharmacy_banner, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);

        TextView left_back = (TextView)inflate.findViewById(R.id.left_back);
        TextView right_back = (TextView)inflate.findViewById(R.id.right_back);
        Button next_pagebutton = (Button) inflate.findViewById(R.id.tv_jump);
        //	   根据字体大小倍数调整文字大小和按钮宽度
        if(fontSizeScale == 1.375){
            left_back.setTextSize(20);
            right_back.setTextSize(20);
            next_pagebutton.setTextSize(20);
            RelativeLayout.LayoutParams RlPparams = (RelativeLayout.LayoutParams) next_pagebutton.getLayoutParams();
            RlPparams.width = 400;
            next_pagebutton.setLayoutParams(RlPparams);

        }else{
            left_back.setTextSize(14);
            right_back.setTextSize(14);
            next_pagebutton.setTextSize(14);
            RelativeLayout.LayoutParams RlPparams = (RelativeLayout.LayoutParams) next_pagebutton.getLayoutParams();
            RlPparams.width = 300;
            next_pagebutton.setLayoutParams(RlPparams);
        }

        Integer resid = mDatas.get(position);
        // The first page hides the left button and the last page hides the right one and shows the
        // jump button; with one item only the jump button is visible.
        next_pagebutton.setVisibility(position == mDatas.size() - 1 ? View.VISIBLE : View.GONE);
        left_back.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        right_back.setVisibility(position == mDatas.size() - 1 ? View.GONE : View.VISIBLE);
        left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前轮播的位置，设置位置为上一轮播图
                int i = mViewPager.getCurrentItem();
                // Uses the pager's current item at click time, not the position captured when this
                // page was built.
                i--;
                mViewPager.setCurrentItem(i);
            }
        });
        right_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前轮播的位置，设置位置为下一轮播图
                int i = mViewPager.getCurrentItem();
                i++;
                mViewPager.setCurrentItem(i);
            }
        });
        Picasso.with(mContext).load(resid).into(iv);

        // The listener is read when the click happens, so it may be set after the pages exist.
        next_pagebutton.setOnClickListener(new View.OnClickListener() {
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
     * Null until it is set; until then jump clicks are ignored.
     */
    private OnJumpClickL onJumpClickL;

    public interface OnJumpClickL {
        void onJumpClick();
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }
}
