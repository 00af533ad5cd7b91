/*
 * Lists integer sizes in a RecyclerView, each shown with an "M" suffix. Each row equal to the
 * selected value is coloured light blue and the others white. A click reports the row's integer to
 * the listener. selectedValue stays 0 until setSelectedValue is called, so before then a 0 entry
 * is highlighted.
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

public class MegabyteAdapter extends RecyclerView.Adapter<MegabyteAdapter.ViewHolder> {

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
                        // happens, so the listener gets the bare number without the "M".
                        listener.onItemClick(view,values.get(getLayoutPosition()));
                    }
                }
            });

        }
    }

    public MegabyteAdapter(Context context, List<Integer> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public MegabyteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.burstnumlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MegabyteAdapter.ViewHolder holder, int position) {
        int value = values.get(position);
        holder.textView.setText(String.valueOf(value)+"M");
        // The suffix is only for display; the comparison uses the raw int. With 512 selected, the
        // row showing "512M" turns light blue.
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
     * Only stores the value. Rows already on screen keep their colours until they are bound again.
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
