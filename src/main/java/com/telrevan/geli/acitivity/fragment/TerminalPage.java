/*
 * Shows a searchable training library as two lists, videos and documents, with tabs that switch
 * which list is visible. Data comes from Url.Training through Get, with type "0" for videos and
 * type "1" for documents. Each success parses the body with fastjson into the video or doc field
 * and hands its list to the matching adapter. Events with status 1 play the entrance animations
 * and start both requests until both have loaded. The search button filters those two stored
 * responses, so it has nothing to work on before they arrive.
 */
package com.telrevan.geli.acitivity.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.adapter.DocAdapter;
import com.telrevan.geli.acitivity.adapter.VideoAdapter;
import com.telrevan.geli.acitivity.base.BaseFragment;
import com.telrevan.geli.acitivity.bean.Document;
import com.telrevan.geli.acitivity.bean.EventUtil;
import com.telrevan.geli.acitivity.bean.Video;
import com.telrevan.geli.acitivity.util.DeviceUtils;
import com.telrevan.geli.acitivity.util.L;
import com.telrevan.geli.acitivity.util.ToastUtil;
import com.telrevan.geli.acitivity.util.Url;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TerminalPage extends BaseFragment implements View.OnClickListener {

    private View view;
    private EditText etSearch;
    private TextView tvSearch;
    private LinearLayout ll_title;
    private LinearLayout ll_container;
    private MainActivity mainActivity;
    private DocAdapter docAdapter;
    private VideoAdapter videoAdapter;
    private TextView tvVideo;
    private TextView tvDoc;
    private RecyclerView rc_doc;
    private RecyclerView rc_video;
    private boolean isOver;
    private DownloadManager manager;
    private DownloadManager.Request requestFile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.terminal_page, container, false);
        initView();
        return view;
    }

    //初始化各控件，并设置适配器
    private void initView() {
        // Registration is guarded so a recreated view does not register the fragment twice; events
        // only reach onEvent after this point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        etSearch = view.findViewById(R.id.et_search);
        tvSearch = view.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query restores both full lists. Otherwise it keeps the items whose
                // title contains the text, as a case-sensitive substring match. Until getFile has
                // loaded both video and doc, the search does nothing.
                String msg = etSearch.getText().toString().trim();
                if (video == null || doc == null) {
                    return;
                }
                // Both branches read from the stored full responses, so each search starts over
                // from every item rather than narrowing the previous result.
                if (msg.equals("")) {
                    docAdapter.setDataBean(doc.getData().getList());
                    videoAdapter.setDataBean(video.getData().getList());
                } else {
                    List<Video.DataBean.ListBean> itemV = new ArrayList<Video.DataBean.ListBean>();
                    for (int i = 0; i < video.getData().getList().size(); i++) {
                        if (video.getData().getList().get(i).getTitle().contains(msg)) {
                            itemV.add(video.getData().getList().get(i));
                        }
                    }
                    videoAdapter.setDataBean(itemV);
                    List<Document.DataBean.ListBean> itemD = new ArrayList<Document.DataBean.ListBean>();
                    for (int i = 0; i < doc.getData().getList().size(); i++) {
                        if (doc.getData().getList().get(i).getTitle().contains(msg)) {
                            itemD.add(doc.getData().getList().get(i));
                        }
                    }
                    docAdapter.setDataBean(itemD);
                }
            }
        });
        ll_title = view.findViewById(R.id.ll_title);
        ll_container = view.findViewById(R.id.ll_container);
        rc_video = view.findViewById(R.id.rc_video);
        rc_doc = view.findViewById(R.id.rc_doc);
        // Both adapters get mainActivity, which onAttach has already set since Android attaches a
        // fragment before creating its view.
        videoAdapter = new VideoAdapter(mainActivity);
        docAdapter = new DocAdapter(mainActivity);
        rc_video.setAdapter(videoAdapter);
        rc_doc.setAdapter(docAdapter);
        rc_video.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_doc.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvVideo = view.findViewById(R.id.tv_video);
        tvDoc = view.findViewById(R.id.tv_doc);
        // Both tabs route to this fragment's onClick, which switches on the view id.
        tvVideo.setOnClickListener(this);
        tvDoc.setOnClickListener(this);
    }

    //得到主页面的实例
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onClick(View v) {
        // The chosen tab turns black and the other black_half; INVISIBLE hides the other list but
        // keeps its space in the layout.
        switch (v.getId()) {
            case R.id.tv_video://点击显示视频列表
                tvVideo.setBackgroundColor(getResources().getColor(R.color.black));
                tvDoc.setBackgroundColor(getResources().getColor(R.color.black_half));
                rc_video.setVisibility(View.VISIBLE);
                rc_doc.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_doc://点击显示文档列表
                tvDoc.setBackgroundColor(getResources().getColor(R.color.black));
                tvVideo.setBackgroundColor(getResources().getColor(R.color.black_half));
                rc_doc.setVisibility(View.VISIBLE);
                rc_video.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    //点击其他切换界面时，关闭动画
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The container is left invisible so it stays hidden until the next status-1 event calls
        // visibleViewByAlpha on it.
        if (hidden) {
            ll_title.clearAnimation();
            ll_container.clearAnimation();
            ll_container.setVisibility(View.INVISIBLE);
        }
    }

    //订阅主页事件，调用本页面动画
    @Subscribe
    public void onEvent(EventUtil eventUtil) {
        // Status 1 is the only one this page answers; the animations replay on every such event,
        // while the loading below depends on isOver.
        if (eventUtil.getStatus() == 1) {
            DeviceUtils.translateGree(ll_title, 0f, 0f, 0f, 40f, 0.0f, 1000, false);
            DeviceUtils.visibleViewByAlpha(ll_container, 1000);
            // isOver turns true once both lists have loaded, after which later events repeat
            // neither call.
            if (!isOver) {
                getFile("0");//获取视频列表信息
                getFile("1");//获取文档列表信息
            }
        }
    }

    //获取视频列表信息和文档列表信息
    private void getFile(final String type) {
        // Requests one list; on success type "0" fills video and its adapter, and any other value
        // fills doc and its adapter.
        RequestParams param = new RequestParams();
        param.add("type", type);
        Get(getActivity(), Url.Training, param, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure only shows a toast. isOver stays false, so the next status-1 event
                // requests both lists again.
                ToastUtil.showToast("数据加载失败.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.e(responseString);
                if (type.equals("0")) {
                    video = JSON.parseObject(responseString, Video.class);
                    // The adapter receives the freshly parsed list directly, so a search typed
                    // before this response is not reapplied to it.
                    videoAdapter.setDataBean(video.getData().getList());
                } else {
                    doc = JSON.parseObject(responseString, Document.class);
                    docAdapter.setDataBean(doc.getData().getList());
                }
                // isOver is recomputed after each response: if the video list arrives first it
                // stays false because doc is still null, and turns true when the document list
                // follows.
                isOver = video != null && doc != null;
            }
        });
    }
    /**
     * Last parsed responses, each null until its request succeeds; the search listener reads them
     * as the unfiltered source.
     */
    Video video;
    Document doc;
}
