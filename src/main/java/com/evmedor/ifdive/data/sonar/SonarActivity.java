/*
 * Full-screen editor for two sets of sonar settings over four directions: front, down, left and
 * right. distances holds on/off flags shown in the dinju view and toggled by tapping it.
 * parameters holds limits shown in the fangzhuang view; tapping a direction there opens a seek bar
 * overlay, and its OK button writes the value back. Both arrays are local copies taken from
 * SonarDataManager when the screen opens. Submit stores them back and closes, while back closes
 * without storing.
 */
package com.evmedor.ifdive.data.sonar;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.box.BaseActivity;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.ui.view.SonarView;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;

import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

public class SonarActivity extends BaseActivity {
    public final String tag = "SonarActivity";

    @BindView(R.id.dinju)
    public SonarView dinju;
    @BindView(R.id.fangzhuang)
    public SonarView fangzhuang;

    @BindView(R.id.fangzhuangP)
    public ConstraintLayout fangzhuangP;

    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    @BindView(R.id.fagnzhuangSize)
    public TextView fagnzhuangSize;

    @BindView(R.id.fangzhuangDirection)
    public TextView fangzhuangDirection;

    @BindView(R.id.submit)
    public TextView submit;

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.ok_btn)
    public ImageView okBtn;

    @BindView(R.id.minP)
    public TextView minP;
    @BindView(R.id.maxP)
    public TextView maxP;

    //unitMode  0   M  1   ft

    private int currentIndex = 0;

    //前    下  左   右
    private int[] distances = new int[4];

    /**
     * Limit per direction in hundredths of a metre, indexed like distances; each value doubles as
     * the seek bar progress, so 250 means 2.50 metres.
     */
    private int[] parameters = new int[4];

    public int modeA = 0;
    public int modeB = 0;

    /**
     * Upper bound for every limit the seek bar can set, on the same hundredths-of-a-metre scale.
     */
    private int maxDistance = 0;

    /**
     * Set in loadParameters from the injected connection and used there to send the read commands.
     */
    private DroneCallbacks.Vehicle vehicle;

    @Inject
    public DroneConnection droneSettingsProvider;

    @Override
    public int getLayoutId() {
        // Sets the full-screen flags as a side effect each time the base class asks for the
        // layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_sonar;
    }

    public void loadParameters() {

        // droneSettingsProvider must already be injected, which init does before calling this.
        vehicle = droneSettingsProvider.getVehicle();

        // Six commands go out to the vehicle; the values read below are whatever SonarDataManager
        // holds once these calls return.
        vehicle.sendCommand("DIS_FACE");
        vehicle.sendCommand("DIS_LEFT_LIMIT");
        vehicle.sendCommand("DIS_RIGHT_LIMIT");
        vehicle.sendCommand("DIS_BOTTOM_LIMIT");
        vehicle.sendCommand("DIS_FRONT_LIMIT");
        vehicle.sendCommand("DIS_MAX_LIMIT");

        // Arrays.copyOf makes a private four-slot copy, padding a shorter source with zeros and
        // cutting a longer one, so edits stay off the manager's array until submit.
        distances = Arrays.copyOf(SonarDataManager.getInstance().getFaceStates(), 4);

        // The int cast drops any fraction of the maximum.
        maxDistance = (int) SonarDataManager.getInstance().getMaxLimit();


        parameters = Arrays.copyOf(SonarDataManager.getInstance().getLimits(), 4);


        // Indices 0 to 3 map to the front, down, left and right setters, the same order showIndex
        // and the tap handlers use.
        fangzhuang.setQianParameter(parameters[0]);
        fangzhuang.setXiaParameter(parameters[1]);
        fangzhuang.setLeftParameter(parameters[2]);
        fangzhuang.setRightParameter(parameters[3]);

        dinju.setQianParameter(distances[0]);
        dinju.setXiaParameter(distances[1]);
        dinju.setLeftParameter(distances[2]);
        dinju.setRightParameter(distances[3]);

    }

    private void showIndex(int index) {
        // currentIndex records which slot the overlay edits; the OK button reads it to know where
        // to store the seek bar value.
        this.currentIndex = index;

        // The overlay replaces the limit view until OK hides it again.
        fangzhuangP.setVisibility(View.VISIBLE);
        fangzhuang.setVisibility(View.INVISIBLE);
        // Max is set before progress because SeekBar clamps progress to its max; with a max of
        // 500, a stored limit of 600 would show as 500.
        seekBar.setMax(maxDistance);
        seekBar.setProgress(parameters[index]);
        switch (index) {
            case 0:
                fangzhuangDirection.setText(getResources().getText(R.string.before).toString() + getResources().getText(R.string.fangzhuang).toString());
                break;
            case 1:
                fangzhuangDirection.setText(getResources().getText(R.string.down).toString() + getResources().getText(R.string.fangzhuang).toString());

                break;
            case 2:
                fangzhuangDirection.setText(getResources().getText(R.string.left).toString() + getResources().getText(R.string.fangzhuang).toString());

                break;
            case 3:
                fangzhuangDirection.setText(getResources().getText(R.string.right).toString() + getResources().getText(R.string.fangzhuang).toString());

                break;
        }


        // unitMode 0 selects metres. For example, a maxDistance of 500 shows as "5.0M", and the
        // minimum label is always 0.
        if (AppConfig.unitMode == 0) {
            minP.setText(String.format(Locale.ENGLISH,"%2.1fM", 0f));
            maxP.setText(String.format(Locale.ENGLISH,"%2.1fM", maxDistance / 100f));
        } else {
            // In feet mode both ends divide by 100 and then go through CommonUtils.metersToFeet,
            // so the underlying scale is still hundredths of a metre.
            minP.setText(String.format(Locale.ENGLISH,"%2.1fft", CommonUtils.metersToFeet(0f)));
            maxP.setText(String.format(Locale.ENGLISH,"%2.1fft", CommonUtils.metersToFeet(maxDistance / 100f)));
        }

    }

    @Override
    public void init() {

        // Injection comes first because loadParameters reads droneSettingsProvider.
        DaggerSonarInjector.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);

        // The types are set before loadParameters pushes values into the two views.
        dinju.setType(0);
        fangzhuang.setType(1);

        loadParameters();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local arrays go to the manager as they stand, including toggled flags and
                // limits confirmed with OK; a seek bar value never confirmed is not stored.
                SonarDataManager.getInstance().setFaceStates(distances);
                SonarDataManager.getInstance().setLimits(parameters);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without writing, so the manager keeps its earlier values; within this
                // screen only submit writes to it.
                finish();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer switch picks the slot and the inner one, on the same currentIndex,
                // picks the matching view setter; for example, with currentIndex 2 the progress
                // goes to parameters[2] and setLeftParameter. An index outside 0 to 3 does
                // nothing.
                switch (currentIndex) {
                    case 0:
                        // Hiding the overlay and showing the limit view again reverses what
                        // showIndex did.
                        parameters[0] = seekBar.getProgress();
                        fangzhuangP.setVisibility(View.GONE);
                        fangzhuang.setVisibility(View.VISIBLE);
                        switch (currentIndex) {
                            case 0:
                                fangzhuang.setQianParameter(parameters[currentIndex]);
                                break;
                            case 1:
                                fangzhuang.setXiaParameter(parameters[currentIndex]);
                                break;
                            case 2:
                                fangzhuang.setLeftParameter(parameters[currentIndex]);
                                break;
                            case 3:
                                fangzhuang.setRightParameter(parameters[currentIndex]);
                                break;
                        }
                        break;
                    case 1:
                        parameters[1] = seekBar.getProgress();
                        fangzhuangP.setVisibility(View.GONE);
                        fangzhuang.setVisibility(View.VISIBLE);

                        switch (currentIndex) {
                            case 0:
                                fangzhuang.setQianParameter(parameters[currentIndex]);
                                break;
                            case 1:
                                fangzhuang.setXiaParameter(parameters[currentIndex]);
                                break;
                            case 2:
                                fangzhuang.setLeftParameter(parameters[currentIndex]);
                                break;
                            case 3:
                                fangzhuang.setRightParameter(parameters[currentIndex]);
                                break;
                        }
                        break;
                    case 2:
                        parameters[2] = seekBar.getProgress();
                        fangzhuangP.setVisibility(View.GONE);
                        fangzhuang.setVisibility(View.VISIBLE);
                        switch (currentIndex) {
                            case 0:
                                fangzhuang.setQianParameter(parameters[currentIndex]);
                                break;
                            case 1:
                                fangzhuang.setXiaParameter(parameters[currentIndex]);
                                break;
                            case 2:
                                fangzhuang.setLeftParameter(parameters[currentIndex]);
                                break;
                            case 3:
                                fangzhuang.setRightParameter(parameters[currentIndex]);
                                break;
                        }
                        break;
                    case 3:
                        parameters[3] = seekBar.getProgress();
                        fangzhuangP.setVisibility(View.GONE);
                        fangzhuang.setVisibility(View.VISIBLE);
                        switch (currentIndex) {
                            case 0:
                                fangzhuang.setQianParameter(parameters[currentIndex]);
                                break;
                            case 1:
                                fangzhuang.setXiaParameter(parameters[currentIndex]);
                                break;
                            case 2:
                                fangzhuang.setLeftParameter(parameters[currentIndex]);
                                break;
                            case 3:
                                fangzhuang.setRightParameter(parameters[currentIndex]);
                                break;
                        }
                        break;
                }
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (AppConfig.unitMode == 0) {
                    // Progress is in hundredths of a metre, so 250 shows as "2.50M"; the label
                    // also updates when setProgress in showIndex changes the value.
                    fagnzhuangSize.setText(String.format(Locale.ENGLISH, "%2.2fM", (float) (progress / 100.0)));
                } else {
                    fagnzhuangSize.setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) (progress / 100.0))));
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dinju.setClickCallback(new SonarView.ClickCallback() {
            @Override
            public void onLeftClick() {
                // Left and right exclude each other: switching one on clears the other, while
                // switching it off leaves the other as it is. With left 0 and right 1, a left tap
                // gives left 1 and right 0.
                if (distances[2] == 1) {
                    distances[2] = 0;
                } else {
                    distances[2] = 1;
                    distances[3] = 0;
                }
                // Both sides are pushed to the view because either may have changed.
                dinju.setLeftParameter(distances[2]);
                dinju.setRightParameter(distances[3]);
            }
            @Override
            public void onRightClick() {
                if (distances[3] == 1) {
                    distances[3] = 0;
                } else {
                    distances[3] = 1;
                    distances[2] = 0;
                }
                dinju.setRightParameter(distances[3]);
                dinju.setLeftParameter(distances[2]);
            }
            @Override
            public void onFrontClick() {
                // Front and down toggle on their own, with no exclusivity; any value other than 1
                // counts as off, so a stored 2 becomes 1 after a tap.
                if (distances[0] == 1) {
                    distances[0] = 0;
                } else {
                    distances[0] = 1;
                }
                dinju.setQianParameter(distances[0]);
            }
            @Override
            public void onBackClick() {
                if (distances[1] == 1) {
                    distances[1] = 0;
                } else {
                    distances[1] = 1;
                }
                dinju.setXiaParameter(distances[1]);
            }
        });

        fangzhuang.setClickCallback(new SonarView.ClickCallback() {
            @Override
            public void onLeftClick() {
                // Taps on the limit view open the overlay: left edits slot 2, right slot 3, front
                // slot 0 and back slot 1.
                showIndex(2);
            }

            @Override
            public void onRightClick() {
                showIndex(3);
            }

            @Override
            public void onFrontClick() {
                showIndex(0);
            }

            @Override
            public void onBackClick() {
                showIndex(1);
            }
        });

    }
}
