/*
 * Shows a full-screen overlay that lists BLE devices found by a scan running elsewhere, and talks
 * to that scan only through the injected EventBus. On create it binds views, injects dependencies,
 * registers for events, builds the list, then posts a scan request and may warn that nothing was
 * found. Each scan-update event rebuilds the rows from AppConfig.bleDeviceList. Tapping a row
 * makes it the single selection, and the select button posts that row's index as a connect
 * request, while ignore, back and some gamepad keys post a stop-scan event and close the screen.
 */
package com.evmedor.ifdive.ui.common;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.ScanBleItemBean;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.adpter.ScanBleListAdapter;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.CommonTipDialog;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.storage.KeyValueStore;

/**
 * Description ： 扫描BLE设备列表页
 */
public class ScanBleListActivity extends BaseActivity {

    /**
     * Event tags shared with the component that scans and connects. The strings must match on both
     * sides for an event to be recognised.
     */
    private static final String BLE_ACTION_SCAN = "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.scan";
    private static final String BLE_SCAN_UPDATE = "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.scan.update";
    private static final String BLE_STOP_SCAN = "com.evmedor.ifdive.data.bluetooth.bt.ble.stop.scan";
    private static final String BLE_START_CONNECT_SELECT = "com.evmedor.ifdive.data.bluetooth.bt.ble.start.connect.select";

    @Inject
    public EventBus eventBus;

    @BindView(R.id.scan_ble_loading_progress_bar)
    public ProgressBar scan_ble_loading_progress_bar;

    @BindView(R.id.scan_ble_list_recycler_view)
    public RecyclerView scan_ble_list_recycler_view;

    public HorizontalDividerDecoration divider;
    private ScanBleListAdapter adapter;
    private List<ScanBleItemBean> bleItems;
    private CommonTipDialog tipDialog;
    private int notDoAnimationCount = 3;
    private Unbinder unbinder;
    /**
     * Index into bleItems of the selected row, or -1 for none. Rows are built in the same order as
     * AppConfig.bleDeviceList, so it also serves as an index into that list.
     */
    private int selectedPosition = -1;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the delayed message queued by init, and the null check covers the field
            // having been cleared by unbind.
            if (msg.what == 0) {
                if (scan_ble_loading_progress_bar != null) {
                    scan_ble_loading_progress_bar.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    private void init() {
        long timestamp1 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_1", -1);
        long timestamp2 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_2", -1);
        long timestamp3 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_3", -1);
        long timestamp4 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_4", -1);
        long timestamp5 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_5", -1);
        // A value of -1 is the default for a key that was never written, so the check needs all
        // five stored scan times.
        if (timestamp1 != -1 && timestamp2 != -1 && timestamp3 != -1 && timestamp4 != -1 && timestamp5 != -1) {
            // Shows the warning when the five scans fell within 30 seconds of each other and the
            // last one was at most 30 seconds ago. For example, timestamp1 100000, timestamp5
            // 125000 and now 140000 give 25000 and 15000, both at most 30000, so the dialog opens.
            // A clock earlier than timestamp5 skips it.
            if (((timestamp5 - timestamp1) <= 30000 && (System.currentTimeMillis() - timestamp5) <= 30000 && System.currentTimeMillis() >= timestamp5)) {
                showNoDeviceDialog();
            }
        }
        eventBus.post(new EventMessage<String>(BLE_ACTION_SCAN));

        // 2 * 60 * 1000 is 120000 ms. The spinner is hidden at that point even if scan updates are
        // still arriving.
        handler.sendEmptyMessageDelayed(0, 2 * 60 * 1000);
    }

    /**
     * Rebuilds the rows from AppConfig.bleDeviceList with every row unselected. selectedPosition
     * is reset to -1.
     */
    private void updateBleItems() {
        // The selection is reset because the rebuilt rows may differ in order or count from those
        // the old index referred to.
        bleItems.clear();
        selectedPosition = -1;
        for (BleDevice device : AppConfig.bleDeviceList) {
            ScanBleItemBean itemBean = new ScanBleItemBean();
            itemBean.setScanBleName(device.getName());
            itemBean.setSelected(false);
            bleItems.add(itemBean);
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        scan_ble_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        divider = new HorizontalDividerDecoration(getResources().getColor(R.color.grey_bg_1), getResources().getDimensionPixelSize(R.dimen.divider_height));
        scan_ble_list_recycler_view.addItemDecoration(divider);
        bleItems = new ArrayList<>();
        adapter = new ScanBleListAdapter(bleItems);
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(notDoAnimationCount);
        scan_ble_list_recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps at most one row selected.
                for (ScanBleItemBean bean : bleItems) {
                    bean.setSelected(false);
                }
                bleItems.get(position).setSelected(true);
                ScanBleListActivity.this.adapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });

    }

    private void showNoDeviceDialog() {
        int screenWidth = CommonUtils.getScreenWidth(this);
        boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        tipDialog = new CommonTipDialog(this, screenWidth, isLandscape);
        tipDialog.setCanceledOnTouchOutside(false);//不可点击空白部分退出
        tipDialog.setCancelable(true);
        tipDialog.setTitleText(getString(R.string.no_scanned_device));// 提示标题
        tipDialog.setMessage(getString(R.string.no_scanned_device_desc_tip));// 内容
        tipDialog.show();
        // 点击确定后的操作
        tipDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the dialog acts like the ignore button: the scan is stopped and the
                // screen closes.
                onClickScan_ble_list_ignore_btn(null);
            }
        });
    }

    @OnClick(R.id.scan_ble_list_ignore_btn)
    public void onClickScan_ble_list_ignore_btn(View view) {
        // Stop-scan is posted before finish, so the scanner is told to stop even though this
        // screen will no longer receive events.
        eventBus.post(new EventMessage<String>(BLE_STOP_SCAN));
        this.finish();
    }

    @OnClick(R.id.scan_ble_list_select_btn)
    public void onClickScan_ble_list_select_btn(View view) {
        if (selectedPosition == -1) {
            Toast.makeText(this, R.string.select_bt_handle_first_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        // Covers a device list that has shrunk since the row was chosen. For example, position 3
        // with only 3 devices (last index 2) shows an error instead of posting.
        if (selectedPosition > AppConfig.bleDeviceList.size() - 1) {
            Toast.makeText(this, R.string.bt_connection_error_try_again, Toast.LENGTH_SHORT).show();
            return;
        }

        eventBus.post(new EventMessage<Integer>(BLE_START_CONNECT_SELECT, selectedPosition));
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scan_ble_list);
        unbinder = ButterKnife.bind(this);
        BlurBehindBuilder.getInstance().withAlpha(150).withFilterColor(Color.parseColor("#000000")).setBackground(this);
        // Injection must come before eventBus.register on the next line, because eventBus is null
        // until it runs.
        DaggerScanBleListActivityComponent.builder().setAppComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
        // The list and adapter must exist before init posts the scan request, because scan updates
        // rebuild bleItems and notify the adapter.
        initRecyclerView();
        init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        eventBus.unregister(this);
        // Drops the pending two-minute message so it cannot run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        String tag = event.getTag();
        // Only scan updates are handled, and every other tag posted on the bus is ignored.
        switch (tag) {
            case BLE_SCAN_UPDATE:
                updateBleItems();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_BUTTON_B:
            // Back and the gamepad B and 1 buttons all act as the ignore button and consume the
            // key, so the default back handling never runs for them.
            case KeyEvent.KEYCODE_BUTTON_1: {
                onClickScan_ble_list_ignore_btn(null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
