/*
 * Guides a compass calibration: raw magnetometer readings arrive as EventBus messages on the main
 * thread, are thinned into a shared sample list, and a background loop periodically fits a centre
 * to them through native least-squares routines. Sampling begins only after resetCompassParams
 * writes zero offsets and unit scales and clears samplingStopped. The loop succeeds when
 * errorValue drops below 0.2 and the samples cover enough of a coarse sphere grid; the first three
 * values of an ellipsoid refit are then sent as COMPASS_OFS_X/Y/Z. Warnings and results reach the
 * UI thread through handler messages 0 and 1. The sample list, buckets, fit results and flags are
 * static, so resetCalibration must run before each new loop.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.compassCalNew;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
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
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.drone.mavlink.variables.RawImuData;
import com.evmedor.ifdive.sort.JniCompassCal;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.files.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompassCalNewActivity extends AppCompatActivity {
    /**
     * Gate read on the main thread by the raw IMU handler: while it is true, incoming readings are
     * dropped. The static block sets it true, resetCompassParams clears it, and the loop sets it
     * again once coverage is reached.
     */
    private static boolean samplingStopped;
    /**
     * True while a calibration loop is running.
     */
    private static volatile boolean calibrationRunning;
    private static final String PARAM_OFS_X = "COMPASS_OFS_X";
    private static final String PARAM_OFS_Y = "COMPASS_OFS_Y";
    private static final String PARAM_OFS_Z = "COMPASS_OFS_Z";
    private static final String PARAM_DIA_X = "COMPASS_DIA_X";
    private static final String PARAM_DIA_Y = "COMPASS_DIA_Y";
    private static final String PARAM_DIA_Z = "COMPASS_DIA_Z";
    private static final String PARAM_ODI_X = "COMPASS_ODI_X";
    private static final String PARAM_ODI_Y = "COMPASS_ODI_Y";
    private static final String PARAM_ODI_Z = "COMPASS_ODI_Z";

    /**
     * Fit error reported through setErrorValue. The loop stops only below 0.2, so resetCalibration
     * puts it back to 99 to keep a stale value from ending a new run early.
     */
    public static double errorValue = 99.0d;
    public static double[] calibrationResult = null;
    /**
     * Cell edge for addSample's duplicate filter, in raw sensor units. Integer division truncates
     * toward zero, so the cells touching an axis span -19..19 (39 values) rather than 20.
     */
    public static int bucketSize = 20;
    /**
     * Maps a cell key such as "2,0,6" to how many readings fell into it; the count keeps rising
     * even after the cell is full.
     */
    public static Hashtable sampleBuckets = new Hashtable();
    /**
     * Written on the main thread by addSample and read by the calibration thread. Additions, fits,
     * trimming and the coverage scans hold samplesLock, so new bulk access should hold it too.
     */
    public static List<MagSample> collectedSamples = new ArrayList();
    private static Object samplesLock = new Object();
    /**
     * Both are set by fitCalibration from the mean magnitude. fitRadius must be set before
     * fitEllipsoid runs, because it passes the value to native code.
     */
    public static double meanMagnitude = 0.0d;
    public static double fitRadius = 0.0d;

    @BindView(R.id.cal_bg_img)
    public ImageView cal_bg_img;
    @BindView(R.id.cal_rotating_img)
    public ImageView cal_rotating_img;
    @BindView(R.id.cal_samples_points_img)
    public ImageView cal_samples_points_img;
    @BindView(R.id.collected_points_num_tv)
    public TextView collected_points_num_tv;
    @BindView(R.id.cal_success_img)
    public ImageView cal_success_img;
    @BindView(R.id.cal_tip_tv)
    public TextView cal_tip_tv;
    @BindView(R.id.cal_video_view)
    public VideoView cal_video_view;
    @BindView(R.id.video_first_img)
    public ImageView video_first_img;
    @BindView(R.id.cal_start_tv)
    public TextView cal_start_tv;

    private Unbinder unbinder;
    @Inject
    public DroneConnection droneConnection;
    @Inject
    public EventBus eventBus;

    /**
     * Created once in onCreate as non-cancelable and reused by both result dialogs, so each call
     * replaces the message and positive button set by the last one.
     */
    private AlertDialog.Builder dialogBuilder;
    public MediaMetadataRetriever metadataRetriever;

    /**
     * Built on the main thread and bound to its looper, so messages sent from the calibration
     * thread are handled on the UI thread. Message 0 shows a connect-first toast and message 1
     * shows the stored result.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(CompassCalNewActivity.this, R.string.msg_connect_first, Toast.LENGTH_SHORT).show();
                    return;
                case 1:
                    // The loop can post this while the activity is finishing. calibrationResult
                    // has at least three values whenever writeOffsets manages to post message 1,
                    // since it reads indices 0..2 first.
                    if (isDestroyed()) {
                        return;
                    }
                    notifyResult(CompassCalNewActivity.this, true, CompassCalNewActivity.calibrationResult[0], CompassCalNewActivity.calibrationResult[1], CompassCalNewActivity.calibrationResult[2]);
                    return;
                default:
                    return;
            }
        }
    };

    private void blinkView(View view) {
        // Alpha stays at 1 for the first four of nine intervals, then fades to 0 over the rest.
        // With REVERSE and infinite repeats it fades back in, 3 s per pass, without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.8f, 0.6f, 0.4f, 0.2f, 0.0f);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(3000L);
        animator.start();
    }

    static {
        // Loads the native library when the class is first initialized, before any fit can run.
        // samplingStopped starts true so readings are ignored until a loop resets the compass.
        System.loadLibrary("compass_Cal");
        samplingStopped = true;
    }

    private void clearStartAnimations() {
        cal_start_tv.clearAnimation();
        cal_bg_img.clearAnimation();
    }

    private void clearRotatingAnimation() {
        cal_rotating_img.clearAnimation();
    }

    /**
     * Clears the static result, buckets and samples and restores errorValue to 99 so a new loop
     * starts from nothing. Called from the start button before the thread launches.
     */
    public static void resetCalibration() {
        calibrationResult = null;
        sampleBuckets.clear();
        collectedSamples.clear();
        errorValue = 99.0d;
        if (calibrationResult != null) {
            applyOffsets(calibrationResult);
        }
    }


    /**
     * Runs a sphere fit seeded with a zero centre and the mean magnitude as radius, storing that
     * magnitude in meanMagnitude and fitRadius. With ellipsoidal true it then runs two ellipsoid
     * passes: the first is seeded with the sphere's first three values and unit scales; the second
     * gets all six values from the first plus three zeros. The second pass's result is what gets
     * returned. Callers use indices 0..2 as the X, Y and Z offsets.
     */
    public static double[] fitCalibration(List<MagSample> list, boolean ellipsoidal) {
        double[] scales, offsets;

        offsets = leastSquaresFit(list,new double[]{0,0,0,meanMagnitude=computeMeanMagnitude(list)});
        fitRadius = meanMagnitude;
        if (ellipsoidal) {
            scales = fitEllipsoid(list,new double[]{offsets[0],offsets[1],offsets[2],1.0,1.0,1.0});
            offsets = fitEllipsoid(list, new double[]{scales[0],scales[1],scales[2],scales[3],scales[4],scales[5],0,0,0});
        }

        return offsets;
    }

    /**
     * Runs on the main thread for each raw reading while sampling is on; returns true only if the
     * reading was stored.
     */
    private boolean addSample(short x, short y, short z) {
        float xFloat, yFloat, zFloat;

        // Skip samples where x and y are both zero
        if ((x == 0) && (y == 0)) {
            return false;
        }

        // Example: x=45, y=-7, z=130 gives "2,0,6", because -7/20 truncates to 0.
        String key = (x / bucketSize) + "," + (y / bucketSize) + "," + (z / bucketSize);

        if (sampleBuckets.containsKey(key)) {
            // The count is incremented before the check, so a cell keeps its first three readings
            // and rejects the fourth and any later ones.
            sampleBuckets.put(key, ((int)sampleBuckets.get(key)) + 1);
            if (((int)sampleBuckets.get(key)) > 3)
                return false;
        } else {
            sampleBuckets.put(key, 1);
        }

        // Widens the shorts to floats with values unchanged, for MagSample.
        xFloat = x - 0;
        yFloat = y - 0;
        zFloat = z - 0;

        synchronized (samplesLock) {
            collectedSamples.add(new MagSample(xFloat,yFloat,zFloat));
        }
        // Touches a view, so this method must stay on the main thread. The number shown counts
        // every stored reading.
        this.collected_points_num_tv.setText(getString(R.string.collected_points_num, collectedSamples.size()));
        return true;
    }

    /**
     * Sorts the list in place by ascending vector length and keeps the first n - n/16 entries. For
     * 160 samples that keeps 150; under 16 samples nothing is dropped, because n/16 is 0. The only
     * caller in this class holds samplesLock.
     */
    public static void trimSamples(List<MagSample> list) {
        // Sort by magnitude and drop the largest sixteenth
        MagSample[] samples = list.toArray(new MagSample[list.size()]);
        Arrays.sort(samples, new Comparator<MagSample>() {
            @Override
            public int compare(MagSample a, MagSample b) {
                double lenA = Math.sqrt((a.getX() * a.getX()) + (a.getY() * a.getY()) + (a.getZ() * a.getZ()));
                double lenB = Math.sqrt((b.getX() * b.getX()) + (b.getY() * b.getY()) + (b.getZ() * b.getZ()));
                if (lenA > lenB) {
                    return 1;
                } else if (lenA < lenB) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        list.clear();
        for (int x=0; x<samples.length-samples.length/16; x++) {
            list.add(samples[x]);
        }
    }

    private static void debugSample(float xFloat, float yFloat, float zFloat) {
    }

    /**
     * These static bridges let the anonymous thread and the handler reach private instance
     * methods. notifyResult must run on the UI thread because onCalibrationDone changes views.
     */
    public static void notifyResult(CompassCalNewActivity activity,
                                    boolean success,
                                    double x,
                                    double y,
                                    double z) {
        activity.onCalibrationDone(success, x, y, z);
    }

    public static void runCalibrationLoop(CompassCalNewActivity activity) {
            activity.calibrationLoop();
    }

    public static void applyOffsets(double[] offsets) {
        return;
    }

    // Compute mean magnitude of all samples in list.
    public static double computeMeanMagnitude(List<MagSample> list) {
        double v;
        v = 0.0;

        double x, y, z;

        for (MagSample s: list) {
            x = s.getX();
            y = s.getY();
            z = s.getZ();
            v += Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));
        }
        // An empty list gives 0/0, which is NaN. Example: (3,4,0) and (0,0,10) have lengths 5 and
        // 10, so the mean is 7.5.
        v /= list.size();
        return v;
    }

    /**
     * Copies the guide video from assets into media/video under the app download directory, then
     * shows its first frame. An empty directory path skips all of this. A failed copy deletes the
     * partial file, so the existence check then skips the preview.
     */
    private void prepareVideo() {
        String pathString = FileUtil.getDownloadAppDir().getPath();
        if ("".equals(pathString))
        {
            return;
        }
        String targetFilePath = pathString + "/media/video/";
        File file = new File(targetFilePath);
        if (!file.exists()){
            file.mkdirs();
        }
        // Each listed asset is appended in turn to the one target file.
        ArrayList<String> assetsPathList = new ArrayList<String>(){
            {
                add("compass_cal_video/mini_compass.mp4");
            }
        };
        targetFilePath = targetFilePath + "mini_compass_cal_video.mp4";
        try {
            copyAssetsToFile(this, assetsPathList, targetFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        file = new File(targetFilePath);
        if (file.exists())
            setupVideoPreview(file);
    }

    /**
     * Unpacks the samples into parallel x, y, z arrays for the native sphere fit. offset is passed
     * as the starting values together with its length; fitCalibration passes four values, a zero
     * centre and the mean radius.
     */
    public static double[] leastSquaresFit(List<MagSample> samples, double[] offset) {
        int count = samples.size();
        double[] xmag = new double[count];
        double[] ymag = new double[count];
        double[] zmag = new double[count];
        for (int i = 0; i < count; i++) {
            MagSample sample = samples.get(i);
            xmag[i] = sample.getX();
            ymag[i] = sample.getY();
            zmag[i] = sample.getZ();
        }
        return JniCompassCal.doLSQFromJNI(count,xmag,ymag,zmag,offset.length,offset);
    }

    /**
     * Unpacks the samples the same way as leastSquaresFit but also passes fitRadius, so
     * fitCalibration sets that first. fitCalibration passes six starting values on the first pass
     * and nine on the second.
     */
    public static double[] fitEllipsoid(List<MagSample> samples, double[] offset) {
        int count = samples.size();
        double[] xmag = new double[count];
        double[] ymag = new double[count];
        double[] zmag = new double[count];
        for (int i = 0; i < count; i++) {
            MagSample sample = samples.get(i);
            xmag[i] = sample.getX();
            ymag[i] = sample.getY();
            zmag[i] = sample.getZ();
        }
        return JniCompassCal.doLSQEllipsoidFromJNI(count,xmag,ymag,zmag,offset.length,offset,fitRadius);
    }

    @Keep
    public static void setErrorValue(double error0) {
        errorValue = error0;
    }

    /**
     * Example: p=45, l=200 gives "DarkBlue-Pink", and p=120, l=30 gives "Yellow-Green". p exactly
     * 0 or 180 returns a single colour whatever l is. l exactly 270 matches neither inner branch,
     * so the result is "".
     */
    public static String getSampleColorName(int p, int l) {
        String n = "";

        if (p == 0) {
            n = "DarkBlue";
            return n;
        }

        if (p == 180) {
            n = "Yellow";
            return n;
        }

        if (p < 90) {
            if ((l >= 90) && (l <= 270)) {
                if (l < 180) {
                    n += "DarkBlue-Blue";
                } else if (l < 270) {
                    n += "DarkBlue-Pink";
                }
            } else {
                n += "DarkBlue-Red";
            }
        } else {
            if ((l >= 90) && (l <= 270)) {
                if (l < 180) {
                    n += "Yellow-Blue";
                } else if (l < 270) {
                    n += "Yellow-Pink";
                }
            } else {
                n += "Yellow-Green";
            }
        }

        return n;
    }

    /**
     * An interruption is printed and swallowed, and the throw clears the thread's interrupt
     * status, so the loop carries on.
     */
    private static void sleepChecked(int msecs)
    {
        try {
            Thread.sleep(msecs);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread started by onClickcal_start_tv. It polls every 10 ms, refits
     * the sphere at most once a second, and after each new sample measures how much of a 20-point
     * sphere grid is covered. If the vehicle isn't connected, resetCompassParams leaves
     * samplingStopped true, so no samples arrive and the loop keeps polling until the activity is
     * destroyed.
     */
    private void calibrationLoop() {
        // Reset the compass params before sampling
        resetCompassParams();

        double[] bestFit;
        double bestOx = 0;
        double bestOy = 0;
        double bestOz = 0;

        // Gather samples until a good fitting offset is found
        int lastCount = 0;
        long lastFit = 0l;

        // Exits on success, on too few samples after trimming, or when isDestroyed reports the
        // activity gone.
        while (true) {
            if (isDestroyed()) {
                return;
            }

            // Gather samples
            sleepChecked(10);
            showMsg("Got + " + collectedSamples.size() + " samples\nCompass 1 error: " + errorValue);
            final int sampleCount = collectedSamples.size();
            if (sampleCount == 0)
                continue;

            MagSample s;
            synchronized (samplesLock) {
                // Reads the newest sample under the lock, using the index from the size read just
                // before.
                s = collectedSamples.get(sampleCount - 1);
            }

            if (s == null) {
                continue;
            }

            float sx = (float)s.getX();
            float sy = (float)s.getY();
            float sz = (float)s.getZ();

            debugSample(sx,0.0f,0.0f);
            debugSample(sy,0.0f,0.0f);
            debugSample(sz,0.0f,0.0f);

            // If we have enough new samples, refit to get a new best fit
            if ((collectedSamples.size() > 100) && ((lastFit < System.currentTimeMillis() - 1000))) {
                // Needs more than 100 samples and at least 1000 ms since the last fit. lastFit
                // starts at 0, so the first fit runs as soon as the 101st sample exists.
                lastFit = System.currentTimeMillis();

                synchronized(samplesLock) {
                    bestFit = fitCalibration(collectedSamples, false);
                    // A fit whose X offset has magnitude 999 or more is ignored, and the previous
                    // best is kept (all zero at first).
                    if (Math.abs(bestFit[0]) < 999) { // sanity check
                        bestOx = bestFit[0];
                        bestOy = bestFit[1];
                        bestOz = bestFit[2];
                    }
                }
            }

            // Skips the coverage scan when no sample has been added since the last scan.
            if (lastCount == collectedSamples.size())
                continue;

            lastCount = collectedSamples.size();

            // Mean radius of the samples around the current offset
            float calcRadius = 0.0f;

            synchronized (samplesLock) {
            for (int i = 0; i < collectedSamples.size(); i++) {
                float xAt = collectedSamples.get(i).getX();
                float yAt = collectedSamples.get(i).getY();
                float zAt = collectedSamples.get(i).getZ();

                // The offset is added, not subtracted, so sample + offset is treated as centred.
                // The grid points below use radius × direction − offset to match.
                calcRadius += (float) Math.sqrt(Math.pow(xAt + bestOx, 2) + Math.pow(yAt + bestOy, 2) + Math.pow(zAt + bestOz, 2));
            }

            calcRadius /= (float) collectedSamples.size();
            }

            int fitSamples = 0;

            // A grid point counts as covered when any sample lies within a third of the mean
            // radius; for example, a radius of 300 gives a tolerance of 100 units.
            float orbTolerance = (float)calcRadius / 3.0f;

            // Count the cells of a coarse sphere grid that have a sample nearby
            synchronized (samplesLock) {
            // i = 0..3 gives theta 30°, 90°, 150° and 210°, and j = 0..4 gives phi 0°, 90°, 180°,
            // 270° and 360°, so 20 points are tested. phi 0° and 360° coincide, and theta 210°
            // gives the same directions as theta 150° with phi turned half a turn.
            for (int i = 0; i <= 3; i++) {                                                          // Latitude 0 to pi
                double theta = (Math.PI * ((double)i + 0.5d) / 3.0d);

                for (int j = 0; j <= 4; j++) {                                                      // Longitude 0 to 2pi
                    double phi = ((2.0d * Math.PI * (double)j) / 4.0d);

                    float estX = (float) (Math.sin(theta) * Math.cos(phi) * calcRadius) - (float) bestOx;
                    float estY = (float) (Math.sin(theta) * Math.sin(phi) * calcRadius) - (float) bestOy;
                    float estZ = (float) (calcRadius * Math.cos(theta)) - (float) bestOz;

                    for (int k = 0; k < collectedSamples.size(); k++) {
                        float sampleX = collectedSamples.get(k).getX();
                        float sampleY = collectedSamples.get(k).getY();
                        float sampleZ = collectedSamples.get(k).getZ();

                        double dist = Math.sqrt(Math.pow(estX - sampleX, 2) + Math.pow(estY - sampleY, 2) + Math.pow(estZ - sampleZ, 2));
                        // The break makes each grid point count once, however many samples lie
                        // near it.
                        if (dist < orbTolerance) {
                            fitSamples++;
                            break;
                        }
                    }
                }
            }
            }

            // Success needs errorValue under 0.2 and more than 14 of the 20 grid points covered.
            if ((errorValue < 0.2d) && (fitSamples > 14))
            {
                // Stop collecting samples
                samplingStopped = true;

                // Sort by magnitude and drop the largest sixteenth
                synchronized (samplesLock) {
                    trimSamples(collectedSamples);
                }

                // With under 10 trimmed samples, the result is cleared and the loop returns
                // without writing parameters or posting a result.
                if(collectedSamples.size() < 10){
                    calibrationResult = null;
                    return;
                }

                // Refit on the trimmed samples with the ellipsoid model
                double[] tBestFit = fitCalibration(collectedSamples, true);

                // The ellipsoid refit runs on the trimmed list after sampling was stopped above.
                // writeOffsets then sends the first three values and posts the result message.
                calibrationResult = tBestFit;
                // Write values and exit
                writeOffsets();
                break;
            }
        }
    }

    private void showFailureDialog() {
        dialogBuilder.setMessage(R.string.cal_compass_failed);
        dialogBuilder.setPositiveButton(R.string.enter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * Sets the video to loop once it is prepared. It shows a frame taken 1000 µs into the file
     * (getFrameAtTime takes microseconds) as a still until playback starts. The retriever is
     * released at once, and a failure to release is ignored.
     */
    private void setupVideoPreview(File file) {
        this.cal_video_view.setVideoPath(file.getAbsolutePath());
        this.cal_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(file.getAbsolutePath());
        Bitmap bitmap= metadataRetriever.getFrameAtTime(1000);
        try {
            metadataRetriever.release();
        } catch (IOException ignored) {
        }
        video_first_img.setImageBitmap(bitmap);
    }

    private void showSuccessDialog() {
        dialogBuilder.setMessage(R.string.cal_success);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * Used by updateStartButton; resetCompassParams and writeOffsets ask droneConnection directly.
     */
    public boolean isConnected() {
        return droneConnection.isConnected();
    }

    private void showMsg(String msg) {
    }

    /**
     * Order matters here. The layout must exist before ButterKnife binds, and injection must come
     * before eventBus.register because eventBus is injected. Registering delivers the sticky
     * ConnectionStateHolder at once, so the start button reflects the current state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_compass_cal_new);
        DaggerCompassCalNewComponent.builder().setAppComponent(App.getAppComponent()).build().inject(this);
        this.unbinder = ButterKnife.bind(this);
        this.eventBus.register(this);
        this.dialogBuilder = new AlertDialog.Builder(this);
        this.dialogBuilder.setCancelable(false);
        // Runs after binding because it sets up cal_video_view and video_first_img.
        prepareVideo();
    }

    /**
     * Unbinding nulls the views. Removing handler messages drops pending toasts and results so
     * they don't touch the finished activity. The calibration thread notices through isDestroyed
     * on its next pass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
        this.eventBus.unregister(this);
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sticky, so the latest connection state arrives on registration. Connect and disconnect both
     * recompute the start button; other states are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder connectionState) {
        switch (connectionState.getState()) {
            case CONNECTED:
                refreshStartButton();
                return;
            case DISCONNECTED:
                refreshStartButton();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-checks the start button, since the connection or the loop may have changed while the
     * activity was stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        RawImuData imuData;
        switch (msg.getTag()) {
            // Raw magnetometer readings become samples only while samplingStopped is false.
            case "com.evmedor.ifdive.data.drone.rawimu":
                imuData = (RawImuData) msg.getData();
                if (!samplingStopped) {
                    addSample(imuData.getXmag(), imuData.getYmag(), imuData.getZmag());
                    return;
                }
                return;
            case "com.evmedor.ifdive.data.drone.calibration.compass.cal":
                DroneCompassCalProgressSimple compassCalProgress = (DroneCompassCalProgressSimple) msg.getData();
                return;
            default:
        }
    }

    private void refreshStartButton() {
        updateStartButton();
    }

    /**
     * The button is enabled only when connected and no loop is running. calibrationRunning is
     * volatile because the worker thread clears it.
     */
    private void updateStartButton() {
        if (isConnected() && !calibrationRunning) {
            cal_start_tv.setEnabled(true);
        } else {
            cal_start_tv.setEnabled(false);
        }
    }

    /**
     * Switches the screen to its gathering state: it plays the guide video in place of its
     * first-frame still, shows the counter, and starts the rotation and blinking.
     */
    private void showCalibrating() {
        cal_video_view.start();
        video_first_img.setVisibility(View.GONE);
        this.collected_points_num_tv.setVisibility(View.VISIBLE);
        this.cal_samples_points_img.setVisibility(View.VISIBLE);
        cal_tip_tv.setText(R.string.out_compass_cal_tip2);
        cal_start_tv.setText(R.string.gathering);
        startRotatingAnimation();
        blinkView(cal_start_tv);
        blinkView(cal_bg_img);
    }

    private void startRotatingAnimation() {
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate_1);

        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);

        cal_rotating_img.startAnimation(rotate);

    }

    /**
     * Runs on the UI thread from handler message 1. It clears the view animations, hides the
     * gathering views, shows the success image, then picks the dialog by success. When
     * FileUtils.hasSuperManFlag() is true it also toasts the offsets, e.g. "offset(1.500000,
     * -2.000000, 0.250000)"; Locale.ENGLISH keeps the dot as the decimal separator.
     */
    private void onCalibrationDone(boolean success, double x, double y, double z) {
        clearRotatingAnimation();
        clearStartAnimations();
        cal_tip_tv.setVisibility(View.GONE);
        cal_samples_points_img.setVisibility(View.GONE);
        collected_points_num_tv.setVisibility(View.GONE);
        cal_start_tv.setVisibility(View.GONE);
        cal_success_img.setVisibility(View.VISIBLE);
        cal_video_view.stopPlayback();
        video_first_img.setVisibility(View.VISIBLE);
        if (success) {
            showSuccessDialog();
        } else {
            showFailureDialog();
        }
        if (FileUtils.hasSuperManFlag()){
            String info = String.format(Locale.ENGLISH, "offset(%f, %f, %f)", x, y, z);

            Toast.makeText(
                    this,
                    info,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes zero offsets, unit diagonal terms and zero off-diagonal terms, then clears
     * samplingStopped, so readings are collected only after all nine parameters were sent. When
     * not connected, it posts the connect-first toast and returns without enabling sampling.
     */
    private void resetCompassParams() {
        DroneCallbacks.Vehicle v = droneConnection.getVehicle();
        if (!droneConnection.isConnected()) {
            handler.sendEmptyMessageDelayed(0, 1);
            return;
        }
        setCompassParam(v, PARAM_OFS_X, 0);
        setCompassParam(v, PARAM_OFS_Y, 0);
        setCompassParam(v, PARAM_OFS_Z, 0);

        // Init diagonal and off-diagonal
        setCompassParam(v, PARAM_DIA_X, 1);
        setCompassParam(v, PARAM_DIA_Y, 1);
        setCompassParam(v, PARAM_DIA_Z, 1);
        setCompassParam(v, PARAM_ODI_X, 0);
        setCompassParam(v, PARAM_ODI_Y, 0);
        setCompassParam(v, PARAM_ODI_Z, 0);
        // END init of diagonal and off-diagonal

        samplingStopped = false;
    }

    /**
     * Sends only the three offsets from calibrationResult, then posts message 1 so the UI shows
     * the result. Without a connection it posts the connect-first toast instead, and no result
     * appears.
     */
    private void writeOffsets() {
        DroneCallbacks.Vehicle v = droneConnection.getVehicle();
        if (!droneConnection.isConnected()) {
            handler.sendEmptyMessageDelayed(0, 1);
            return;
        }
        setCompassParam(v, PARAM_OFS_X, calibrationResult[0]);
        setCompassParam(v, PARAM_OFS_Y, calibrationResult[1]);
        setCompassParam(v, PARAM_OFS_Z, calibrationResult[2]);
        handler.sendEmptyMessageDelayed(1, 1);
    }

    /**
     * Reuses the type of the parameter the vehicle already reported. If the vehicle has no such
     * parameter, nothing is sent and the connect-first toast is posted.
     */
    private void setCompassParam(DroneCallbacks.Vehicle vehicle, String tag, double value) {
        ParamMessage param = vehicle.getMessage(tag);
        if (param != null) {
            vehicle.sendParameter(new ParamMessage(tag, value, param.getType()));
            return;
        }
        handler.sendEmptyMessageDelayed(0, 1);
    }

    /**
     * Skips the copy when the target already exists. Otherwise a 1 KB buffer streams each listed
     * asset in turn into one output file.
     */
    private void copyAssetsToFile(Context context, ArrayList<String> fileNameList, String targetFilePath) throws IOException {
        File pathFile = new File(targetFilePath);
        if (!pathFile.exists()) {
            OutputStream myOutput = new FileOutputStream(targetFilePath);
            byte[] buffer = new byte[1024];
            int length;
            boolean copied = false;

            try {
                for (int i = 0; i < fileNameList.size(); i++) {
                    InputStream myInput = context.getAssets().open(fileNameList.get(i));
                    try {
                        while ((length = myInput.read(buffer)) != -1) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                    } finally {
                        myInput.close();
                    }
                }
                copied = true;
            } finally {
                myOutput.close();
                // If any asset fails to open or read, the partial output is deleted so a later
                // call copies again.
                if (!copied) {
                    pathFile.delete();
                }
            }
        }
    }

    @OnClick({R.id.compasscal_rl})
    public void onClickCompasscalcal_rl(View view) {
            finish();
    }

    /**
     * Android versions below 5.0 (API 21) are refused with a toast.
     */
    @OnClick({R.id.cal_start_tv})
    public void onClickcal_start_tv(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, R.string.compass_cal_need_android_ver, Toast.LENGTH_LONG).show();
            return;
        }

        // Clears any earlier run's static state before the thread starts. calibrationRunning is
        // set first, so a button refresh in between keeps the button disabled.
        resetCalibration();
        calibrationRunning = true;
        Thread thr = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        runCalibrationLoop(CompassCalNewActivity.this);
                        // Cleared once the loop returns, so the next updateStartButton can
                        // re-enable the button.
                        calibrationRunning = false;
                    }

                });
        thr.start();

        cal_start_tv.setEnabled(false);

        showCalibrating();
    }
}
