/*
 * Shows each NameTokenItem as a row of name and token, colouring the token with the FF4D4F colour
 * resource when the item is selected and white otherwise, and setting the right divider line
 * differently on the last row.
 */
package com.evmedor.ifdive.data.waterquality;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;

import java.util.List;

import app.waterquality.NameTokenItem;

public class ParameterDisplayAdapter extends BaseQuickAdapter<NameTokenItem, BaseViewHolder> {
    private Context context;
    private List<NameTokenItem> parameters;

    public ParameterDisplayAdapter(Context context, List<NameTokenItem> parameters) {
        super(R.layout.item_parameter_display, parameters);
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public void convert(BaseViewHolder helper, NameTokenItem item) {
        helper.setText(R.id.tv_parameter_name, item.getName());
        helper.setText(R.id.tv_parameter_value, item.getToken());
        // The last-row test uses the parameters field rather than the adapter's data; with 5 items
        // only position 4 passes false.
        if (helper.getLayoutPosition()==parameters.size()-1){
            helper.setGone(R.id.view_parameter_rightline,false);
        }else {
            helper.setGone(R.id.view_parameter_rightline,true);
        }
        if (item.isSelected()){
            helper.setTextColor(R.id.tv_parameter_value, context.getResources().getColor(R.color.FF4D4F));
        }else {
            helper.setTextColor(R.id.tv_parameter_value, context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Swaps only that field; the adapter's data stays as it was and nothing is redrawn.
     */
    public void setParameters(List<NameTokenItem> parameters) {
        this.parameters = parameters;
    }
}
