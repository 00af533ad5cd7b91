/*
 * Custom panel that walks the user through three prerequisites for connecting a BLE handle:
 * Bluetooth on, fine-location permission granted and GPS on. Each prerequisite has a toggle whose
 * state is mirrored in a boolean field. refreshToggleStates, activity results and permission
 * results update those fields and then call checkAndStartScan, which opens ScanBleListActivity
 * behind a blur effect once all three hold and the panel is visible. Tapping an off toggle opens a
 * bottom popup whose confirm button launches the matching system request. Request codes tie the
 * answer back here. A three-page pager drives indicator colours and a description text. The host
 * context must be a HomeNewActivity, because requests and navigation cast it.
 */
package com.evmedor.ifdive.homenew.handleconnect;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.ui.common.ScanBleListActivity;
import com.evmedor.ifdive.ui.view.SelfToggleButton;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.view.MessageDialog;
import com.evmedor.ifdive.utils.widgets.MvpConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * ble手柄连接界面
 */
public class HandleConnectLayout
        extends MvpConstraintLayout<HandleConnectView, HandleConnectPresenter>
        implements HandleConnectView, ViewPager.OnPageChangeListener {

    /**
     * Request codes passed with the activity and permission requests below;
     * onActivityResultHandled and onPermissionResult tell the answers apart by them, so each must
     * stay distinct.
     */
    private static final int REQUEST_GPS = 1;
    private static final int REQUEST_BLUETOOTH = 2;
    private static final int REQUEST_LOCATION_PERMISSION = 100;

    /**
     * Kept from the constructor and cast to HomeNewActivity wherever an activity is needed.
     */
    private Context context;

    /**
     * Cached prerequisite states; checkAndStartScan reads only these, so every path that changes a
     * toggle also updates its field first.
     */
    private boolean bluetoothEnabled;
    private boolean locationPermissionGranted;
    private boolean gpsEnabled;
    /**
     * Popup views are replaced on each showBluetoothPopup call; dismissPopup works on whichever
     * popup was shown last.
     */
    private PopupWindow popupWindow;
    private Animation bottomOutAnimation;
    private View topView;
    private LinearLayout bottomLayout;
    private Button titleButton;
    private Button enterButton;
    private Button cancelButton;
    /**
     * Holds the three pager pages for the panel's lifetime so the adapter can add and remove the
     * same views.
     */
    private List<View> pageViews;

    @BindView(R.id.btset_togglebutton_1)
    public SelfToggleButton btset_togglebutton_1;
    @BindView(R.id.btset_togglebutton_2)
    public SelfToggleButton btset_togglebutton_2;
    @BindView(R.id.btset_togglebutton_3)
    public SelfToggleButton btset_togglebutton_3;
    @BindView(R.id.layout_handleconnect)
    public ConstraintLayout layout_handleconnect;
    @BindView(R.id.handle_viewpager)
    public ViewPager handle_viewpager;
    @BindView(R.id.handle_iv0)
    public View handle_iv0;
    @BindView(R.id.handle_iv1)
    public View handle_iv1;
    @BindView(R.id.handle_iv2)
    public View handle_iv2;
    @BindView(R.id.handle_type_desc)
    public TextView handle_type_desc;

    public HandleConnectLayout(Context context) {
        super(context);
        initView(context);
    }

    public HandleConnectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HandleConnectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds a new component from the application-wide AppComponent, so each call yields a fresh
     * presenter.
     */
    @Override
    public HandleConnectPresenter createPresenter() {
        HandleConnectComponent component = HandleConnectComponentImpl.builder()
                .setAppComponent(App.getAppComponent())
                .build();
        return component.getPresenter();
    }

    private boolean isGpsEnabled() {
        // Returns false when no location service exists, treating that the same as GPS off.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Encodes adapter state as 0 for no Bluetooth adapter, 1 for enabled and 2 for disabled;
     * callers compare against these numbers.
     */
    private int getBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter.isEnabled() ? 1 : 2;
    }

    /**
     * Re-reads all three prerequisites from the system, sets each toggle and field to match, then
     * tries to start scanning. Runs after binding and whenever the panel is shown, so the toggles
     * reflect changes made outside the app.
     */
    public void refreshToggleStates() {
        if (getBluetoothState() == 1) {
            btset_togglebutton_1.setToggleOn();
            bluetoothEnabled = true;
        } else {
            btset_togglebutton_1.setToggleOff();
            bluetoothEnabled = false;
        }
        if (hasLocationPermission()) {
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
        checkAndStartScan();
    }

    private void checkAndStartScan() {
        // Scanning starts only when all three prerequisites hold, the panel is visible and
        // AppConfig.isLightOn is false; a hidden panel or that flag set stops it even with every
        // toggle on.
        boolean allGranted = bluetoothEnabled && locationPermissionGranted && gpsEnabled;
        if (!allGranted
                || layout_handleconnect.getVisibility() != View.VISIBLE
                || AppConfig.isLightOn) {
            return;
        }
        // The blur runs first, and the scan list opens only from its onFinished callback.
        BlurBehindBuilder.getInstance().execute((HomeNewActivity) context,
                new BlurBehindCallback() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(context, ScanBleListActivity.class);
                        ((HomeNewActivity) context).startActivity(intent);
                    }
                });
    }

    /**
     * Handles results of requests started by requestEnableGps and requestEnableBluetooth. The
     * result code is ignored and the system state is read again instead, so a setting changed by
     * another route is still picked up.
     */
    public void onActivityResultHandled(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_GPS) {
            if (isGpsEnabled()) {
                btset_togglebutton_3.setToggleOn();
                gpsEnabled = true;
                checkAndStartScan();
            } else {
                // GPS is still off after returning from settings, so the toggle stays as it was
                // and a message explains why.
                showTip(context.getString(R.string.no_open_gps));
            }
        } else if (requestCode == REQUEST_BLUETOOTH) {
            // State 0 (no adapter) falls through both branches and shows nothing.
            int state = getBluetoothState();
            if (state == 1) {
                btset_togglebutton_1.setToggleOn();
                bluetoothEnabled = true;
                checkAndStartScan();
            } else if (state == 2) {
                showTip(context.getString(R.string.no_open_bluetooth));
            }
        }
    }

    /**
     * Only REQUEST_LOCATION_PERMISSION is handled, and an empty result array is skipped.
     */
    public void onPermissionResult(int requestCode,
                                   @NonNull String[] permissions,
                                   @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0) {
            // Each entry is handled on its own; with the single permission requested here, that
            // means one toggle update or one message.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    btset_togglebutton_2.setToggleOn();
                    locationPermissionGranted = true;
                    checkAndStartScan();
                } else {
                    showTip(context.getString(R.string.cancel_location_perm_tip_2));
                }
            }
        }
    }

    @Override
    public void hideHandleView() {
        layout_handleconnect.setVisibility(GONE);
    }

    @Override
    public void showHandleView() {
        // Making the panel visible first matters, since checkAndStartScan inside
        // refreshToggleStates refuses to scan while the panel is hidden.
        layout_handleconnect.setVisibility(VISIBLE);
        refreshToggleStates();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before refreshToggleStates and initViewPager, which use the bound
        // toggles, pager and indicators.
        ButterKnife.bind(this, this);
        refreshToggleStates();
        initViewPager();
    }

    /**
     * Inflates the panel layout into this view; the bound fields stay null until onFinishInflate
     * runs ButterKnife.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.layout_handleconnect, this);
    }

    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(context);
        pageViews = new ArrayList<>();
        // Pages are inflated without a parent and attached later by the adapter.
        pageViews.add(inflater.inflate(R.layout.handle_zero_home, null));
        pageViews.add(inflater.inflate(R.layout.handle_one_home, null));
        pageViews.add(inflater.inflate(R.layout.handle_two_home, null));
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the stored page from the pager; the view stays in pageViews for reuse.
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds and returns the same stored view, which is why isViewFromObject can compare
                // by identity.
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };
        handle_viewpager.setAdapter(adapter);
        handle_viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the indicator matching the page and dims the other two; pages 0 and 2 share
        // one description text, and page 1 uses another.
        if (position == 0) {
            handle_iv0.setBackgroundColor(getResources().getColor(R.color.sky_blue));
            handle_iv1.setBackgroundColor(getResources().getColor(R.color.trans_D8D8D8));
            handle_iv2.setBackgroundColor(getResources().getColor(R.color.trans_D8D8D8));
            handle_type_desc.setText(R.string.connect_bluetooth_handle_desc_2);
        } else if (position == 1) {
            handle_iv1.setBackgroundColor(getResources().getColor(R.color.sky_blue));
            handle_iv0.setBackgroundColor(getResources().getColor(R.color.trans_D8D8D8));
            handle_iv2.setBackgroundColor(getResources().getColor(R.color.trans_D8D8D8));
            handle_type_desc.setText(R.string.connect_bluetooth_handle_desc);
        } else {
            handle_iv0.setBackgroundColor(getResources().getColor(R.color.trans_D8D8D8));
            handle_iv1.setBackgroundColor(getResources().getColor(R.color.trans_D8D8D8));
            handle_iv2.setBackgroundColor(getResources().getColor(R.color.sky_blue));
            handle_type_desc.setText(R.string.connect_bluetooth_handle_desc_2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    /**
     * Shows the message in a dialog with outside taps and back presses disabled.
     */
    private void showTip(String message) {
        Dialog dialog = new MessageDialog(context, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void requestEnableBluetooth() {
        // The answer comes back through onActivityResultHandled with REQUEST_BLUETOOTH.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ((HomeNewActivity) context).startActivityForResult(intent, REQUEST_BLUETOOTH);
    }

    private void requestEnableGps() {
        // Opens location settings; on return, onActivityResultHandled reads the GPS state again.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ((HomeNewActivity) context).startActivityForResult(intent, REQUEST_GPS);
    }

    /**
     * Plays a fade-out on the top area and a slide-out on the bottom area, and dismisses the popup
     * window only when the slide-out ends, so the animation stays visible.
     */
    private void dismissPopup() {
        topView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_out_2));
        bottomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        bottomLayout.startAnimation(bottomOutAnimation);
        bottomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Shows a bottom popup that asks for one prerequisite: type 1 is Bluetooth, 2 is location
     * permission and any other value is GPS. The type picks both the title and the request the
     * confirm button launches.
     */
    public void showBluetoothPopup(final int type) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.bluetoothhandleset_pop, null);
        popupWindow = new PopupWindow(popupView);
        // Touches outside close the popup at once, skipping the exit animation that the buttons
        // and top area use.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        topView = popupView.findViewById(R.id.bluetoothhandleset_top_view);
        bottomLayout = (LinearLayout) popupView
                .findViewById(R.id.bluetoothhandleset_bottom_ll);
        topView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in_2));
        bottomLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        // The popup is anchored to the panel, so the panel must be attached to a window when this
        // runs.
        popupWindow.showAtLocation(layout_handleconnect, Gravity.BOTTOM, 0, 0);
        titleButton = (Button) popupView.findViewById(R.id.bluetoothhandleset_pop_title);
        enterButton = (Button) popupView.findViewById(R.id.bluetoothhandleset_pop_enter);
        cancelButton = (Button) popupView.findViewById(R.id.bluetoothhandleset_pop_cancel);
        if (type == 1) {
            titleButton.setText(R.string.turn_on_bluetooth_tip);
        } else if (type == 2) {
            titleButton.setText(R.string.authorize_location_permissions_tip);
        } else {
            titleButton.setText(R.string.turn_on_location_tip);
        }
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    requestEnableBluetooth();
                } else if (type == 2) {
                    List<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    // Converts the one-item list to the array form that requestPermissions takes;
                    // the result arrives in onPermissionResult.
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                    ActivityCompat.requestPermissions((HomeNewActivity) context,
                            permissions, REQUEST_LOCATION_PERMISSION);
                } else {
                    requestEnableGps();
                }
                // The popup closes right after the request is launched, without waiting for its
                // answer.
                dismissPopup();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    @OnClick(R.id.handle_connect_set_close_img)
    public void onClickhandle_connect_set_close(View view) {
        // Hides the panel without touching the prerequisite fields; showHandleView reads them
        // again.
        layout_handleconnect.setVisibility(GONE);
    }

    /**
     * The handler is empty, but registering a click listener makes the panel clickable, so taps on
     * its background are consumed rather than passed to views behind it.
     */
    @OnClick(R.id.layout_handleconnect)
    public void onClicklayout_handleconnect(View view) {
    }

    @OnClick(R.id.btset_togglebutton_1)
    public void onClickBtset_togglebutton_1(View view) {
        // A toggle that is on switches Bluetooth off directly, while one that is off asks through
        // the popup; with no adapter (state 0) nothing happens.
        int state = getBluetoothState();
        if (state == 1) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            adapter.disable();
            btset_togglebutton_1.setToggleOff();
            bluetoothEnabled = false;
        } else if (state == 2) {
            showBluetoothPopup(1);
        }
    }

    @OnClick(R.id.btset_togglebutton_2)
    public void onClickBtset_togglebutton_2(View view) {
        // Once granted, the permission is not withdrawn here, and tapping only shows a toast.
        if (hasLocationPermission()) {
            Toast.makeText(context, R.string.cancel_location_permission_tip_str, Toast.LENGTH_SHORT).show();
        } else {
            showBluetoothPopup(2);
        }
    }

    @OnClick(R.id.btset_togglebutton_3)
    public void onClickBtset_togglebutton_3(View view) {
        // GPS is not turned off from here: when it is on, tapping only shows a toast; otherwise
        // the GPS popup opens.
        if (isGpsEnabled()) {
            Toast.makeText(context, R.string.turn_off_position_tip, Toast.LENGTH_SHORT).show();
        } else {
            showBluetoothPopup(3);
        }
    }
}
