/*
 * Shows pictures one per page in a ViewPager that this layout creates, advancing it with a
 * runnable that reschedules itself. setViewUrls rebuilds everything: it stops the timer, drops the
 * old pages and pager, makes one image per url, sets a new adapter, re-adds the pager and restarts
 * the timer. The pager field is public, so a host can move it directly.
 */
package com.telrevan.geli.acitivity.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per picture url, turning to the next page by itself every auto play
 * duration. The pictures are loaded from their urls.
 */
public class BannerLayout extends FrameLayout {
    public ViewPager pager;
    private int autoPlayDuration = 5000;
    private List<ImageView> pages = new ArrayList<>();

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing turns, but the task keeps rescheduling itself. With
            // four pages, page 3 wraps to (3 + 1) % 4 = 0.
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            }
            // The duration is read on each tick, so a later setAutoPlayDuration takes effect at
            // the next scheduling.
            postDelayed(this, autoPlayDuration);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
    }

    public void setAutoPlayDuration(int autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    /**
     * Lays the banner out anew with one page per url, starting at the first.
     */
    public void setViewUrls(List<?> urls) {
        // Cancels any pending tick, so repeated calls do not stack timers.
        removeCallbacks(autoPlay);
        // Removes the pager before it is added back, because adding a view that still has a parent
        // throws.
        removeAllViews();
        pages = new ArrayList<>();
        for (Object url : urls) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A null element becomes the string "null" through String.valueOf.
            showImage(page, String.valueOf(url));
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        postDelayed(autoPlay, autoPlayDuration);
    }

    protected void showImage(ImageView page, String url) {
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(page);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer when the view leaves the window; it restarts only on the next
        // setViewUrls call.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
