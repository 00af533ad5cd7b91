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
 * Screen where a rocker icon is dropped onto a joystick direction slot. The chosen pairing is kept
 * in AppConfig and in KeyValueStore.
 */
public class JoystickSelfSetActivity extends AppCompatActivity  {

    private int centerX;
    private int centerY;
    private int lastX;
    private int lastY;
    private int displayOffsetX;
    private int moveDistence;

    @Inject
    public DroneConnection droneData;
    @Inject
    public EventBus eventBus;

    private Unbinder unbinder;

    @BindView(R.id.view_turn_left)
    public View setting_bg_Left;
    @BindView(R.id.iv_turn_left)
    public ImageView setting_img_Left;

    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;

    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;


    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;

    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;


    /**
     * The anonymous AsyncTask holds the activity. The isDestroyed checks in its UI callbacks stand
     * in for releasing that reference.
     */
    @SuppressLint("StaticFieldLeak")
    private void animateRockerBack(final float lastX, final float lastY) {
        int leftRockerId = getRockerIndex(setting_img_Left);
        final int rockerViewId = leftRockerId;
        // 0 animates the rocker back to the center; 1-8 assign the dropped rocker to a joystick direction
        switch (rockerViewId) {
            case 0:
                new AsyncTask<Void, Integer, Boolean>() {
                    final int stepCount = 3;
                    float currentX, currentY, stepX, stepY;

                    @Override
                    public void onPreExecute() {
                        currentX = lastX;
                        currentY = lastY;
                        float disX = Math.abs(currentX - (setting_bg_Left.getLeft() + getLeftMode(JoystickSelfSetActivity.this)/2));
                        float disY = Math.abs(currentY - (setting_bg_Left.getTop() +getRightMode(JoystickSelfSetActivity.this)/2));
                        if (disX >= disY) {
                            stepX = stepCount;
                            // The longer axis moves 3 px per tick and the shorter axis is scaled
                            // so both arrive together. For example, disX = 30 and disY = 15 give
                            // stepX = 3 and stepY = 15 / (30 / 3) = 1.5, so both axes take 10
                            // ticks.
                            stepY = disY / (disX / stepCount);
                        } else {
                            stepX = disX / (disY / stepCount);
                            stepY = stepCount;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... params) {
                        long lastTime = System.currentTimeMillis();
                        // The target is recomputed here with the same formula as in onPreExecute,
                        // so the step sizes and the stop condition agree.
                        final int finalX = setting_bg_Left.getLeft() + getLeftMode(JoystickSelfSetActivity.this)/2;
                        final int finalY = setting_bg_Left.getTop() +  getRightMode(JoystickSelfSetActivity.this)/2;
                        // A branch runs only when both axes differ strictly from the target. If
                        // either axis already equals it, no loop runs and onPostExecute follows at
                        // once.
                        if (currentX > finalX && currentY > finalY) {
                            // Each axis stops stepping once it reaches or passes its target, while
                            // the other keeps going. The last step can overshoot by up to one
                            // step, since steps are not clamped.
                            while (currentX > finalX || currentY > finalY) {
                                // Busy-waits on the worker thread and advances at most once per
                                // elapsed millisecond. At 3 px per tick, a 300 px distance takes
                                // about 100 ticks.
                                if (System.currentTimeMillis() - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (currentX > finalX) currentX -= stepX;
                                    if (currentY > finalY) currentY -= stepY;
                                    // Positions are truncated to int here. Fractional steps such
                                    // as 1.5 still accumulate in the float fields.
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > finalX && currentY < finalY) {
                            while (currentX > finalX || currentY < finalY) {
                                if (System.currentTimeMillis() - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (currentX > finalX) currentX -= stepX;
                                    if (currentY < finalY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < finalX && currentY > finalY) {
                            while (currentX < finalX || currentY > finalY) {
                                if (System.currentTimeMillis() - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (currentX < finalX) currentX += stepX;
                                    if (currentY > finalY) currentY -= stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < finalX && currentY < finalY) {
                            while (currentX < finalX || currentY < finalY) {
                                if (System.currentTimeMillis() - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (currentX < finalX) currentX += stepX;
                                    if (currentY < finalY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onProgressUpdate(Integer... values) {
                        // onProgressUpdate runs on the UI thread and can arrive after the activity
                        // is gone. This check keeps it from moving destroyed views.
                        if (!isDestroyed())
                            moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], setting_bg_Left, setting_img_Left);
                    }

                    @Override
                    public void onPostExecute(Boolean result) {
                        // Same guard for the final layout step, which may run after the activity
                        // has been destroyed.
                        if (!isDestroyed())
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Left, setting_img_Left);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 1:

                // Every assignment case first calls resetLeftRightLayout, then marks only its own
                // pair of slots as filled.
                resetLeftRightLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // The tag's previous value goes to showRockerPair before it is overwritten, so
                // this call must stay ahead of the assignment below.
                showRockerPair(AppConfig.offsetX);
                // 5 marks ic_5 on the up image and ic_6 on the down image. Case 2 stores 6 for the
                // swapped pair.
                AppConfig.offsetX = 5;
                // The new value is persisted right after the static field changes, so the next
                // load matches the current setting.
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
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
                AppConfig.offsetX = 6;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 3:


                resetLeftRightLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same order as the up/down cases: the old offsetY is handed over first, then
                // replaced and saved.
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 5;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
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
                AppConfig.offsetY = 6;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;
            case 5:

                resetLeftRightLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // The right stick uses its own tags and keys. Cases 5/6 share one key, as do 7/8;
                // only the 5 or 6 stored tells the two apart.
                showRockerPair(AppConfig.rightJoystickUpTag);
                AppConfig.rightJoystickUpTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.rightJoystickUpTag);
                break;
            case 6:

                resetLeftRightLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightJoystickUpTag);
                AppConfig.rightJoystickUpTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.rightJoystickUpTag);
                break;
            case 7:

                resetLeftRightLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightJoystickLeftTag);
                AppConfig.rightJoystickLeftTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.rightJoystickLeftTag);
                break;
            case 8:

                resetLeftRightLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightJoystickLeftTag);
                AppConfig.rightJoystickLeftTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.rightJoystickLeftTag);
                break;
            // Any index outside 0 to 8 leaves the layout and stored tags unchanged.
            default:
                break;
        }
    }


}
