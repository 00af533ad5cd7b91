package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.utils.AppConfig;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.storage.KeyValueStore;

/**
 * In this activity, moving the setting rocker either animates it back to the centre of its
 * background or applies one of eight joystick mappings, chosen by getRockerIndex of the setting
 * image.
 */
public class JoystickSelfSetActivity extends AppCompatActivity{

    @Inject public DroneConnection droneData;
    @Inject public EventBus eventBus;

    private Unbinder unbinder;

    @BindView(R.id.iv_left_rocker_up) public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down) public ImageView left_joystick_img_down;
    @BindView(R.id.iv_left_rocker_left) public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right) public ImageView left_joystick_img_right;

    @BindView(R.id.iv_right_rocker_up) public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down) public ImageView right_joystick_img_down;
    @BindView(R.id.iv_right_rocker_left) public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right) public ImageView right_joystick_img_right;

    @BindView(R.id.iv_turn_right) public ImageView setting_img_Right;
    @BindView(R.id.view_turn_right) public View setting_bg_Right;

    @BindView(R.id.left_joystick_bg_up)              public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)            public View left_joystick_bg_down;
    @BindView(R.id.view_wheel_left_bg_left)          public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)         public View left_joystick_bg_right;

    @BindView(R.id.right_joystick_bg_up)             public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)           public View right_joystick_bg_down;
    @BindView(R.id.view_wheel_right_bg_left)         public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)        public View right_joystick_bg_right;

    private int centerX ,centerY;
    private int rockerStepX, rockerStepY;
    private int displayOffsetX;
    private int activeIndex;

    /**
     * The anonymous AsyncTask keeps a reference to this activity until it finishes. The
     * isDestroyed checks in its UI callbacks keep it from touching views of a destroyed activity.
     */
    @SuppressLint("StaticFieldLeak")
    private void moveSettingRocker(float x, float y) {
        // Index 0 animates. Indices 1 to 8 each write one of two values into one AppConfig offset
        // and save it. Any other index does nothing.
        switch (getRockerIndex(setting_img_Right)) {
            case 0:
                // animate the setting rocker back to the centre of its background
                new AsyncTask<Void, Integer, Boolean>() {
                    // This is the number of pixels moved per tick on the axis with the larger
                    // distance.
                    final int stepCount = 3;
                    float stepX;
                    float stepY;
                    float currentX;
                    float currentY;

                    @Override
                    public Boolean doInBackground(Void... params) {
                        long startTime = System.currentTimeMillis();
                        // The target is recomputed here with the same formula as in onPreExecute,
                        // so the steps and the stop points agree as long as the background has not
                        // moved in between.
                        int centerXmax = setting_bg_Right.getLeft() + JoystickSelfSetActivity.getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int centerYmax = setting_bg_Right.getTop() + JoystickSelfSetActivity.getRightMode(JoystickSelfSetActivity.this) / 2;
                        // right of and below the centre: step left and up
                        if (currentX > centerXmax && currentY > centerYmax) {
                            while (true) {
                                if (currentX <= centerXmax && currentY <= centerYmax) {
                                    break;
                                }
                                // This busy-waits on the clock so at most one step is taken per
                                // millisecond. The thread spins rather than sleeps.
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    // Each axis stops on its own once it reaches or passes the
                                    // centre, so the last published value can pass it by less than
                                    // one step.
                                    if (currentX > centerXmax) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY > centerYmax) {
                                        currentY = currentY - stepY;
                                    }
                                    // The cast truncates toward zero, so fractional positions are
                                    // dropped before they reach the view.
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        } else if (currentX > centerXmax && currentY < centerYmax) { // right of and above the centre: step left and down
                            while (true) {
                                if (currentX <= centerXmax && currentY >= centerYmax) {
                                    break;
                                }
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX > centerXmax) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY < centerYmax) {
                                        currentY = currentY + stepY;
                                    }
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        } else if (currentX < centerXmax && currentY > centerYmax) {// left of and below the centre: step right and up
                            while (true) {
                                if (currentX >= centerXmax && currentY <= centerYmax) {
                                    break;
                                }
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < centerXmax) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY > centerYmax) {
                                        currentY = currentY - stepY;
                                    }
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        } else if (currentX < centerXmax && currentY < centerYmax) {// left of and above the centre: step right and down
                            while (true) {
                                if (currentX >= centerXmax && currentY >= centerYmax) {
                                    break;
                                }
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < centerXmax) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY < centerYmax) {
                                        currentY = currentY + stepY;
                                    }
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        }
                        return true;
                    }

                    // Executed after doInBackground returns
                    @Override
                    public void onPostExecute(Boolean result) {
                        // The task can outlive the activity. Without this check the final layout
                        // would be applied to views of a destroyed activity.
                        if (!isDestroyed()) {
                            // This hands the final position to applyLayoutTo after the last step,
                            // including when no step ran at all.
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Right, setting_img_Right);
                        }
                    }

                    // Executed for each publishProgress call made in doInBackground
                    @Override
                    public void onProgressUpdate(Integer... progress) {
                        if (!isDestroyed()) {
                            // progress[0] and progress[1] are the x and y passed to
                            // publishProgress.
                            moveRockerView(JoystickSelfSetActivity.this, progress[0], progress[1], setting_bg_Right, setting_img_Right);
                        }
                    }

                    // Executed prior to doInBackground running
                    @Override
                    public void onPreExecute() {
                        // This runs on the UI thread before doInBackground, so x and y are copied
                        // here and the steps stay fixed for the whole animation.
                        currentX = x;
                        currentY = y;
                        // per-tick step on each axis; the axis with the larger distance moves by stepCount
                        float devitionX = Math.abs(currentX - (setting_bg_Right.getLeft() + JoystickSelfSetActivity.getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float deviationY = Math.abs(currentY - (setting_bg_Right.getTop() + JoystickSelfSetActivity.getRightMode(JoystickSelfSetActivity.this) / 2));
                        // Example: deviations of 30 and 12 give stepX 3 and stepY 12 / (30 / 3) =
                        // 1.2, so both axes arrive after 10 ticks. When both deviations are 0, no
                        // loop runs, so the step values go unused.
                        if (devitionX >= deviationY) {
                            stepX = stepCount;
                            stepY = deviationY / (devitionX / stepCount);
                        } else {
                            stepX = devitionX / (deviationY / stepCount);
                            stepY = stepCount;
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;

            case 1:
                // resetLeftRightLayout runs before the images and dashed backgrounds for this pair
                // are set, so these changes are applied on top of whatever it does.
                resetLeftRightLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // showRockerPair receives the offset before it is overwritten on the next line.
                // Swapping these two lines would pass the new value instead.
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = 6;
                // This is saved under the same key as case 2, which writes 5 where this writes 6
                // and swaps the up and down images.
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;

            case 2:
                resetLeftRightLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = 5;
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;

            case 3:
                resetLeftRightLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // This follows the same order as case 1: the old offsetY goes to showRockerPair,
                // then the new value is set and saved under the left joystick left key shared with
                // case 4.
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 6;
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;

            case 4:
                resetLeftRightLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 5;
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;

            case 5:
                resetLeftRightLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // offsetZ is saved under the right joystick up key, shared with case 6.
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 6;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;

            case 6:
                resetLeftRightLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 5;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;

            case 7:
                resetLeftRightLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // offsetW is saved under the right joystick left key, shared with case 8.
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 6;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;

            case 8:
                resetLeftRightLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 5;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;

            // Unlisted indices leave images, offsets and stored values unchanged.
            default:
                break;

        }
    }

}
