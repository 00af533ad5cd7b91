/*
 * Shows live raw accelerometer, gyroscope and magnetometer readings and, for one box type, a GPS
 * panel. onCreate injects the event bus and other services. onCreateView inflates and binds the
 * layout, then subscribes to the bus, and onDestroyView unbinds and unsubscribes. Two main-thread
 * subscribers turn bus messages into text: a tagged EventMessage carrying RawImuData fills the
 * nine sensor fields, and a ValueHolder of type 10 fills northing, easting and satellite count
 * into the lat, lon and count fields.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet.originalSensorValue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.variables.RawImuData;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;

import app.gnss.PositionFix;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OriSensorValSettingFragment extends Fragment {

    @BindView(R.id.gyroscope_x)
    public TextView gyroscope_x;
    @BindView(R.id.gyroscope_y)
    public TextView gyroscope_y;
    @BindView(R.id.gyroscope_z)
    public TextView gyroscope_z;

    @BindView(R.id.accelerometer_x)
    public TextView accelerometer_x;
    @BindView(R.id.accelerometer_y)
    public TextView accelerometer_y;
    @BindView(R.id.accelerometer_z)
    public TextView accelerometer_z;

    @BindView(R.id.compass_x)
    public TextView compass_x;
    @BindView(R.id.compass_y)
    public TextView compass_y;
    @BindView(R.id.compass_z)
    public TextView compass_z;

    @BindView(R.id.tv_gps_lat)
    public TextView tv_gps_lat;
    @BindView(R.id.tv_gps_lon)
    public TextView tv_gps_lon;
    @BindView(R.id.tv_gps_count)
    public TextView tv_gps_count;
    @BindView(R.id.ll_box_gps)
    public LinearLayout ll_box_gps;

    private Unbinder unbinder;

    @Inject
    public DroneConnection droneConnection;
    @Inject
    public CameraRepository cameraRepository;
    @Inject
    public EventBus eventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before register in onCreateView, because eventBus is one of the
        // injected fields and stays null until then.
        DaggerOriSensorValSettingComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager, not the inflater, adds the returned view
        // to container.
        final View view = inflater.inflate(R.layout.fragment_originalsensorval, container, false);

        unbinder = ButterKnife.bind(this, view);
        // Both onEventMainThread handlers receive events only after this registration, and both
        // write to bound views; it pairs with the unregister in onDestroyView, so a view recreated
        // from the back stack is registered again.
        eventBus.register(this);

        // The GPS panel is only ever set to VISIBLE here. For any other boxType it keeps the
        // visibility the layout gives it.
        if(SwitchboxManager.getInstance().boxType==1){

            ll_box_gps.setVisibility(View.VISIBLE);

        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field. A second call on the same Unbinder throws
        // IllegalStateException, and a fresh Unbinder comes from each onCreateView.
        unbinder.unbind();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        // Only the raw IMU tag is handled. Any other tag falls to default and the message is
        // ignored.
        switch (message.getTag()) {
            case "com.evmedor.ifdive.data.drone.rawimu":
                // The cast assumes a message with this tag carries RawImuData. Any other payload
                // class throws ClassCastException.
                RawImuData rawImuData = (RawImuData)message.getData();
                // Arguments are passed in accelerometer, gyroscope, magnetometer order to match
                // updateRawImu's parameter list.
                updateRawImu(rawImuData.getXacc(),
                        rawImuData.getYacc(),
                        rawImuData.getZacc(),
                        rawImuData.getXgyro(),
                        rawImuData.getYgyro(),
                        rawImuData.getZgyro(),
                        rawImuData.getXmag(),
                        rawImuData.getYmag(),
                        rawImuData.getZmag());
                break;
            default:
                break;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each short is shown as its plain decimal value with no scaling or units; for example -512
     * becomes "-512". The parameters arrive as accel, gyro, mag, but the views are written gyro
     * first, so a swapped argument at the call site would put values under the wrong sensor with
     * no error.
     */
    private void updateRawImu(short xaccel, short yaccel, short zaccel, short xgyro, short ygyro, short zgyro, short xmag, short ymag, short zmag) {
        gyroscope_x.setText(String.valueOf(xgyro));
        gyroscope_y.setText(String.valueOf(ygyro));
        gyroscope_z.setText(String.valueOf(zgyro));

        accelerometer_x.setText(String.valueOf(xaccel));
        accelerometer_y.setText(String.valueOf(yaccel));
        accelerometer_z.setText(String.valueOf(zaccel));

        compass_x.setText(String.valueOf(xmag));
        compass_y.setText(String.valueOf(ymag));
        compass_z.setText(String.valueOf(zmag));
    }

    /**
     * Receives every ValueHolder posted on the bus and acts on type 10 only. Its payload is cast
     * to PositionFix, so a different payload class under that type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueHolder update) {
        // type 10 carries a position fix
        if (update.getType() == 10) {
            PositionFix position = (PositionFix) update.getPayload();
            // A null payload returns early and leaves the previous GPS text on screen rather than
            // clearing it.
            if (position == null) return;

            // Northing goes into the lat field and easting into the lon field, each as
            // String.valueOf of the getter result.
            tv_gps_lat.setText(String.valueOf(position.getNorthing()));
            tv_gps_lon.setText(String.valueOf(position.getEasting()));
            tv_gps_count.setText(String.valueOf(position.getSatelliteCount()));

        }
    }

}
