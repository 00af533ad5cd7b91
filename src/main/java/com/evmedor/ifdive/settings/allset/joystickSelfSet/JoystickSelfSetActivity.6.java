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
 * 摇杆自定义
 */
public class JoystickSelfSetActivity extends AppCompatActivity {
    private Unbinder bind;
    @Inject
    public DroneConnection mDroneData;

    @Inject
    public EventBus mEventBus;

    /**
     * 前后左右位置提示框
     */
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;

    /**
     * 左右摇杆的前后左右图标
     */
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;

    /**
     * 显示拖动位置的view
     */
    @BindView(R.id.view_forward)
    public View setting_bg_Forward;
    @BindView(R.id.iv_forward)
    public ImageView setting_img_Forward;

    private int mOldX;
    private int mOldY;

    private int mForwardWidth;
    private int mForwardHeight;

    private int mDownX;
    private int mDownY;


    /**
     * Applies the drop target chosen by getDropIndex for the dragged icon. Codes 1 to 8 swap or
     * restore one direction pair and persist it. Code 0 animates the icon back to the drop box.
     * Any other code changes nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateRockerState(float moveX, float moveY) {
        // Each axis has its own static field and key: offsetX is left up/down, offsetY is left
        // left/right, offsetZ is right up/down, offsetW is right left/right. In each, 1 means
        // swapped and 2 means restored.
        switch (getDropIndex(setting_img_Forward)) {
            case 1:   //左摇杆上下位置对调
                // Runs first in every case, so the icon and background changes below are applied
                // after it.
                resetForwardBackLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Receives the previous value of offsetX, because the field is only reassigned on
                // the next line. Moving the assignment above this call would pass the new value
                // instead.
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = 1;
                // Persists the same value just stored in AppConfig, so the static field and the
                // stored key agree after this case.
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 2:  //左摇杆恢复上下
                resetForwardBackLayout();
                // Restoring puts ic_2 on top and ic_1 below, the reverse of case 1.
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = 2;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 3:  //左摇杆左右位置对调
                resetForwardBackLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;
            case 4: //左摇杆恢复左右
                resetForwardBackLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 2;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;
            case 5:  //右摇杆上下位置对调
                resetForwardBackLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;
            case 6:  //右摇杆恢复上下
                resetForwardBackLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 2;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;
            case 7: //右摇杆左右位置对调
                resetForwardBackLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;
            case 8: //右摇杆恢复左右
                resetForwardBackLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 2;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;
            // Runs on THREAD_POOL_EXECUTOR instead of the default serial executor, so this
            // animation is not queued behind other AsyncTasks.
            case 0:
                // 动画让拖动的view回到view_forward的中心
                new AsyncTask<Void, Integer, Boolean>() {
                    public float dx;
                    public float dy;
                    public float currentX;
                    public float currentY;
                    // Pixels moved per tick along the longer axis. The shorter axis moves
                    // proportionally less, so both axes reach the center at the same tick.
                    public final int count = 3;

                    // Runs on the main thread before the background work. It captures the drop
                    // point and derives the per-tick steps from its distance to the box center.
                    @Override
                    public void onPreExecute() {
                        currentX = moveX;
                        currentY = moveY;
                        int centerX = setting_bg_Forward.getLeft() + getForwardWidth(JoystickSelfSetActivity.this) / 2;
                        int centerY = setting_bg_Forward.getTop() + getForwardHeight(JoystickSelfSetActivity.this) / 2;
                        float disX = Math.abs(currentX - centerX);
                        float disY = Math.abs(currentY - centerY);
                        if (disX >= disY) {
                            dx = count;
                            // Example: disX = 30 and disY = 15 give dx = 3 and dy = 15 / (30 / 3)
                            // = 1.5, so both axes finish after 10 ticks.
                            dy = (disY) / (disX / count);
                        } else {
                            dx = (disX) / (disY / count);
                            dy = count;
                        }
                    }

                    // Moves the point toward the center, one step each time at least 1 ms has
                    // passed, and publishes each step as an int frame.
                    @Override
                    public Boolean doInBackground(Void... params) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int centerX = setting_bg_Forward.getLeft() + getForwardWidth(JoystickSelfSetActivity.this) / 2;
                        int centerY = setting_bg_Forward.getTop() + getForwardHeight(JoystickSelfSetActivity.this) / 2;
                        // Only a point strictly off both center lines matches one of the four
                        // quadrants. A point exactly on either center line publishes no frames,
                        // and only onPostExecute places the view.
                        if (currentX > centerX && currentY > centerY) {
                            // The loop continues while either axis is still short of the center.
                            // Each axis stops changing once it crosses, so the last frame can pass
                            // the center by up to one step.
                            while (currentX > centerX || currentY > centerY) {
                                // This is a polling loop. It spins without sleeping and only
                                // advances when the millisecond clock has moved.
                                if ((System.currentTimeMillis() - currentTimeMillis) >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX > centerX) {
                                        currentX -= dx;
                                    }
                                    if (currentY > centerY) {
                                        currentY -= dy;
                                    }
                                    // The cast truncates toward zero, so a fractional step such as
                                    // 1.5 shows as whole-pixel moves.
                                    int drawX = (int) currentX;
                                    int drawY = (int) currentY;
                                    publishProgress(drawX, drawY);
                                }
                            }
                        } else if (currentX > centerX && currentY < centerY) {
                            while (currentX > centerX || currentY < centerY) {
                                if ((System.currentTimeMillis() - currentTimeMillis) >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX > centerX) {
                                        currentX -= dx;
                                    }
                                    if (currentY < centerY) {
                                        currentY += dy;
                                    }
                                    int drawX = (int) currentX;
                                    int drawY = (int) currentY;
                                    publishProgress(drawX, drawY);
                                }
                            }
                        } else if (currentX < centerX && currentY > centerY) {
                            while (currentX < centerX || currentY > centerY) {
                                if ((System.currentTimeMillis() - currentTimeMillis) >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX < centerX) {
                                        currentX += dx;
                                    }
                                    if (currentY > centerY) {
                                        currentY -= dy;
                                    }
                                    int drawX = (int) currentX;
                                    int drawY = (int) currentY;
                                    publishProgress(drawX, drawY);
                                }
                            }
                        } else if (currentX < centerX && currentY < centerY) {
                            while (currentX < centerX || currentY < centerY) {
                                if ((System.currentTimeMillis() - currentTimeMillis) >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX < centerX) {
                                        currentX += dx;
                                    }
                                    if (currentY < centerY) {
                                        currentY += dy;
                                    }
                                    int drawX = (int) currentX;
                                    int drawY = (int) currentY;
                                    publishProgress(drawX, drawY);
                                }
                            }
                        }
                        return true;
                    }

                    // Runs on the main thread for each published frame.
                    @Override
                    public void onProgressUpdate(Integer... values) {
                        // The task can outlive the activity. Skipping frames after destruction
                        // keeps it from moving views of a destroyed screen.
                        if (!isDestroyed()) {
                            JoystickSelfSetActivity.moveRockerView(JoystickSelfSetActivity.this, values[0].intValue(),
                                    values[1].intValue(), setting_bg_Forward, setting_img_Forward);
                        }
                    }

                    // Runs once after the loop, even when no frame was published. It is the call
                    // that settles the view in place.
                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        // Same guard as in onProgressUpdate. The final layout is skipped if the
                        // activity was destroyed during the animation.
                        if (!isDestroyed()) {
                            JoystickSelfSetActivity.applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Forward,
                                    setting_img_Forward);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }


}
