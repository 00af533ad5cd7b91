/*
 * Shows each channel bean as a row with its channel number and gives the selected bean's row a
 * distinct background. The fragment owns the list and the selection flags, and calls
 * notifyDataSetChanged after changing them.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragChannels;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.WifiChSettingChannelBean;

import java.util.List;

public class WifiChSettingChannelsAdapter extends BaseQuickAdapter<WifiChSettingChannelBean, BaseViewHolder> {

    public WifiChSettingChannelsAdapter(List<WifiChSettingChannelBean> channelList) {
        super(R.layout.layout_wifichsettingchannels_item, channelList);
    }

    @Override
    public void convert(BaseViewHolder helper, WifiChSettingChannelBean item) {
        helper.setText(R.id.channels_number_tv, String.valueOf(item.getChannelsNumber()));
        // Both branches set the background, because rows are recycled and a reused row would
        // otherwise keep an earlier row's grey.
        if (item.isSelected()) {
            //背景设置为灰色，表示已选中
            helper.setBackgroundColor(R.id.country_item_cl, helper.convertView.getContext().getResources().getColor(R.color.grey_bg));
        } else {
            helper.setBackgroundRes(R.id.country_item_cl, R.drawable.btn_common_bg_1);
        }
    }
}
