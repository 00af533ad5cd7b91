/*
 * Shows the top-level settings menu, whose four image buttons each open a page on the hosting
 * PopSettingsActivity. The camera button opens the system page, drone opens the drone page, wifi
 * opens the camera page and help opens the handle page. focusIndex records which button last had
 * focus, values 1 to 4 in that order. Focus listeners and click handlers both update it, and
 * restoreFocus reapplies it on view creation and on resume.
 */
package com.evmedor.ifdive.settings.allset;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;

import com.evmedor.ifdive.utils.ActivityUtils;

public class SettingSelectFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.camera_setting_btn)
    public ImageButton camera_setting_btn;

    @BindView(R.id.drone_setting_btn)
    public ImageButton drone_setting_btn;

    @BindView(R.id.wifi_setting_btn)
    public ImageButton wifi_setting_btn;

    @BindView(R.id.help_setting_btn)
    public ImageButton help_setting_btn;

    @BindView(R.id.ll_handle_setting)
    public LinearLayout ll_handle_setting;

    /**
     * Survives view destruction because the activity keeps this fragment instance. It defaults to
     * the camera button.
     */
    private int focusIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settingselect, container, false);
        // Binding must happen on the inflated view before onViewCreated uses the button fields.
        // onDestroyView's unbind sets them back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focus is restored before the listeners exist and again in onResume, so returning to this
        // page highlights the last button used.
        restoreFocus();

        bindFocusListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        restoreFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each listener records its index only when focus is gained. Losing focus leaves focusIndex
     * unchanged.
     */
    private void bindFocusListeners() {
        camera_setting_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) focusIndex = 1;
            }
        });

        drone_setting_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) focusIndex = 2;
            }
        });

        wifi_setting_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) focusIndex = 3;
            }
        });

        help_setting_btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) focusIndex = 4;
            }
        });
    }

    /**
     * Making the button focusable in touch mode lets requestFocusFromTouch focus it even after
     * touch input. Any value outside 1 to 4 requests no focus, and ll_handle_setting never takes
     * part.
     */
    private void restoreFocus() {
        switch (focusIndex) {
            case 1:
                camera_setting_btn.setFocusableInTouchMode(true);
                camera_setting_btn.requestFocusFromTouch();
                break;
            case 2:
                drone_setting_btn.setFocusableInTouchMode(true);
                drone_setting_btn.requestFocusFromTouch();
                break;
            case 3:
                wifi_setting_btn.setFocusableInTouchMode(true);
                wifi_setting_btn.requestFocusFromTouch();
                break;
            case 4:
                help_setting_btn.setFocusableInTouchMode(true);
                help_setting_btn.requestFocusFromTouch();
                break;
        }
    }

    @OnClick(R.id.camera_setting_btn)
    public void onClickCameraSet(View view) {
        // Setting the index and refocusing before navigation means this button regains focus when
        // the menu is shown again.
        focusIndex = 1;
        restoreFocus();

        AppCompatActivity act = ActivityUtils.findActivity(getContext());
        // A null host skips navigation. A host that is not PopSettingsActivity would throw
        // ClassCastException at the cast below.
        if (act == null) return;

        ((PopSettingsActivity) act).showSystemPage();
    }

    @OnClick(R.id.drone_setting_btn)
    public void onClickDroneSet(View view) {
        focusIndex = 2;
        restoreFocus();

        AppCompatActivity act = ActivityUtils.findActivity(getContext());
        if (act == null) return;

        ((PopSettingsActivity) act).showDronePage();
    }

    @OnClick(R.id.wifi_setting_btn)
    public void onClickWifiSet(View view) {
        focusIndex = 3;
        restoreFocus();

        AppCompatActivity act = ActivityUtils.findActivity(getContext());
        if (act == null) return;

        ((PopSettingsActivity) act).showCameraPage();
    }

    @OnClick(R.id.help_setting_btn)
    public void onClickHelpSet(View view) {
        focusIndex = 4;
        restoreFocus();

        AppCompatActivity act = ActivityUtils.findActivity(getContext());
        if (act == null) return;

        ((PopSettingsActivity) act).showHandlePage();
    }

    /**
     * Starts the system Wi-Fi settings screen by intent action. It needs the fragment attached,
     * because it uses getContext.
     */
    public void openWifiSettings() {
        getContext().startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
