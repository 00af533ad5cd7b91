/*
 * Lists strings in a RecyclerView using the item_shrink_slow_list layout, which must contain a
 * burstnumlist_item_tv text view. The row matching the selected string, ignoring case, is coloured
 * light blue and the others white. A click reports that row's string to the listener. The caller
 * sets the selection with setSelectedValue.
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

public class ShrinkSlowStringAdapter extends RecyclerView.Adapter<ShrinkSlowStringAdapter.ViewHolder> {

    private List<String> values;
    private final Context context;
    private String selectedValue;
    private OnStringClickListener listener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView ;
        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.burstnumlist_item_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Looks up the string at the row's layout position when the click happens.
                        listener.onItemClick(view,values.get(getLayoutPosition()));
                    }
                }
            });

        }
    }

    public ShrinkSlowStringAdapter(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public ShrinkSlowStringAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shrink_slow_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShrinkSlowStringAdapter.ViewHolder holder, int position) {
        String value = values.get(position);
        // String.valueOf gives back the same text, or the text "null" for a null entry.
        holder.textView.setText(String.valueOf(value));
        // selectedValue must be set before binding, because equalsIgnoreCase is called on it. A
        // null entry never matches. With "Off" selected, an entry "off" is highlighted.
        if (selectedValue.equalsIgnoreCase(value)){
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
    public void setSelectedValue(String value){
        selectedValue = value;
    }

    public void setListener(OnStringClickListener listener) {
        this.listener = listener;
    }
    public interface OnStringClickListener {
        void onItemClick(View view, String value);
    }

}
