/*
 * Binds task rows (name and formatted modify time) and tracks one highlighted row by adapter
 * position. The selected row gets a background drawable and a visible indicator, and every other
 * row has its background cleared and its indicator hidden, so recycled views never keep a stale
 * highlight.
 */
package com.evmedor.ifdive.sort.shipinspection.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.utils.DateFormatUtils;

import java.util.List;

public class ShipTaskAdapter extends BaseQuickAdapter<TaskList, BaseViewHolder> {

    /**
     * -1 means no row is selected, because no adapter position matches it.
     */
    private int selectedPosition = -1;


    public ShipTaskAdapter(List<TaskList> data) {
        super(R.layout.item_ship_task, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskList item) {
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setBackgroundRes(R.id.root, R.drawable.select_ship_task_bg);
            baseViewHolder.setVisible(R.id.indicator,true);
        } else {
            baseViewHolder.setBackgroundRes(R.id.root, 0);
            baseViewHolder.setVisible(R.id.indicator,false);
        }
        baseViewHolder.setText(R.id.name,item.name);
        baseViewHolder.setText(R.id.time, DateFormatUtils.formatDateTime(item.modifyTime));
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Refreshes the old row first so it loses its highlight, then the new row.
        notifyItemChanged(selectedPosition);
        selectedPosition= position;
        notifyItemChanged(selectedPosition);
    }

}
