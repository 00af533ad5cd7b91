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
import app.storage.KeyValueStore;

import javax.inject.Inject;

public class JoystickSelfSetActivity extends AppCompatActivity {
    private int activeIndex;
    private int centerX;
    private int centerY;
    private int displayOffsetX;
    private Unbinder unbinder;
    @Inject
    public org.greenrobot.eventbus.EventBus eventBus;
    @Inject
    public DroneConnection link;
    private int rockerStepX;
    private int rockerStepY;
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

    @BindView(R.id.setting_bg_Bow)
    public View setting_bg_Bow;
    @BindView(R.id.setting_img_Bow)
    public ImageView setting_img_Bow;

    /**
     * Applies the option chosen on the bow marker. f and f2 are the marker's current x and y. Only
     * option 0 uses them; options 1 to 8 ignore them. The anonymous AsyncTask holds this activity,
     * which is why the lint check is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private void handleBowSetting(final float f, final float f2) {
        switch (getSelectedOption(setting_img_Bow)) {
            case 0:
                // Moves the bow marker back to the centre of its background in small steps.
                new AsyncTask<Void, Integer, Boolean>() {
                    public float currentX;
                    public float currentY;
                    public final int stepCount = 3;
                    public float stepX;
                    public float stepY;

                    @Override
                    public void onPreExecute() {
                        currentX = f;
                        currentY = f2;
                        float abs = Math.abs(currentX - ((float) (setting_bg_Bow.getLeft() + (getLeftMode(JoystickSelfSetActivity.this) / 2))));
                        float abs2 = Math.abs(currentY - ((float) (setting_bg_Bow.getTop() + (getRightMode(JoystickSelfSetActivity.this) / 2))));
                        // The axis with the longer distance moves 3 px per tick, and the other
                        // axis is scaled so both arrive together. For a distance of 30 in x and 12
                        // in y, stepX is 3 and stepY is 12 / (30 / 3) = 1.2, which is ten ticks on
                        // each axis.
                        if (abs >= abs2) {
                            this.stepX = 3.0f;
                            this.stepY = abs2 / (abs / 3.0f);
                            return;
                        }
                        this.stepX = abs / (abs2 / 3.0f);
                        this.stepY = 3.0f;
                    }

                    @Override
                    public Boolean doInBackground(Void... voids) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The target is recomputed with the same formula as in onPreExecute. Both
                        // must agree, or the steps and the stop test aim at different points.
                        int left = setting_bg_Bow.getLeft() + (JoystickSelfSetActivity.getLeftMode(JoystickSelfSetActivity.this) / 2);
                        int top = setting_bg_Bow.getTop() + (JoystickSelfSetActivity.getRightMode(JoystickSelfSetActivity.this) / 2);
                        float f = this.currentX;
                        float f2 = (float) left;
                        // There is one branch per quadrant of the start relative to the target.
                        // The comparisons are strict, so a start exactly level with the target on
                        // either axis matches no branch, and the marker is not moved at all.
                        if (f > f2) {
                            float f3 = this.currentY;
                            float f4 = (float) top;
                            if (f3 > f4) {
                                while (true) {
                                    // Each axis stops once it reaches or passes its target, so the
                                    // last step can overshoot by up to one step. Where the marker
                                    // finally rests is left to onPostExecute.
                                    if (this.currentX <= f2 && this.currentY <= f4) {
                                        return Boolean.valueOf(true);
                                    }
                                    // Busy-waits on the clock, so the marker advances at most once
                                    // per millisecond. That gives about 3 px per millisecond on
                                    // the longer axis.
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        float f5 = this.currentX;
                                        if (f5 > f2) {
                                            this.currentX = f5 - this.stepX;
                                        }
                                        float f6 = this.currentY;
                                        if (f6 > f4) {
                                            this.currentY = f6 - this.stepY;
                                        }
                                        // Positions are truncated to whole pixels before they are
                                        // posted to the UI thread.
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            }
                        }
                        // Reached only when the branch above was not entered, because that branch
                        // always returns.
                        if (this.currentX > f2) {
                            float f7 = this.currentY;
                            float f8 = (float) top;
                            if (f7 < f8) {
                                while (true) {
                                    if (this.currentX <= f2 && this.currentY >= f8) {
                                        return Boolean.valueOf(true);
                                    }
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        float f9 = this.currentX;
                                        if (f9 > f2) {
                                            this.currentX = f9 - this.stepX;
                                        }
                                        float f10 = this.currentY;
                                        if (f10 < f8) {
                                            this.currentY = f10 + this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            }
                        }
                        if (this.currentX < f2) {
                            float f11 = this.currentY;
                            float f12 = (float) top;
                            if (f11 > f12) {
                                while (true) {
                                    if (this.currentX >= f2 && this.currentY <= f12) {
                                        return Boolean.valueOf(true);
                                    }
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        float f13 = this.currentX;
                                        if (f13 < f2) {
                                            this.currentX = f13 + this.stepX;
                                        }
                                        float f14 = this.currentY;
                                        if (f14 > f12) {
                                            this.currentY = f14 - this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            }
                        }
                        if (this.currentX < f2) {
                            float f15 = this.currentY;
                            float f16 = (float) top;
                            if (f15 < f16) {
                                // The loop condition here does the stop test that the other three
                                // branches do at the top of their loops.
                                while (this.currentX < f2 || this.currentY < f16) {
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        float f17 = this.currentX;
                                        if (f17 < f2) {
                                            this.currentX = f17 + this.stepX;
                                        }
                                        float f18 = this.currentY;
                                        if (f18 < f16) {
                                            this.currentY = f18 + this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            }
                        }
                        return Boolean.valueOf(true);
                    }

                    @Override
                    public void onProgressUpdate(Integer... numArr) {
                        // The task can outlive the activity, so updates are dropped once the
                        // activity is destroyed.
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            JoystickSelfSetActivity.moveRockerView(JoystickSelfSetActivity.this, (float) numArr[0].intValue(), (float) numArr[1].intValue(), setting_bg_Bow, setting_img_Bow);
                        }
                    }

                    @Override
                    public void onPostExecute(Boolean bool) {
                        // Runs after the last progress update, so whatever applyLayoutTo sets is
                        // the marker's final state.
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Bow, setting_img_Bow);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            case 1:
                // Each axis option first resets with resetRiseBowLayout. It then draws ic_8 and
                // ic_7 on the two opposite directions of one stick and gives both of their
                // backgrounds the solid dashed shape.
                resetRiseBowLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // refreshAxisBackground receives the axis's previous value, so it must run before
                // the assignment below overwrites it.
                refreshAxisBackground(AppConfig.offsetX);
                // The stored value matches the icon drawn on the up image: 8 here, 7 in option 2.
                // The same holds for the left image in options 3, 4, 7 and 8, and for the right
                // stick's up image in options 5 and 6.
                AppConfig.offsetX = 8;
                // Options 1 and 2 write the same key, so only the last choice for this axis is
                // kept.
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 2:
                resetRiseBowLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                refreshAxisBackground(AppConfig.offsetX);
                AppConfig.offsetX = 7;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 3:
                resetRiseBowLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // As in option 1, the old offsetY goes to refreshAxisBackground before it is
                // replaced.
                refreshAxisBackground(AppConfig.offsetY);
                AppConfig.offsetY = 8;
                // Options 3 and 4 share this key.
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;
            case 4:
                resetRiseBowLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                refreshAxisBackground(AppConfig.offsetY);
                AppConfig.offsetY = 7;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;
            case 5:
                resetRiseBowLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // As above, the old offsetZ is handed over before it is replaced.
                refreshAxisBackground(AppConfig.offsetZ);
                AppConfig.offsetZ = 8;
                // Options 5 and 6 share this key.
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;
            case 6:
                resetRiseBowLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                refreshAxisBackground(AppConfig.offsetZ);
                AppConfig.offsetZ = 7;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;
            case 7:
                resetRiseBowLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // As above, the old offsetW is handed over before it is replaced.
                refreshAxisBackground(AppConfig.offsetW);
                AppConfig.offsetW = 8;
                // Options 7 and 8 share this key.
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;
            case 8:
                resetRiseBowLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                refreshAxisBackground(AppConfig.offsetW);
                AppConfig.offsetW = 7;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;
            // Any other option value leaves the layout, AppConfig and the store unchanged.
            default:
                break;
        }
    }
}
