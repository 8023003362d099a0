/*
 * Shows one product on a single screen with three tabs: a detail tab that stacks scaled content
 * images, a specifics tab that pairs a web page with a banner and a synced thumbnail strip, and a
 * show tab that lays a product image over a chosen scene picture. An EventBus event whose status
 * is PAGE_PRODUCT_DETAIL_NEW starts each visit: getProductDetail takes the current item from
 * App.getApplication(), fills the title and detail tab, then fetches the full detail from the
 * server and stores it back in App. The tab buttons rebuild only the views for the chosen tab, and
 * onHiddenChanged empties the shared view lists and pagers when the fragment is hidden. Image
 * paths come from DownPicUtil.isSave, and decoded bitmaps pass through LruCacheUtil, keyed by
 * DownPicUtil.getFileName.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.adapter.MessageAdapter;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.AllPro;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.bean.ProductDetail;
import com.telrevan.geli.acitivity.util.BannerLayout;
import com.telrevan.geli.acitivity.util.BannerLayout2;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.L;
import com.telrevan.geli.acitivity.util.LruCacheUtil;
import com.telrevan.geli.acitivity.util.ToastUtil;
import com.telrevan.geli.acitivity.util.Url;
import com.telrevan.geli.databinding.ProductDetailPageNewBinding;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductDetailPageNew extends BaseFragment implements View.OnClickListener {

    private View view;
    private View view_scene;
    private ProductDetailPageNewBinding binding;
    private TextView tv_pro_name;
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    private ImageView left;
    private ImageView right;
    private TextView subText;
    private ViewPager viewPager;
    /**
     * URL list handed to bl_banner; it is static, so every instance of this class shares it, and
     * it is replaced on each specifics load and emptied when the page is hidden.
     */
    public static List<?> images = new ArrayList<>();
    /**
     * Pages of the specifics thumbnail strip, read by pagerAdapter; after loading it holds the
     * real thumbnails followed by any blank padding views.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Count of real thumbnails before padding; banner selections at or past this index do not move
     * the strip.
     */
    private int viewSize;
    /**
     * Number of specifics images; the right arrow stops advancing once the banner's current item
     * equals this value.
     */
    private int size = 0;
    private BannerLayout2 bl_banner;
    private List<String> title = new ArrayList<>();
    private MainActivity mainActivity;
    private MessageAdapter adapter;
    private FrameLayout container;
    private RecyclerView recyclerView;

    private BannerLayout bl_scene;
    private String[] urls_scene;
    private List<String> title_scene = new ArrayList<>();
    private List<View> viewList_scene = new ArrayList<>();
    private List<View> containers_scene = new ArrayList<>();
    private List<View> containers;
    private WebView mWebView;
    private FrameLayout fl_container;
    private ImageView scene;
    private ViewPager viewPager_scene;
    private List<View> views_scene = new ArrayList<>();
    private ImageView iv_pro_detail;
    private ImageView iv_pro_specifics;
    private ImageView iv_pro_show;
    private LinearLayout ll_pro_detail;
    /**
     * Current product item, set in getProductDetail; every tab builder reads from it.
     */
    private AllPro.DataBean.ListBean detail;
    /**
     * Scene entries, each with a scene image and the place and size of the product inside it;
     * setProImg indexes into this list.
     */
    private List<AllPro.DataBean.ListBean.SketchBean> sketchBean;
    /**
     * Image of the product that setProImg lays over every scene.
     */
    private String proUrl;
    /**
     * Count of real scene thumbnails before padding, used as the bound in the scene pager
     * listener.
     */
    private int viewListSize;
    private int size_scene;
    private int lastPosition;
    private LinearLayout right_container;
    private ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view and view_scene hold the same root, so lookups in initView and initViews search one
        // tree.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_detail_page_new, container, false);
        view = binding.getRoot();
        view_scene = binding.getRoot();
        // The cache must be ready before initDetail or setProImg add bitmaps to it.
        LruCacheUtil.init();
        initView();
        initViews();
        // Starts on tab 0, the detail tab; the same index is passed to the binding on every tab
        // click.
        binding.setType(0);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws ClassCastException; the stored
        // reference drives every page switch through transaction.
        mainActivity = (MainActivity) activity;
    }

    private void initView() {
        // EventBus throws when a subscriber registers twice, so both init methods check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iv_pro_detail = view.findViewById(R.id.iv_pro_detail);
        iv_pro_specifics = view.findViewById(R.id.iv_pro_specifics);
        iv_pro_show = view.findViewById(R.id.iv_pro_show);
        iv_pro_detail.setOnClickListener(this);
        iv_pro_specifics.setOnClickListener(this);
        iv_pro_show.setOnClickListener(this);
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        imageView = view.findViewById(R.id.iv_show);

        mWebView = view.findViewById(R.id.mWebView);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        scene = view.findViewById(R.id.iv_scene);
        scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the detail stored by the server request in getProductDetail; until that
                // request succeeds, this is whatever detail was stored before.
                if (App.getApplication().getProductDetail().getData().getSketch() == null)
                    Toast.makeText(getActivity(), "暂无场景展示数据.", Toast.LENGTH_SHORT).show();
                else
                    mainActivity.transaction(MainActivity.PAGE_SCENE);
            }
        });

        WebSettings settings = mWebView.getSettings();
        // 不支持缩放
        settings.setSupportZoom(false);
        // 不显示缩放控件
        settings.setDisplayZoomControls(false);
        // 关闭内置缩放
        settings.setBuiltInZoomControls(false);


        try {
            // Each JavaScript setting is wrapped on its own so that one failure still lets the
            // other be applied.
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // 启动缓存
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
        settings.setAllowFileAccess(false); // 不允许访问文件数据
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        viewPager = view.findViewById(R.id.viewpager);
        tv_pro_name = view.findViewById(R.id.tv_pro_name);
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        bl_banner = view.findViewById(R.id.bl_banner);
        left = view.findViewById(R.id.iv_left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lower bound is checked; ViewPager clamps an index below zero to the first
                // page.
                bl_banner.pager.setCurrentItem(bl_banner.pager.getCurrentItem() - 1, true);
            }
        });
        right = view.findViewById(R.id.iv_right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at size so that repeated taps cannot push the banner past the count of
                // specifics images.
                if (bl_banner.pager.getCurrentItem() != size) {
                    bl_banner.pager.setCurrentItem(bl_banner.pager.getCurrentItem() + 1, true);
                }
            }
        });
        subText = view.findViewById(R.id.tv_subtitle);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back hands control to MainActivity, which shows the product list page.
                mainActivity.transaction(MainActivity.PAGE_PRODUCT_LIST);
            }
        });
    }

    /**
     * 按类型清除页面内容
     */
    private void clean(int type) {
        // Each case clears the views the coming tab rebuilds: 0 clears the scene frame, scene
        // pager, banner and thumbnail strip before the detail tab; 1 clears the detail list,
        // banner and strip before specifics; 2 clears the detail list and scene pager. An unknown
        // type clears nothing.
        switch (type) {
            case 0: {
                fl_container.removeAllViews();
                viewPager_scene.removeAllViews();
                bl_banner.removeAllViews();
                viewPager.removeAllViews();
                break;
            }
            case 1: {
                ll_pro_detail.removeAllViews();
                bl_banner.removeAllViews();
                viewPager.removeAllViews();
                break;
            }
            case 2: {
                ll_pro_detail.removeAllViews();
                viewPager_scene.removeAllViews();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The binding type is set before the tab is built, so the layout switches to it even when
        // that tab has no data.
        switch (v.getId()) {
            case R.id.iv_pro_detail:
                clean(0);
                binding.setType(0);
                initDetail(detail);
                break;
            case R.id.iv_pro_specifics:
                clean(1);
                binding.setType(1);
                initSpecifics(detail);
                break;
            case R.id.iv_pro_show:
                // No clean call here; the scene pager is emptied inside initScenes and the scene
                // frame inside setProImg.
                binding.setType(2);
                // With no scene entries the tab switches but shows nothing, since setProImg would
                // index an empty list.
                if (sketchBean != null && sketchBean.size() > 0) {
                    // setProImg is posted to run 500 ms later, after initScenes has filled the
                    // scene pager, and draws the first scene.
                    setProImg(0);
                    initScenes(detail);
                }
                break;
            default:
                break;
        }
    }

    private void initSpecifics(final AllPro.DataBean.ListBean detail) {
        // The specifics text comes from a web page whose path is detail.getContent(), appended to
        // Url.HOST.
        mWebView.loadUrl(Url.HOST + detail.getContent());
        size = detail.getImg().size();
        urls = new String[size];
        for (int i = 0; i < size; i++) {
            urls[i] = detail.getImg().get(i);
            // Appends one index string per image to title; the list is not cleared between loads.
            title.add("" + i);
        }
        List list = Arrays.asList(urls);
        images = new ArrayList<>(list);
        // An interval of 1,000,000 ms, about 16.7 minutes, so the banner only moves when the user
        // or the strip moves it.
        bl_banner.setAutoPlayDuration(1000000);
        bl_banner.setViewUrls(images);
        viewPager.removeAllViews();
        pagerAdapter.notifyDataSetChanged();
        // Old listeners are dropped first so that one page change does not fire a listener from
        // each earlier load.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                return;
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a thumbnail page moves the banner to the same index, keeping both
                // pagers in step.
                bl_banner.pager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                return;
            }
        });
        // With each page 0.2 of the width, five pages share the screen, so five off-screen pages
        // are kept on each side.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageMargin(20);
        LayoutInflater inflater = getLayoutInflater(getArguments());
        viewList = new ArrayList<>();
        containers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Shadows the fragment's view field, so the click listener below refers to this
            // thumbnail.
            final View view = inflater.inflate(R.layout.item_product_img, null);
            LinearLayout container = view.findViewById(R.id.container);
            ImageView img = view.findViewById(R.id.img);
            String path = DownPicUtil.isSave(getContext(), urls[i]);
            img.setImageURI(Uri.fromFile(new File(path)));
            // The first thumbnail starts highlighted to match the banner's starting item.
            if (i == 0)
                container.setBackground(getResources().getDrawable(R.color.img_sel));

            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap selects that thumbnail, moves the strip to it and repaints every frame
                    // white before highlighting the tapped one.
                    viewPager.setCurrentItem(finalI);
                    for (int j = 0; j < containers.size(); j++) {
                        containers.get(j).setBackground(getResources().getDrawable(R.color.white));
                    }
                    containers.get(finalI).setBackground(getResources().getDrawable(R.color.img_sel));
                }
            });
            containers.add(container);
            viewList.add(view);
        }
        viewSize = viewList.size();
        // 不足时用空白页补齐
        if (viewSize < 6) {
            int count = 5 - viewSize;
            for (int i = 0; i < count; i++) {
                View v = new View(getActivity());
                viewList.add(v);
            }
        }
        // The adapter is set only after viewList is complete, so its first count includes the
        // padding.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        bl_banner.pager.clearOnPageChangeListeners();
        bl_banner.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions at or past viewSize would be padding pages, which have no frame in
                // containers, so they are skipped.
                if (position < viewSize) {
                    viewPager.setCurrentItem(position);
                    for (int j = 0; j < containers.size(); j++) {
                        containers.get(j).setBackground(getResources().getDrawable(R.color.white));
                    }
                    containers.get(position).setBackground(getResources().getDrawable(R.color.img_sel));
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
        // On hide, every list is replaced by an empty one and the adapters are told, so the pagers
        // drop their pages before the next product is shown.
        if (hidden) {
            ll_title.clearAnimation();
            ll_container.clearAnimation();
            // Left invisible here; onEvent passes it to DeviceUtils.visibleViewByAlpha with 1000
            // when the page is entered again.
            ll_container.setVisibility(View.INVISIBLE);
            images = new ArrayList<>();
            bl_banner.setViewUrls(images);
            viewList = new ArrayList<>();
            viewList_scene = new ArrayList<>();
            containers_scene = new ArrayList();
            pagerAdapter.notifyDataSetChanged();

            viewList_scene.clear();
            pagerSceneAdapter.notifyDataSetChanged();
            fl_container.removeAllViews();
            // Loads an empty URL so the previous product's specifics page is no longer shown.
            mWebView.loadUrl("");
        }
    }

    @Subscribe
    public void onEvent(EventUtil event) {
        // Other pages use the same event type, so only the status for this page starts a reload.
        if (event.getStatus() == MainActivity.PAGE_PRODUCT_DETAIL_NEW) {
            DeviceUtils.translateGree(ll_title, 0, 0, 0, 40, 0, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            // Both pagers are emptied and notified before the new product is loaded, so no pages
            // from the last product remain.
            viewPager_scene.removeAllViews();
            pagerSceneAdapter.notifyDataSetChanged();
            viewPager.removeAllViews();
            pagerAdapter.notifyDataSetChanged();
            // The id comes from App.getApplication(); the detail rendered first is the one App
            // already holds as current.
            getProductDetail("" + App.getApplication().getProductDetailId());
            // binding is checked because the event can arrive before onCreateView has run.
            if (binding != null)
                binding.setType(0);
        }
    }

    private void getProductDetail(String id) {
        // The detail tab is built at once from the current item held by App, without waiting for
        // the network.
        detail = App.getApplication().getCurrentDetail();
        sketchBean = detail.getSketch();
        tv_pro_name.setText(detail.getTitle() + " | ");
        subText.setText(detail.getSubtitle());
        initDetail(detail);
        RequestParams params = new RequestParams();
        params.add("id", id);
        // Get is called with the activity, URL, params and a text handler; the server's answer is
        // used only to store a ProductDetail in App, which the scene button later checks.
        Get(getActivity(), Url.PRODUCT_DETAIL, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a toast is shown; the views already drawn from the current item stay as
                // they are.
                ToastUtil.showToast("数据加载失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e(responseString);
                // FastJSON maps the response text onto ProductDetail.
                App.getApplication().setProductDetail(JSON.parseObject(responseString, ProductDetail.class));
            }
        });
    }

    private void initDetail(final AllPro.DataBean.ListBean detail) {
        // Both views are looked up on each call because this can run from onEvent before any tab
        // click.
        ll_pro_detail = view.findViewById(R.id.ll_pro_detail);
        right_container = view.findViewById(R.id.right_container);
        ll_pro_detail.removeAllViews();
        // Runs 100 ms later, after the containers have been laid out, so getMeasuredWidth returns
        // real widths; before that pass the widths read zero.
        ll_pro_detail.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each content image adds one row, in list order.
                for (int i = 0; i < detail.getContent_img().size(); i++) {
                    String path = DownPicUtil.isSave(getContext(), detail.getContent_img().get(i));
                    BitmapFactory.Options options = new BitmapFactory.Options(); //先获取原大小
                    // Decodes the whole file; the same call fills options.outWidth and outHeight
                    // with the image's size.
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    final View view = inflater.inflate(R.layout.item_page_new, null);
                    ImageView imageView = view.findViewById(R.id.img);

                    //图片实际宽高
                    BigDecimal b1 = new BigDecimal(options.outWidth);
                    BigDecimal b2 = new BigDecimal(options.outHeight);

                    //View的宽
                    BigDecimal b3 = new BigDecimal(ll_pro_detail.getMeasuredWidth());
                    //右侧容器的宽
                    BigDecimal b4 = new BigDecimal(right_container.getMeasuredWidth());
                    //View的宽度 - 右侧容器的宽度
                    BigDecimal b5 = b3.subtract(b4);

                    //(View的宽 - 右侧容器的宽) 除以图片实际宽度，得出缩放比例
                    BigDecimal b6 = b5.divide(b1, 2, BigDecimal.ROUND_HALF_DOWN);

                    //按比例算出图片显示高度
                    BigDecimal b7 = b6.multiply(b2);
                    // Width is the full list width, while the height comes from the narrower free
                    // width, so the row height follows the scaled height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll_pro_detail.getMeasuredWidth(), b7.intValue());
                    imageView.setLayoutParams(params);
                    // The bitmap is stored under the image's file name and read back under the
                    // same key for the view.
                    LruCacheUtil.addBitmapToMemoryCache(DownPicUtil.getFileName(getContext(), detail.getContent_img().get(i)), bitmap);  //将图片加入缓存
                    imageView.setImageBitmap(LruCacheUtil.getBitmapFromMemCache(DownPicUtil.getFileName(getContext(), detail.getContent_img().get(i))));  //从缓存中获取图片
                    ll_pro_detail.addView(view);
                }
            }
        }, 100);
    }

    //场景展示页面
    private void initViews() {
        // Needed when this runs before initView's registration; the check stops a double register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        views_scene = new ArrayList<>();
        bl_scene = view_scene.findViewById(R.id.bl_scene);
        fl_container = view_scene.findViewById(R.id.fl_container);
        ll_title = view_scene.findViewById(R.id.ll_title);
        ll_container = view_scene.findViewById(R.id.ll_container);

        // Scene thumbnails live in this pager; the chosen scene is drawn in fl_container.
        viewPager_scene = view_scene.findViewById(R.id.viewpager_scene_page);
        view_scene.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.transaction(MainActivity.PAGE_PRODUCT_LIST);
            }
        });
    }

    /**
     * Adapter for the specifics strip; it reads viewList on each call, so replacing that list and
     * calling notifyDataSetChanged changes its pages.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        // Each page takes a fifth of the pager width, so five thumbnails are visible at once.
        @Override
        public float getPageWidth(int position) {
            return 0.2f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // viewList may have been replaced by a shorter list since the page was made, so
            // positions beyond it are skipped.
            if (position < viewList.size()) {
                container.removeView(viewList.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each view is added once and returned as its own key, which isViewFromObject matches
            // by identity.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };

    private String[] urls;

    private void initScenes(final AllPro.DataBean.ListBean detail) {
        LayoutInflater inflater = getLayoutInflater(getArguments());
        // Fresh lists are created so that views from an earlier product are not reused.
        viewList_scene = new ArrayList<>();
        containers_scene = new ArrayList<>();
        sketchBean = detail.getSketch();
        proUrl = detail.getSketch_img();

        // With no scene list the pager is left as it is.
        if (sketchBean != null) {
            size_scene = sketchBean.size();
            urls_scene = new String[size_scene];
            for (int i = 0; i < sketchBean.size(); i++) {
                urls_scene[i] = sketchBean.get(i).getImg();
            }
            viewPager_scene.removeAllViews();
            // The adapter is set while viewList_scene is still empty, then notified again after
            // the views are added.
            viewPager_scene.setAdapter(pagerSceneAdapter);
            pagerSceneAdapter.notifyDataSetChanged();
            viewPager_scene.setOffscreenPageLimit(5);
            viewPager_scene.setPageMargin(20);
            for (int i = 0; i < size_scene; i++) {
                final View view = inflater.inflate(R.layout.item_img, null);
                LinearLayout container = view.findViewById(R.id.container);
                ImageView img = view.findViewById(R.id.img);
                TextView tv_title = view.findViewById(R.id.tv_title);
                // Scene thumbnails hide their title text.
                tv_title.setVisibility(View.INVISIBLE);
                String path = DownPicUtil.isSave(getContext(), urls_scene[i]);
                img.setImageURI(Uri.fromFile(new File(path)));
                if (i == 0)
                    container.setBackground(getResources().getDrawable(R.color.img_sel));

                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager_scene.setCurrentItem(finalI);
                        for (int j = 0; j < containers_scene.size(); j++) {
                            containers_scene.get(j).setBackground(getResources().getDrawable(R.color.white));
                        }
                        // Checked because onHiddenChanged can replace containers_scene with an
                        // empty list while this view is still on screen.
                        if (containers_scene.size() > finalI)
                            containers_scene.get(finalI).setBackground(getResources().getDrawable(R.color.img_sel));
                    }
                });
                containers_scene.add(container);
                viewList_scene.add(view);
            }
            viewListSize = viewList_scene.size();
            // 不足时用空白页补齐
            if (viewListSize < 6) {
                int count = 5 - viewListSize;
                for (int i = 0; i < count; i++) {
                    View v = new View(getActivity());
                    viewList_scene.add(v);
                }
            }
            pagerSceneAdapter.notifyDataSetChanged();
            viewPager_scene.clearOnPageChangeListeners();
            viewPager_scene.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only real scenes redraw the frame and move the highlight; padding pages are
                    // ignored.
                    if (position < viewListSize) {
                        // Each selection redraws fl_container with the chosen scene and the
                        // product placed inside it.
                        setProImg(position);
                        for (int i = 0; i < viewListSize; i++) {
                            containers_scene.get(i).setBackground(getResources().getDrawable(R.color.white));
                        }
                        containers_scene.get(position).setBackground(getResources().getDrawable(R.color.img_sel));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Adapter for the scene strip; it reads viewList_scene on each call, in the same way
     * pagerAdapter reads viewList.
     */
    PagerAdapter pagerSceneAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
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
            // The list may have been replaced since the page was made, so an index outside it
            // throws and is caught here, and the removal is skipped.
            try {
                if (viewList_scene.get(position) != null) {
                    container.removeView(viewList_scene.get(position));
                    // Releases any Glide request tied to this view as it leaves the pager.
                    Glide.clear(viewList_scene.get(position));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList_scene.get(position));
            return viewList_scene.get(position);
        }
    };

    private void setProImg(final int position) {
        // Delayed 500 ms so fl_container has been measured and its height is not zero.
        view_scene.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The scene is fitted to the frame's height; all other sizes are scaled from it.
                int h2 = fl_container.getMeasuredHeight();
                int x = sketchBean.get(position).getX();
                int y = sketchBean.get(position).getY();
                int w = sketchBean.get(position).getW();
                int h = sketchBean.get(position).getH();
                int proW = sketchBean.get(position).getWidth();
                int proH = sketchBean.get(position).getHeight();

                fl_container.removeAllViews();
                BigDecimal b1 = new BigDecimal(proW);
                BigDecimal b2 = new BigDecimal(proH);
                //图片的实际宽除上实际高,算出比例
                Double aspectRatio = b1.divide(b2, 6, BigDecimal.ROUND_HALF_UP).doubleValue();
                FrameLayout layout = new FrameLayout(getContext());
                //以容器高度为准，按比例设置宽度并居中
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (h2 * aspectRatio), h2);
                params.gravity = Gravity.CENTER;
                layout.setLayoutParams(params);
                ImageView imageView = new ImageView(getContext());
                String path = DownPicUtil.isSave(getContext(), sketchBean.get(position).getImg());
                BitmapFactory.Options options = new BitmapFactory.Options();//先获取原大小 初始化一个位图
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                LruCacheUtil.addBitmapToMemoryCache(DownPicUtil.getFileName(getContext(), sketchBean.get(position).getImg()), bitmap);  //将图片加入缓存
                imageView.setImageBitmap(LruCacheUtil.getBitmapFromMemCache(DownPicUtil.getFileName(getContext(), sketchBean.get(position).getImg())));  //从缓存中获取图片
                // The image view is set from the cached bitmap and then from the file URI, so the
                // URI load is what the view keeps.
                imageView.setImageURI(Uri.fromFile(new File(path)));

                layout.addView(imageView);

                ImageView imageView1 = new ImageView(getContext());

                //图片实际高度与容器高度的比例，用来换算产品图的位置和大小
                BigDecimal bigDecimal = new BigDecimal(proH);
                BigDecimal bigDecimal2 = new BigDecimal(h2);
                // Scene pixels per frame pixel. Example: 900 / 450 = 2.000000.
                BigDecimal divide = bigDecimal.divide(bigDecimal2, 6, BigDecimal.ROUND_HALF_UP);


                // The product's place and size, given in scene pixels, are divided by that factor.
                // With factor 2, w = 200, h = 100, x = 400, y = 300 give a 100 x 50 image placed
                // 200 px from the left and 150 px from the top.
                FrameLayout.LayoutParams paramsImg = new FrameLayout.LayoutParams((int) (w / divide.doubleValue()),
                        (int) (h / divide.doubleValue()));
                paramsImg.setMargins((int) (x / divide.doubleValue()), (int) (y / divide.doubleValue()), 0, 0);
                imageView1.setLayoutParams(paramsImg);
                // The same product image is drawn over every scene; only its place and size
                // change.
                path = DownPicUtil.isSave(getContext(), proUrl);
                BitmapFactory.Options options1 = new BitmapFactory.Options();//先获取原大小 初始化一个位图
                Bitmap bitmap1 = BitmapFactory.decodeFile(path, options1);
                LruCacheUtil.addBitmapToMemoryCache(DownPicUtil.getFileName(getContext(), proUrl), bitmap1);  //将图片加入缓存
                imageView1.setImageBitmap(LruCacheUtil.getBitmapFromMemCache(DownPicUtil.getFileName(getContext(), proUrl)));  //从缓存中获取图片
                layout.addView(imageView1);
                // Only one layout is left in the frame, because removeAllViews ran at the start of
                // this method.
                fl_container.addView(layout);
            }
        }, 500);
    }

    /**
     * WebChromeClient主要辅助WebView处理Javascript的对话框  网站图标 网站标题 加载进度等
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true means the app shows the dialog itself; the page stays waiting until
            // result.confirm is called, and a dialog that cannot be cancelled means the button is
            // the only way out.
            new AlertDialog.Builder(mContext).setMessage(message)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }).setCancelable(false).show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // Confirm resolves true and Cancel resolves false; the dialog cannot be dismissed
            // without one of them, so the script always receives an answer.
            new AlertDialog.Builder(mContext).setMessage(message)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    }).setCancelable(false).show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            final JsPromptResult finalResult = result;
            // Built on the web view's context, not on mContext as the other two dialogs are.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message);

            final EditText et = new EditText(view.getContext());
            et.setSingleLine();
            et.setText(defaultValue);

            builder.setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The typed text, or the default left unchanged, is returned to the
                            // script.
                            finalResult.confirm(et.getText()
                                    .toString());
                        }

                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finalResult.cancel();
                        }
                    });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();

            return true;
        }

    }

    /**
     * WebViewClient主要帮助WebView处理链接跳转、网页开始加载和加载完成等通知
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link the page follows is offered to other apps through ACTION_VIEW instead of
            // being loaded here.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app opens this link, so the web view tries it itself.
                return false;
            }
            // True tells the web view not to load the URL, since another app has taken it.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }

}
