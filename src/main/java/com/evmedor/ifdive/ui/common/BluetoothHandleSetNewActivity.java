/*
 * A setup screen that checks three conditions before a Bluetooth handle can be paired: Bluetooth
 * on, fine location permission granted, and the GPS provider on. Each condition has a toggle, and
 * the confirm button is enabled only when all three cached flags are true. Tapping a toggle for a
 * missing condition opens a bottom popup, and its confirm action starts the system request. The
 * answer comes back through onActivityResult or onRequestPermissionsResult, which set the flag and
 * call updateConfirmButton. Once enabled, the confirm button opens the BLE scan screen, and
 * EventBus messages then change its label as the connection progresses.
 */
package com.evmedor.ifdive.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.ui.view.SelfToggleButton;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.MessageDialog;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothHandleSetNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Code for the runtime permission request, matched in onRequestPermissionsResult; it is kept
     * apart from the two activity-result codes below, which onActivityResult routes on.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private static final int REQUEST_LOCATION_SETTINGS = 1;
    private static final int REQUEST_ENABLE_BLUETOOTH = 2;
    @BindView(R.id.back_btn)
    public TextView back_btn;//返回按钮
    @BindView(R.id.tv_titlebar_title)
    public TextView tv_titlebar_title;//标题
    @BindView(R.id.tv_connection_handle_title)
    public TextView tv_connection_handle_title;//连接至少一个遥控手柄
    @BindView(R.id.handle_ll)
    public LinearLayout handle_ll;//手柄图片viewPager 点指示器的容器
    @BindView(R.id.handle_iv0)
    public View handle_iv0;//手柄图片viewPager 点指示器
    @BindView(R.id.handle_iv1)
    public View handle_iv1;//手柄图片viewPager 点指示器

    @BindView(R.id.handle_iv2)
    public View handle_iv2;//手柄图片viewPager 点指示器

    @BindView(R.id.handle_viewpager)
    public ViewPager handle_viewpager;//手柄图片viewPager
    @BindView(R.id.handle_type_desc)
    public TextView handle_type_desc;//手柄功能描述
    @Inject
    public EventBus eventBus;
    @BindView(R.id.tv_handle_hint_2)
    public TextView tv_handle_hint_2;
    @BindView(R.id.ll_bluetooth_permission)
    public LinearLayout ll_bluetooth_permission;
    @BindView(R.id.tv_permission_desc)
    public TextView tv_permission_desc;
    @BindView(R.id.bluetoothhandleset_ll)
    public LinearLayout bluetoothhandleset_ll;
    @BindView(R.id.btset_togglebutton_1)
    public SelfToggleButton btset_togglebutton_1;
    @BindView(R.id.btset_togglebutton_2)
    public SelfToggleButton btset_togglebutton_2;
    @BindView(R.id.btset_togglebutton_3)
    public SelfToggleButton btset_togglebutton_3;
    @BindView(R.id.ok_btn)
    public TextView ok_btn;
    /**
     * Cached copy of the Bluetooth toggle state. Together with locationPermissionGranted and
     * gpsEnabled it is the only input to updateConfirmButton, so every path that changes a toggle
     * must also update its flag.
     */
    private boolean bluetoothEnabled;

    @Inject
    public CameraRepository cameraDevice;

    /**
     * Replaced each time showConnectPopup runs; the touch interceptor and dismissPopup always act
     * on the most recently created window.
     */
    private PopupWindow popupWindow;
    /**
     * Top and bottom parts of the current popup, kept as fields so dismissPopup can animate them
     * out.
     */
    private View popupTopView;


    private LinearLayout popupBottomLayout;
    private boolean gpsEnabled;
    /**
     * The popup window is dismissed only when this slide-out animation reports its end.
     */
    private Animation pushBottomOutAnimation;
    private boolean locationPermissionGranted;



    private Button enterButton;
    /**
     * Three pre-inflated pages; the adapter reuses these same View instances rather than inflating
     * new ones per position.
     */
    private List<View> handleViews;
    private Button cancelButton;
    private Button titleButton;

    private boolean isCameraConnected() {
        // A missing repository counts as not connected.
        return cameraDevice == null ? false : cameraDevice.isConnected();
    }


    /**
     * Called from onCreate after updateToggleStates. It builds the pager and then picks one of two
     * layouts: for deviceType 2 only the permission text and back button stay visible; otherwise
     * the handle pictures and the three toggles are shown.
     */
    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        handleViews = new ArrayList<>();
        handleViews.add(inflater.inflate(R.layout.handle_zero, null));
        handleViews.add(inflater.inflate(R.layout.handle_one, null));
        handleViews.add(inflater.inflate(R.layout.handle_two, null));


        PagerAdapter pagerAdapter = new PagerAdapter() {
            // Returns the page view itself as the key object, so isViewFromObject can match by
            // identity.
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(handleViews.get(position));
                return handleViews.get(position);
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in handleViews and is added again when the page
                // returns.
                container.removeView(handleViews.get(position));


            }

            public int getCount() {
                // Always three, matching the three dot views and the three branches of
                // onPageSelected.
                return handleViews.size();
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        handle_viewpager.setAdapter(pagerAdapter);
        // The handle description and the dots change only through onPageSelected.
        handle_viewpager.addOnPageChangeListener(this);

        // In this mode ok_btn is hidden, so the back button is the way to leave the screen, and
        // its label is computed from location state.
        if (AppConfig.deviceType == 2) {//蓝牙权限报错
            tv_titlebar_title.setText(R.string.open_bluetooth_of_permissions);
            tv_connection_handle_title.setVisibility(View.GONE);//连接至少一个手柄隐藏
            handle_type_desc.setVisibility(View.GONE);
            handle_viewpager.setVisibility(View.GONE);
            handle_ll.setVisibility(View.GONE);//手柄图片viewPager
            tv_handle_hint_2.setVisibility(View.GONE);//请授权一下信息以确保手柄能够与相机连接
            tv_permission_desc.setVisibility(View.VISIBLE);//提供lancling语言的描述
            ll_bluetooth_permission.setVisibility(View.GONE);//权限设置
            ok_btn.setVisibility(View.GONE);//功能按钮
            updateBackBtnText();
        } else {
            tv_titlebar_title.setText(R.string.connect_bluetooth_handle);
            tv_connection_handle_title.setVisibility(View.VISIBLE);//连接至少一个手柄
            handle_type_desc.setVisibility(View.VISIBLE);
            handle_viewpager.setVisibility(View.VISIBLE);
            handle_ll.setVisibility(View.VISIBLE);//手柄图片viewPager
            tv_handle_hint_2.setVisibility(View.VISIBLE);//请授权一下信息以确保手柄能够与相机连接
            tv_permission_desc.setVisibility(View.GONE);//提供lancling语言的描述
            ll_bluetooth_permission.setVisibility(View.VISIBLE);//权限设置
            ok_btn.setVisibility(View.VISIBLE);//功能按钮
        }
    }

    private void updateBackBtnText(){
        // This checks the coarse location permission and the GPS provider, not the fine permission
        // that the toggle uses. Both must hold for the "start" label; otherwise the cancel label
        // is shown.
        boolean locationGranted = ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        CommonUtils.log("申请权限   BluetoothHandleSetNewActivity.updateBackBtnText");
        LocationManager locationManager = (LocationManager) App.getAppContext().getSystemService(LOCATION_SERVICE);
        if (locationGranted && locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            back_btn.setText(R.string.start);
        } else {
            back_btn.setText(R.string.cancel_tip);
        }
    }

    private void showErrorDialog(String msg) {
        // Both outside touches and the back key are disabled, so the dialog closes only through
        // its own controls.
        Dialog ifDiveDialog = new MessageDialog(this, msg);
        ifDiveDialog.setCanceledOnTouchOutside(false);
        ifDiveDialog.setCancelable(false);
        ifDiveDialog.show();
    }

    /**
     * 请求系统使蓝牙可用
     */
    private void requestEnableBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The result is handled in onActivityResult, which re-reads the adapter state instead of
        // looking at resultCode.
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
    }

    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // On return, onActivityResult re-queries the GPS provider, because the user may leave
        // settings without turning it on.
        startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    @OnClick(R.id.back_btn)
    public void onClickBack_btn(View v) {
        // Both the back label and the confirm button's "done" states lead here.
        navigateHome();//回到首页
    }

    /**
     * 连接蓝牙按钮
     * @param v
     */
    @OnClick(R.id.btset_togglebutton_1)
    public void onClickBtset_togglebutton_1(View v) {

        // If Bluetooth is on, a tap turns it off at once with no confirmation; if it is off, popup
        // type 1 offers to turn it on.
        if (isBluetoothEnabled()) {
            disableBluetooth();
        } else {
            showConnectPopup(1);
        }
    }

    /**
     * 禁用蓝牙
     */
    private void disableBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // After the adapter is disabled, the toggle, the flag and the confirm button are all
        // brought back in line, so the confirm button turns grey.
        bluetoothAdapter.disable();
        btset_togglebutton_1.setToggleOff();
        bluetoothEnabled = false;
        updateConfirmButton();
    }

    /**
     * 位置权限按钮
     * @param v
     */
    @OnClick(R.id.btset_togglebutton_2)
    public void onClickBtset_togglebutton_2(View v) {

        // A permission that is already granted is not revoked here; the tap only shows a toast.
        if (hasFineLocationPermission()){
            Toast.makeText(this,R.string.cancel_location_permission_tip_str,Toast.LENGTH_SHORT).show();
        }else{
            // deviceType 2 asks for the permission directly. Other types go through popup type 2,
            // whose confirm action sends the same single-permission request.
            if (AppConfig.deviceType == 2) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                String[] permissionsArray = permissions.toArray(new String[permissions.size()]);
                ActivityCompat.requestPermissions(BluetoothHandleSetNewActivity.this, permissionsArray, REQUEST_LOCATION_PERMISSION);
            } else {
                showConnectPopup(2);
            }
        }
    }

    /**
     * 连接位置按钮
     * @param v
     */
    @OnClick(R.id.btset_togglebutton_3)
    public void onClickBtset_togglebutton_3(View v) {

        // With GPS already on, only a toast is shown; otherwise popup type 3 leads to the system
        // location settings.
        if(isGpsEnabled()){
            Toast.makeText(this, R.string.turn_off_position_tip, Toast.LENGTH_SHORT).show();
        }else {
            //开启定位
            showConnectPopup(3);
        }

    }

    @OnClick(R.id.ok_btn)
    public void onClickOk_btn(View v) {

        // The button is enabled either when all three flags hold (updateConfirmButton) or after a
        // connect-failed or connected event.
        if (ok_btn.isEnabled()){

            // The action depends on the current label. The "connect" or "retry" label starts the
            // scan. The "connecting" label does nothing. Any other label goes home. For example,
            // after the connected event the label is handle_is_connected_tip, so a tap calls
            // navigateHome.
            if (!ok_btn.getText().equals(getString(R.string.connect_handle_tip))&&!ok_btn.getText().equals(getString(R.string.connect_handle_retry_tip))){
                if (!ok_btn.getText().equals(getString(R.string.handle_connecting))){
                    navigateHome();//回到首页
                }
            }else{

                // The blur capture runs first, and the scan activity starts only in the callback,
                // once the blur has finished.
                BlurBehindBuilder.getInstance().execute(this, new BlurBehindCallback() {
                    @Override
                    public void onFinished() {
                        //跳去搜索界面
                        Intent intent = new Intent(BluetoothHandleSetNewActivity.this, ScanBleListActivity.class);
                        startActivity(intent);
                    }
                });

            }

        }

    }

    /**
     * 判断是否拿到精确位置权限
     */
    private boolean hasFineLocationPermission() {
        // Fine location is the permission the toggle and the request both use.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断蓝牙是否已打开
     */
    private boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // This reads the live adapter state each time rather than the cached flag.
        if (!bluetoothAdapter.isEnabled()) {
            return false;
        }
        return true;
    }
    /**
     * 判断GPS定位是否已打开
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public void navigateHome() {
        // The shared preview texture is cleared before leaving, whichever branch runs.
        AppConfig.previewSurfaceTexture = null;
        // HomeNewActivity opens only when the camera is connected or the flag file exists;
        // otherwise a toast is shown. In both cases this activity finishes.
        if (!isCameraConnected() && !FileUtils.hasSuperManFlag()) {
            Toast.makeText(this, R.string.camera_not_connected, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Intent intent = new Intent(this, HomeNewActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 根据权限，手机上蓝牙和GPS是否打开的状态
     * 更新界面
     */
    private void updateToggleStates() {
        // This reads the real system state into the toggles and flags, then recomputes the confirm
        // button. It runs once from onCreate; after that, flags change only through clicks,
        // results and events.
        if (isBluetoothEnabled()) {
            btset_togglebutton_1.setToggleOn();
            bluetoothEnabled = true;
        } else {
            btset_togglebutton_1.setToggleOff();
            bluetoothEnabled = false;
        }

        if (hasFineLocationPermission()) {
            btset_togglebutton_2.setToggleOn();
            locationPermissionGranted = true;
        } else {
            btset_togglebutton_2.setToggleOff();
            locationPermissionGranted = false;
        }

        if (isGpsEnabled()) {
            btset_togglebutton_3.setToggleOn();
            gpsEnabled = true;
        } else {
            btset_togglebutton_3.setToggleOff();
            gpsEnabled = false;
        }
        updateConfirmButton();
    }

    private void updateConfirmButton() {

        // All three must hold. For example, Bluetooth on and permission granted but GPS off gives
        // a grey, disabled button.
        if (bluetoothEnabled && locationPermissionGranted && gpsEnabled) {
            ok_btn.setBackgroundResource(R.drawable.common_blue_bg_shape);
            ok_btn.setEnabled(true);
        } else {
            ok_btn.setBackgroundResource(R.drawable.common_grey_bg_shape);
            ok_btn.setEnabled(false);
        }

        // Location state may have changed along with the flags, so the deviceType 2 back label is
        // refreshed too.
        if (AppConfig.deviceType == 2) {
            updateBackBtnText();
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetoothhandleset_new);

        // Injection must come before register, because eventBus is an injected field.
        // updateToggleStates also runs before initViewPager, so the flags are set before any
        // deviceType 2 label work.
        DaggerBluetoothHandleSetNewActivityComponent.builder().setAppComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
        updateToggleStates();
        initViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events stop reaching a finished activity.
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg ) {
        // Tags are plain strings compared exactly. Unknown tags fall through the switch and are
        // ignored.
        switch (msg.getTag()) {
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.open"://打开蓝牙
                btset_togglebutton_1.setToggleOn();
                bluetoothEnabled = true;
                updateConfirmButton();
                break;
            case "com.evmedor.ifdive.data.bluetooth.bt.ble.start.connect.select"://准备连接
                // Only the label changes. onClickOk_btn compares against this label to ignore taps
                // while a connection is in progress.
                ok_btn.setText(R.string.handle_connecting);//连接中...
                break;
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.connect.failed"://连接失败，请重试
                // The button is re-enabled with the retry label, which onClickOk_btn treats like
                // the connect label and opens the scan screen again.
                ok_btn.setText(R.string.connect_handle_retry_tip);
                ok_btn.setBackgroundResource(R.drawable.common_blue_bg_shape);
                ok_btn.setEnabled(true);
                break;
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.connected"://手柄已连接
                ok_btn.setText(R.string.handle_is_connected_tip);
                ok_btn.setBackgroundResource(R.drawable.common_blue_bg_shape);
                ok_btn.setEnabled(true);
                break;
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.close"://关闭蓝牙
                // A close event does more than update the view: disableBluetooth also turns off
                // the adapter itself.
                disableBluetooth();
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each entry is handled on its own. Since one permission is requested, the loop normally
        // runs once. A denial shows a dialog but leaves the toggle and flag as they were.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//用户同意使用
                        btset_togglebutton_2.setToggleOn();
                        locationPermissionGranted = true;
                        updateConfirmButton();
                    } else {
                        showErrorDialog(getString(R.string.cancel_location_perm_tip_2));
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode is used. resultCode and data are ignored, and the real state is queried
        // again instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_SETTINGS) {//设置位置权限的界面
            if (isGpsEnabled()) {//打开了权限
                btset_togglebutton_3.setToggleOn();
                gpsEnabled = true;
                updateConfirmButton();
            } else {//没有打开权限
                showErrorDialog(getString(R.string.no_open_gps));
            }
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {//设置蓝牙权限的界面
            if (isBluetoothEnabled()) {
                btset_togglebutton_1.setToggleOn();
                bluetoothEnabled = true;
                updateConfirmButton();
            } else {
                showErrorDialog(getString(R.string.no_open_bluetooth));
            }
        }
    }

    /**
     * viewpager监听事件，手柄图片，以及描述的切换改变
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 have their own branches, and any other value is treated as the third
        // page. Each branch moves the highlighted dot and swaps the description.
        if (position == 0){
            handle_iv0.setBackgroundResource(R.drawable.handle_point_selected);
            handle_iv1.setBackgroundResource(R.drawable.handle_point);
            handle_iv2.setBackgroundResource(R.drawable.handle_point);
            handle_type_desc.setText(R.string.connect_bluetooth_handle_desc_0);
        }else if(position == 1){
            handle_iv0.setBackgroundResource(R.drawable.handle_point);
            handle_iv1.setBackgroundResource(R.drawable.handle_point_selected);
            handle_iv2.setBackgroundResource(R.drawable.handle_point);
            handle_type_desc.setText(R.string.connect_bluetooth_handle_desc);
        }else {
            handle_iv0.setBackgroundResource(R.drawable.handle_point);
            handle_iv1.setBackgroundResource(R.drawable.handle_point);
            handle_iv2.setBackgroundResource(R.drawable.handle_point_selected);
            handle_type_desc.setText(R.string.connect_bluetooth_handle_desc_2);
        }
    }

    /**
     * 快速显示弹窗
     * @param type
     */
    public void showConnectPopup(int type){
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // A new layout and window are created on every call, and the popup fields are overwritten.
        View convertView = layoutInflater.inflate(R.layout.bluetoothhandleset_pop, null);
        popupWindow = new PopupWindow(convertView);

        /**设置popupWindow的各个属性**/
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;// 这里如果返回false的话
            }
        });
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);// 设置宽度
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);// 设置高度
        popupWindow.setTouchable(true);// 设置可触摸
        popupWindow.setFocusable(true);// 设置可聚焦
        //触摸其他地方是否可以取消
        popupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸

        //点击外部关闭
        popupTopView = convertView.findViewById(R.id.bluetoothhandleset_top_view);
        popupBottomLayout = (LinearLayout) convertView
                .findViewById(R.id.bluetoothhandleset_bottom_ll);

        Animation topFadeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.pop_fade_in_2);
        popupTopView.startAnimation(topFadeInAnimation);
        Animation bottomInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.push_bottom_in);
        popupBottomLayout.startAnimation(bottomInAnimation);

        // The popup is anchored to the bottom of the main layout, full width and as tall as its
        // content.
        popupWindow.showAtLocation(bluetoothhandleset_ll,
                Gravity.BOTTOM, 0, 0);
        //标题
        titleButton = (Button) convertView.findViewById(R.id.bluetoothhandleset_pop_title);
        //确认按钮
        enterButton = (Button) convertView.findViewById(R.id.bluetoothhandleset_pop_enter);
        //取消按钮
        cancelButton =(Button) convertView.findViewById(R.id.bluetoothhandleset_pop_cancel);

        // Type 1 is Bluetooth, type 2 is the location permission, and anything else is the GPS
        // settings. The same mapping picks the confirm action below.
        if (type == 1){
            titleButton.setText(R.string.turn_on_bluetooth_tip);
        }else if(type == 2){
            titleButton.setText(R.string.authorize_location_permissions_tip);
        }else{
            titleButton.setText(R.string.turn_on_location_tip);
        }

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                if (type == 1){//蓝牙
                    requestEnableBluetooth();
                }else if(type == 2){//GPS
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    String[] permissionsArray = permissions.toArray(new String[permissions.size()]);
                    ActivityCompat.requestPermissions(BluetoothHandleSetNewActivity.this, permissionsArray, REQUEST_LOCATION_PERMISSION);
                }else{
                    openLocationSettings();
                }
                // The popup is closed right after the request starts, and the result arrives later
                // in the result callbacks.
                dismissPopup();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dismissPopup();
            }
        });

        // The empty area above the bottom sheet works as a cancel area.
        popupTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空出来的上部分区域
                dismissPopup();
            }
        });
    }

    /**
     * 关闭快速显示窗口
     */
    private void dismissPopup() {
        // Fades the top area and slides the bottom sheet out. The window itself is dismissed only
        // in the slide animation's end callback.
        Animation topFadeOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.pop_fade_out_2);
        popupTopView.startAnimation(topFadeOutAnimation);
        pushBottomOutAnimation = AnimationUtils
                .loadAnimation(this, R.anim.push_bottom_out);
        popupBottomLayout.startAnimation(pushBottomOutAnimation);
        pushBottomOutAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Required by OnPageChangeListener; only onPageSelected reacts to paging.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
