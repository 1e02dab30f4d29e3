// A small stand-in for the XTabLayout library (com.androidkun), which no registry serves.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal strip with one text tab per page of a ViewPager; the tab of the current page is
 * selected, and tapping a tab switches the pager.
 */
public class XTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int displayNum;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // The attrs go only to HorizontalScrollView and are never read here, so XML settings such
        // as the display count or tab colours have no effect. The XTabLayout library reads these
        // from its own attributes.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        viewPager = pager;
        adapter = pager.getAdapter();
        pager.addOnPageChangeListener(pageListener);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        populate();
    }

    /** How many tabs share the visible width; 0 lets each tab take its text width. */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        requestLayout();
    }

    private void populate() {
        strip.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFF2196F3, 0xFF333333});
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(colors);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        final View tab = strip.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (displayNum > 0 && width > 0) {
            for (int i = 0; i < strip.getChildCount(); i++) {
                strip.getChildAt(i).getLayoutParams().width = width / displayNum;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
