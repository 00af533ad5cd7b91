/*
 * Runs a four-page Wi-Fi channel setup in one fragment container, showing one page at a time. Each
 * show...Page method creates its fragment on first use, replaces the container, records the page
 * index and adjusts the back and refresh buttons. handleBack walks the same order backwards.
 * Leaving from the start page resets the AppConfig selections before the activity finishes.
 * CameraApi is injected in onCreate before the first page appears.
 */
package com.evmedor.ifdive.ui.wifiChannels;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.wifiChannels.fragChannels.WifiChSettingChannelsFragment;
import com.evmedor.ifdive.ui.wifiChannels.fragCountry.WifiChSettingCountryFragment;
import com.evmedor.ifdive.ui.wifiChannels.fragStart.WifiChSettingStartFragment;
import com.evmedor.ifdive.ui.wifiChannels.fragType.WifiChSettingTypeFragment;
import com.evmedor.ifdive.utils.AppConfig;

import javax.inject.Inject;

import com.evmedor.ifdive.common.CameraApi;

public class WifiChannelsSettingsActivity extends BaseActivity {
    @Inject public CameraApi cameraApi;
    @BindView(R.id.btn_wifi_back) public TextView btn_wifi_back;
    @BindView(R.id.btn_wifi_refresh) public ImageView btn_wifi_refresh;
    @BindView(R.id.frag_wifi_c_settings_contanier) public FrameLayout frag_wifi_c_settings_contanier;

    @OnClick(R.id.btn_wifi_back)
    public void onClickbtn_wifi_back(View v) {
        handleBack();
    }

    @OnClick(R.id.btn_wifi_refresh)
    public void onClickbtn_wifi_refresh(View v) {
        // The refresh only works once the channels page has been shown at least once; before that
        // the click does nothing.
        if (channelsFragment != null) {
            channelsFragment.loadChannels();
        }
    }

    private WifiChSettingStartFragment startFragment;
    private WifiChSettingCountryFragment countryFragment;
    private WifiChSettingTypeFragment typeFragment;
    private WifiChSettingChannelsFragment channelsFragment;
    /**
     * Every show...Page method writes this and handleBack reads it, so the two must agree on the
     * numbering.
     */
    private int currentPage = 0;  // 0：start，1：country，2：type，3：channels

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before showStartPage, which replaces into its container and
        // changes btn_wifi_back.
        setContentView(R.layout.activity_wifichannels_settings);
        DaggerWifiChannelsComponent.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);
        showStartPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the gamepad B and 1 buttons all go through handleBack and are consumed;
        // any other key gets the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode
                || KeyEvent.KEYCODE_BUTTON_B == keyCode ||
                KeyEvent.KEYCODE_BUTTON_1 == keyCode) {
            handleBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment sat in the container, so only one page is attached at
        // a time.
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        beginTransaction.replace(R.id.frag_wifi_c_settings_contanier, fragment);
        beginTransaction.commit();
    }

    public void showChannelsPage() {
        // Fragments are kept in fields, so revisiting a page reuses the same instance and whatever
        // state it holds.
        if (channelsFragment == null) {
            channelsFragment = new WifiChSettingChannelsFragment();
        }
        showFragment(channelsFragment);
        currentPage = 3;
        btn_wifi_back.setVisibility(View.VISIBLE);
        // Only this page shows refresh. Going back passes through showTypePage, which hides it
        // again.
        btn_wifi_refresh.setVisibility(View.VISIBLE);
    }

    public void showCountryPage() {
        if (countryFragment == null) {
            countryFragment = new WifiChSettingCountryFragment();
        }
        showFragment(countryFragment);
        currentPage = 1;
        btn_wifi_back.setVisibility(View.VISIBLE);
    }

    public void showStartPage() {
        if (startFragment == null) {
            startFragment = new WifiChSettingStartFragment();
        }
        showFragment(startFragment);
        currentPage = 0;
        // The start page has no on-screen back button; the hardware back key then finishes the
        // activity through handleBack.
        btn_wifi_back.setVisibility(View.GONE);
    }

    public void showTypePage() {
        if (typeFragment == null) {
            typeFragment = new WifiChSettingTypeFragment();
        }
        showFragment(typeFragment);
        currentPage = 2;
        btn_wifi_back.setVisibility(View.VISIBLE);
        btn_wifi_refresh.setVisibility(View.GONE);
    }

    public void handleBack() {
        // Example: on page 3 back shows the type page (2), then the country page (1), then the
        // start page (0); one more back finishes.
        if (currentPage == 0) {
            // Unapplied choices are discarded here: the selected country, type and channel fall
            // back to the current wifiCountry, wifiType and wifiChannel.
            AppConfig.selectedWifiCountry = AppConfig.wifiCountry;
            AppConfig.selectedWifiType = AppConfig.wifiType;
            AppConfig.selectedWifiChannel = AppConfig.wifiChannel;
            finish();
        } else if (currentPage == 1) {
            showStartPage();
        } else if (currentPage == 2) {
            showCountryPage();
        } else if (currentPage == 3) {
            showTypePage();
        }
    }
}
