/*
 * Binds the image cells of one expanded location. Adapter position 2 holds a ship image chosen by
 * the item's direction, entries with id -1 are blank slots, and every other entry loads a
 * thumbnail with Glide. In selection mode, real photo cells show a marker whose drawable follows
 * item.isSelect.
 */
package com.evmedor.ifdive.sort.shipinspection.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;

import java.util.List;

public class ShipTaskSecondGrallyAdapter extends BaseQuickAdapter<TaskDetail, BaseViewHolder> {

    private boolean selectionMode = false;

    public ShipTaskSecondGrallyAdapter(List<TaskDetail> data) {
        super(R.layout.item_ship_task_grally_second, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskDetail item) {
        ImageView img = baseViewHolder.getView(R.id.img);
        ImageView img1 = baseViewHolder.getView(R.id.img1);
        ImageView sele = baseViewHolder.getView(R.id.sele);
        // Position 2 ignores id and selection mode, and its marker is always hidden.
        if (baseViewHolder.getAdapterPosition() == 2) {
            img.setVisibility(View.GONE);
            img1.setVisibility(View.VISIBLE);
            // Logs the direction on every bind of this cell.
            Log.e("TAG", "convert: " + item.direction);
            img1.setImageResource(ShipInspectionReportManager.getInstance().getShipImageResId(item.direction));
            sele.setVisibility(View.GONE);
        } else {
            if (item.id != -1) {
                if (selectionMode) {
                    if (!item.isSelect) {
                        sele.setImageResource(R.drawable.tuku_icon_kexuan);
                    } else {
                        sele.setImageResource(R.drawable.tuku_icon_xuanzhong);
                    }
                    sele.setVisibility(View.VISIBLE);
                } else {
                    sele.setVisibility(View.GONE);
                }
                img.setVisibility(View.VISIBLE);
                img1.setVisibility(View.GONE);
                // The thumbnail URL comes from item.name, and the placeholder shows until the load
                // ends.
                Glide.with(img.getContext())
                        .load(ShipInspectionReportManager.getInstance().getThumbnailUrl(item.name))
                        .placeholder(R.mipmap.empty_photo_2)
                        .into(img);
            } else {
                // INVISIBLE rather than GONE keeps the cell's space in the grid.
                img.setVisibility(View.INVISIBLE);
                img1.setVisibility(View.GONE);
                sele.setVisibility(View.GONE);
            }
        }
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        // Rebinds all cells so the markers appear or disappear together.
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }
}
