/*
 * Binds each channel-type bean to a list row: the type text goes into channels_number_tv and the
 * row background shows whether the bean is selected.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.WifiChSettingTypeBean;

import java.util.List;

public class WifiChSettingTypeAdapter extends BaseQuickAdapter<WifiChSettingTypeBean, BaseViewHolder> {


    public WifiChSettingTypeAdapter(List<WifiChSettingTypeBean> channels) {
        super(R.layout.layout_wifichsettingchannels_item, channels);
    }

    @Override
    public void convert(BaseViewHolder helper, WifiChSettingTypeBean item) {
        helper.setText(R.id.channels_number_tv, item.getChannelsType());
        // Selected rows get the solid grey_bg colour and the others get the btn_common_bg_1
        // drawable again, which matters because recycled rows keep whatever background was last
        // set.
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.country_item_cl, helper.convertView.getContext().getResources().getColor(R.color.grey_bg));
        } else {
            helper.setBackgroundRes(R.id.country_item_cl, R.drawable.btn_common_bg_1);
        }


    }


}
