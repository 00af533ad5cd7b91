/*
 * Draws each geocoding result as a row showing its text. The place name is set but hidden. The
 * download icon is registered for child clicks so MapDownloadActivity's child-click listener
 * receives taps on it.
 */
package com.evmedor.ifdive.usbl;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;

import bean.GeocodingBean.FeatureBean;

import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<FeatureBean, BaseViewHolder> {
    private Context context;
    public MapSearchAdapter(Context context, List<FeatureBean> data) {
        super(R.layout.layout_map_search_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FeatureBean item) {
        helper.setText(R.id.tv_city_name,  item.getText());
        helper.setText(R.id.tv_city_dec,  item.getPlaceName());
        helper.setGone(R.id.tv_city_dec, true);
        // Without this registration the activity's child-click listener gets no download taps.
        helper.addOnClickListener(R.id.iv_download);
    }
}
