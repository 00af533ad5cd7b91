/*
 * Shows the band choices as a single-select list, with a button that sends the host activity to
 * its channels page. Each time the view is created, the label is filled from
 * AppConfig.selectedWifiType and a new list is built and bound to WifiChSettingTypeAdapter. The
 * list is then filled with "2G", plus "5G" when WifiManager reports 5 GHz support. A tap makes the
 * tapped entry the only selected one.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragType;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.WifiChSettingTypeBean;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.evmedor.ifdive.ui.wifiChannels.WifiChannelsSettingsActivity;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import com.evmedor.ifdive.utils.ActivityUtils;

/**
 * Lists the channel types and stores the tapped one in AppConfig.selectedWifiType, which is
 * read back into the label each time the view is created.
 */
public class WifiChSettingTypeFragment extends Fragment {
    @BindView(R.id.current_select_country_tv)
    public TextView current_select_country_tv;
    @BindView(R.id.country_recycler_view)
    public RecyclerView country_recycler_view;
    @BindView(R.id.wifichset_set_btn)

    public TextView wifichset_set_btn;
    public HorizontalDividerDecoration divider;
    private Unbinder unbinder;
    private List<WifiChSettingTypeBean> channelList;
    private WifiChSettingTypeAdapter adapter;
    /**
     * 跳过动画的数量
     */
    private int animationSkipCount = 3;

    /**
     * Precondition: the host must be WifiChannelsSettingsActivity, since the found activity is
     * cast to it; when no activity can be found from the context, the click does nothing.
     */
    @OnClick(R.id.wifichset_set_btn)
    public void onClickwifichset_set_btn(View view) {
        Context context = getContext();
        AppCompatActivity appCompatActivity = ActivityUtils.findActivity(context);
        if (appCompatActivity == null)
            return;

        ((WifiChannelsSettingsActivity) appCompatActivity).showChannelsPage();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifichsetting_type, container, false);
        // Fills the @BindView fields and wires the button click through
        // WifiChSettingTypeFragment_ViewBinding; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes the button listener; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // AppConfig.selectedWifiType is static, so the label shows the last choice even after the
        // view is recreated.
        current_select_country_tv.setText(getString(R.string.current_selection) + AppConfig.selectedWifiType);

        // Must come before initRecyclerView, which hands this same list to the adapter;
        // loadChannels and the click handler then change it in place.
        channelList = new ArrayList<>();
        // Creates the adapter that loadChannels notifies, so it must run first or adapter would
        // still be null there.
        initRecyclerView();
        // 5G is offered only when this phone can join a 5 GHz network.
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        loadChannels(wifiManager.is5GHzBandSupported());
    }


    private void initRecyclerView() {
        country_recycler_view.setHasFixedSize(true);
        country_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        divider = new HorizontalDividerDecoration(
                getContext().getResources().getColor(R.color.grey_bg_1),
                getContext().getResources().getDimensionPixelSize(R.dimen.divider_height)
        );
        country_recycler_view.addItemDecoration(divider);
        adapter = new WifiChSettingTypeAdapter(channelList);
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(animationSkipCount);
        country_recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag first keeps at most one entry selected.
                for (WifiChSettingTypeBean bean : channelList) {
                    bean.setSelected(false);
                }
                channelList.get(position).setSelected(true);

                // A full refresh rebinds both the old and the new selection, so convert updates
                // both backgrounds.
                WifiChSettingTypeFragment.this.adapter.notifyDataSetChanged();
                AppConfig.selectedWifiType = channelList.get(position).getChannelsType();

                current_select_country_tv.setText(getString(R.string.current_selection) + AppConfig.selectedWifiType);

            }
        });
    }

    private void loadChannels(boolean isSupport5G) {
        // Clearing first keeps repeated calls from adding duplicates. Positions follow insertion
        // order: 0 is "2G", and 1 is "5G" only when it is supported.
        channelList.clear();
        channelList.add(new WifiChSettingTypeBean("2G"));
        if (isSupport5G) {
            channelList.add(new WifiChSettingTypeBean("5G"));
        }

        adapter.notifyDataSetChanged();
    }
}
