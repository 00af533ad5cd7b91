/*
 * Binds each WifiChSettingCountryBean to one row of the country list, showing its name and its
 * short code.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragCountry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.WifiChSettingCountryBean;

import java.util.List;

public class WifiChSettingCountryAdapter extends BaseQuickAdapter<WifiChSettingCountryBean, BaseViewHolder> {

    public WifiChSettingCountryAdapter(List<WifiChSettingCountryBean> list) {
        super(R.layout.layout_wifichsettingcountry_item, list);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, WifiChSettingCountryBean item) {
        viewHolder.setText(R.id.country_name, item.getCountryName());
        viewHolder.setText(R.id.country_short, item.getCountryShort());

        // Both branches set the background, so a recycled row view never keeps another row's
        // highlight. The selected row gets the flat grey_bg colour and every other row gets the
        // btn_common_bg_1 drawable.
        if (item.isSelected()) {
            viewHolder.setBackgroundColor(R.id.country_item_cl, viewHolder.convertView.getContext().getResources().getColor(R.color.grey_bg));
        } else {
            viewHolder.setBackgroundRes(R.id.country_item_cl, R.drawable.btn_common_bg_1);
        }
    }
}
