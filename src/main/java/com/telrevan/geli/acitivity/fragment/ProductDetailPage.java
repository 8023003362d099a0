/*
 * Shows the product held in App each time MainActivity posts this page's event: title, subtitle,
 * the content page in a web view, a banner of the pictures and a strip of thumbnails. The banner
 * leads. Its arrows move it one page at a time, and each page change scrolls the strip and
 * highlights the matching thumbnail. Tapping a thumbnail moves the banner. Hiding the page stops
 * the entry animations and makes the container invisible.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.bean.ProductDetail;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.Url;
import com.telrevan.geli.databinding.ProductDetailPageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 产品详情页面: the product loaded into App.getProductDetail(), with its content page, a banner of
 * its pictures and a thumbnail strip.
 */
public class ProductDetailPage extends BaseFragment {
    private ProductDetailPageBinding binding;
    private MainActivity mainActivity;
    /**
     * Rebuilt by every initData, so it holds only the current product's thumbnail frames; padding
     * pages are not in it.
     */
    private List<View> containers = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_detail_page, container, false);
        initView();
        return binding.getRoot();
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
        // JavaScript is enabled for the content page. A plain WebViewClient keeps links opening
        // inside this web view rather than in a browser.
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.setWebViewClient(new WebViewClient());
        // Each strip page is 0.2 of the width, so five thumbnails fit on screen. Keeping five
        // pages off screen leaves them attached while the strip scrolls.
        binding.viewpager.setOffscreenPageLimit(5);
        binding.viewpager.setPageMargin(20);
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the first or last picture the target index is out of range. ViewPager clamps
                // it, so the banner stays where it is.
                binding.blBanner.pager.setCurrentItem(binding.blBanner.pager.getCurrentItem() - 1, true);
            }
        });
        binding.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.blBanner.pager.setCurrentItem(binding.blBanner.pager.getCurrentItem() + 1, true);
            }
        });
        binding.blBanner.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the strip aligned with the banner: a move to picture 2 scrolls the strip
                // to page 2 and highlights the third thumbnail.
                binding.viewpager.setCurrentItem(position);
                select(position);
            }
        });
        binding.ivScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null scene list is caught here.
                if (App.getApplication().getProductDetail().getData().getSketch() == null)
                    Toast.makeText(getActivity(), "暂无场景展示数据.", Toast.LENGTH_SHORT).show();
                else
                    mainActivity.transaction(MainActivity.PAGE_SCENE);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.transaction(MainActivity.PAGE_PRODUCT_LIST);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            binding.llTitle.clearAnimation();
            binding.llContainer.clearAnimation();
            binding.llContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onEvent(EventUtil event) {
        if (event.getStatus() == MainActivity.PAGE_PRODUCT_DETAIL) {
            DeviceUtils.translateGree(binding.llTitle, 0, 0, 0, 40, 0, 1000, false);
            DeviceUtils.visibleViewByAlpha(binding.llContainer, 1000);
            // The detail is read from App when the event arrives, so it must be set before the
            // event is posted.
            initData(App.getApplication().getProductDetail().getData());
        }
    }

    private void initData(ProductDetail.DataBean detail) {
        binding.tvTitle.setText(detail.getTitle());
        binding.tvSubtitle.setText(detail.getSubtitle());
        // The content field is appended to Url.HOST to form the address loaded.
        binding.mWebView.loadUrl(Url.HOST + detail.getContent());
        // Set before setViewUrls, which schedules the first automatic turn with the current
        // duration. 1000000 ms is about 16.7 minutes between turns.
        binding.blBanner.setAutoPlayDuration(1000000);
        binding.blBanner.setViewUrls(detail.getImg());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final List<View> viewList = new ArrayList<>();
        containers = new ArrayList<>();
        for (int i = 0; i < detail.getImg().size(); i++) {
            View view = inflater.inflate(R.layout.item_product_img, null);
            ImageView img = view.findViewById(R.id.img);
            // Thumbnails load from the local file path that DownPicUtil.isSave gives for each
            // picture, while the banner loads the picture strings themselves.
            img.setImageURI(Uri.fromFile(new File(DownPicUtil.isSave(getContext(), detail.getImg().get(i)))));
            // Copied to a final local so the listener can capture it; tapping the third thumbnail
            // moves the banner to picture 2.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.blBanner.pager.setCurrentItem(finalI);
                }
            });
            containers.add(view.findViewById(R.id.container));
            viewList.add(view);
        }
        // 不足时用空白页补齐
        while (viewList.size() < 5) {
            // With three pictures, two blank views are added to make five pages that fill the
            // strip; with five or more pictures, nothing is added.
            viewList.add(new View(getActivity()));
        }
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public float getPageWidth(int position) {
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
        });
        // Highlights the first thumbnail to match the banner, which starts at its first page after
        // a new adapter is set.
        select(0);
    }

    /**
     * Highlights the thumbnail of the banner's current picture.
     */
    private void select(int position) {
        // A position with no thumbnail, such as a padding page, leaves every frame white.
        for (int i = 0; i < containers.size(); i++) {
            containers.get(i).setBackgroundResource(i == position ? R.color.img_sel : R.color.white);
        }
    }
}
