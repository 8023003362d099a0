/*
 * Lists document entries as rows with a title and creation time, and opens an entry's URL in an
 * external viewer when its image is tapped. Rows are inflated through ItemDocBinding. setDataBean
 * swaps in a new list and redraws every row, and the activity passed in launches the view intent.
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
import com.telrevan.geli.acitivity.bean.Document;
import com.telrevan.geli.databinding.ItemDocBinding;

import java.util.ArrayList;
import java.util.List;

public class DocAdapter extends RecyclerView.Adapter<DocAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setDataBean replaces the
     * reference rather than copying.
     */
    private List<Document.DataBean.ListBean> dataBean = new ArrayList<>();
    private MainActivity mainActivity;

    public DocAdapter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public DocAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemDocBinding itemBinding = ItemDocBinding.inflate(layoutInflater, parent, false);

        // Only the root is kept; onBindViewHolder gets the binding back with
        // DataBindingUtil.getBinding, which works because the view was inflated through
        // ItemDocBinding.
        return new DocAdapter.ViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(DocAdapter.ViewHolder holder, final int position) {
        ItemDocBinding binding = DataBindingUtil.getBinding(holder.itemView);

        binding.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A browsable VIEW intent for the entry's URL; startActivity throws
                // ActivityNotFoundException when no app handles it.
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(dataBean.get(position).getUrl()));
                mainActivity.startActivity(intent);
            }
        });
        binding.tvTitle.setText(dataBean.get(position).getTitle());
        binding.tvTime.setText(dataBean.get(position).getCreate_time());
    }

    public void setDataBean(List<Document.DataBean.ListBean> dataBean) {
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
