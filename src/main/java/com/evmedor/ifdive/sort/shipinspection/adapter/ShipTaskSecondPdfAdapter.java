/*
 * Loads each page photo into a grid cell with Glide, from the full download URL rather than the
 * thumbnail URL the gallery cells use.
 */
package com.evmedor.ifdive.sort.shipinspection.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;

import java.util.List;

public class ShipTaskSecondPdfAdapter extends BaseQuickAdapter<TaskDetail, BaseViewHolder> {


    public ShipTaskSecondPdfAdapter(List<TaskDetail> data) {
        super(R.layout.item_ship_task_pdf_second, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskDetail item) {
        ImageView photo = baseViewHolder.getView(R.id.img);
        // An empty or null name makes no load request, so the cell keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(item.name)){
            Glide.with(photo.getContext())
                    .load(ShipInspectionReportManager.getInstance().getDownloadUrl(item.name))
                    .into(photo);
        }



    }
}
