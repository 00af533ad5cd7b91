/*
 * Lists frame-rate strings in a RecyclerView and shows each with an "fps" suffix. The row equal to
 * the selected value is coloured light blue and the others white. A click reports the view and its
 * row position to the listener. The adapter never changes the selection on a click; the caller
 * sets it with setSelectedValue.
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

public class FpsAdapter extends RecyclerView.Adapter<FpsAdapter.ViewHolder> {

    private List<String> values;
    private final Context context;
    private String selectedValue;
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
                        // Unlike the other adapters here, this passes the row position, not the
                        // value. The position is read when the click happens, not when the row was
                        // bound.
                        listener.onItemClick(view,getLayoutPosition());
                    }
                }
            });

        }

    }

    public FpsAdapter(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public FpsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.burstnumlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FpsAdapter.ViewHolder holder, int position) {
        String value = values.get(position);
        holder.textView.setText(value+"fps");
        // selectedValue must be set before the first bind, because equalsIgnoreCase is called on
        // it. For example, with "60" selected, the value "60" shows as "60fps" in light blue.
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
     * Only stores the value. Rows already on screen keep their colours until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setSelectedValue(String value){
        selectedValue = value;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
