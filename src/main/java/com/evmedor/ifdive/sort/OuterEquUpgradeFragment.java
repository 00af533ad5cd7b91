/*
 * Upgrade screen for one external device. onViewCreated reads the device type and both versions
 * from the arguments to choose the title and image. The upgrade button sends upgradeArms through a
 * Retrofit client aimed at a loopback port and switches the screen to its success or failure
 * state. The button text doubles as state: once it reads the completion string, a click closes the
 * screen. "No longer remind" stores the new version under a key for the device type and closes.
 * onDestroyView cancels any pending call before unbinding, so late callbacks never touch views
 * that unbind has set to null.
 */
package com.evmedor.ifdive.sort;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraApi;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.network.NetworkConfig;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.storage.KeyValueStore;

public class OuterEquUpgradeFragment extends Fragment {


    /**
     * Filled by ButterKnife in onCreateView and set to null again by unbind in onDestroyView.
     */
    @BindView(R.id.tv_outer_equ_upgrade_title)
    public TextView tv_outer_equ_upgrade_title;
    @BindView(R.id.iv_outer_upgrade_img)
    public ImageView iv_outer_upgrade_img;
    @BindView(R.id.tv_outer_equ_local_version)
    public TextView tv_outer_equ_local_version;
    @BindView(R.id.tv_outer_equ_upgrade)
    public TextView tv_outer_equ_upgrade;
    @BindView(R.id.tv_outer_equ_new_version)
    public TextView tv_outer_equ_new_version;
    @BindView(R.id.cl_outer_equ_upgrade)
    public ConstraintLayout cl_outer_equ_upgrade;
    @BindView(R.id.cl_outer_equ_upgrade_root)
    public RelativeLayout cl_outer_equ_upgrade_root;

    @Inject
    public CameraRepository upgradeApi;


    private CameraApi upgradeService;
    private Unbinder unbinder;
    /**
     * Most recent upgrade request, kept so onDestroyView can cancel it.
     */
    private Call<Void> upgradeCall;

    /**
     * Device type from the "OuterEquType" argument; only 1, 2, 3 and 5 change the title and image
     * or have a reminder key, so any other value, including the 0 from a missing argument, leaves
     * the layout defaults and stores nothing.
     */
    private int equType;


    /**
     * Version shown as available; it is the value stored when the user chooses not to be reminded
     * again.
     */
    private String newVersion;
    private String localVersion;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                default:
                    break;
            }
        }

        ;
    };


    /**
     * Static entry used by the callbacks to put the given fragment into the failed state.
     */
    public static void showFailedStatus(OuterEquUpgradeFragment fragment) {
        fragment.applyFailedState();
    }

    /**
     * Re-enables the button labelled retry; its text is not the completion string, so the next
     * click starts a new request.
     */
    private void applyFailedState() {
        iv_outer_upgrade_img.setImageResource(R.mipmap.outer_equ_upgrade_failed);
        tv_outer_equ_local_version.setText(R.string.upgrade_failed_try_again);
        tv_outer_equ_upgrade.setText(R.string.retry);
        tv_outer_equ_upgrade.setBackgroundResource(R.drawable.shape_filtter_btn_red);
        tv_outer_equ_upgrade.setEnabled(true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate, before the view exists or any click can happen.
        OuterEquUpgradeComponentImpl.Builder builder = OuterEquUpgradeComponentImpl.builder();
        OuterEquUpgradeComponent globalScopeComponent = builder.dependencies(App.getAppComponent()).build();
        globalScopeComponent.inject(this);

        // Loopback base URL on NetworkConfig.LOCAL_PORT_Q; Locale.ENGLISH keeps the port digits in
        // ASCII whatever the device language.
        String url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT_Q);
        // Connect, read and write each allow up to 180 seconds before the call fails into
        // onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                // 设置超时
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .build();
        upgradeService = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CameraApi.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_outer_equ_upgrade, container, false);
        // The unbinder is kept because onDestroyView must release these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first makes any late callback return early on isCanceled, so it never reaches
        // views that unbind has set to null.
        if (upgradeCall != null) {
            upgradeCall.cancel();
        }
        unbinder.unbind();
    }


    @OnClick(R.id.iv_outer_upgrade_exit)
    public void onIvOuterUpgradeExitClicked() {

        // getActivity is null once the fragment is detached; the cast requires the host to be
        // SortActivity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((SortActivity) activity).closeOuterEquUpgrade();
        }

    }

    @OnClick(R.id.tv_outer_equ_upgrade)
    public void onTvOuterEquUpgradeClicked() {

        // Only a successful upgrade sets the button to the completion string, so this click closes
        // the screen instead of upgrading again.
        String completeText = getString(R.string.upgrade_complete);
        String buttonText = tv_outer_equ_upgrade.getText().toString();

        if (completeText.equals(buttonText)) {
            onIvOuterUpgradeExitClicked();
            return;
        }

        // The button is disabled while the request runs, so repeated taps cannot send a second
        // upgrade.
        iv_outer_upgrade_img.setImageResource(R.mipmap.outer_equ_upgrading);
        tv_outer_equ_local_version.setText(R.string.dont_exit_while_upgrading);
        tv_outer_equ_upgrade.setText(R.string.upgrading);
        tv_outer_equ_upgrade.setBackgroundResource(R.drawable.shape_filtter_btn_sky_blue);
        tv_outer_equ_upgrade.setEnabled(false);

        // Each click creates a new call and replaces the stored reference, so only the latest one
        // can be cancelled.
        upgradeCall = upgradeService.upgradeArms();
        upgradeCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (call.isCanceled()) {
                    return;
                }
                // A non-2xx status counts as failure just like a network error.
                if (response.isSuccessful()) {
                    iv_outer_upgrade_img.setImageResource(R.mipmap.outer_equ_upgrade_success);
                    tv_outer_equ_local_version.setText(R.string.upgrade_successed);
                    tv_outer_equ_upgrade.setText(R.string.upgrade_complete);
                    tv_outer_equ_upgrade.setBackgroundResource(R.drawable.shape_filtter_btn_sky_blue);
                    tv_outer_equ_upgrade.setEnabled(true);
                } else {
                    showFailedStatus(OuterEquUpgradeFragment.this);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                showFailedStatus(OuterEquUpgradeFragment.this);
            }
        });

    }

    /**
     * Saves the offered version under a key picked by equType, then closes; an unknown type saves
     * nothing but still closes.
     */
    @OnClick(R.id.tv_version_no_longer_remind)
    public void onTvVersionNoLongerRemindClicked() {

        // Equipment types: 1 robotic arm, 2 metal detector, 3 LED light, 5 sonar
        switch (equType){
            case 1:
                KeyValueStore.getInstanceLegacy(getContext()).putString("robotic_ignore_version", newVersion);
                break;
            case 2:
                KeyValueStore.getInstanceLegacy(getContext()).putString("metal_detector_ignore_version", newVersion);
                break;
            case 3:
                KeyValueStore.getInstanceLegacy(getContext()).putString("led_ignore_version", newVersion);
                break;
            case 5:
                KeyValueStore.getInstanceLegacy(getContext()).putString("sonar_ignore_version", newVersion);
                break;

        }

        onIvOuterUpgradeExitClicked();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments must be non-null here; getInt returns 0 when the key is missing, which
        // matches no case.
        equType = getArguments().getInt("OuterEquType");
        switch (equType) {

            case 1:
                tv_outer_equ_upgrade_title.setText(R.string.robotic_upgrade);
                iv_outer_upgrade_img.setImageResource(R.mipmap.robotic);
                break;
            case 2:
                tv_outer_equ_upgrade_title.setText(R.string.metal_detector_upgrade);
                iv_outer_upgrade_img.setImageResource(R.mipmap.metal_detector);
                break;

            case 3:
                tv_outer_equ_upgrade_title.setText(R.string.led_upgrade);
                iv_outer_upgrade_img.setImageResource(R.mipmap.led);

                break;
            case 5:
                tv_outer_equ_upgrade_title.setText(R.string.sonar_updata);
                iv_outer_upgrade_img.setImageResource(R.drawable.shegnji_img_shengna);

                break;

        }


        // Both version strings come from arguments and are shown as given.
        localVersion = getArguments().getString("LocalVersion");
        tv_outer_equ_local_version.setText(localVersion);

        newVersion = getArguments().getString("NewVersion");
        tv_outer_equ_new_version.setText(newVersion);

    }
}
