/*
 * Specification page that shows a list of forms as a large image banner plus a strip of thumbnails
 * below it. On the first EventBus event with status 2 it fetches Url.Form, and initBanner builds
 * both views from the result; later events only replay the entry animation. Two page-change
 * listeners keep the banner (bl_banner.pager) and the thumbnail ViewPager on the same index,
 * highlight the selected thumbnail and update tvTitle, while the arrow buttons step the banner one
 * page.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.bean.Form;
import com.telrevan.geli.acitivity.util.BannerLayout;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.L;
import com.telrevan.geli.acitivity.util.ToastUtil;
import com.telrevan.geli.acitivity.util.Url;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 仕樣 页面
 */
public class NormsPage extends BaseFragment {
    /**
     * Static, so it outlives this fragment; initBanner replaces it with a fresh copy of the image
     * URLs each time it runs.
     */
    public static List<?> images = new ArrayList<>();
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    private MainActivity mainActivity;
    private View view;

    private BannerLayout bl_banner;
    private ViewPager viewPager;
    private TextView tvTitle;
    private List<String> title = new ArrayList<>();
    private ImageView left, right;
    /**
     * Number of forms in the last response; the right arrow treats size - 1 as the last banner
     * page.
     */
    private int size;
    private String[] urls;
    private boolean isOver = false;
    private List<View> viewList;

    private int lastPosition;
    private List<View> containers;
    /**
     * Count of real thumbnails, taken before blank padding views are appended to viewList.
     */
    private int viewListSize;//滑动集合长度

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.norms_page, container, false);
        initView();
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle = view.findViewById(R.id.tv_title);
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        bl_banner = view.findViewById(R.id.bl_banner);
        left = view.findViewById(R.id.iv_left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bl_banner.pager.setCurrentItem(bl_banner.pager.getCurrentItem() - 1, true);
            }
        });
        right = view.findViewById(R.id.iv_right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last form, index size - 1, and shows a toast instead of moving
                // further; before any data loads size is 0, so the test compares against -1.
                if (bl_banner.pager.getCurrentItem() != size - 1) {
                    bl_banner.pager.setCurrentItem(bl_banner.pager.getCurrentItem() + 1, true);
                } else {
                    ToastUtil.showToast("已到尾页");
                }
            }
        });
    }






    private void initBanner(final Form form) {
        // size, urls and images all derive from form.getData(); for example 3 forms give urls of
        // length 3, one image per banner page.
        size = form.getData().size();
        urls = new String[size];

        for (int i = 0; i < size; i++) {
            urls[i] = form.getData().get(i).getImg();
            title.add(i + "");
        }

        List<String> list = Arrays.asList(urls);
        images = new ArrayList<>(list);
        bl_banner.setAutoPlayDuration(1000000);
        bl_banner.setViewUrls(images);
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bl_banner.pager.setCurrentItem(position);
                // Selecting a thumbnail moves the banner to the same index and shows that form's
                // title.
                tvTitle.setText(form.getData().get(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps five pages on each side of the current one attached, so the visible fifth-width
        // thumbnails are not torn down while scrolling.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageMargin(20);
        LayoutInflater inflater = getLayoutInflater(getArguments());

        /** pageradapte添加view集合 页面从集合中取出显示  */
        viewList = new ArrayList<>();
        containers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each form gets its own item_img view: a thumbnail loaded by Glide with the source
            // cached on disk, its title, and a click that selects it in the strip.
            View view = inflater.inflate(R.layout.item_img, null);
            LinearLayout container = view.findViewById(R.id.container);
            ImageView img = view.findViewById(R.id.img);
            TextView title = view.findViewById(R.id.tv_title);
            Glide.with(getActivity()).load(urls[i]).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
            title.setText(form.getData().get(i).getTitle());
            // The first form starts highlighted with img_sel and its title shown, since no
            // page-selected event fires for the initial page.
            if (i == 0) {
                container.setBackground(getResources().getDrawable(R.color.img_sel));
                tvTitle.setText(form.getData().get(0).getTitle());
            }
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击滑动
                    viewPager.setCurrentItem(finalI);

                }
            });
            // containers.get(i) is the container of form i. The highlight loop relies on this order.
            containers.add(container);
            viewList.add(view);
        }
        viewListSize = viewList.size();
        /** 如果viewList里的item小于6 添加空view填充viewpager 不然用来实现滚动的时候左右状态不一致 */
        if (viewListSize < 6) {
            // Pads the strip to five pages; for example 3 forms give s = 2, so viewList holds 5
            // entries, each a fifth of the width. With 5 forms s is 0 and nothing is added.
            int s = 5 - viewList.size();

            for (int i = 0; i < s; i++) {
                View v = new View(getActivity());
                viewList.add(v);
            }
        }
        // Attached only now because getCount reads viewList, which is null until this method fills
        // it.
        viewPager.setAdapter(pagerAdapter);

        /**
         * 列表滑动监听
         */
        bl_banner.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // Mirrors the banner position into the strip so both pagers show the same index.
                viewPager.setCurrentItem(position);
                // Only indexes of real forms get highlighted; a banner page at or past
                // viewListSize leaves the highlights and title unchanged.
                if (position < viewListSize) {

                    // All thumbnails are reset to white first, then only the selected one gets
                    // img_sel1, so exactly one stays highlighted.
                    for (int i = 0; i < viewListSize; i++) {
                        containers.get(i).setBackground(getResources().getDrawable(R.color.white));
                    }

                    containers.get(position).setBackground(getResources().getDrawable(R.color.img_sel1));
                    tvTitle.setText(form.getData().get(position).getTitle());
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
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
    public void onEvent(EventUtil eventUtil) {
        // The literal 2 is this page's status value; each page ignores the statuses of the others.
        if (eventUtil.getStatus() == 2) {

            DeviceUtils.translateGree(ll_title, 0, 0, 0, 40, 0, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            // isOver is set only in onSuccess, so after a failed request the next event fetches
            // again.
            if (!isOver) {
                //联网获取数据
                getForm();

            }
        }
    }


    /**
     * 联网获取数据，没有参数
     */
    private void getForm() {
        Get(getActivity(),
                Url.Form,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ToastUtil.showToast("数据加载失败.");
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        L.e(s);
                        isOver = true;
                        Form form = JSON.parseObject(s, Form.class);
                        // initBanner runs in the response callback; with isOver now true, later
                        // events do not reach it again.
                        initBanner(form);

                    }
                });
    }

    /**
     * Serves the prebuilt views in viewList directly: instantiateItem adds and returns the view
     * itself, so isViewFromObject can compare by identity and destroyItem removes that same view.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        // Each page takes a fifth of the pager width, so five thumbnails show at once.
        @Override
        public float getPageWidth(int position) {
            //这里我设置的元素为0.2f
            return 0.2f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };


}
