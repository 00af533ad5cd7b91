package com.evmedor.ifdive.homenew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;

import java.util.List;

import app.dock.DockerSelectBean;

/**
 * Picker of the peripheral kinds that a docking station port can take; a tap on a row reaches the
 * item-child click listener.
 */
public class DockPeiSelectAdapter extends BaseQuickAdapter<DockerSelectBean, BaseViewHolder> {

    public DockPeiSelectAdapter(List<DockerSelectBean> data) {
        super(R.layout.item_new_home_docker_select_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DockerSelectBean item) {
        helper.setText(R.id.tv_docker_item, item.getName());
        helper.setImageResource(R.id.iv_docker_item, item.getNormalIcon());
        helper.addOnClickListener(R.id.item);
    }
}
