/*
 * Loads the channel list from the camera service, keeps only one band's channels, and sends back
 * the channel the user picks. onCreate injects CameraApi and sets its host. onViewCreated builds
 * the list and adapter, then starts loadChannels, which the host activity's refresh button also
 * calls. An item click marks one bean, stores its number in AppConfig.selectedWifiChannel and
 * enables the set button. applyChannel then posts the country code and channel behind a blocking
 * spinner, and errors appear as toasts.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragChannels;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraErrorParser;
import com.evmedor.ifdive.data.camera.bean.CameraAPIError;
import com.evmedor.ifdive.data.common.bean.WifiChannelsApplyParams;
import com.evmedor.ifdive.data.common.bean.WifiChannelsCountry;
import com.evmedor.ifdive.response.WifiChSettingChannelBean;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.CommonTipDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evmedor.ifdive.common.CameraApi;
import com.evmedor.ifdive.utils.ActivityUtils;

/**
 * Loads the channels offered for AppConfig.selectedWifiCountryCode, lets the user pick one and applies it. On
 * success the restart dialog ends the host activity.
 */
public class WifiChSettingChannelsFragment extends Fragment {
    /**
     * Set by DaggerChannelsFragmentComponent in onCreate; each network method returns early while
     * it is null.
     */
    @Inject
    public CameraApi cameraApi;
    private Unbinder unbinder;

    @BindView(R.id.country_recycler_view) public RecyclerView country_recycler_view;
    @BindView(R.id.current_select_country_tv) public TextView current_select_country_tv;
    @BindView(R.id.wifichset_set_btn) public TextView wifichset_set_btn;

    /**
     * The adapter is built over this same list, so loadChannels fills it in place with clear and
     * add. Assigning a new list would leave the adapter showing the old one.
     */
    private List<WifiChSettingChannelBean> channelList;
    private WifiChSettingChannelsAdapter channelsAdapter;
    public HorizontalDividerDecoration divider;
    private int notDoAnimationCount = 3;  //不执行动画的条目数
    private ProgressDialog progressDialog;
    /**
     * Kept so onDestroyView can cancel a load still in flight.
     */
    private Call<WifiChannelsCountry> countryCall;

    private int dialogWidth;
    private CommonTipDialog restartDialog;

    @OnClick(R.id.wifichset_set_btn)
    public void onClickwifichset_set_btn(View view){
        applyChannel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerChannelsFragmentComponent.builder().setAppComponent(
                App.getAppComponent()).build().inject(this);
        // Runs in onCreate, so the host is set before onViewCreated starts the first load.
        connectCamera();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wifichsetting_channels, container, false);
        // The bound views are usable only from here until unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (countryCall != null) {
            // Cancelling makes Retrofit call onFailure with isCanceled true, where the callback
            // returns without a toast.
            countryCall.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list must exist before setupRecyclerView, which hands this instance to the adapter.
        channelList = new ArrayList<>();

        setupRecyclerView();
        // Stays disabled until an item click enables it, so nothing can be applied before a
        // channel is picked.
        wifichset_set_btn.setEnabled(false);

        loadChannels();
    }

    public void loadChannels() {
        if (cameraApi == null) {
            return;
        }
        // The country code is read from AppConfig at call time. Each call overwrites countryCall,
        // so onDestroyView cancels only the latest load.
        countryCall = cameraApi.getService().getWifiChannels(AppConfig.selectedWifiCountryCode);
        countryCall.enqueue(new Callback<WifiChannelsCountry>() {
            @Override
            public void onFailure(Call<WifiChannelsCountry> call, Throwable t) {
                // Cancelled calls and a fragment without a context end without a toast.
                if (isDetached() || call.isCanceled() || getContext() == null) {
                    return;
                }
                // Falls back to toString when the throwable has no localized message.
                String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<WifiChannelsCountry> call, Response<WifiChannelsCountry> response) {
                if (response.isSuccessful()) {
                    WifiChannelsCountry data = response.body();
                    data.toString();
                    if (isDetached()) {
                        return;
                    }
                    List<Integer> countryList = data.getChannels();
                    // Clearing first makes a refresh replace the rows rather than append to them.
                    channelList.clear();

                    // Example: channels [1, 6, 36, 149] give [1, 6] when selectedWifiType contains
                    // "2", and [36, 149] otherwise.
                    for (Integer channel : countryList) {
                        // selectedWifiType is checked again for every channel, and 36 is the
                        // boundary between the two groups.
                        if (AppConfig.selectedWifiType.contains("2")) {
                            if (channel < 36) {
                                channelList.add((new WifiChSettingChannelBean(channel)));
                            }
                        } else {
                            if (channel >= 36) {
                                channelList.add((new WifiChSettingChannelBean(channel)));
                            }
                        }
                    }

                    // Redraws every row from the refilled list.
                    channelsAdapter.notifyDataSetChanged();
                } else {
                    // For a non-2xx reply, the parser builds a CameraAPIError, and an empty error
                    // text shows nothing.
                    final CameraAPIError error = CameraErrorParser.parseCameraError(response);
                    if (!"".equals(error.error()) && !isDetached()) {
                        Toast.makeText(getContext(), error.error(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void setupRecyclerView() {
        country_recycler_view.setHasFixedSize(true);
        // The layout manager and decoration are set before the adapter is attached.
        country_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置分隔线
        divider = new HorizontalDividerDecoration(
                getContext().getResources().getColor(R.color.grey_bg_1),
                getContext().getResources().getDimensionPixelSize(R.dimen.divider_height));
        country_recycler_view.addItemDecoration(divider);
        channelsAdapter = new WifiChSettingChannelsAdapter(channelList);
        // ALPHAIN fades rows in as they first appear.
        channelsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        channelsAdapter.setNotDoAnimationCount(notDoAnimationCount);
        country_recycler_view.setAdapter(channelsAdapter);

        channelsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single selection: every flag is cleared before the clicked one is set, so at
                // most one row is marked.
                for (WifiChSettingChannelBean bean : channelList) {
                    bean.setSelected(false);
                }
                channelList.get(position).setSelected(true);
                channelsAdapter.notifyDataSetChanged();

                // Example: clicking the row for channel 6 sets selectedWifiChannel to 6 and the
                // label to the current_selection text followed by "6".
                AppConfig.selectedWifiChannel = channelList.get(position).getChannelsNumber();
                current_select_country_tv.setText(getString(R.string.current_selection) + String.valueOf(AppConfig.selectedWifiChannel));
                current_select_country_tv.setVisibility(View.VISIBLE);
                wifichset_set_btn.setEnabled(true);
            }
        });

    }

    private void connectCamera() {
        if (cameraApi == null) {
            return;
        }

        // Points CameraApi at the loopback address before this fragment makes any request.
        cameraApi.setHost("127.0.0.1");
    }

    private void showRestartDialog() {
        // With no AppCompatActivity found from the context, no dialog is shown.
        final AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) {
            return;
        }
        // The dialog width is taken from the screen width.
        dialogWidth = CommonUtils.getScreenWidth(activity);
        restartDialog= new CommonTipDialog(getContext(), dialogWidth,false);
        // Touching outside and the back key are both ignored, so the OK button is the only way out
        // of the dialog.
        restartDialog.setCanceledOnTouchOutside(false);
        restartDialog.setCancelable(false);
        restartDialog.setMessage(getString(R.string.your_wifi_is_restarting));
        restartDialog.setTitleText(getString(R.string.success));
        restartDialog.show();
        restartDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void applyChannel() {

        if (cameraApi == null) {
            return;
        }

        // The spinner is shown before the request is queued and is dismissed in both callbacks.
        showProgressDialog(getContext());

        WifiChannelsApplyParams params = new WifiChannelsApplyParams();
        // Both values come from AppConfig at click time: the country code in use and the channel
        // from the last item click.
        params.setCode(AppConfig.selectedWifiCountryCode);
        params.setChannel(AppConfig.selectedWifiChannel);
        cameraApi.getService().applyWifiChannel(params).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The spinner is dismissed first, even when the fragment has since been detached.
                progressDialog.dismiss();
                if (isDetached() || call.isCanceled() || getContext() == null) {
                    return;
                }
                String message = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : t.toString();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The body is Void, so only the status code decides success.
                    showRestartDialog();
                } else {
                    final CameraAPIError error = CameraErrorParser.parseCameraError(response);
                    if (!"".equals(error.error()) && !isDetached()) {
                        Toast.makeText(getContext(), error.error(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void showProgressDialog(Context context) {
        // Each apply builds a new dialog, and the field holds the latest one, which both callbacks
        // dismiss.
        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the user cannot leave the spinner and start a second apply while one
        // is pending.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(context.getResources().getString(R.string.please_wait));
        progressDialog.show();
    }

}
