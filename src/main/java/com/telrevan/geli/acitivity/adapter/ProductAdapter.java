/*
 * Shows product categories as rows with a square image, a name and an English name, and opens the
 * category's product list on tap. Each image is decoded from the local path DownPicUtil.isSave
 * returns, sampled down to about 200 by 200. Every bound image view is collected in imageViews for
 * callers of getImageViews. A tap stores the category id and name in App, switches MainActivity to
 * PAGE_PRODUCT_LIST and then calls LruCacheUtil.releaseImageViewsResource.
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
import com.telrevan.geli.acitivity.bean.AllPro;
import com.telrevan.geli.acitivity.util.DownPicUtil;
import com.telrevan.geli.acitivity.util.ImageViewUtil;
import com.telrevan.geli.acitivity.util.LruCacheUtil;
import com.telrevan.geli.acitivity.util.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    /**
     * 数据列表 用于显示操作
     */
    private List<AllPro.DataBean> listdata = new ArrayList<>();
    /**
     * Image views seen by onBindViewHolder, one entry per distinct holder view.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * 对外点击时间监听
     */
    private OnItemClickListener mOnItemClickListener;

    private Context context;
    private MainActivity mainActivity;

    public ProductAdapter(Context context, MainActivity mainActivity) {
        super();
        this.context = context;
        this.mainActivity = mainActivity;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 填充数据
     *
     * @param listdata
     */
    public void setListdata(List<AllPro.DataBean> listdata) {
        this.listdata=listdata;
        notifyDataSetChanged();
    }

    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 先填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        // 创建一个ViewHollder
        ViewHolder holder = new ViewHolder(view);
        // 返回一个实例
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProductAdapter.ViewHolder holder, final int position) {

        // The path is decoded directly; no network fallback or download happens here.
        String path = DownPicUtil.isSave(context, listdata.get(position).getCate_thumb());
        // Requests a bitmap sampled toward 200 by 200 pixels instead of the file's full size.
        holder.im_bg.setImageBitmap(ImageViewUtil.decodeSampledBitmapFromResource(path, 200, 200));
        // Recycled holders bring back the same view, so the contains check keeps one entry per
        // holder: 50 categories shown through 8 holders leave 8 views in the list.
        if(!imageViews.contains(holder.im_bg)){
            imageViews.add( holder.im_bg);
        }
        holder.tv_name.setText(listdata.get(position).getName());
        holder.tv_en_name.setText(listdata.get(position).getEn_name());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and title are stored before transaction, and its event follows 100 ms later,
                // so both are in App when the event is posted.
                App.getApplication().setProductId(listdata.get(position).getCate_id());
                App.getApplication().setTitle(listdata.get(position).getName());
                mainActivity.transaction(MainActivity.PAGE_PRODUCT_LIST);
                LruCacheUtil.releaseImageViewsResource();
            }
        });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ImageView> getImageViews() {
        return imageViews;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView tv_name, tv_en_name;
        SquareImageView im_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView
                    .findViewById(R.id.ll_container);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_en_name = itemView.findViewById(R.id.tv_en_name);
            im_bg = itemView.findViewById(R.id.iv_bg);
        }
    }

    //item 点击事件监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
