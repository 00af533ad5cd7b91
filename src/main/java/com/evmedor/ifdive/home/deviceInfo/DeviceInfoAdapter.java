/*
 * Turns a shared list of DeviceInfoItem into cards of two kinds, chosen for each item by its view
 * type. getItemViewType reads the type from the item, and RecyclerView passes that number to both
 * onCreateViewHolder and onBindViewHolder. onCreateViewHolder inflates the battery-only layout for
 * TYPE_BATTERY and the fuller layout for anything else. onBindViewHolder then fills only the views
 * that layout holds. The list is kept by reference, not copied, so the owner edits it in place and
 * then notifies the adapter.
 */
package com.evmedor.ifdive.home.deviceInfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;

import java.util.List;

public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.ItemViewHolder> {

    private final Context context;
    /**
     * This is the same list object the caller passed in. Its size and order decide every position,
     * so any change to it must be followed by a notify call before the next layout pass.
     */
    private List<DeviceInfoItem> items;

    public DeviceInfoAdapter(Context context, List<DeviceInfoItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Holds the views of one card, and which fields get set depends on viewType. A TYPE_BATTERY
     * holder leaves voltageText and currentText null, because its layout is never searched for
     * those ids.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        // device
        private TextView remainingText;           // 电池电量
        private VerticalBatteryView batteryView;  // 电池状态

        private TextView voltageText;             // 电池电压 (无人机)
        private TextView currentText;             // 电池电流 (无人机)

        public ItemViewHolder(View holder, int viewType) {
            super(holder);
            if(viewType == DeviceInfoItem.TYPE_BATTERY){
                remainingText = (TextView) holder.findViewById(R.id.BatteryRemaining_tv);
                batteryView = (VerticalBatteryView) holder.findViewById(R.id.battery_view);
            } else {
                voltageText      = (TextView) holder.findViewById(R.id.voltages_tv);
                currentText      = (TextView) holder.findViewById(R.id.CurrentBattery_tv);
                remainingText    = (TextView) holder.findViewById(R.id.BatteryRemaining_tv);
                batteryView      = (VerticalBatteryView) holder.findViewById(R.id.battery_view);
            }
        }
    }

    /**
     * Shared by both card kinds. It passes the charging flag and the level to the battery drawing,
     * with the level unchanged, so 73 is drawn as 73.
     */
    private void bindBattery(ItemViewHolder holder, DeviceInfoItem item, int batteryLevel){
        holder.batteryView.setChargeState(item.isCharging());
        holder.batteryView.setRecIn_rightValue_2(batteryLevel);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        DeviceInfoItem item = items.get(position);


        final int batteryLevel = item.getBatteryLevel();
        int type = getItemViewType(position);
        // The early return keeps the battery card away from voltageText and currentText, which are
        // null in its holder.
        if(type == DeviceInfoItem.TYPE_BATTERY){
            holder.remainingText.setText(String.valueOf(batteryLevel) + "%");
            bindBattery(holder, item, batteryLevel);
            return;
        }

        holder.voltageText.setText(item.getVoltage());
        holder.currentText.setText(item.getCurrent());
        holder.remainingText.setText(String.valueOf(batteryLevel) + "%");
        bindBattery(holder, item, batteryLevel);

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        // Any view type other than TYPE_BATTERY, not only TYPE_DEVICE, gets the device layout and
        // the holder fields that go with it.
        if(viewType==DeviceInfoItem.TYPE_BATTERY) {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wifi_battery_item, parent, false);
            ItemViewHolder mHolder = new ItemViewHolder(mView, viewType);
            return mHolder;
        }else {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_deviceinfo_item, parent, false);
            return new ItemViewHolder(mView, viewType);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }
}
