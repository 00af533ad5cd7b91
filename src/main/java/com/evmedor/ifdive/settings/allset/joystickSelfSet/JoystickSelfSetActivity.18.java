package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import app.storage.KeyValueStore;

/**
 * Full-screen settings page for the joystick mapping. Each slot's tag is kept both in a static
 * AppConfig field and in KeyValueStore.
 */
public class JoystickSelfSetActivity extends AppCompatActivity {
    @Inject
    public DroneConnection droneData;

    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;

    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;

    @Inject
    public EventBus eventBus;

    @BindView(R.id.setting_tv_bow)
    public TextView setting_tv_bow;

    @BindView(R.id.setting_tv_down)
    public TextView setting_tv_down;

    @BindView(R.id.setting_tv_rise)
    public TextView setting_tv_rise;

    @BindView(R.id.setting_tv_up)
    public TextView setting_tv_up;

    private int bgWidth;
    private int bgHeight;
    private Unbinder unbinder;
    private int baseX, baseY;
    private int displayOffsetX,centerX,centerY,rockerStepY,rockerStepX, iconWidth,leftStickMinY;

    @OnClick({R.id.joystick_selfset_iv})
    public void onClickjoystick_selfset_rl(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The same value is passed as flag and mask, so only that bit changes and all other window
        // flags are kept.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_joystick_selfset);
        // Injection and binding must run before the label and size setup below, because the
        // @Inject and @BindView fields are null until then.
        DaggerJoystickSelfSetComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        this.unbinder = ButterKnife.bind(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // rockerStepX and rockerStepY hold the screen width and height in pixels, as measured when
        // the activity is created.
        this.rockerStepX = displayMetrics.widthPixels;
        this.rockerStepY = displayMetrics.heightPixels;
        // The four labels depend on the mode reported by DeviceModeChecker. The views themselves
        // are the same in both modes.
        if (DeviceModeChecker.isMode1()) {
            this.setting_tv_up.setText(R.string.stick_up_gla);
            this.setting_tv_down.setText(R.string.stick_down_gla);
            this.setting_tv_rise.setText(R.string.stick_left_turn);
            this.setting_tv_bow.setText(R.string.stick_right_turn);
        } else {
            this.setting_tv_up.setText(R.string.stick_up);
            this.setting_tv_down.setText(R.string.stick_down);
            this.setting_tv_rise.setText(R.string.stick_rise);
            this.setting_tv_bow.setText(R.string.stick_bow);
        }
        // These sizes are given in dp and converted once here, so they follow the screen density.
        leftStickMinY = CommonUtils.dipToPx(20.0F, this);
        iconWidth = CommonUtils.dipToPx(40.0F, this);
        baseX = CommonUtils.dipToPx(33.0F, this);
        init();
        bindSettingTouchListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the @BindView fields, which is why the animation callbacks check
        // isDestroyed() first.
        this.unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // Runs on every gain of focus, not just the first, so the cached bounds are refreshed
        // whenever the window returns.
        if (z) {
            cacheJoystickBounds();
        }
    }

    //======================================= 摇杆映射 ==========================================

    //摇杆映射
    @SuppressLint("StaticFieldLeak")
    private void moveRockerTo(float x, float y)  {
        // Reads the tag stored under pref_right_joystick_left_tag and applies it to the slot that
        // getRockerIndex reports. Only case 0 animates, starting from x and y. The other cases set
        // icons and save the choice at once.
        int leftValue = KeyValueStore.getInstanceLegacy(this)
                .getInt2("pref_right_joystick_left_tag", 0);
        // The stored value is copied into the static AppConfig.offsetW before the tag is checked.
        // An unknown tag still overwrites it, even though the method then returns.
        AppConfig.offsetW = leftValue;
        int rightTag = AppConfig.offsetW;
        // Tags come in pairs (1/2, 3/4, ...); the partner of a tag is the other one of its pair
        int oppositeTag = rightTag % 2 == 0 ? rightTag - 1 : rightTag + 1;
        int rightIcon = getRockerIconRes(rightTag);
        int oppositeIcon = getRockerIconRes(oppositeTag);
        // Only tags 1 to 8 have icons. The default 0, and 10 as the partner of 9, both map to -1,
        // so nothing is changed for them.
        if (rightIcon == -1 || oppositeIcon == -1) {
            return;
        }

        // The view passed is always right_joystick_img_left, so the branch depends only on what
        // getRockerIndex returns for it.
        int targetIndex = getRockerIndex(right_joystick_img_left);

        switch (targetIndex) {
            case 0: {
                final int startX = getRockerBgX(AppConfig.offsetW);
                final int startY = getRockerBgY(AppConfig.offsetW);
                // Each of these repeats the pair rule used for oppositeTag, so endX, endY and the
                // opposite views all refer to the partner of AppConfig.offsetW.
                int finalOppositeTag = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                final int endX = getRockerBgX(finalOppositeTag);
                final int endY = getRockerBgY(AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1);
                final ImageView rockerImage = getRockerImage(AppConfig.offsetW);
                final View rockerBg = getRockerBackground(AppConfig.offsetW);

                int finalOppositeTag2 = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                ImageView finalOppositeRockerImage = getRockerImage(finalOppositeTag2);

                int finalOppositeTag3 = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                View finalOppositeRockerBg = getRockerBackground(finalOppositeTag3);

                // All four views must resolve. Otherwise the method returns before
                // clearRockerViews and neither task starts.
                if (rockerImage == null || rockerBg == null || finalOppositeRockerImage == null || finalOppositeRockerBg == null) {
                    return;
                }

                clearRockerViews();

                // 创建第一个摇杆移动的异步任务
                new AsyncTask<Void, Integer, Boolean>() {
                    private final int stepCount = 3;
                    private float stepX, stepY, currentX = x, currentY = y;

                    @Override
                    protected void onPreExecute() {
                        // The longer axis moves 3 px per tick and the shorter one is scaled so
                        // both reach the target on the same tick. For deltaX 90 and deltaY 30,
                        // stepX is 3 and stepY is 30 / (90 / 3) = 1, so both finish after 30
                        // ticks. If both deltas are 0 the ratio is 0 / 0, but then no loop in
                        // doInBackground runs.
                        float deltaX = Math.abs(currentX - (startX + JoystickSelfSetActivity.getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float deltaY = Math.abs(currentY - (startY + JoystickSelfSetActivity.getRightMode(JoystickSelfSetActivity.this) / 2));
                        if (deltaX >= deltaY) {
                            this.stepX = 3.0F;
                            this.stepY = deltaY / (deltaX / 3.0F);
                        } else {
                            this.stepX = deltaX / (deltaY / 3.0F);
                            this.stepY = 3.0F;
                        }
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        long lastUpdateTime = System.currentTimeMillis();
                        int targetX = startX + JoystickSelfSetActivity.getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int targetY = startY + JoystickSelfSetActivity.getRightMode(JoystickSelfSetActivity.this) / 2;

                        // The quadrant is chosen once from the starting point. If either
                        // coordinate already equals its target, no branch matches and nothing is
                        // published. onPostExecute then places the rocker directly.
                        if (currentX > targetX && currentY > targetY) {
                            // Each axis stops stepping once it reaches or passes its target, while
                            // the loop keeps going for the other axis. The last published point
                            // can therefore overshoot by less than one step. The final position
                            // comes from applyLayoutTo in onPostExecute, not from this value.
                            while (currentX > targetX || currentY > targetY) {
                                // The loop spins without sleeping and publishes only when the
                                // clock has moved on by at least 1 ms. A 30-tick move therefore
                                // takes 30 ms or more.
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX -= stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY -= stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > targetX && currentY < targetY) {
                            while (currentX > targetX || currentY < targetY) {
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX -= stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY += stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY > targetY) {
                            while (currentX < targetX || currentY > targetY) {
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX += stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY -= stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY < targetY) {
                            while (currentX < targetX || currentY < targetY) {
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX += stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY += stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        // isDestroyed() here is the activity's method. The background loop can
                        // outlive the activity, and onDestroy has already unbound the views, so
                        // late callbacks are dropped.
                        if (isDestroyed()) {
                            return;
                        }
                        applyLayoutTo(JoystickSelfSetActivity.this, rockerBg, rockerImage);
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        if (isDestroyed()) {
                            return;
                        }
                        // The coordinates arrive as ints truncated from the float position.
                        // Visibility is set after the move, so the icon appears at its new place.
                        moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], rockerBg, rockerImage);
                        rockerImage.setVisibility(View.VISIBLE);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // 创建第二个摇杆移动的异步任务
                new AsyncTask<Void, Integer, Boolean>() {
                    private final int stepCount = 3;
                    private float stepX, stepY, currentX = x, currentY = y;

                    @Override
                    protected void onPreExecute() {
                        float deltaX = Math.abs(currentX - (endX + JoystickSelfSetActivity.getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float deltaY = Math.abs(currentY - (endY + JoystickSelfSetActivity.getRightMode(JoystickSelfSetActivity.this) / 2));
                        if (deltaX >= deltaY) {
                            this.stepX = 3.0F;
                            this.stepY = deltaY / (deltaX / 3.0F);
                        } else {
                            this.stepX = deltaX / (deltaY / 3.0F);
                            this.stepY = 3.0F;
                        }
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        long lastUpdateTime = System.currentTimeMillis();
                        int targetX = endX + JoystickSelfSetActivity.getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int targetY = endY + JoystickSelfSetActivity.getRightMode(JoystickSelfSetActivity.this) / 2;

                        if (currentX > targetX && currentY > targetY) {
                            while (currentX > targetX || currentY > targetY) {
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX -= stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY -= stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > targetX && currentY < targetY) {
                            while (currentX > targetX || currentY < targetY) {
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX -= stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY += stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY > targetY) {
                            while (currentX < targetX || currentY > targetY) {
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX += stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY -= stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY < targetY) {
                            while (currentX < targetX || currentY < targetY) {
                                if (System.currentTimeMillis() - lastUpdateTime >= 1) {
                                    lastUpdateTime = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX += stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY += stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        if (isDestroyed()) {
                            return;
                        }
                        applyLayoutTo(JoystickSelfSetActivity.this, finalOppositeRockerBg, finalOppositeRockerImage);
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        if (isDestroyed()) {
                            return;
                        }
                        moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], finalOppositeRockerBg, finalOppositeRockerImage);
                        finalOppositeRockerImage.setVisibility(View.VISIBLE);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            case 1: {
                this.left_joystick_img_up.setImageResource(rightIcon);
                this.left_joystick_img_up.setVisibility(View.VISIBLE);
                this.left_joystick_img_down.setImageResource(oppositeIcon);
                this.left_joystick_img_down.setVisibility(View.VISIBLE);
                this.left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                this.left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Odd cases (1, 3, 5) store the tag itself and even cases (2, 4, 6) store its
                // partner. Each writes both the static AppConfig field and the matching pref key,
                // so the two agree.
                AppConfig.offsetX = AppConfig.offsetW;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                resetRightHorizontalAndRefresh();
                return;
            }
            case 2: {
                this.left_joystick_img_up.setImageResource(oppositeIcon);
                this.left_joystick_img_up.setVisibility(View.VISIBLE);
                this.left_joystick_img_down.setImageResource(rightIcon);
                this.left_joystick_img_down.setVisibility(View.VISIBLE);
                this.left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                this.left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetX = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                resetRightHorizontalAndRefresh();
                return;
            }
            case 3: {
                this.left_joystick_img_left.setImageResource(rightIcon);
                this.left_joystick_img_left.setVisibility(View.VISIBLE);
                this.left_joystick_img_right.setImageResource(oppositeIcon);
                this.left_joystick_img_right.setVisibility(View.VISIBLE);
                this.left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                this.left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetW;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetRightHorizontalAndRefresh();
                return;
            }
            case 4: {
                this.left_joystick_img_right.setImageResource(rightIcon);
                this.left_joystick_img_right.setVisibility(View.VISIBLE);
                this.left_joystick_img_left.setImageResource(oppositeIcon);
                this.left_joystick_img_left.setVisibility(View.VISIBLE);
                this.left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                this.left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetRightHorizontalAndRefresh();
                return;
            }
            case 5: {
                this.right_joystick_img_up.setImageResource(rightIcon);
                this.right_joystick_img_up.setVisibility(View.VISIBLE);
                this.right_joystick_img_down.setImageResource(oppositeIcon);
                this.right_joystick_img_down.setVisibility(View.VISIBLE);
                this.right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                this.right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetZ = AppConfig.offsetW;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                resetRightHorizontalAndRefresh();
                return;
            }
            case 6: {
                this.right_joystick_img_down.setImageResource(rightIcon);
                this.right_joystick_img_down.setVisibility(View.VISIBLE);
                this.right_joystick_img_up.setImageResource(oppositeIcon);
                this.right_joystick_img_up.setVisibility(View.VISIBLE);
                this.right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                this.right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetZ = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                resetRightHorizontalAndRefresh();
                return;
            }
            case 7: {
                // Case 7 only recentres this slot. It sets no icons and saves nothing.
                applyCenteredLayout(this.right_joystick_bg_left, this.right_joystick_img_left);
                return;
            }
            case 8: {
                this.right_joystick_img_right.setImageResource(rightIcon);
                this.right_joystick_img_right.setVisibility(View.VISIBLE);
                this.right_joystick_img_left.setImageResource(oppositeIcon);
                this.right_joystick_img_left.setVisibility(View.VISIBLE);
                this.right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                this.right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                applyCenteredLayout(this.right_joystick_bg_left, this.right_joystick_img_left);
                // Case 8 flips the tag to its partner and saves it under the same key read at the
                // top, so repeated calls alternate, e.g. 3, 4, 3. applyCenteredLayout runs before
                // the flip.
                AppConfig.offsetW = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                return;
            }
            // Any other index leaves views, fields and prefs untouched.
            default:
                return;
        }
    }

    /**
     * Maps tags 1 to 8 to their icons. -1 marks any other tag and is checked by moveRockerTo
     * before a resource is used.
     */
    private int getRockerIconRes(int i) {
        switch (i) {
            case 1:
                return R.mipmap.setting_rocker_ic_1;
            case 2:
                return R.mipmap.setting_rocker_ic_2;
            case 3:
                return R.mipmap.setting_rocker_ic_3;
            case 4:
                return R.mipmap.setting_rocker_ic_4;
            case 5:
                return R.mipmap.setting_rocker_ic_5;
            case 6:
                return R.mipmap.setting_rocker_ic_6;
            case 7:
                return R.mipmap.setting_rocker_ic_7;
            case 8:
                return R.mipmap.setting_rocker_ic_8;
            default:
                return -1;
        }
    }
}
