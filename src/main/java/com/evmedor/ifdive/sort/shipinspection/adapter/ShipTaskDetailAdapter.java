/*
 * Shows a fixed list of numbers as cells, each in one of two text views chosen by position. Cells
 * whose number is in a separate selection list are enabled. Each of the three selection mutators
 * redraws the whole list.
 */
package com.evmedor.ifdive.sort.shipinspection.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShipTaskDetailAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    /**
     * Holds each of 1 to 12 once, in display order. Arrays.asList wraps it as a fixed-size list
     * backed by this array.
     */
    private static Integer[] DEFAULT_NUMBERS= new Integer[]{
            1, 2, 12,
            3, 11,
            4, 10,
            5, 9,
            6, 8,
            7};
    private ArrayList<Integer> selectedNumbers = new ArrayList<>();

    public ShipTaskDetailAdapter(List<Integer> data) {
        super(R.layout.item_ship_taskdetail_select,data);
    }

    public static ShipTaskDetailAdapter createDefaultAdapter() {
        return new ShipTaskDetailAdapter(Arrays.asList(DEFAULT_NUMBERS));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer it) {
        baseViewHolder.setText(R.id.num,it+"");
        baseViewHolder.setText(R.id.num2,it+"");
        // Positions 0 and 1 (values 1 and 2 with the default data) show num, and all others show
        // num2. With this library's setGone, true keeps a view shown and false hides it.
        if (baseViewHolder.getAdapterPosition() == 0||baseViewHolder.getAdapterPosition() == 1){
            baseViewHolder.setGone(R.id.num2,true);
            baseViewHolder.setGone(R.id.num,false);
        }else {
            baseViewHolder.setGone(R.id.num2,false);
            baseViewHolder.setGone(R.id.num,true);
        }
        if (selectedNumbers.contains(it)){
            baseViewHolder.getView(R.id.num2).setEnabled(true);
            baseViewHolder.getView(R.id.num).setEnabled(true);
        }else {
            baseViewHolder.getView(R.id.num2).setEnabled(false);
            baseViewHolder.getView(R.id.num).setEnabled(false);
        }
    }

    public void clearSelection() {
        selectedNumbers.clear();
        notifyDataSetChanged();
    }

    public void removeSelected(int position) {
        // Removes by index in the selection list, not by number, because an int argument picks the
        // remove(int) overload.
        selectedNumbers.remove(position);
        notifyDataSetChanged();
    }

    public void addSelected(int n){
        selectedNumbers.add(n);
        notifyDataSetChanged();
    }
}
