/*
 * Renders SelfInspectionResultItem rows with the selfinspection_result_item layout, showing each
 * item's title and detail text.
 */
package com.evmedor.ifdive.ui.selfInspection.result;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;

import java.util.List;

public class SelfInspectionResultAdapter  extends BaseQuickAdapter<SelfInspectionResultItem, BaseViewHolder> {

    private Context context;

    public SelfInspectionResultAdapter(Context context, List<SelfInspectionResultItem> data) {
        super(R.layout.selfinspection_result_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SelfInspectionResultItem item) {
        // Both texts are set on every bind so a recycled row never keeps the previous item's
        // content.
        helper.setText(R.id.check_self_item_title,item.getTitle());
        helper.setText(R.id.check_self_item_content,item.getDetail());
    }
}
