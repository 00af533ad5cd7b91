/*
 * Home screen of the control box: it shows which links are up (the ROV camera and the boat),
 * labels the connected ROV model, and lets the user enter the camera screen when at least one link
 * is up. Dagger fills the injected fields in onCreate. Views are bound and the fragment registered
 * on EventBus in onCreateView, and both are undone in onDestroyView, so main-thread subscribers
 * run only while views exist. Boat link callbacks, connection-state events and onResume all end in
 * refreshConnectionViews. onStart holds app initialization behind a one-time privacy dialog, and
 * checkConnectionTimeout is a public hook that retries the camera link each time it is called.
 */
package com.evmedor.ifdive.box;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.service.BoxMCUManagerService;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.usbl.BoxMapDownloadListActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.AppInitializer;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.PrivacyDialog;

import com.evmedor.ifdive.common.CameraApi;
import app.storage.KeyValueStore;

import javax.inject.Inject;

import listener.BoatDataListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoxHomeFragment extends Fragment {
    @BindView(R.id.cl_boat_conn_layout)
    public ConstraintLayout cl_boat_conn_layout;
    @BindView(R.id.cl_rov_conn_layout)
    public ConstraintLayout cl_rov_conn_layout;
    @BindView(R.id.btn_enter_camera)
    public Button btn_enter_camera;


    /**
     * Set in onAttach and read through contextOf; null until the fragment is attached.
     */
    private Context context;

    @Inject
    public CameraApi cameraApi;

    @Inject
    public EventBus eventBus;

    private Unbinder unbinder;
    /**
     * Cast of the host activity, so the fragment needs a SortActivity host or onCreate throws
     * ClassCastException.
     */
    private SortActivity sortActivity;

    @BindView(R.id.iv_rov_home_img)
    public ImageView iv_rov_home_img;

    @BindView(R.id.tv_rov_home_model)
    public TextView tv_rov_home_model;

    @Inject
    public CameraRepository cameraRepository;

    @Inject
    public BoatConnectionManager boatConnection;

    @Inject
    public DroneConnection droneManager;

    private PrivacyDialog privacyDialog;

    /**
     * Static accessor for the attached context; the privacy OK listener reads it through here.
     */
    public static Context contextOf(BoxHomeFragment boxHomeFragment) {
        return boxHomeFragment.context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the data listener below, the register call in onCreateView
        // and refreshConnectionViews all dereference injected fields.
        DaggerBoxComponent.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
        // Starts the boat link; its state changes refresh the panels through the box camera tags.
        boatConnection.setDataListener(new BoatDataListener() {
            @Override
            public void onConnected() {
                // Posting instead of calling refreshConnectionViews directly lets the MAIN-mode
                // subscriber do the view work on the UI thread, whatever thread this callback runs
                // on. If the fragment is not registered at that moment it misses the event, and
                // the next onResume re-reads the state.
                eventBus.post(new EventMessage<>(BoxCameraEvent.CONNECTED_ACTION));
                tellBoxService(BoxMCUManagerService.CMD_BOAT_CONNECTED);
            }

            @Override
            public void onDisconnected() {
                eventBus.post(new EventMessage<>(BoxCameraEvent.DISCONNECTED_ACTION));
                tellBoxService(BoxMCUManagerService.CMD_BOAT_DISCONNECTED);
            }
        });
        if (getActivity() != null) {
            sortActivity = (SortActivity) getActivity();
        }

    }

    /**
     * The control box's MCU service keeps its LED alive and hands its keys to the boat while the
     * boat is linked.
     */
    private static void tellBoxService(String command) {
        // Uses the application context, not the fragment's, so the call works from a static method
        // and after detach; each command is a separate startService intent carrying COMMAND_KEY.
        App.getAppContext().startService(new Intent(App.getAppContext(), BoxMCUManagerService.class)
                .putExtra(BoxMCUManagerService.COMMAND_KEY, command));
    }

    /**
     * Each show helper writes both the model label and the picture; droneModelCode only picks
     * between two labels that share one image, and any code other than the tested one gives the
     * default label.
     */
    private void showChasingM2Pro() {
        if (AppConfig.droneModelCode == 6) {
            tv_rov_home_model.setText(R.string.chasing_p200);
        } else {
            tv_rov_home_model.setText(R.string.chasing_m2_pro);
        }
        iv_rov_home_img.setImageResource(R.mipmap.home_img_m2pro);
    }

    private void showGladiusM2() {
        if (AppConfig.droneModelCode == 5) {
            tv_rov_home_model.setText(R.string.gladius_p100);
        } else {
            tv_rov_home_model.setText(R.string.gladius_m2);
        }
        iv_rov_home_img.setImageResource(R.mipmap.home_img_m2);
    }

    private void showGladiusMinis() {
        tv_rov_home_model.setText(R.string.gladius_minis);
        iv_rov_home_img.setImageResource(R.mipmap.home_img_m2pro);
    }

    private void showGladiusMini() {
        tv_rov_home_model.setText(R.string.gladius_mini);
        iv_rov_home_img.setImageResource(R.mipmap.home_img_mini);
    }

    private void showChasingM2ProMax() {
        if (AppConfig.droneModelCode == 9) {
            tv_rov_home_model.setText(R.string.chasing_p200_pro);
        } else {
            tv_rov_home_model.setText(R.string.chasing_m2_pro_max);
        }
        iv_rov_home_img.setImageResource(R.mipmap.home_img_m2promax);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_box_main, container, false);
        // Views are bound before register because EventBus hands stored sticky events to a
        // subscriber during register, and on the main thread those run at once against the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        eventBus.register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister comes before unbind so no event can reach the handlers after the view fields
        // are nulled.
        eventBus.unregister(this);
        unbinder.unbind();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messageEvent) {
        // Switching on a null tag throws NullPointerException; tags not listed are ignored. Model
        // tags are skipped while the fragment is detached, while the two link tags always refresh.
        switch (messageEvent.getTag()) {
            case "com.evmedor.ifdive.data.drone.update.gladius.mini.s.ui":
                if (isDetached()) {
                    return;
                }
                showGladiusMinis();
                break;

            case "com.evmedor.ifdive.data.drone.update.gladiusmini.ui":
                if (isDetached()) {
                    return;
                }
                showGladiusMini();
                break;
            case "com.evmedor.ifdive.data.drone.update.chasing.m2promax.ui":
                if (isDetached()) {
                    return;
                }
                showChasingM2ProMax();
                break;
            case "com.evmedor.ifdive.data.drone.update.chasingm2pro.ui":
                if (isDetached()) {
                    return;
                }
                showChasingM2Pro();
                break;
            case "com.evmedor.ifdive.data.drone.update.gladiusm2.ui":
                if (isDetached()) {
                    return;
                }
                showGladiusM2();
                break;
            case BoxCameraEvent.CONNECTED_ACTION:
            case BoxCameraEvent.DISCONNECTED_ACTION:
                refreshConnectionViews();
                break;
        }
    }

    /**
     * Each panel follows its own link, and the enter button is enabled when either link is up.
     * Example: camera connected and boat not gives ROV panel VISIBLE, boat panel GONE, button
     * enabled; with both down, both panels are GONE and the button is disabled.
     */
    private void refreshConnectionViews() {
        if (this.cameraRepository.isConnected()) {
            this.cl_rov_conn_layout.setVisibility(View.VISIBLE);
        } else {
            this.cl_rov_conn_layout.setVisibility(View.GONE);
        }
        if (this.boatConnection.isPresenterConnected()) {
            new StringBuilder().append("mShipCamera.isConnected()").append(this.boatConnection);
            this.cl_boat_conn_layout.setVisibility(View.VISIBLE);
        } else {
            new StringBuilder().append("mShipCamera.isConnected()   else").append(this.boatConnection);
            this.cl_boat_conn_layout.setVisibility(View.GONE);
        }
        if (!this.cameraRepository.isConnected() && !this.boatConnection.isPresenterConnected()) {
            this.btn_enter_camera.setEnabled(false);
        } else {
            this.btn_enter_camera.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the link state directly on every resume instead of waiting for the next event.
        refreshConnectionViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag defaults to true, so a fresh install shows the dialog.
        KeyValueStore cache = KeyValueStore.getInstanceLegacy(context);
        boolean is_show_privacy = cache.getBoolean("is_show_privacy", true);
        if (is_show_privacy) {
            if (getActivity() != null) {
                int screenWidth = CommonUtils.getScreenWidth(getActivity());
                boolean orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                // The dialog is built once per fragment instance and reused on later onStart
                // calls, so its width and orientation are those of the first showing.
                if (privacyDialog == null) {
                    privacyDialog = new PrivacyDialog(context, screenWidth, orientation);
                    privacyDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyValueStore cache = KeyValueStore.getInstanceLegacy(contextOf(BoxHomeFragment.this));
                            // Storing false makes later onStart calls skip the dialog and run init
                            // directly; for the first acceptance init runs here instead.
                            cache.putBoolean("is_show_privacy", false);
                            AppInitializer.getInstance().init();
                        }
                    });
                }
                privacyDialog.show();
            }
        }
        // While the dialog is still required, init waits for the OK tap; with no activity
        // attached, nothing runs on this start.
        if (!is_show_privacy) {
            AppInitializer.getInstance().init();
        }
    }

    public boolean isPrivacyDialogShowing() {
        // False when the dialog was never created.
        return privacyDialog != null && privacyDialog.isShowing();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder messageEvent) {
        // The three states lead to the same refresh; any other state value is ignored.
        switch (messageEvent.getState()) {
            case CONNECTED:
                refreshConnectionViews();
                break;
            case FAILED:
                refreshConnectionViews();
                break;
            case DISCONNECTED:
                refreshConnectionViews();
                break;
        }
    }

    public void showToast(int res) {
        Toast.makeText(getContext(), res, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btn_enter_camera)
    public void onClickbtn_enter_camera(View view) {
        // Re-checks both links at tap time instead of trusting the button's enabled state, which
        // reflects only the last refresh.
        if (cameraRepository.isConnected() || boatConnection.isPresenterConnected()) {
            startActivity(new Intent(getActivity(), HomeNewActivity.class));
        } else {
            CommonUtils.showSnackbar(btn_enter_camera, R.string.camera_not_connected, 1);
        }
    }


    @OnClick(R.id.iv_conn_menu)
    public void onClickIvConnMenu() {
        startActivity(new Intent(getActivity(), BoxUpgradeActivity.class));
    }

    @OnClick(R.id.iv_conn_map)
    public void onClickIvConnMap() {
        startActivity(new Intent(getActivity(), BoxMapDownloadListActivity.class));
    }


    /**
     * Null-safe form used by checkConnectionTimeout.
     */
    private boolean isRovConnected() {
        if (cameraRepository == null) {
            return false;
        }
        return cameraRepository.isConnected();
    }

    /**
     * attemptCount cycles 0, 1, 2. At 2 it is set to -1, and the increment returns it to 0. Calls
     * 1, 2 and 3 see 0, 1 and 2. The first clears isCameraHeartbeatSeen, and the third may reset the camera.
     */
    private int attemptCount = 0;
    /**
     * Start time, in milliseconds, of the current stretch without a camera link; 0 means no
     * stretch is being timed.
     */
    private long idleStartTime = 0;

    /**
     * Each call advances one of two timers. While the camera is linked it cycles attemptCount and
     * clears idleStartTime; while it is not but a network is up, it times how long the camera has
     * been missing and asks the repository to connect once 6 seconds have passed.
     */
    public void checkConnectionTimeout() {
        if (isRovConnected()) {
            if (attemptCount == 0) {
                // Cleared at the start of each cycle so the third call judges only what was seen
                // during this cycle.
                AppConfig.isCameraHeartbeatSeen = false;
            }
            // Every third check, restart the camera unless it became prepared meanwhile
            if (attemptCount >= 2) {
                attemptCount = -1;
                if (!AppConfig.isCameraHeartbeatSeen) {
                    cameraRepository.resetConnection();
                    cameraRepository.connect();
                }
            }
            attemptCount++;
            if (AppConfig.isMaster) {
                boolean paused = AppConfig.isMavlinkReceived;
            }
            // Clearing here means the next loss of the camera starts a new 6-second wait.
            idleStartTime = 0;
        } else if (CommonUtils.isNetworkConnected(context)) {
            if (idleStartTime != 0) {
                long idleDurationMs = System.currentTimeMillis() - idleStartTime;
                // Example: the first unlinked call at 10000 ms stores the start; a call at 15000
                // ms sees 5000 and waits; one at 16500 ms sees 6500, so connect runs unless the
                // repository's timer is running. The start is not cleared after connecting, so
                // later calls keep retrying under the same test.
                if (idleDurationMs > 6000L && !cameraRepository.isTimerRunning()) {
                    cameraRepository.connect();
                }
            } else {
                // The first unlinked call only records the start, so a connect attempt needs at
                // least two calls.
                idleStartTime = System.currentTimeMillis();
            }
        }
    }
}
