/*
 * Renders SelfInspectionItem rows with the selfinspection_item layout. Each row shows the item's
 * title and a result icon that is hidden while the check is pending and otherwise shows a success
 * or failure image.
 */
package com.evmedor.ifdive.ui.selfInspection;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;

import java.util.List;

public class SelfInspectionAdapter extends BaseQuickAdapter<SelfInspectionItem, BaseViewHolder> {

    private Context context;

    public SelfInspectionAdapter(Context context, List<SelfInspectionItem> data) {
        super(R.layout.selfinspection_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SelfInspectionItem item) {
        helper.setText(R.id.check_self_item_tv,item.getTitle());
        if (item.isPending()){//检测
            helper.setVisible(R.id.check_self_item_result_icon,false);
        } else {//检测出结果
            helper.setVisible(R.id.check_self_item_result_icon,true);
            // success is read only when pending is false; a pending item shows no icon whatever
            // success holds.
            if (item.isSuccess()){
                helper.setImageResource(R.id.check_self_item_result_icon,R.mipmap.check_success_icon);
            } else {
                helper.setImageResource(R.id.check_self_item_result_icon,R.mipmap.check_failed_icon);
            }
        }
    }
}
