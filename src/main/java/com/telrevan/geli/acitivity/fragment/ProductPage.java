/*
 * Shows product types in a two-column grid and, beside it, an image whose location comes from the
 * saved "right" preference. onCreateView inflates the layout, initView registers for EventBus
 * events and attaches a ProductAdapter, and getProduct fills the adapter from the application-wide
 * product list and loads the image. Each event whose status is MainActivity.PAGE_PRODUCT replays
 * the entrance animations and reloads that data. Hiding the fragment stops the animations and
 * leaves the container and image invisible until the next such event.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.adapter.ProductAdapter;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductPage extends BaseFragment {

    private View view;
    private ProductAdapter adapter;//首页列表
    private RecyclerView rc_pro;
    private MainActivity mainActivity;
    private boolean isOver;
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    private ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.product_page, container, false);
        initView();
        getProduct();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for initView, which hands it to ProductAdapter; Android calls onAttach before
        // onCreateView, so it is set by then.
        mainActivity = (MainActivity) activity;
    }

    //初始化控件，设置适配器
    private void initView() {
        // The guard keeps a recreated view from registering the same fragment a second time, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        rc_pro = view.findViewById(R.id.rc_pro);
        rc_pro.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rc_pro.setAdapter(adapter = new ProductAdapter(getActivity(), mainActivity));
        imageView = view.findViewById(R.id.iv_show);
    }

    //隐藏时清除动画
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            ll_title.clearAnimation();
            ll_container.clearAnimation();
            rc_pro.clearAnimation();
            imageView.clearAnimation();
            // Hiding the image and container here means the next PAGE_PRODUCT event starts them
            // from invisible.
            imageView.setVisibility(View.INVISIBLE);
            ll_container.setVisibility(View.INVISIBLE);
        }
    }

    //外边订阅主页动画
    @Subscribe
    public void onEvent(EventUtil eventUtil) {
        if (eventUtil.getStatus() == MainActivity.PAGE_PRODUCT) {
            DeviceUtils.translateGree(ll_title, 0f, 0f, 0f, 40f, 0.0f, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            DeviceUtils.translateGree(rc_pro, 0f, 20f, 0f, 20f, 0.0f, 1000, false);
            DeviceUtils.translateGree(imageView, 0f, -20f, 0f, 20f, 0.0f, 1000, false);
            getProduct();
        }
    }

    //获取产品类型列表
    private void getProduct() {
        isOver = true;
        adapter.setListdata(App.getApplication().getAllPro().getData());
        // The preference holds a JSON string whose "data" field is handed to DownPicUtil.isSave,
        // and whatever that returns is loaded into iv_show as a bitmap. With no saved value the
        // default empty string skips the image load.
        String right = SharedPreferencesUtils.getParam(getActivity(),"right","").toString();
        if(!right.equals("")){
            JSONObject json = JSON.parseObject(right);
            String right1 = json.getString("data");
            String right_img = DownPicUtil.isSave(getContext(),right1);
            Glide.with(getActivity()).load(right_img).asBitmap().into(imageView);
        }
    }
}
