/*
 * Backs AgeingActivity's list. Each row shows one ParamsAdapterItem's nickname and value. Row
 * views are inflated from ageing_adapter_layout, and the holder binds its text fields through
 * ButterKnife. setItems replaces the whole list and redraws every row.
 */
package com.evmedor.ifdive.ui.ageing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.ifdive.R;

import android.support.annotation.NonNull;

import java.util.List;

public class AgeingAdapter extends RecyclerView.Adapter<AgeingAdapter.AgeingViewHoder> {

    public List<ParamsAdapterItem> items;
    public Context context;

    public AgeingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull AgeingViewHoder holder, int position) {
        // String.valueOf turns a null nickname into the text "null" instead of failing, and
        // converts value whatever its type.
        holder.appAgeingItemNicknameTv.setText(String.valueOf(items.get(position).getNickname()));
        holder.appAgeingItemValueTv.setText(String.valueOf(items.get(position).getValue()));
    }

    @NonNull
    @Override
    public AgeingViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.ageing_adapter_layout, null);
        return new AgeingViewHoder(inflate);
    }
    public void setItems(List<ParamsAdapterItem> items) {
        this.items = items;
        // The list is held by reference, not copied, and every row is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items==null?0:items.size();
    }


    public class AgeingViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_ageing_item_nickname_tv)
        public TextView appAgeingItemNicknameTv;
        @BindView(R.id.app_ageing_item_value_tv)
        public TextView appAgeingItemValueTv;
        public AgeingViewHoder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
