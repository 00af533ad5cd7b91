/*
 * Shows a list of scanned Bluetooth devices in one row layout. Each row shows the item's name and
 * shows the check image only when the item is selected.
 */
package com.evmedor.ifdive.ui.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.ScanBleItemBean;

import java.util.List;

public class ScanBleListAdapter extends BaseQuickAdapter<ScanBleItemBean, BaseViewHolder> {

    public ScanBleListAdapter(List<ScanBleItemBean> data) {
        super(R.layout.layout_scanblelist_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScanBleItemBean item) {

        helper.setText(R.id.scan_ble_list_item_name,item.getScanBleName());
        // The image's visibility is set in both branches because recycled row views may still show
        // the previous item's state.
        if (item.isSelected()){
            helper.setVisible(R.id.ble_list_item_selected_img,true);
        }else{
            helper.setVisible(R.id.ble_list_item_selected_img,false);
        }
    }
}
