/*
 * Lists integers as plain-text rows in a RecyclerView. Each row equal to the selected value is
 * coloured light blue and the others white. A click reports the row's integer, not its position,
 * to the listener. selectedValue is an int that stays 0 until setSelectedValue is called, so
 * before then a 0 in the list is the highlighted row.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import java.util.List;

public class IntValueAdapter extends RecyclerView.Adapter<IntValueAdapter.ViewHolder> {

    private List<Integer> values;
    private final Context context;
    private int selectedValue;
    private OnItemClickListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView ;
        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.burstnumlist_item_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Looks up the integer at the row's layout position when the click
                        // happens.
                        listener.onItemClick(view,values.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public IntValueAdapter(Context context, List<Integer> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public IntValueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.burstnumlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntValueAdapter.ViewHolder holder, int position) {
        int value = values.get(position);
        holder.textView.setText(String.valueOf(value));
        // Compares plain ints. With 5 selected and values [1, 5, 10], only the middle row turns
        // light blue. Repeated 5s would all be highlighted.
        if (selectedValue==value){
            holder.textView.setTextColor(context.getResources().getColor(R.color.light_blue_1));
        }else{
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Only stores the value. Call a notify method afterwards so rows already on screen get their
     * colours again.
     */
    public void setSelectedValue(int value){
        selectedValue = value;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int value);
    }

}
