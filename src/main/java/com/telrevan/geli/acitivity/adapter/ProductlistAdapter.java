/*
 * Shows the products of a category with an image, title, subtitle and model, and opens the new
 * product detail page when an image is tapped. Each bind reads the image from the local path
 * DownPicUtil.isSave returns, caches a full decode in LruCacheUtil and shows a sampled copy. A tap
 * switches MainActivity to PAGE_PRODUCT_DETAIL_NEW and stores the item's id and the item itself in
 * App. setListdata swaps in a caller's list, and cleanListdata empties it in place.
 */
package com.telrevan.geli.acitivity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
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

import java.util.ArrayList;
import java.util.List;

public class ProductlistAdapter extends RecyclerView.Adapter<ProductlistAdapter.ViewHolder> {
    /**
     * 数据列表 用于显示操作
     */
    private List<AllPro.DataBean.ListBean>
            listdata = new ArrayList<>();

    /**
     * 对外点击时间监听
     */
    private OnItemClickListener mOnItemClickListener;

    private Context context;
    private MainActivity mainActivity;

    public ProductlistAdapter(Context context, MainActivity mainActivity) {
        super();
        this.context = context;
        this.mainActivity = mainActivity;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ProductlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 先填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
        // 创建一个ViewHollder
        ViewHolder holder = new ViewHolder(view);
        // 返回一个实例
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProductlistAdapter.ViewHolder holder, final int position) {
        // There is no network fallback here; the returned path is decoded as is.
        String path = DownPicUtil.isSave(context, listdata.get(position).getThumb());
        // The file is decoded twice per bind. The full-size bitmap goes into the memory cache
        // under the key from getFileName, and a separate 200x200-sampled copy is displayed.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Default options mean no downscaling, so with the default ARGB_8888 config a 1000 by 1000
        // file takes about 4 MB in the cache.
        Bitmap bitmap = BitmapFactory.decodeFile(path,options);
        LruCacheUtil.addBitmapToMemoryCache( DownPicUtil.getFileName(context,path), bitmap);
        holder.im_bg.setImageBitmap(ImageViewUtil.decodeSampledBitmapFromResource(path, 200, 200));
        holder.tv_name.setText(listdata.get(position).getTitle());
        holder.tv_en_name.setText(listdata.get(position).getSubtitle());
        holder.tv_model_name.setText(listdata.get(position).getModel());
        // Lets a long subtitle scroll inside its own TextView instead of being cut off.
        holder.tv_en_name.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Only the image is tappable; container is looked up but given no listener.
        holder.im_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and item are set synchronously after transaction returns, before its page
                // event is posted 100 ms later.
                mainActivity.transaction(MainActivity.PAGE_PRODUCT_DETAIL_NEW);
                App.getApplication().setProductDetailId(listdata.get(position).getId());
                App.getApplication().setCurrentDetail(listdata.get(position));
            }
        });
    }


    /**
     * 填充数据
     *
     * @param listdata
     */
    public void setListdata(List<AllPro.DataBean.ListBean> listdata) {
        // Keeps the caller's list itself, so a later cleanListdata also empties that list.
        this.listdata = listdata;
        notifyDataSetChanged();
    }

    public void cleanListdata() {
        // Clears in place; on the initial empty list this only redraws.
        this.listdata.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView tv_name,tv_model_name, tv_en_name;
        ImageView im_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView
                    .findViewById(R.id.ll_container);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_model_name = itemView.findViewById(R.id.tv_model_name);
            tv_en_name = itemView.findViewById(R.id.tv_en_name);
            im_bg = itemView.findViewById(R.id.iv_bg);
        }
    }

    //item 点击事件监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

}
