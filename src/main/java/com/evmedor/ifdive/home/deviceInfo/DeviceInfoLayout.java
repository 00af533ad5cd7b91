/*
 * A horizontal strip of battery cards, refreshed on request from two sources. getWifiBattery asks
 * the camera service for a voltage and, only after that succeeds, for the voltage range, then
 * turns the pair into a percent held in mCharge. getDeviceinfoList rebuilds the shared item list
 * and tells the adapter to redraw. The list holds one battery card from mCharge when the device
 * mode allows it and a percent exists, followed by one card per selected drone cell. Both methods
 * keep their state in fields read across calls, and both need onFinishInflate to have created the
 * lists and the adapter.
 */
package com.evmedor.ifdive.home.deviceInfo;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.WifiChannelsBattery;
import com.evmedor.ifdive.data.common.bean.WifiChannelsFeatures;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.data.drone.bean.Cell;
import com.evmedor.ifdive.ui.view.VerticalDividerDecoration;
import com.evmedor.ifdive.utils.DeviceModeChecker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.evmedor.ifdive.common.CameraApi;

public class DeviceInfoLayout extends ConstraintLayout {

    @BindView(R.id.device_recyclerview)
    public RecyclerView mRecyclerView;

    @Inject
    public CameraApi api;

    public  VerticalDividerDecoration itemDecoration;
    private List<DeviceInfoItem> items;
    private DeviceInfoAdapter adapter;
    private Context context;
    /**
     * When this is false, getDeviceinfoList returns at once and the strip keeps its last contents.
     * getWifiBattery does not check it.
     */
    private boolean updateDataAbleState = true;//是否允许刷新数据

    /**
     * Kept so that onDetachedFromWindow can cancel requests still in flight.
     */
    private Call<WifiChannelsBattery> batteryCall;
    private Call<WifiChannelsFeatures> featuresCall;
    private int maxvolt;
    private int minvolt;
    private int volt;
    private List<Boolean> boolens;
    private DeviceInfoComponent component;
    /**
     * -1 means no percent has been worked out yet. While it stays -1, no battery card is added.
     */
    private int mCharge = -1;
    /**
     * True when items begins with the battery card, so the next refresh skips that first item when
     * it saves the cells' charging flags.
     */
    private boolean wifiItemShown;

    public DeviceInfoLayout(Context context) {
        super(context);
        initView(context);
    }

    public DeviceInfoLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView(context);
    }

    public DeviceInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The component is built and injected before inflating, so api is already set when
     * setDefaultWifiHost runs.
     */
    private void initView(Context context) {
        component = DeviceInfoComponentImpl.builder()
                .setComponent(App.getAppComponent())
                .build();
        component.inject(this);
        this.context = context;
        inflate(getContext(), R.layout.layout_deviceinfo, this);
        setDefaultWifiHost();
    }

    private void setDefaultWifiHost() {
        if (api == null) {
            return;
        }
        api.setHost("127.0.0.1");
    }

    public void getDeviceinfoList() {
        if (!updateDataAbleState) {
            return;
        }
        // Saves each old cell item's charging flag before the list is cleared. A cell that reports zero
        // current can then keep the state it showed last time.
        boolens.clear();
        for (DeviceInfoItem item : items.subList(wifiItemShown ? 1 : 0, items.size())) {
            boolens.add(item.isCharging());
        }
        items.clear();

        // Worked out only after the flags are saved, because saving needs the old value to know
        // where the cell items start.
        wifiItemShown = DeviceModeChecker.isMode2() && mCharge!= -1;
        if (wifiItemShown) {
            DeviceInfoItem wifiitem = new DeviceInfoItem();
            wifiitem.setBatteryLevel(mCharge);
            wifiitem.setCharging((false));
            wifiitem.setViewType(DeviceInfoItem.TYPE_BATTERY);
            items.add(wifiitem);
        }

        int idx = 0;
        // idx counts only the cells that pass the filter. It is matched by position against the
        // saved flags, which hold only the cell items.
        for (Cell cell : DroneBatteryManager.INSTANCE.getCells().values()) {
            if (!cell.getSetBattList()) {
                continue;
            }
            DeviceInfoItem item = new DeviceInfoItem();
            item.setTemperature(cell.getBatteryTemperature() + "℃");
            // Always two decimals in English format, whatever the device locale, so 12.3456
            // becomes "12.35V".
            item.setVoltage(String.format(Locale.ENGLISH, "%1.2fV", cell.getBatteryVoltage()));
            item.setCurrent(formatCurrent(cell.getBatteryCurrent()));
            item.setDischarge(cell.getBatteryDischarge() + "%");
            item.setEnergyConsumed(cell.getEnergyConsumed() + "%");
            // 获取剩余电量百分比, 只有无人机才更新
            item.setBatteryLevel((int) DroneBatteryManager.INSTANCE.getBatteryPercent());
            double curr = cell.getBatteryCurrent();
            // The sign of the current sets the flag: below zero means not charging, above zero
            // means charging, and exactly zero keeps the saved flag. If there is no saved flag at
            // that index, the item keeps its default of false.
            if(curr < 0){
                item.setCharging(false);
            }else if(curr == 0) {
                if(boolens.size() > idx) {
                    item.setCharging(boolens.get(idx));
                }
            }else{
                item.setCharging(true);
            }
            item.setViewType(DeviceInfoItem.TYPE_DEVICE);
            items.add(item);
            idx++;
        }
        // Goes through the RecyclerView's adapter, which is the one set in onFinishInflate over
        // this same list.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    //获取wifi电池电压
    public void getWifiBattery() {
        if (api == null) {
            return;
        }
        if(api.getService() == null){
            return;
        }

        batteryCall = api.getService().getBattery();
        // The callbacks run asynchronously. A failure or an unsuccessful response leaves volt and
        // mCharge as they were, and the range request is sent only after a usable voltage arrives.
        batteryCall.enqueue(new Callback<WifiChannelsBattery>() {
            @Override
            public void onResponse(Call<WifiChannelsBattery> call, Response<WifiChannelsBattery> response) {
                if (response.isSuccessful()) {
                    WifiChannelsBattery wifiChannelsBattery = response.body();
                    if (wifiChannelsBattery == null) return;
                    volt = wifiChannelsBattery.getVolt();
                    getWifiBatteryFeatures();
                }
            }

            @Override
            public void onFailure(Call<WifiChannelsBattery> call, Throwable t) {

            }
        });

    }

    //获取电池的电压范围
    private void getWifiBatteryFeatures() {
        featuresCall = api.getService().getFeatures();
        featuresCall.enqueue(new Callback<WifiChannelsFeatures>() {
            @Override
            public void onResponse(Call<WifiChannelsFeatures> call, Response<WifiChannelsFeatures> response) {
                if (response.isSuccessful()) {
                    WifiChannelsFeatures wifiChannelsFeatures = response.body();
                    if (wifiChannelsFeatures == null) return;
                    if (wifiChannelsFeatures.getBattery() == null) return;
                    maxvolt = wifiChannelsFeatures.getBattery().getMaxvolt();
                    minvolt = wifiChannelsFeatures.getBattery().getMinvolt();
                    // Places volt on a straight line between the two limits and truncates the
                    // result to an int. For example, volt 11, minvolt 10 and maxvolt 12 give 1 /
                    // 2.0 * 100 = 50. The result is not clamped to 0 to 100.
                    mCharge = (int) ((volt - minvolt) / ((float) (maxvolt - minvolt)) * 100);
                }
            }

            @Override
            public void onFailure(Call<WifiChannelsFeatures> call, Throwable t) {

            }
        });
    }

    /**
     * Shows only the magnitude, so the sign is dropped. Below 1 the value becomes whole milliamps
     * printed with one decimal: -0.4567 gives 456, then "456.0mA". From 1 up it is truncated to
     * whole amps, so 2.9 gives "2A".
     */
    public String formatCurrent(double current){
        double v = Math.abs(current);
        if(!(v >= 1)){//如果小于1A，转换成毫安
            int mv = (int) (v * 1000);
            return new DecimalFormat("#.0").format(mv)+ "mA";
        }
        return String.valueOf((int) v)+ "A";
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling pending requests keeps their onResponse from running after the view leaves
        // the window. The null checks cover requests that were never started.
        if (batteryCall != null) {
            batteryCall.cancel();
        }
        if (featuresCall != null) {
            featuresCall.cancel();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(DeviceInfoLayout.this, DeviceInfoLayout.this);
        // items and boolens are created here, not in the constructor, so getDeviceinfoList must
        // not run before inflation finishes. The adapter shares this very list.
        items = new ArrayList<>();
        boolens = new ArrayList<>();
        this.adapter = new DeviceInfoAdapter(context, items);
        mRecyclerView.setAdapter(adapter);
        // Uses the context saved by initView, which runs in the constructor before this callback.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        itemDecoration = new VerticalDividerDecoration(context, R.color.trans_white_50, 1);
        mRecyclerView.addItemDecoration(itemDecoration);

    }

    //设置是否允许刷新数据
    public void setUpdateDataAbleState(boolean able) {
        updateDataAbleState = able;
    }


}
