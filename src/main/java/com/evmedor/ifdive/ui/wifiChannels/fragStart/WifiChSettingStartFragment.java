/*
 * Shows the first page of the Wi-Fi channel settings flow, whose only action is its start button.
 * ButterKnife binds the view in onCreateView and releases it in onDestroyView. A click asks the
 * hosting WifiChannelsSettingsActivity to show the country page.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragStart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.wifiChannels.WifiChannelsSettingsActivity;

import com.evmedor.ifdive.utils.ActivityUtils;

public class WifiChSettingStartFragment extends Fragment {
    private Unbinder unbinder;

    @OnClick(R.id.wifichset_start_btn)
    public void onClickwifichset_start_btn(View view) {
        // When no activity is found, the click is ignored. Otherwise the cast assumes the host is
        // a WifiChannelsSettingsActivity.
        AppCompatActivity activity = ActivityUtils.findActivity(this.getContext());
        if (activity == null) {
            return;
        }

        ((WifiChannelsSettingsActivity) activity).showCountryPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifichsetting_start, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
