/*
 * Shows one message in full each time MainActivity posts this page's event. The event starts the
 * title slide and the container fade. It then requests Url.MESSAGE_DETAIL plus the id held in App
 * and writes the reply's title, time and content into three text views. Hiding the page stops both
 * animations and leaves the container invisible until the next event. The back arrow switches
 * MainActivity to the message list.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.L;
import com.telrevan.geli.acitivity.util.ToastUtil;
import com.telrevan.geli.acitivity.util.Url;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息详情页面: the message whose id MessageAdapter stored in App.
 */
public class MessageDetailPage extends BaseFragment {
    private View view;
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private MainActivity mainActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.message_detail_page, container, false);
        initView();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast allows only MainActivity as host; any other activity throws a
        // ClassCastException on attach.
        mainActivity = (MainActivity) activity;
    }

    private void initView() {
        // initView runs on every onCreateView, while the same fragment instance may still be
        // subscribed. EventBus rejects a second register of the same subscriber by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvContent = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.transaction(MainActivity.PAGE_MESSAGE);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            ll_title.clearAnimation();
            ll_container.clearAnimation();
            // Leaves the container hidden until onEvent fades it in again on the next show.
            ll_container.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onEvent(EventUtil eventUtil) {
        // Every EventUtil posted reaches this page. Only a status equal to this page's index
        // starts the animation and the request; other pages' events are ignored.
        if (eventUtil.getStatus() == MainActivity.PAGE_MESSAGE_DETAIL) {
            DeviceUtils.translateGree(ll_title, 0, 0, 0, 40, 0, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            getMessage();
        }
    }

    private void getMessage() {
        Get(getActivity(), Url.MESSAGE_DETAIL + App.getApplication().getMessageId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showToast("数据加载失败.");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                L.e(s);
                // Reads the three fields from the "data" object. A missing key gives null, which
                // setText shows as empty text.
                JSONObject data = JSON.parseObject(s).getJSONObject("data");
                tvTitle.setText(data.getString("title"));
                tvTime.setText(data.getString("create_time"));
                tvContent.setText(data.getString("content"));
            }
        });
    }
}
