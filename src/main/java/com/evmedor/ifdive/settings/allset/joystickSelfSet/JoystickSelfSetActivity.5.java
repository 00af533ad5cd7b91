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

public class JoystickSelfSetActivity extends AppCompatActivity {

    /**
     * The views are bound by ButterKnife, so they are only usable between binding and
     * unbinder.unbind().
     */
    @BindView(R.id.view_down)
    public View setting_bg_Down;
    @BindView(R.id.iv_down)
    public ImageView setting_img_Down;

    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;

    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;
    private Unbinder unbinder;
    private int activeIndex;
    /**
     * Field injection sets these, so they stay null until the injector has run for this activity.
     */
    @Inject
    public DroneConnection droneData;
    @Inject
    public EventBus eventBus;

    private int displayOffsetX;
    private int rockerStepX;
    private int rockerStepY;
    private int centerX, centerY;
    /**
     * The anonymous AsyncTask keeps a reference to this activity while it runs, which is why the
     * lint warning is suppressed. Index 0 animates the setting rocker. Indexes 1 to 8 restyle one
     * joystick axis pair and store a choice of 3 or 4 for it. Any other index does nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private void animateSettingRocker(final float startX, final float startY) {
        switch (getRockerIndex(setting_img_Down)) {
            case 0: {
                // Slide the rocker image from its start point back to the centre of its background.
                AsyncTask<Void, Integer, Boolean> task = new AsyncTask<Void, Integer, Boolean>() {
                    public float currentX;
                    public float currentY;
                    public final int stepCount = 3;
                    public float stepX;
                    public float stepY;

                    // Runs off the UI thread and only computes positions; every view change goes
                    // through publishProgress, so the views are touched on the UI thread. Each
                    // branch handles one quadrant of the start point relative to the centre and
                    // moves each axis only toward it.
                    public Boolean doInBackground(Void... params) {
                        long lastTime = System.currentTimeMillis();
                        int limitX = setting_bg_Down.getLeft() + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int limitY = setting_bg_Down.getTop() + getRightMode(JoystickSelfSetActivity.this) / 2;
                        if ((this.currentX > ((float) limitX)) && (this.currentY > ((float) limitY))) {
                            // Uses || so the loop keeps going until both axes have reached or
                            // passed the limit. The last frame can pass the centre by up to one
                            // step, because a step is never shortened.
                            while ((this.currentX > ((float) limitX)) || (this.currentY > ((float) limitY))) {
                                long now = System.currentTimeMillis();
                                // The loop spins without sleeping and takes a step only when the
                                // clock has moved by at least 1 ms, so a frame is published at
                                // most about once per millisecond.
                                if (now - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (this.currentX > ((float) limitX)) {
                                        float previousY = this.currentX;
                                        this.currentX = previousY - this.stepX;
                                    }
                                    if (this.currentY > ((float) limitY)) {
                                        float previousY = this.currentY;
                                        this.currentY = previousY - this.stepY;
                                    }
                                    // The coordinates are truncated to int here, so the views only
                                    // ever get whole-pixel positions.
                                    publishProgress(Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY));
                                }
                            }
                            return Boolean.valueOf(true);
                        }
                        if ((this.currentX > ((float) limitX)) && (this.currentY < ((float) limitY))) {
                            while ((this.currentX > ((float) limitX)) || (this.currentY < ((float) limitY))) {
                                long now = System.currentTimeMillis();
                                if (now - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (this.currentX > ((float) limitX)) {
                                        float y = this.currentX;
                                        this.currentX = y - this.stepX;
                                    }
                                    if (this.currentY < ((float) limitY)) {
                                        float y = this.currentY;
                                        this.currentY = y + this.stepY;
                                    }
                                    publishProgress(Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY));
                                }
                            }
                            return Boolean.valueOf(true);
                        }
                        if ((this.currentX < ((float) limitX)) && (this.currentY > ((float) limitY))) {
                            while ((this.currentX < ((float) limitX)) || (this.currentY > ((float) limitY))) {
                                long now = System.currentTimeMillis();
                                if (now - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (this.currentX < ((float) limitX)) {
                                        float y = this.currentX;
                                        this.currentX = y + this.stepX;
                                    }
                                    if (this.currentY > ((float) limitY)) {
                                        float y = this.currentY;
                                        this.currentY = y - this.stepY;
                                    }
                                    publishProgress(Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY));
                                }
                            }
                            return Boolean.valueOf(true);
                        }
                        // A start level with the centre on either axis matches none of the three
                        // branches above and ends here, so no frame is published and only
                        // onPostExecute runs.
                        if ((this.currentX >= ((float) limitX)) || (this.currentY >= ((float) limitY))) {
                            return Boolean.valueOf(true);
                        }
                        while ((this.currentX < ((float) limitX)) || (this.currentY < ((float) limitY))) {
                            long now = System.currentTimeMillis();
                            if (now - lastTime >= 1) {
                                lastTime = System.currentTimeMillis();
                                if (this.currentX < ((float) limitX)) {
                                    float previousY = this.currentX;
                                    this.currentX = previousY + this.stepX;
                                }
                                if (this.currentY < ((float) limitY)) {
                                    float previousY = this.currentY;
                                    this.currentY = previousY + this.stepY;
                                }
                                publishProgress(Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY));
                            }
                        }
                        return Boolean.valueOf(true);
                    }

                    public void onPostExecute(Boolean aVoid) {
                        // The task can outlive the screen, so views are only touched while the
                        // activity is not destroyed.
                        if (!isDestroyed()) {
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Down, setting_img_Down);
                        }
                    }

                    public void onProgressUpdate(Integer... values) {
                        if (!isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, (float) values[0].intValue(), (float) values[1].intValue(), setting_bg_Down, setting_img_Down);
                        }
                    }

                    // Runs on the UI thread before doInBackground, so the step sizes are set
                    // before any loop reads them.
                    public void onPreExecute() {
                        this.currentX = startX;
                        this.currentY = startY;
                        float deltaX = Math.abs(this.currentX - (((float) (setting_bg_Down.getLeft() + getLeftMode(JoystickSelfSetActivity.this) / 2))));
                        float deltaY = Math.abs(this.currentY - ((float) (setting_bg_Down.getTop() + getRightMode(JoystickSelfSetActivity.this) / 2)));
                        // The longer axis moves 3px per step; the other is scaled so both arrive together.
                        if (deltaX >= deltaY) {
                            this.stepX = 3.0f;
                            this.stepY = deltaY / (deltaX / 3.0f);
                        } else {
                            this.stepX = deltaX / (deltaY / 3.0f);
                            this.stepY = 3.0f;
                        }
                    }
                };

                // Uses the parallel pool, so this animation does not wait behind other AsyncTasks
                // queued on the default serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            case 1: {
                // Runs before this pair is restyled, so the images and backgrounds set below are
                // the last ones applied.
                resetUpDownLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Receives the old offsetX, because the new value is only assigned on the next
                // line. Swapping these two lines would pass the new value instead.
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = 4;
                // The value stored always matches the icon number on the up image, 4 here and 3 in
                // case 2. offsetX is always saved under the left up key.
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                return;
            }
            case 2: {
                resetUpDownLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                return;
            }
            case 3: {
                resetUpDownLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // offsetY belongs to the left joystick's left and right pair and is saved under
                // the left left key. As above, the old value is passed before it is replaced.
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 4;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                return;
            }
            case 4: {
                resetUpDownLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                return;
            }
            case 5: {
                resetUpDownLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // offsetZ belongs to the right joystick's up and down pair and is saved under the
                // right up key. The stored value matches the icon number on the up image.
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 4;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                return;
            }
            case 6: {
                resetUpDownLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                return;
            }
            case 7: {
                resetUpDownLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // offsetW belongs to the right joystick's left and right pair and is saved under
                // the right left key. The stored value matches the icon number on the left image.
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 4;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                return;
            }
            case 8: {
                resetUpDownLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                return;
            }
            default: {
                return;
            }
        }
    }
}
