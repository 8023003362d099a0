/*
 * Shows the scenes for the current product detail: a strip of scene thumbnails in a ViewPager and,
 * above it, a large area where the selected scene image is drawn with the product thumbnail placed
 * inside it. Nothing is built at creation. Each event with status MainActivity.PAGE_SCENE plays
 * the entrance animations, has initScenes rebuild the thumbnails from App's product detail, and
 * shows scene 0 through setProImg. Selecting a page, by swiping or by tapping a thumbnail, calls
 * setProImg for that position and moves the highlight to its container. sketchBean, proUrl,
 * viewList_scene and containers_scene are shared state that initScenes replaces and the adapter,
 * listeners and setProImg read.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.adapter.MessageAdapter;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.bean.ProductDetail;
import com.telrevan.geli.acitivity.util.BannerLayout;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScenePage extends BaseFragment {

    //产品场景和美图轮播页面
    private View view_scene;
    private BannerLayout bl_scene;
    private FrameLayout fl_container;
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    private MainActivity mainActivity;
    private List<String> title_scene = new ArrayList<>();
    private List<View> viewList_scene = new ArrayList<>();
    private int size_scene;
    private List<View> views_scene = new ArrayList<>();
    private String[] urls_scene;
    private List<View> containers_scene;
    private ViewPager viewPager_scene;
    private List<ProductDetail.DataBean.SketchBean> sketchBean;
    private String proUrl;
    private MessageAdapter adapter;
    private RecyclerView recyclerView;
    private FrameLayout container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view_scene = inflater.inflate(R.layout.scene_page, container, false);
        initViews();
        return view_scene;
    }

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        views_scene = new ArrayList<>();
        bl_scene = view_scene.findViewById(R.id.bl_scene);
        fl_container = view_scene.findViewById(R.id.fl_container);
        ll_title = view_scene.findViewById(R.id.ll_title);
        ll_container = view_scene.findViewById(R.id.ll_container);
        viewPager_scene = view_scene.findViewById(R.id.viewpager);
        // The adapter reads viewList_scene, which stays empty until initScenes runs, so the pager
        // starts with zero pages.
        viewPager_scene.setAdapter(pagerSceneAdapter);
        viewPager_scene.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The back arrow hands navigation to MainActivity, asking for the product detail page.
        view_scene.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.transaction(MainActivity.PAGE_PRODUCT_DETAIL);
            }
        });
    }

    /**
     * Rebuilds all thumbnail pages from the product detail held by App, replacing the lists rather
     * than clearing them, so views from an earlier event are dropped.
     */
    private void initScenes() {

        LayoutInflater inflater = getLayoutInflater(getArguments());
        viewList_scene = new ArrayList<>();
        containers_scene = new ArrayList<>();
        sketchBean = App.getApplication().getProductDetail().getData().getSketch();
        proUrl = App.getApplication().getProductDetail().getData().getThumb();
        // Notifying right after swapping in the empty list removes the previous product's pages
        // from the pager; if sketchBean is null the pager stays empty and no selection listener is
        // added.
        pagerSceneAdapter.notifyDataSetChanged();
        if (sketchBean != null) {
            size_scene = sketchBean.size();
            urls_scene = new String[size_scene];
            for (int i = 0; i < sketchBean.size(); i++) {
                urls_scene[i] = sketchBean.get(i).getImg();
            }
            // The limit equals the sketch count so every thumbnail stays attached. containers_scene
            // keeps the same order as viewList_scene, so a page position is also the index of the
            // container to highlight.
            viewPager_scene.setOffscreenPageLimit(size_scene);
            viewPager_scene.setPageMargin(20);
            for (int i = 0; i < size_scene; i++) {
                // Inflated without a parent because the pager attaches it later in
                // instantiateItem.
                View view = inflater.inflate(R.layout.item_img, null);
                LinearLayout container = view.findViewById(R.id.container);
                ImageView img = view.findViewById(R.id.img);
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load(urls_scene[i]).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
                // Page 0 is the one the pager shows first, so its container starts highlighted,
                // matching the setProImg(0) call made by onEvent.
                if (i == 0) {
                    container.setBackground(getResources().getDrawable(R.color.img_sel));
                }
                // Copied to a final local so the click listener can capture the page index;
                // tapping a thumbnail selects that page, which fires onPageSelected when the page
                // changes.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager_scene.setCurrentItem(finalI);
                    }
                });
                containers_scene.add(container);
                viewList_scene.add(view);
            }
            pagerSceneAdapter.notifyDataSetChanged();
            viewPager_scene.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Redraws the large view for the chosen scene, then resets every container to
                // white before marking the chosen one, so only one thumbnail is highlighted at a
                // time.
                @Override
                public void onPageSelected(int position) {
                    setProImg(position);
                    for (int i = 0; i < containers_scene.size(); i++) {
                        containers_scene.get(i).setBackground(getResources().getDrawable(R.color.white));
                    }
                    containers_scene.get(position).setBackground(getResources().getDrawable(R.color.img_sel));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            ll_title.clearAnimation();
            ll_container.clearAnimation();
            ll_container.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onEvent(EventUtil event) {
        if (event.getStatus() == MainActivity.PAGE_SCENE) {
            DeviceUtils.translateGree(ll_title, 0f, 0f, 0f, 40f, 0.0f, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            // Clearing the large area first removes the previous scene image; setProImg is only
            // called when there is at least one sketch, since it reads sketchBean at the given
            // position.
            fl_container.removeAllViews();
            initScenes();
            if (sketchBean != null && sketchBean.size() > 0) {
                setProImg(0);
            }
        }
    }

    // 场景缩略图 ViewPager 适配器，每页占五分之一宽度
    PagerAdapter pagerSceneAdapter = new PagerAdapter() {
        // Each page's key object is the thumbnail view itself, so an identity comparison is
        // enough.
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return viewList_scene.size();
        }

        @Override
        public float getPageWidth(int position) {
            return 0.2f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Each scene event builds new thumbnails, so none of the old pages is kept.
            return POSITION_NONE;
        }

        // Adds the stored thumbnail view for this position to the pager and returns it as the key;
        // destroyItem removes that same view when the pager releases the page.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList_scene.get(position));
            return viewList_scene.get(position);
        }
    };

    //放置产品图片并调整位置
    private void setProImg(final int position) {
        // The work is posted with a 500 ms delay so fl_container has been laid out; its measured
        // height is the base for all the scaling below.
        view_scene.postDelayed(new Runnable() {
            @Override
            public void run() {
                int height = fl_container.getMeasuredHeight();
                int x = sketchBean.get(position).getX();
                int y = sketchBean.get(position).getY();
                int w = sketchBean.get(position).getW();
                int h = sketchBean.get(position).getH();
                int proW = sketchBean.get(position).getWidth();
                int proH = sketchBean.get(position).getHeight();
                fl_container.removeAllViews();
                // The scene box keeps the sketch's width-to-height ratio and fills the full
                // height. For example, with width 1600, height 900 and a measured height of 450,
                // aspectRatio is 1.777778 and the box is 800 by 450, centred.
                BigDecimal b1 = new BigDecimal(proW);
                BigDecimal b2 = new BigDecimal(proH);
                Double aspectRatio = b1.divide(b2, 6, BigDecimal.ROUND_HALF_UP).doubleValue();
                FrameLayout layout = new FrameLayout(getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (height * aspectRatio), height);
                params.gravity = Gravity.CENTER;
                layout.setLayoutParams(params);
                ImageView imageView = new ImageView(getContext());
                Glide.with(getActivity()).load(sketchBean.get(position).getImg()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                layout.addView(imageView);
                ImageView imageView1 = new ImageView(getContext());
                // ratio converts sketch pixels to screen pixels: 900 / 450 gives 2.000000, so a
                // product spot at x 400, y 300 with w 200 and h 100 becomes a 100 by 50 image
                // offset 200 and 150 from the box's top-left. proH and the measured height must be
                // nonzero, as BigDecimal.divide throws ArithmeticException on a zero divisor.
                BigDecimal bigDecimal = new BigDecimal(proH);
                BigDecimal bigDecimal2 = new BigDecimal(height);
                BigDecimal ratio = bigDecimal.divide(bigDecimal2, 6, BigDecimal.ROUND_HALF_UP);
                FrameLayout.LayoutParams paramsImg = new FrameLayout.LayoutParams((int) (w / ratio.doubleValue()), (int) (h / ratio.doubleValue()));
                paramsImg.setMargins((int) (x / ratio.doubleValue()), (int) (y / ratio.doubleValue()), 0, 0);
                imageView1.setLayoutParams(paramsImg);
                Glide.with(getActivity()).load(proUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView1);
                // Added after the scene image, so the product thumbnail draws on top of it.
                layout.addView(imageView1);
                fl_container.addView(layout);
            }
        }, 500);
    }
}
