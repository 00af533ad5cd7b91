package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import app.storage.KeyValueStore;
import butterknife.BindView;
import butterknife.Unbinder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.utils.AppConfig;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Screen for the left and right joystick rockers, with four rocker images and four background
 * views per stick. Rocker tags are held both in AppConfig statics and in KeyValueStore.
 */
public class JoystickSelfSetActivity extends AppCompatActivity {
    @Inject
    public DroneConnection droneData;
    @Inject
    public EventBus eventBus;
    private Unbinder unbinder;
    private int centerX, centerY;

    private int baseX;
    private int baseY;

    private int displayOffsetX;

    private int bgWidth, bgHeight;
    private int rockerStepX, rockerStepY;

    /**
     * ButterKnife fills these fields, so they cannot be private, and they stay null until binding
     * has run.
     */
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


    /**
     * Reloads the left-up tag and, depending on getRockerIndex of the left-down image, animates or
     * sets the rocker icons for that tag and its partner. The anonymous AsyncTasks hold the
     * activity, so the StaticFieldLeak lint is suppressed and each UI callback checks isDestroyed
     * instead.
     */
    @SuppressLint("StaticFieldLeak")
    private void animateJoystickReturn(float left, float bottom) {
        // Tags come in pairs: the partner of an even tag is the one below it, of an odd tag the one above.
        AppConfig.offsetX = KeyValueStore.getInstanceLegacy(this).getInt2("pref_left_joystick_up_tag", 0);
        int rockerImageResStart = getRockerIconRes(AppConfig.offsetX);
        int rockerImageResEnd = getRockerIconRes(AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1);
        // -1 marks a tag with no icon. The method then returns before any view or stored value
        // changes, though AppConfig.offsetX has already been reloaded.
        if (rockerImageResStart == -1 || rockerImageResEnd == -1)
            return;
        // Indices outside 0 to 8 change nothing beyond the reload above.
        switch (getRockerIndex(left_joystick_img_down)) {
            case 0:
                int startX = getRockerBgX(AppConfig.offsetX);
                int startY = getRockerBgY(AppConfig.offsetX);
                int endX = getRockerBgX(AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1);
                int endY = getRockerBgY(AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1);
                ImageView startRockerImage = getRockerImage(AppConfig.offsetX);
                View startBg = getRockerBackground(AppConfig.offsetX);
                ImageView endRockerImage = getRockerImage(AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1);
                View endBg = getRockerBackground(AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1);
                // All four views are checked before resetLeftVertical, so a missing one leaves the
                // layout untouched.
                if (endRockerImage == null || endBg == null || startRockerImage == null || startBg == null)
                    return;

                resetLeftVertical();
                // Both tasks go to THREAD_POOL_EXECUTOR so they run in parallel. On the default
                // serial executor the second would only start after the first finished. This one
                // moves the partner tag's image toward startX plus half of getLeftMode and startY
                // plus half of getRightMode.
                new AsyncTask<Void, Integer, Boolean>() {
                    //x,y运动周期
                    public final int stepCount = 3;
                    public float x_step, y_step;
                    public float x, y;

                    @Override
                    public void onPreExecute() {
                        x = left;
                        y = bottom;
                        //x,y方向上的步进
                        float dx = Math.abs(x - (startX + getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float dy = Math.abs(y - (startY + getRightMode(JoystickSelfSetActivity.this) / 2));
                        if (dx >= dy) {
                            x_step = stepCount;
                            y_step = dy / (dx / x_step);
                        } else {
                            x_step = dx / (dy / stepCount);
                            y_step = stepCount;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... aVoid) {
                        long rupt = System.currentTimeMillis();
                        int mx = startX + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int my = startY + getRightMode(JoystickSelfSetActivity.this) / 2;
                        // The comparisons are strict, so if the start lies exactly on the target's
                        // x or y, no branch matches. Nothing is published, and onPostExecute lays
                        // the view out at once.
                        if (x > mx && y > my) {
                            // Each axis stops on its own once it reaches or passes the target. The
                            // last published point can therefore overshoot by up to one step, and
                            // onPostExecute then applies the final layout.
                            while (x > mx || y > my) {
                                // This busy-waits without sleeping, allowing at most one step per
                                // millisecond (about 3 px/ms along the longer axis) while keeping
                                // the pool thread busy.
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x > mx)
                                    x -= x_step;
                                if (y > my)
                                    y -= y_step;
                                // Coordinates are truncated to int for the view update, while the
                                // float x and y keep the fractional remainder for the next step.
                                publishProgress((int) x, (int) y);
                            }
                        } else if (x > mx && y < my) {
                            while (x > mx || y < my) {
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x > mx)
                                    x -= x_step;
                                if (y < my)
                                    y += y_step;
                                publishProgress((int) x, (int) y);
                            }
                        } else if (x < mx && y > my) {
                            while (x < mx || y > my) {
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x < mx)
                                    x += x_step;
                                if (y > my)
                                    y -= y_step;
                                publishProgress((int) x, (int) y);
                            }
                        } else if (x < mx && y < my) {
                            while (x < mx || y < my) {
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x < mx)
                                    x += x_step;
                                if (y < my)
                                    y += y_step;
                                publishProgress((int) x, (int) y);
                            }
                        }

                        return true;
                    }

                    @Override
                    public void onProgressUpdate(Integer... progress) {
                        // The task can outlive the activity, so views are touched only while it is
                        // not destroyed. A task finishing after destruction leaves the views as
                        // they were.
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, progress[0], progress[1], endBg, endRockerImage);
                            endRockerImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPostExecute(Boolean bool) {
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            applyLayoutTo(JoystickSelfSetActivity.this, endBg, endRockerImage);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // This mirrors the task above for the start tag's image, aimed at getZone1Left
                // plus half of endX and getZone1Top plus half of endY.
                new AsyncTask<Void, Integer, Boolean>() {
                    //x,y运动周期
                    public final int stepCount = 3;
                    public float x_step, y_step;
                    public float x, y;

                    @Override
                    public void onPreExecute() {
                        x = left;
                        y = bottom;
                        //x,y方向上的步进
                        float dx = Math.abs(x - (getZone1Left(JoystickSelfSetActivity.this) + endX / 2));
                        float dy = Math.abs(y - (getZone1Top(JoystickSelfSetActivity.this) + endY / 2));
                        if (dx >= dy) {
                            x_step = stepCount;
                            y_step = dy / (dx / x_step);
                        } else {
                            x_step = dx / (dy / stepCount);
                            y_step = stepCount;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... aVoid) {
                        long rupt = System.currentTimeMillis();
                        int mx = getZone1Left(JoystickSelfSetActivity.this) + endX / 2;
                        int my = getZone1Top(JoystickSelfSetActivity.this) + endY / 2;
                        if (x > mx && y > my) {
                            while (x > mx || y > my) {
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x > mx)
                                    x -= x_step;
                                if (y > my)
                                    y -= y_step;
                                publishProgress((int) x, (int) y);
                            }
                        } else if (x > mx && y < my) {
                            while (x > mx || y < my) {
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x > mx)
                                    x -= x_step;
                                if (y < my)
                                    y += y_step;
                                publishProgress((int) x, (int) y);
                            }
                        } else if (x < mx && y > my) {
                            while (x < mx || y > my) {
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x < mx)
                                    x += x_step;
                                if (y > my)
                                    y -= y_step;
                                publishProgress((int) x, (int) y);
                            }
                        } else if (x < mx && y < my) {
                            while (x < mx || y < my) {
                                if ((System.currentTimeMillis() - rupt) < 1)
                                    // 控制速度
                                    continue;
                                rupt = System.currentTimeMillis();
                                if (x < mx)
                                    x += x_step;
                                if (y < my)
                                    y += y_step;
                                publishProgress((int) x, (int) y);
                            }
                        }

                        return true;
                    }

                    @Override
                    public void onProgressUpdate(Integer... progress) {
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, progress[0], progress[1], startBg, startRockerImage);
                            startRockerImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPostExecute(Boolean bool) {
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            applyLayoutTo(JoystickSelfSetActivity.this, startBg, startRockerImage);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Case 0 stores no tag; only the views are moved.
                break;
            case 1:
                left_joystick_img_up.setImageResource(rockerImageResEnd);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(rockerImageResStart);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                applyCenteredLayout(left_joystick_bg_down, left_joystick_img_down);
                // Only case 1 rewrites offsetX and the left-up key itself. The static and the
                // stored value are written together so they stay equal.
                AppConfig.offsetX = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 2:
                // Case 2 swaps nothing and stores nothing; it only lays out the left-down image
                // again.
                applyCenteredLayout(left_joystick_bg_down, left_joystick_img_down);
                break;
            case 3:
                left_joystick_img_left.setImageResource(rockerImageResEnd);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(rockerImageResStart);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Cases 3, 5 and 7 store the partner of offsetX, while cases 4, 6 and 8 store
                // offsetX unchanged. offsetY, offsetZ and offsetW each mirror one stored key.
                AppConfig.offsetY = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                // Cases 3 to 8 finish with resetLeftVerticalAndRefresh, while case 1 calls
                // applyCenteredLayout instead.
                resetLeftVerticalAndRefresh();
                break;
            case 4:
                left_joystick_img_right.setImageResource(rockerImageResEnd);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(rockerImageResStart);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetX;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetLeftVerticalAndRefresh();
                break;
            case 5:
                right_joystick_img_up.setImageResource(rockerImageResEnd);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(rockerImageResStart);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetZ = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);


                resetLeftVerticalAndRefresh();
                break;
            case 6:
                right_joystick_img_down.setImageResource(rockerImageResEnd);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(rockerImageResStart);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetZ = AppConfig.offsetX;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                resetLeftVerticalAndRefresh();
                break;
            case 7:
                right_joystick_img_left.setImageResource(rockerImageResEnd);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(rockerImageResStart);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetW = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                resetLeftVerticalAndRefresh();
                break;
            case 8:
                right_joystick_img_right.setImageResource(rockerImageResEnd);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(rockerImageResStart);
                right_joystick_img_left.setVisibility(View.VISIBLE);

                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetW = AppConfig.offsetX;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                resetLeftVerticalAndRefresh();
                break;
        }
    }


}
