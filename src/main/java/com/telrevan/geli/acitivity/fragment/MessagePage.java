/*
 * Message list page: on view creation and on each EventBus event for the message page it plays its
 * entry animation and loads a Message list into a MessageAdapter. Without a network it reads the
 * JSON cached under the "message" preference key; with one it fetches Url.MESSAGE_LIST, shows the
 * result and caches the raw response under that key for offline use. The isOver flag records that
 * a list was shown, so later events only animate, while a failed request or an offline start with
 * no cache is retried on the next event.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.adapter.MessageAdapter;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.bean.Message;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.L;
import com.telrevan.geli.acitivity.util.SharedPreferencesUtils;
import com.telrevan.geli.acitivity.util.ToastUtil;
import com.telrevan.geli.acitivity.util.Url;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息页面
 */
public class MessagePage extends BaseFragment {
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    private MainActivity mainActivity;
    private View view;
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    /**
     * False until data is shown from either source; it stays false after a failed request or an
     * empty cache.
     */
    private boolean isOver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.message_page, container, false);
        initView();
        GetMsg();
        return view;
    }



    private void initView() {
        // Guarded because onCreateView can run again for the same fragment, and EventBus throws
        // when an already registered subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        recyclerView = view.findViewById(R.id.rc_message);
        // onAttach runs before onCreateView, so mainActivity is already set here.
        adapter=new MessageAdapter(getActivity(),mainActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
            // Clearing the animations and hiding the container resets the page so the fade and
            // slide in onEvent start from an invisible state next time.
            ll_title.clearAnimation();
            ll_container.clearAnimation();
            ll_container.setVisibility(View.INVISIBLE);
        }
    }


    @Subscribe
    public void onEvent(EventUtil eventUtil) {
        // Every subscribed page receives each EventUtil; only the status matching this page
        // triggers it.
        if (eventUtil.getStatus() == MainActivity.PAGE_MESSAGE) {

            DeviceUtils.translateGree(ll_title, 0, 0, 0, 40, 0, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            if(!isOver){
                //联网获取数据
                GetMsg();

            }
        }
    }

    /**
     * 获取信息 从本地或者网络加载
     */

    private void GetMsg(){
        //没有网络 获取本地的数据
        if (!DeviceUtils.isNetworkAvailable(getActivity())) {
            String data = SharedPreferencesUtils.getParam(getActivity(), "message", "").toString();
            // An empty string is the default passed to getParam, meaning nothing has been cached
            // yet; the list then stays empty.
            if(!data.equals("")){
                isOver = true;
                Message message = JSON.parseObject(data, Message.class);
                adapter.setListdata(message.getData().getList());
            }
        }else{

            Get(getActivity(),Url.MESSAGE_LIST,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ToastUtil.showToast("数据加载失败.");
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            L.e(s);
                            isOver = true;
                            Message message = JSON.parseObject(s, Message.class);
                            adapter.setListdata(message.getData().getList());
                            //存入本地
                            SharedPreferencesUtils.setParam(getActivity(),"message",s);


                        }
                    });
        }

    }


}
