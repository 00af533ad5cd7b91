/*
 * Runs the on-screen compass calibration for the connected vehicle. The start button asks the
 * vehicle to begin calibrating, and progress, completion and diagnostic messages then arrive as
 * EventBus events. These update a progress bar and a result dialog and, when
 * FileUtils.hasSuperManFlag() is true, some raw-value text views. The start button is enabled only
 * while the drone is connected and disarmed, and this is re-checked in onStart and on each sticky
 * ConnectionStateHolder event. A looping instruction video is copied from the app assets to
 * storage once and then played, with a still cover frame shown while playback is stopped. The
 * click handler and the event handlers share calibrationId and resultShown so that only one run's
 * events are shown and each run gets at most one result dialog.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalProgressSimple;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalResultSimple;
import com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew.CompassCalNewActivity;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.ui.phonecompasscal.PhoneCompassCalActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.MessageDialog;

import app.mavlink.MagCalReportMessage;

import app.mavlink.CommandAck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompassCalActivity extends AppCompatActivity {
    // -1 until the first progress event of a run supplies its id
    private int calibrationId = -1;

    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult to recognise the storage-permission answer.
     */
    private static final int REQUEST_WRITE_STORAGE = 100;

    /**
     * Set when the user starts a run and cleared in onDestroy.
     */
    private boolean calibrating = false;
    /**
     * Guards onCalibrationCompleted so a run shows at most one success or failure dialog even if
     * several matching completion events arrive; restartCalibration clears it only when a start
     * command is actually sent.
     */
    private boolean resultShown = false;

    /**
     * Destination of the copied instruction video; prepareVideo assigns it whether or not the copy
     * succeeded, and updateCoverFrame reads it.
     */
    private File videoFile;

    private MediaMetadataRetriever retriever;

    public boolean overlayEnabled;

    /**
     * Filled by DaggerCompassCalComponent in onCreate; used for readiness checks and to start or
     * clear calibration on the vehicle.
     */
    @Inject
    public DroneConnection drone;
    /**
     * Filled together with drone; onCreate registers this activity on it and onDestroy unregisters
     * it.
     */
    @Inject
    public EventBus eventBus;

    @BindView(R.id.buttonStart)
    public Button buttonStart;
    @BindView(R.id.compass_cal_progress_bar)
    public ProgressBar compass_cal_progress_bar;
    @BindView(R.id.compass_cal_progress)
    public TextView compass_cal_progress;
    @BindView(R.id.compass_cal_result)
    public TextView compass_cal_result;

    @BindView(R.id.compass_cal_test)
    public TextView compass_cal_test;


    @BindView(R.id.iv_video_cover)
    public ImageView ivCover;

    @BindView(R.id.videoview_player)
    public VideoView player;

    @BindView(R.id.tv_cal_test)
    public TextView tv_cal_test;

    /**
     * This and the counters below are reset to their starting values in onStartButtonClick at the
     * start of every run.
     */
    private int sampleTotal;

    private int stage;
    private int sampleIndex;

    private int lastProgress;
    private int retryCount;
    private Unbinder unbinder;
    /**
     * Shared non-cancelable builder that showCalibrationFailed reuses each time a run fails.
     */
    private AlertDialog.Builder dialogBuilder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the video and the progress display fill the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_compass_cal);
        // Injection must come before the register call below, because eventBus is null until this
        // line assigns it.
        DaggerCompassCalComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        // Views are bound before registering because the sticky ConnectionStateHolder event can be
        // delivered during register, and it calls updateButtonState, which touches buttonStart.
        unbinder = ButterKnife.bind(this);

        eventBus.register(this);
        // Starts disabled; onStart then calls refreshState, which enables it only if the drone is
        // connected and disarmed.
        buttonStart.setEnabled(false);



        dialogBuilder = new AlertDialog.Builder(this);
        // A failure dialog built from this builder can only be closed with its button, and that
        // button is what makes the start button visible again.
        dialogBuilder.setCancelable(false);

        prepareVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears calibration state on the vehicle when leaving, but only while still connected
        // (see cancelCalibration).
        cancelCalibration();
        calibrating = false;
        // After unbind every view field is null; unregistering right after stops further events
        // from reaching handlers that use those fields.
        unbinder.unbind();
        eventBus.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses the instruction video while the screen is hidden; onResume starts it again.
            player.pause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled; any other code returns without doing anything.
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:
                int[] grantResults_ = grantResults;
                // An empty result array, which Android delivers when the request is interrupted,
                // leads to no action.
                if (grantResults.length > 0) {
                    // Each permission is answered on its own: a grant calls onPermissionGranted,
                    // and a denial shows the storage-permission tip in a message dialog.
                    for (int i = 0; i < grantResults_.length; i++) {
                        if (grantResults_[i] == PackageManager.PERMISSION_GRANTED) {
                            onPermissionGranted(permissions[i]);
                        } else {
                            showMessageFor(this,getString(R.string.cancel_write_permission_tip));
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.start();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-evaluates the start button each time the screen becomes visible, since connection or
        // arm state may have changed in the meantime.
        refreshState();
    }

    @OnClick(R.id.compasscal_rl)
    public void onClickCompasscalRl(View view) {
        // Tapping the compasscal_rl view closes the screen.
        finish();
    }

    /**
     * Forwards to the private showMessage; the permission callbacks use it.
     */
    public static void showMessageFor(CompassCalActivity activity, String message) {
        activity.showMessage(message);
    }
    @OnClick({R.id.phonecompass_cal_btn})
    public void onClickPhonecompass_cal_btn(View view) {
        startActivity(new Intent(this,PhoneCompassCalActivity.class));
    }
    @OnClick(R.id.buttonStart)
    public void onStartButtonClick(View view) {
        // restartCalibration sends the start command only when isDroneReady() is true, while the
        // UI below is reset either way.
        restartCalibration();
        startVideo();
        // Cleared so the next progress event adopts its ID as this run's ID, even if that ID
        // differs from the previous run's.
        calibrationId = -1;
        buttonStart.setEnabled(false);
        // Stays hidden until the user dismisses the result dialog, whose button makes it visible
        // again.
        buttonStart.setVisibility(View.INVISIBLE);
        resetUiForStart();

        sampleTotal = 10;
        lastProgress = 0;
        retryCount = 0;
        stage = 1;
        calibrating = true;
        sampleIndex = 0;
    }

    /**
     * Asks the user to allow WRITE_EXTERNAL_STORAGE. Confirming launches the system request with
     * REQUEST_WRITE_STORAGE, and cancelling shows the same tip as a denial.
     */
    private void showPermissionDialog() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.request_permission)
                .setMessage(R.string.out_compass_cal_need_permission_tip)
                .setPositiveButton(R.string.go_to_open_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(CompassCalActivity.this,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_WRITE_STORAGE);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CompassCalActivity activity = CompassCalActivity.this;
                        showMessageFor(activity, activity.getString(R.string.cancel_write_permission_tip));
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Shows the message in a MessageDialog that can't be dismissed by tapping outside it or with
     * the back key.
     */
    private void showMessage(String message) {
        Dialog dialog = new MessageDialog(this, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE leads anywhere, opening CompassCalNewActivity; any other
     * permission is ignored.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                Intent intent = new Intent(this, CompassCalNewActivity.class);
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    /**
     * Zeroes the progress display and hides any result text left from the previous run.
     */
    private void resetUiForStart() {
        updateProgress(0);
        compass_cal_result.setVisibility(View.INVISIBLE);
    }

    private void resetProgress() {
        updateProgress(0);
    }

    /**
     * Ready means connected and disarmed. If the vehicle is already calibrating when this runs,
     * the old progress and result are cleared; when the drone is not ready, the progress display
     * is zeroed.
     */
    private void updateButtonState() {
        if (isDroneReady()) {
            buttonStart.setEnabled(true);
            if (isDroneCalibrating()) {
                resetUiForStart();
            }
        } else {
            buttonStart.setEnabled(false);
            resetProgress();
        }
    }

    private void updateProgress(int progress) {
        compass_cal_progress_bar.setProgress(progress);
        // Shows the progress both in the bar and as text, so 42 becomes "42%". The inner format
        // uses Locale.ENGLISH so the digits stay ASCII in any device locale, and the outer %% adds
        // the percent sign.
        compass_cal_progress.setText(String.format("%s%%", new Object[]{String.format(Locale.ENGLISH, "%d", new Object[]{progress})}));
    }

    /**
     * Called only for a completion event whose ID matches this run. The start button is enabled at
     * once but stays invisible until the dialog's button is pressed.
     */
    private void onCalibrationCompleted(boolean success, DroneCompassCalResultSimple.Offset offset, float fitness) {
        buttonStart.setEnabled(true);
        updateProgress(100);
        startVideo();
        // The first matching completion of a run decides which dialog appears; later ones only
        // refresh the progress and the fitness text.
        if (!resultShown) {
            resultShown = true;
            if (success) {

                showCalibrationSuccess();
            } else {
                showCalibrationFailed();
            }
        }
        // Fitness and the offset vector are shown only when FileUtils.hasSuperManFlag() is true.
        if (FileUtils.hasSuperManFlag()) {
            compass_cal_result.setText(String.format(Locale.ENGLISH, "fitness %f \n offset(%f, %f, %f)", fitness, offset.x, offset.y, offset.z));
            compass_cal_result.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Dispatches on the event tag and ignores any tag other than the three compass tags; events
     * are delivered on the main thread, so views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        switch (event.getTag()) {
            case "com.evmedor.ifdive.data.drone.calibration.compass.cal":
                DroneCompassCalProgressSimple simple = (DroneCompassCalProgressSimple) event.getData();
                // The first progress event after a start fixes calibrationId; if 3 is fixed, a
                // later event with ID 5 is dropped.
                if (calibrationId == -1) {
                    calibrationId = simple.getID();
                }
                if (calibrationId == simple.getID()) {
                    updateProgress(simple.getProgress());
                    return;
                }
                return;
            case "com.evmedor.ifdive.data.drone.calibration.compass.cal.completed":
                DroneCompassCalResultSimple resultSimple = (DroneCompassCalResultSimple) event.getData();
                // Completion events are matched against the ID fixed by progress events, so one
                // that arrives before any progress event matches only if its own ID is -1.
                if (calibrationId == resultSimple.getID()) {
                    onCalibrationCompleted(resultSimple.isSuccess(), resultSimple.getOffset(), resultSimple.getFitness());
                    return;
                }
                return;
            case "com.evmedor.ifdive.data.drone.calibration.compass.cal.test":



                StringBuilder cal_test = new StringBuilder();
                // The MagCalReportMessage values are written out only when the flag is set;
                // otherwise the event has no effect and compass_cal_test keeps its previous state.
                if (FileUtils.hasSuperManFlag()) {
                    MagCalReportMessage data = (MagCalReportMessage) event.getData();

                    cal_test.append("cal_mask:")
                            .append(data.calMask).append("\n")
                            .append("cal_status:")
                            .append(data.calStatus).append("\n")
                            .append("autosaved")
                            .append(data.autosaved)
                            .append("\n").append(String.format(Locale.ENGLISH, "diag(%f, %f, %f) \n offdiag(%f, %f, %f) \n", data.diagX, data.diagY, data.diagZ, data.offdiagX, data.offdiagY, data.offdiagZ));


                    compass_cal_test.setText(cal_test.toString());
                    compass_cal_test.setVisibility(View.VISIBLE);
                    return;
                }
                return;

            default:
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ValueHolder event) {
        // Type 1000 carries a CommandAck payload. AppConfig.commandAckCount is shown as the ack count.
        if (event.getType() == 1000) {
            // With the flag off the text view is hidden, so earlier ack details disappear on the
            // next type-1000 event.
            if (FileUtils.hasSuperManFlag()) {
                CommandAck comm_ack = (CommandAck) event.getPayload();
                StringBuffer buffer = new StringBuffer();
                buffer.append("ackCount:")
                        .append(AppConfig.commandAckCount)
                        .append(",msgid:")
                        .append(comm_ack.msgId)
                        .append(",command:")
                        .append(comm_ack.command)
                        .append(",result:")
                        .append(comm_ack.result);

                tv_cal_test.setText(buffer.toString());
                tv_cal_test.setVisibility(View.VISIBLE);
            } else {
                tv_cal_test.setVisibility(View.GONE);
            }
        }
    }

    private void showCalibrationFailed() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                buttonStart.setEnabled(true);
                buttonStart.setVisibility(View.VISIBLE);
            }
        };
        // Setting the message and button on the shared builder overwrites what the last failure
        // set; the listener dismisses the dialog and shows the start button again.
        dialogBuilder.setMessage(R.string.cal_compass_failed);
        dialogBuilder.setPositiveButton(R.string.enter, listener);
        dialogBuilder.create().show();
    }

    private void showCalibrationSuccess() {
        // Builds a fresh non-cancelable dialog each time, whose OK button dismisses it and shows
        // the start button again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(R.string.cal_success).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                buttonStart.setEnabled(true);
                buttonStart.setVisibility(View.VISIBLE);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * On first use, copies the asset mini_compass.mp4 into media/video/mini_compass_cal_video.mp4
     * under the download app directory, then loads it into the player and draws its cover frame.
     */
    private void prepareVideo() {
        String coverPath = FileUtil.getDownloadAppDir().getPath();
        if ("".equals(coverPath)) {
            return;
        }
        String folderPath = coverPath + "/media/video/";
        File file = new File(folderPath);
        if (!file.exists()) {
            // Creates the whole folder chain so the copy below has somewhere to write.
            file.mkdirs();
        }
        ArrayList<String> aList = new ArrayList<>();
        aList.add("compass_cal_video/mini_compass.mp4");

        String videoPath = folderPath + "mini_compass_cal_video.mp4";
        try {

            // A copy error is only logged. The exists check below then decides whether video is
            // set up, because copyAssets deletes a partly written file.
            copyAssets(this, aList, videoPath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        File videoFile = new File(videoPath);

        this.videoFile = videoFile;

        // Without the file the player and cover stay empty, but the calibration part of the screen
        // still works.
        if (videoFile.exists()) {
            setupVideo(videoFile);
            updateCoverFrame();
        }
    }

    /**
     * Draws the frame at the player's current position into the cover image. The position is in
     * milliseconds and getFrameAtTime expects microseconds, hence the factor of 1000. A position
     * of 0 is replaced by 1, giving 1000 microseconds, and OPTION_CLOSEST picks the nearest frame
     * rather than the nearest key frame.
     */
    public void updateCoverFrame() {
        if (videoFile == null) {
            return;
        }
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoFile.getAbsolutePath());
        Bitmap bitmap = retriever.getFrameAtTime((player.getCurrentPosition() == 0 ? 1 : player.getCurrentPosition()) * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
        try {
            // The retriever is released right after taking one frame; the returned bitmap stays
            // usable afterwards.
            retriever.release();
        } catch (IOException ignored) {
        }
        ivCover.setImageBitmap(bitmap);
    }

    private void setupVideo(File videoFile) {
        player.setVideoPath(videoFile.getAbsolutePath());
        // Looping is set once the media is prepared, so the video repeats until it is stopped.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
    }

    /**
     * Starts or resumes playback and hides the cover so the live video shows.
     */
    private void startVideo() {
        player.start();
        ivCover.setVisibility(View.GONE);
    }

    /**
     * Stops playback and shows the cover image in its place.
     */
    private void stopVideo() {
        player.stopPlayback();
        ivCover.setVisibility(View.VISIBLE);

    }

    /**
     * A drone that is connected but armed counts as not ready, so calibration can't be started
     * while it is armed.
     */
    public boolean isDroneReady() {
        return (drone.isConnected() && !drone.isVehicleArmed());
    }

    /**
     * Sticky, so the latest connection state arrives on register as well as on every change.
     * CONNECTED falls through to DISCONNECTED so that both refresh the start button, and other
     * states are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder state) {

        switch (state.getState()) {

            case CONNECTED:

            case DISCONNECTED:
                refreshState();

                break;
            default:
                break;
        }
    }


    private void refreshState() {
        updateButtonState();
    }

    public void cancelCalibration() {
        // The vehicle is fetched before the connection check, and its calibration info is cleared
        // only while connected.
        DroneCallbacks.Vehicle vehicle = drone.getVehicle();
        if (drone.isConnected()) {
            vehicle.clearCompassCalibrationInfo();
        }

    }

    public boolean isDroneCalibrating() {
        DroneCallbacks.Vehicle vehicle = drone.getVehicle();
        // Returns false when the connection has no vehicle object.
        return vehicle != null && vehicle.isCompassCalibrating();
    }

    public void restartCalibration() {
        DroneCallbacks.Vehicle vehicle = drone.getVehicle();
        if (isDroneReady()) {
            // resultShown is cleared only when the command is actually sent, so a refused start
            // keeps the old value.
            vehicle.startCompassCalibration();
            resultShown = false;
        }
    }

    /**
     * Writes the listed assets, in order, into the single file imageFile and leaves it untouched
     * if it already exists. If any asset fails to open or read, the file is closed and deleted, so
     * the next call tries again instead of keeping a partial video.
     */
    private void copyAssets(Context context, ArrayList<String> aList, String imageFile) throws IOException {
        if (!new File(imageFile).exists()) {
            OutputStream os = new FileOutputStream(imageFile);
            boolean copied = false;
            try {
                byte[] buffer = new byte[1024];
                for (int i = 0; i < aList.size(); i++) {
                    String item = aList.get(i);
                    InputStream inputStream = context.getAssets().open(item);
                    try {
                        while (true) {
                            int length = inputStream.read(buffer);
                            // read returns -1 at end of stream; any other value is the number of
                            // bytes to write, from 0 to 1024.
                            if (length == -1) {
                                break;
                            }
                            os.write(buffer, 0, length);
                        }
                        os.flush();
                    } finally {
                        inputStream.close();
                    }
                }
                copied = true;
            } finally {
                try {
                    os.close();
                } finally {
                    if (!copied) {
                        new File(imageFile).delete();
                    }
                }
            }
        }


    }

}
