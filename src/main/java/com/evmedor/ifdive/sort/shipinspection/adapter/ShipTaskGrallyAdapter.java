/*
 * Lists ship locations as expandable rows. An expanded row holds a three-column staggered grid of
 * its images, driven by a child adapter. toggleSelect flips a row's expanded flag and rebinds it,
 * and the selection-mode flag is passed down to each child adapter when rows are rebound. In
 * selection mode a tap on a child image flips that image's isSelect and reports the outer row
 * position, the inner position and the image to the ItemSelectListener.
 */
package com.evmedor.ifdive.sort.shipinspection.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail;

import java.util.List;

public class ShipTaskGrallyAdapter extends BaseQuickAdapter<ShipTaskDetail, BaseViewHolder> {

    private ItemSelectListener itemSelectListener;

    private boolean selectionMode = false;


    public ShipTaskGrallyAdapter(List<ShipTaskDetail> data) {
        super(R.layout.item_ship_task_grally, data);

    }

    @Override
    public void convert(BaseViewHolder holder, ShipTaskDetail item) {

        // The label uses position + 1, so position 0 shows as 1.
        holder.setText(R.id.name, mContext.getString(R.string.ship_pdf_loacation1, item.position + 1));
        RecyclerView secondaryView = holder.getView(R.id.secondary);
        ImageView arrow = holder.getView(R.id.imageView8);
        if (item.select) {
            // A new child adapter and layout manager are built on every bind of an expanded row,
            // so the grid always reflects the current list and selection mode.
            ShipTaskSecondGrallyAdapter secondAdapter = new ShipTaskSecondGrallyAdapter(item.taskDetail);
            secondAdapter.setSelectionMode(selectionMode);
            secondaryView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            secondaryView.setAdapter(secondAdapter);
            secondAdapter.notifyDataSetChanged();
            secondAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ShipTaskGrallyAdapter.this.isSelectionMode()) {
                        TaskDetail taskDetail = (TaskDetail) secondAdapter.getData().get(position);
                        // Entries with id -1 are not selectable and are ignored.
                        if (taskDetail.id==-1)return;
                        taskDetail.isSelect =!taskDetail.isSelect;
                        adapter.notifyItemChanged(position);
                        if (ShipTaskGrallyAdapter.this.getItemSelectListener() != null) {
                            // The outer position is read at click time, so it reflects the row's
                            // current place.
                            ShipTaskGrallyAdapter.this.getItemSelectListener().onDetailSelected(holder.getAdapterPosition(), position, taskDetail);
                        }
                    }
                }
            });
            arrow.setRotation(0);
            // Here true keeps the grid shown. Collapsed rows hide it and turn the arrow 180
            // degrees.
            holder.setGone(R.id.secondary,true);
        }else {
            arrow.setRotation(180);
            holder.setGone(R.id.secondary,false);
        }
    }

    public ItemSelectListener getItemSelectListener() {
        return itemSelectListener;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void toggleSelect(int pos) {
        ShipTaskDetail shipTaskDetail = getData().get(pos);
        // A null entry in the list is skipped. An out-of-range pos throws from get.
        if (shipTaskDetail != null) {
            shipTaskDetail.select = !shipTaskDetail.select;
            notifyItemChanged(pos);
        }
    }

    public interface ItemSelectListener {

        void onDetailSelected(int pos, int position, TaskDetail taskDetail);

    }
}
