package com.evmedor.ifdive.homenew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;

import java.util.List;

/**
 * The docking station's peripheral bar on the live screen: one tile per peripheral. In select
 * mode (entered with the DELETE tile) the tiles show a remove button.
 */
public class DockerBottomAdapter extends BaseQuickAdapter<InfoItemBean, BaseViewHolder> {

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onItemRemove(int position);

        void onItemSelected(int position);

        void onItemUnselected(int position);
    }

    private OnItemActionListener onItemActionListener;
    private boolean selectMode;

    public DockerBottomAdapter(List<InfoItemBean> data) {
        super(R.layout.item_new_home_bottom_docker, data);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /** Marks the tiles of a subtype selected (connected and in use) or not. */
    public void selectSubtype(boolean select, int subtype) {
        for (InfoItemBean item : getData()) {
            if (item.getSubtype() == subtype) {
                item.setSelect(select);
            }
        }
        notifyDataSetChanged();
    }

    public void setItemEnabled(boolean enabled, int subtype) {
        for (InfoItemBean item : getData()) {
            if (item.getSubtype() == subtype) {
                item.setEnable(enabled);
            }
        }
        notifyDataSetChanged();
    }

    /** A hidden subtype stays in the bar, dimmed like a disabled one. */
    public void setItemVisible(boolean visible, int subtype) {
        setItemEnabled(visible, subtype);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoItemBean item) {
        DockerSwitchItemView view = helper.getView(R.id.docker_sw);
        int position = helper.getLayoutPosition();
        // The tile's children take the touch and report to the tile's own listener: join it to
        // this adapter's (before the bean, whose select change it reports).
        view.setOnDockerViewClickListener(new DockerSwitchItemView.OnItemActionListener() {
            @Override
            public void onItemSelected(InfoItemBean bean) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemSelected(position);
                }
            }

            @Override
            public void onItemDeselected(InfoItemBean bean) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemUnselected(position);
                }
            }

            @Override
            public void onClear(InfoItemBean bean) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemRemove(position);
                }
            }

            @Override
            public void onItemClick(InfoItemBean bean, DockerSwitchItemView tile) {
                if (onItemActionListener != null) {
                    onItemActionListener.onItemClick(position);
                }
            }
        });
        view.setInfoItemBean(item);
        view.setShowClear(selectMode && item.getSubtype() >= 0);
        view.setAlpha(item.isEnable() ? 1f : 0.5f);
    }
}
