/*
 * Binds one report page per row: a location label, a page-of-total counter taken from item.page
 * and item.allPage, the ship image for the location, and a two-column grid of that page's photos
 * through ShipTaskSecondPdfAdapter.
 */
package com.evmedor.ifdive.sort.shipinspection.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.shipinspection.GridSpacingItemDecoration;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;
import com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail;

import java.util.List;

public class ShipTaskPdfAdapter extends BaseQuickAdapter<ShipTaskDetail, BaseViewHolder> {

    public ShipTaskPdfAdapter( List<ShipTaskDetail> data) {
        super(R.layout.item_ship_task_pdf, data);

    }

    @Override
    public void convert(BaseViewHolder holder, ShipTaskDetail item) {

        // The location is shown 1-based, so position 2 prints as 3.
        holder.setText(R.id.name,mContext.getString(R.string.ship_pdf_loacation,""+( item.position+1)));
        holder.setText(R.id.num,mContext.getString(R.string.ship_pdf_page_num,""+ item.page,""+item.allPage));
        RecyclerView secondaryView= holder.getView(R.id.secondary);
        ImageView ship  = holder.getView(R.id.ship);
        ship.setImageResource(ShipInspectionReportManager.getInstance().getShipImageResId(item.position));
        RecyclerView.Adapter<BaseViewHolder> secondAdapter = new ShipTaskSecondPdfAdapter(item.taskDetail);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false);
        // The view tag marks a recycled grid that already has its spacing decoration. Without it,
        // each rebind would add another decoration and the spacing would keep growing.
        if (secondaryView.getTag(R.id.secondary) == null) {
            secondaryView.addItemDecoration(new GridSpacingItemDecoration(((int) mContext.getResources().getDimension(R.dimen._2dp)),mContext.getResources().getColor(R.color._7B8590)));
            secondaryView.setTag(R.id.secondary, Boolean.TRUE);
        }
        // A fresh layout manager and adapter are set on each bind, replacing whatever the recycled
        // view showed before.
        secondaryView.setLayoutManager(layoutManager);
        secondaryView.setAdapter(secondAdapter);
        secondAdapter.notifyDataSetChanged();
    }
}
