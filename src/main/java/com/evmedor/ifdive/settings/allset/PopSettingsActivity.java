/*
 * Shows a full-screen settings popup over a blurred background and swaps one settings fragment at
 * a time into a single container. Three depth counters, page, subPage and subSubPage, record where
 * it is. Each show method creates its fragment on first use, replaces the container contents and
 * records the depth, which goBack reads to choose the parent page. Back-like keys, taps on the
 * container and SettingSelectFragment's buttons drive navigation. Joystick hat motion is filtered
 * so only D-Pad directions reach default handling.
 */
package com.evmedor.ifdive.settings.allset;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.settings.allset.aboutSet.AboutSettingFragment;
import com.evmedor.ifdive.settings.allset.calibrationSet.CalibrationSettingFragment;
import com.evmedor.ifdive.settings.allset.calibrationSet.originalSensorValue.OriSensorValSettingFragment;
import com.evmedor.ifdive.settings.allset.cameraSet.CameraSettingFragment;
import com.evmedor.ifdive.settings.allset.droneSet.DroneSettingFragment;
import com.evmedor.ifdive.settings.allset.handleSet.ChangeWifiPwdSettingFragment;
import com.evmedor.ifdive.settings.allset.handleSet.HandleSettingFragment;
import com.evmedor.ifdive.settings.allset.handlekeyselfSet.HandleKeySelfSettingFragment;
import com.evmedor.ifdive.settings.allset.systemSet.SystemSettingFragment;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;

public class PopSettingsActivity extends AppCompatActivity {

    private Unbinder unbinder;

    /**
     * Depth of the shown page. 0 is the select page, where back finishes the activity. 1 is a
     * first-level page that returns to select. 2 is a second-level page whose parent is chosen by
     * subPage. 3 is a third-level page whose parent is chosen by subPage and subSubPage.
     */
    private int page = 0;

    /**
     * Each fragment is created lazily and kept for the activity's lifetime, so reopening a page
     * reuses the same instance and its state.
     */
    private SettingSelectFragment selectFragment;
    private CameraSettingFragment cameraFragment;
    private DroneSettingFragment droneFragment;
    private HandleSettingFragment handleFragment;
    private AboutSettingFragment aboutFragment;
    private SystemSettingFragment systemFragment;
    private OriSensorValSettingFragment oriSensorFragment;
    private CalibrationSettingFragment calibrationFragment;
    private ChangeWifiPwdSettingFragment wifiPwdFragment;
    private HandleKeySelfSettingFragment handleKeyFragment;

    /**
     * Read only when page is 2 or 3. They are never reset, so they keep stale values until another
     * show method overwrites them.
     */
    private int subPage;
    private int subSubPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pop_settings);

        BlurBehindBuilder.getInstance().withAlpha(150).withFilterColor(Color.parseColor("#000000")).setBackground(this);

        // Must follow setContentView so the container view exists. Binding attaches the
        // container's click listener to onClickContanierBg.
        unbinder = ButterKnife.bind(this);

        // The first screen is always the select page at depth 0.
        showSelectPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the container click listener bound in onCreate.
        unbinder.unbind();
    }

    /**
     * replace removes whatever fragment the container holds. Nothing is added to the back stack,
     * so backward navigation goes entirely through goBack. commit is asynchronous, so the fragment
     * is not yet attached when this returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 4097: fragment open transition
        ft.setTransition(4097);
        ft.replace(R.id.frag_pop_settings_contanier, fragment);
        ft.commit();
    }

    public void showSelectPage() {
        if (selectFragment == null) {
            selectFragment = new SettingSelectFragment();
        }
        showFragment(selectFragment);

        page = 0;
    }

    public void showCameraPage() {
        if (cameraFragment == null) {
            cameraFragment = new CameraSettingFragment();
        }
        showFragment(cameraFragment);

        page = 1;
    }

    public void showDronePage() {
        if (droneFragment == null) {
            droneFragment = new DroneSettingFragment();
        }
        showFragment(droneFragment);

        page = 1;
    }

    public void showHandlePage() {
        if (handleFragment == null) {
            handleFragment = new HandleSettingFragment();
        }
        showFragment(handleFragment);

        page = 1;
    }

    public void showAboutPage() {
        if (aboutFragment == null) {
            aboutFragment = new AboutSettingFragment();
        }
        showFragment(aboutFragment);

        // The About page's parent is the System page (subPage 1).
        page = 2;
        subPage = 1;
    }

    public void showSystemPage() {
        if (systemFragment == null) {
            systemFragment = new SystemSettingFragment();
        }
        showFragment(systemFragment);

        page = 1;
    }

    public void showCalibrationPage() {
        if (calibrationFragment == null) {
            calibrationFragment = new CalibrationSettingFragment();
        }
        showFragment(calibrationFragment);

        // The Calibration page's parent is the Drone page (subPage 2).
        page = 2;
        subPage = 2;
    }

    public void showOriSensorPage() {
        if (oriSensorFragment == null) {
            oriSensorFragment = new OriSensorValSettingFragment();
        }
        showFragment(oriSensorFragment);

        // The only third-level page. goBack returns it to Calibration through subPage 2 and
        // subSubPage 1.
        page = 3;
        subPage = 2;
        subSubPage = 1;
    }

    public void showWifiPwdPage() {
        if (wifiPwdFragment == null) {
            wifiPwdFragment = new ChangeWifiPwdSettingFragment();
        }
        showFragment(wifiPwdFragment);

        // This page and the handle key page share subPage 4, so both go back to the Handle page.
        page = 2;
        subPage = 4;
    }

    public void showHandleKeyPage() {
        if (handleKeyFragment == null) {
            handleKeyFragment = new HandleKeySelfSettingFragment();
        }
        showFragment(handleKeyFragment);

        page = 2;
        subPage = 4;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // All four codes step back one level and consume the event. The default back handling
        // therefore never runs, and the activity closes only when goBack is at page 0.
        switch (keyCode) {
            case KEYCODE_BACK:
            case KEYCODE_P:
            case KEYCODE_CAPTURE:
            case KeyEvent.KEYCODE_BUTTON_3:
                goBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Source is a bitmask, so each class is tested with a mask. Only ACTION_MOVE events from a
        // joystick or gamepad are intercepted.
        if (((event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                || (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD)
                && event.getAction() == MotionEvent.ACTION_MOVE) {
            return handleAxisMotion(event);
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * Passes hat-axis motion that points in a D-Pad direction to the default handling and consumes the rest.
     */
    private boolean handleAxisMotion(MotionEvent event) {
        float HatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float HatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        int keyCode = KeyEvent.KEYCODE_UNKNOWN;
        // Hat axes are compared for exact -1 or 1 values, and X is tested before Y. For example,
        // hat (-1, -1) maps to DPAD_LEFT. Hat (0, 0), such as a pure analog-stick move, leaves
        // KEYCODE_UNKNOWN and is consumed below.
        if (Float.compare(HatX, -1f) == 0) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else if (Float.compare(HatX, 1f) == 0) {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else if (Float.compare(HatY, -1f) == 0) {
            keyCode = KeyEvent.KEYCODE_DPAD_UP;
        } else if (Float.compare(HatY, 1f) == 0) {
            keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:             //上
            case KeyEvent.KEYCODE_DPAD_DOWN:           //下
            case KeyEvent.KEYCODE_DPAD_LEFT:           //左
            case KeyEvent.KEYCODE_DPAD_RIGHT:          //右
                return super.onGenericMotionEvent(event);
            default:
                return true;
        }
    }

    @OnClick(R.id.frag_pop_settings_contanier)
    public void onClickContanierBg(View view) {
        goBack();
    }

    /**
     * Trace from the original sensor page: (3, 2, 1) goes to Calibration (2, 2), then to Drone
     * (1), then to Select (0), and the next call finishes the activity. With page 2 and subPage 3,
     * or any unmatched combination, nothing changes and the current page stays shown.
     */
    public void goBack() {
        if (page == 0) {
            finish();
        } else if (page == 1) {
            showSelectPage();
        } else if (page == 2) {
            switch (subPage) {
                case 1:
                    showSystemPage();
                    break;
                case 2:
                    showDronePage();
                    break;
                case 3:
                    break;
                case 4:
                    showHandlePage();
                    break;
            }
        }else if (page == 3) {
            switch (subPage) {
                case 2:
                    switch (subSubPage) {
                        case 1:
                            showCalibrationPage();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Finishes immediately whatever the current depth, skipping goBack's step-by-step return.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Raw key codes matched in onKeyDown alongside KeyEvent.KEYCODE_BUTTON_3.
     */
    private static final int KEYCODE_BACK = 4;
    private static final int KEYCODE_CAPTURE = 188;
    private static final int KEYCODE_P = 97;
}
