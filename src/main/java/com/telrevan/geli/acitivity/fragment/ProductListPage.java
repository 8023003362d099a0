/*
 * Product list page for one category: each EventBus event with the product-list status plays the
 * entry animations, loads the cached "allpro" JSON into the App object if present, then shows the
 * products of the category whose id App holds, with its title and brand image. Hiding the page
 * clears the list and image, so each showing refills them from App. The back button switches
 * MainActivity to the product page.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.adapter.ProductlistAdapter;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.AllPro;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 产品列表页面
 */
public class ProductListPage extends BaseFragment {
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    MainActivity mainActivity;

    View view;
    RecyclerView rc_pro;
    ProductlistAdapter adapter;
    private ImageView imageView;
    private TextView title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.product_list_page, container, false);
        initView();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so initView can hand it to the adapter and the back button can switch pages;
        // onAttach runs before onCreateView.
        mainActivity = (MainActivity) activity;

    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        rc_pro = view.findViewById(R.id.rc_pro);
        // Products are laid out three per row.
        rc_pro.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rc_pro.setAdapter(adapter = new ProductlistAdapter(getActivity(), mainActivity));
        imageView = view.findViewById(R.id.iv_show);
        title = view.findViewById(R.id.tv_pro_title);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns to the product page through MainActivity.
                mainActivity.transaction(MainActivity.PAGE_PRODUCT);
            }
        });
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            ll_title.clearAnimation();
            ll_container.clearAnimation();
            rc_pro.clearAnimation();
            imageView.clearAnimation();
            // Resetting visibility and clearing data here means the next event starts the fade-in
            // from invisible and never shows the previous category's products.
            ll_container.setVisibility(View.INVISIBLE);
            adapter.cleanListdata();
            imageView.setImageDrawable(null);

        }
    }


    @Subscribe
    public void onEvent(EventUtil eventUtil) {
        if (eventUtil.getStatus() == MainActivity.PAGE_PRODUCT_LIST) {

            DeviceUtils.translateGree(ll_title, 0, 0, 0, 40, 0, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            DeviceUtils.translateGree(rc_pro, 0, 20, 0, 20, 0, 1000, false);
            DeviceUtils.translateGree(imageView, 0, -20, 0, 20, 0, 1000, false);
            String locdata = SharedPreferencesUtils.getParam(getActivity(), "allpro", "").toString();
            // With no cache the App keeps whatever AllPro it already holds, and getProduct reads
            // that.
            if (!locdata.equals("")) {
                AllPro allPro = JSON.parseObject(locdata, AllPro.class);
                App.getApplication().setAllPro(allPro);
            }
            // The id is turned into a string because getProduct compares it with each cate_id as
            // text.
            getProduct(App.getApplication().getProductId() + "");
            title.setText(App.getApplication().getTitle());
        }
    }

    /**
     * 获取这个类别下所有的产品
     *
     * @param id
     */
    private void getProduct(String id) {

        List<AllPro.DataBean> pros = App.getApplication().getAllPro().getData();
        // Linear search; only the first category whose cate_id matches is used, and if none
        // matches the list stays as cleared on the last hide.
        for (int i = 0; i < pros.size(); i++) {
            if (id.equals(pros.get(i).getCate_id() + "")) {
                adapter.setListdata(pros.get(i).getList());
                // The path returned by DownPicUtil.isSave for this category's brand is what Glide
                // loads into the header image.
                String path = DownPicUtil.isSave(getContext(), pros.get(i).getBrand());
                Glide.with(getActivity()).load(path).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                break;
            }
        }
    }
}
