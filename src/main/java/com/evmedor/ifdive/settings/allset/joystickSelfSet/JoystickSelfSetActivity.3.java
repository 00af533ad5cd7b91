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

import org.greenrobot.eventbus.EventBus;

import app.storage.KeyValueStore;

import javax.inject.Inject;

/**
 * Joystick settings screen. It has a background view and an image for each direction of the left
 * and right joysticks, and a back rocker that can be animated back to its centre.
 */
public class JoystickSelfSetActivity extends AppCompatActivity {

    @Inject
    public DroneConnection droneData;
    @Inject
    public EventBus eventBus;

    private Unbinder unbinder;
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;
    @BindView(R.id.iv_back)
    public ImageView setting_img_Back;
    @BindView(R.id.view_back)
    public View setting_bg_Back;

    private int displayOffsetX, rockerStepX, centerX;
    private int displayOffsetY, rockerStepY, centerY;



    /**
     * The anonymous AsyncTask below holds a reference to this activity for its whole run, which is
     * why the lint check is suppressed. Its UI callbacks check isDestroyed() before touching any
     * view.
     */
    @SuppressLint("StaticFieldLeak")
    private void animateBackToCenter(float x, float y) {
        // Index 0 animates the back rocker to its centre. Indexes 1 to 8 each swap the two icons
        // of one joystick axis. Any other value does nothing.
        int rockerIndex = getRockerIndex((ImageView) setting_img_Back);
        switch (rockerIndex) {
            // Runs on THREAD_POOL_EXECUTOR so this animation does not wait behind other tasks on
            // the default serial executor.
            case 0:
                // Moves the back rocker step by step towards the centre of its background.
                new AsyncTask<Void, Integer, Boolean>() {
                    public final int stepCount = 3;
                    public float currentX, currentY, stepX, stepY;

                    @Override
                    public void onPreExecute() {
                        this.currentX = x;
                        this.currentY = y;
                        // The centre is the background's left or top plus half of getLeftMode or
                        // getRightMode, with integer division. It must match the centre computed
                        // again in doInBackground.
                        float deltaX = Math.abs(this.currentX - ((float) (setting_bg_Back.getLeft() + (getLeftMode(JoystickSelfSetActivity.this) / 2))));
                        float deltaY = Math.abs(this.currentY - ((float) (setting_bg_Back.getTop() + (getRightMode(JoystickSelfSetActivity.this) / 2))));
                        // The axis farther from the centre moves stepCount pixels per tick and the
                        // other axis moves in proportion, so both arrive on about the same tick.
                        // Example: deltaX 30 and deltaY 12 give stepX 3 and stepY 12 / (30 / 3) =
                        // 1.2, so both reach the centre after 10 ticks.
                        if (deltaX >= deltaY) {
                            this.stepX = (float) this.stepCount;
                            this.stepY = deltaY / (deltaX / ((float) this.stepCount));
                            return;
                        }
                        this.stepX = deltaX / (deltaY / ((float) this.stepCount));
                        this.stepY = (float) this.stepCount;
                    }

                    @Override
                    public Boolean doInBackground(Void... params) {
                        long currentTime = System.currentTimeMillis();
                        int centerX = setting_bg_Back.getLeft() + (getLeftMode(JoystickSelfSetActivity.this) / 2);
                        int centerY = setting_bg_Back.getTop() + (getRightMode(JoystickSelfSetActivity.this) / 2);
                        // The comparisons are strict. If the start lies exactly on the centre's
                        // column or row, no branch matches, nothing is published and only
                        // onPostExecute runs.
                        if (this.currentX > ((float) centerX) && this.currentY > ((float) centerY)) {
                            // Each axis stops moving once it reaches or passes its centre, so the
                            // last published position can overshoot by up to one step. The loop
                            // ends only when both axes have crossed.
                            while (this.currentX > ((float) centerX) || this.currentY > ((float) centerY)) {
                                // Spins until at least 1 ms has passed, so at most one step is
                                // taken and published per millisecond.
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX > ((float) centerX)) {
                                        this.currentX -= this.stepX;
                                    }
                                    if (this.currentY > ((float) centerY)) {
                                        this.currentY -= this.stepY;
                                    }
                                    // Positions are truncated to int before publishing, so
                                    // fractional steps such as 1.2 accumulate in the float fields
                                    // and are not lost between ticks.
                                    publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                }
                            }
                        } else if (this.currentX > ((float) centerX) && this.currentY < ((float) centerY)) {
                            while (this.currentX > ((float) centerX) || this.currentY < ((float) centerY)) {
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX > ((float) centerX)) {
                                        this.currentX -= this.stepX;
                                    }
                                    if (this.currentY < ((float) centerY)) {
                                        this.currentY += this.stepY;
                                    }
                                    publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                }
                            }
                        } else if (this.currentX < ((float) centerX) && this.currentY > ((float) centerY)) {
                            while (this.currentX < ((float) centerX) || this.currentY > ((float) centerY)) {
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX < ((float) centerX)) {
                                        this.currentX += this.stepX;
                                    }
                                    if (this.currentY > ((float) centerY)) {
                                        this.currentY -= this.stepY;
                                    }
                                    publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                }
                            }
                        } else if (this.currentX < ((float) centerX) && this.currentY < ((float) centerY)) {
                            while (this.currentX < ((float) centerX) || this.currentY < ((float) centerY)) {
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX < ((float) centerX)) {
                                        this.currentX += this.stepX;
                                    }
                                    if (this.currentY < ((float) centerY)) {
                                        this.currentY += this.stepY;
                                    }
                                    publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                }
                            }
                        }
                        return Boolean.valueOf(true);
                    }

                    @Override
                    public void onProgressUpdate(Integer... progress) {
                        // Progress and completion callbacks run on the UI thread and may arrive
                        // after the activity is destroyed. In that case this guard skips the view
                        // update.
                        if (!isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, (float) progress[0].intValue(), (float) progress[1].intValue(), setting_bg_Back, setting_img_Back);
                        }
                    }

                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        if (!isDestroyed()) {
                            // Applies the rocker layout once, after the stepping has ended.
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Back, setting_img_Back);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            // In cases 1 to 8, the value written to AppConfig and stored is 2 when the up or left
            // view of that axis shows setting_rocker_ic_2, and 1 when it shows
            // setting_rocker_ic_1. The pairs are 1/2 for offsetX, 3/4 for offsetY, 5/6 for offsetZ
            // and 7/8 for offsetW.
            case 1:
                // Every case calls resetForwardBackLayout first, then sets its own images and
                // dashed backgrounds.
                resetForwardBackLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // showRockerPair receives the previous value of the field, because the new value
                // is assigned only after this call. Swapping the two lines changes what it sees.
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX=2;
                // Stores the new value under this axis's key. Both cases of a pair write the same
                // key, so the last choice wins.
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag",AppConfig.offsetX );
                break;
            case 2:
                resetForwardBackLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX=1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag",AppConfig.offsetX );
                break;
            case 3:
                resetForwardBackLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY=2;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag",AppConfig.offsetY );
                break;
            case 4:
                resetForwardBackLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY=1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag",AppConfig.offsetY );
                break;
            case 5:
                resetForwardBackLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ=2;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag",AppConfig.offsetZ );
                break;
            case 6:
                resetForwardBackLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ=1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag",AppConfig.offsetZ );
                break;
            case 7:
                resetForwardBackLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW=2;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag",AppConfig.offsetW );
                break;
            case 8:
                resetForwardBackLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW=1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag",AppConfig.offsetW );
                break;
            default:
                break;
        }
    }

}
