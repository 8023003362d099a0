/*
 * Shows a list of video entries as data-bound rows with title and creation time; tapping a row's
 * background asks the system to play that entry's URL. The list comes only through setDataBean,
 * which swaps it and redraws every row, and row clicks start activities through the MainActivity
 * passed to the constructor.
 */
package com.telrevan.geli.acitivity.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.bean.Video;
import com.telrevan.geli.databinding.ItemVideoBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {


    private List<Video.DataBean.ListBean> dataBean = new ArrayList<>();
    MainActivity mainActivity;

    public VideoAdapter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only the root view is kept in the holder; the binding created here stays attached to it,
        // which is what lets onBindViewHolder fetch it back with DataBindingUtil.getBinding.
        return new ViewHolder(ItemVideoBinding.inflate(layoutInflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ItemVideoBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String video=dataBean.get(position).getUrl();
                Intent mVideoIntent=new Intent(Intent.ACTION_VIEW);
                mVideoIntent.setDataAndType(Uri.parse(video),"video/*");
                mainActivity.startActivity(mVideoIntent);
            }
        });
        binding.tvTitle.setText(dataBean.get(position).getTitle());
        binding.tvTime.setText(dataBean.get(position).getCreate_time());
    }
    public void setDataBean(List<Video.DataBean.ListBean> dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBean.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
