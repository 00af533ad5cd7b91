/*
 * Keeps the left-menu rows keyed by HOME_LEFT id, with each id at most once, and tracks one
 * gamepad-selected row by its position. add, remove and setItemState find a row by a linear scan
 * over the data and do nothing when the id is absent. convert draws each row from its bean's
 * state, and from whether the row's layout position equals selectedIndex.
 */
package com.evmedor.ifdive.homenew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.bean.HomeLeftBean;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;

import java.util.List;

/**
 * The live screen's left menu: one row per entry, lit while its state is 1; the row picked with
 * the gamepad shows the select box.
 */
public class HomeLeftAdapter extends BaseQuickAdapter<HomeLeftBean, BaseViewHolder> {

    /**
     * -1 means no row shows the select box, since no layout position is negative.
     */
    private int selectedIndex = -1;

    public HomeLeftAdapter(List<HomeLeftBean> data) {
        super(R.layout.item_new_home_left_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLeftBean item) {
        // The label is the enum constant's own name, e.g. VR, not a string resource.
        helper.setText(R.id.home_vr_tv, item.getId().name());
        helper.getView(R.id.img).setSelected(item.getState() == 1);
        helper.getView(R.id.home_vr_tv).setAlpha(item.getState() == 1 ? 1f : 0.5f);
        BgSelectBoxView box = helper.getView(R.id.img_select_box);
        // Positions are compared, not ids, so after a remove the box stays on whichever row moves
        // into that index until the index is set again.
        if (helper.getLayoutPosition() == selectedIndex) {
            box.show();
        } else {
            box.hide();
        }
    }

    public void add(HOME_LEFT id, int state) {
        // Duplicates are ignored, so each id appears at most once and indexOf's first match is the
        // only match.
        if (indexOf(id) < 0) {
            getData().add(new HomeLeftBean(id, state));
            notifyDataSetChanged();
        }
    }

    public void remove(HOME_LEFT id) {
        int index = indexOf(id);
        if (index >= 0) {
            // This is the adapter's position-based remove from BaseQuickAdapter, not a recursive
            // call, because the argument is an int.
            remove(index);
        }
    }

    public void setItemState(HOME_LEFT id, int state) {
        int index = indexOf(id);
        if (index >= 0) {
            getData().get(index).setState(state);
            notifyItemChanged(index);
        }
    }

    public void selectItem(HOME_LEFT id) {
        // An id not in the list gives -1, which clears the select box from every row.
        setSelectedIndex(indexOf(id));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh, because both the previously and the newly selected rows must redraw.
        notifyDataSetChanged();
    }

    private int indexOf(HOME_LEFT id) {
        List<HomeLeftBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
