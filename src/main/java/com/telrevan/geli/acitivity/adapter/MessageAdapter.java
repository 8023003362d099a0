/*
 * Shows message entries as rows with a cover image, title and creation time, and opens the message
 * detail page on tap. Covers come from a local file when DownPicUtil reports one saved. Otherwise
 * Glide loads the remote cover and a download is started so later binds can use the file. A tap
 * switches MainActivity to PAGE_MESSAGE_DETAIL and stores the message id in App for that page.
 */
package com.telrevan.geli.acitivity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.App;
import com.telrevan.geli.acitivity.MainActivity;
import com.telrevan.geli.acitivity.bean.Message;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * 数据列表 用于显示操作
     */
    private List<Message.DataBean.ListBean>
            listdata = new ArrayList<>();

    /**
     * 对外点击时间监听
     */
    private OnItemClickListener mOnItemClickListener;

    private Context context;
    private MainActivity activity;

    public MessageAdapter(Context context, MainActivity activity) {
        super();
        this.context = context;
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 先填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        // 创建一个ViewHollder
        ViewHolder holder = new ViewHolder(view);
        // 返回一个实例
        return holder;
    }

    /**
     * Replaces the list by reference and redraws all rows; a null list makes getItemCount throw.
     */
    public void setListdata(List<Message.DataBean.ListBean> listdata) {
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MessageAdapter.ViewHolder holder, final int position) {

        // isSave returns either a local file path or the NOT_SAVED marker, which picks the branch
        // below.
        String path = DownPicUtil.isSave(context, listdata.get(position).getCover());
        if(path.equals(DownPicUtil.NOT_SAVED)){
            // On first sight of a cover, Glide fetches the remote URL with center-crop while the
            // download runs. The download callback ignores the path, so this row keeps the network
            // image until it is bound again.
            Glide.with(context).load(listdata.get(position).getCover()).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.im_bg);
            DownPicUtil.downPic(context, listdata.get(position).getCover(), new DownPicUtil.DownFinishListener() {
                @Override
                public void getDownPath(String s) {
                }
            });

        }else{
            // A saved cover loads from the local path, without the center-crop used for the remote
            // case.
            Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.im_bg);
        }
        holder.tv_title.setText(listdata.get(position).getTitle());
        holder.tv_time.setText(listdata.get(position).getCreate_time());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setMessageId runs synchronously right after transaction returns, so the id is
                // stored before the page event is posted 100 ms later.
                activity.transaction(MainActivity.PAGE_MESSAGE_DETAIL);
                App.getApplication().setMessageId(listdata.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that rebinding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time, tv_title;

        ImageView im_bg;
        LinearLayout container;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            im_bg = itemView.findViewById(R.id.iv_bg);
            container = itemView
                    .findViewById(R.id.ll_msg_container);
        }
    }

    //item 点击事件监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
