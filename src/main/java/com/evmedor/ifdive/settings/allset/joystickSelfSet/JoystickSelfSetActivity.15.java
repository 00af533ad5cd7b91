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

public class JoystickSelfSetActivity extends AppCompatActivity {
    @Inject
    public DroneConnection droneData;
    @Inject
    public EventBus eventBus;
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;

    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;

    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;

    private Unbinder unbinder;
    private int baseX, baseY, centerX, rockerStepX, displayOffsetX, bgWidth, centerY, rockerStepY, bgHeight;

    /**
     * The anonymous AsyncTasks below hold a reference to this activity and can outlive it, so
     * every UI callback in them first checks isDestroyed().
     */
    @SuppressLint("StaticFieldLeak")
    private void applyJoystickMapping(float touchX, float touchY) {

        // Reloaded from storage on every call, overwriting whatever AppConfig.offsetY held before;
        // 0 is used when nothing is stored.
        AppConfig.offsetY = KeyValueStore.getInstanceLegacy(this).getInt2("pref_left_joystick_left_tag", 0);
        // A result of -1 marks a tag with no icon. With the stored default of 0 (even), the
        // partner tag asked for on the next line is -1.
        int rockerIconResource = getRockerIconRes(AppConfig.offsetY);
        // Tags come in odd/even pairs; the opposite direction is the other one of the pair
        int oppositeRockerIconResource = AppConfig.offsetY % 2 == 0 ? getRockerIconRes(AppConfig.offsetY - 1) : getRockerIconRes(AppConfig.offsetY + 1);
        // Bail out before any view or stored value is touched, so an unmapped tag leaves the
        // layout unchanged.
        if (rockerIconResource == -1 || oppositeRockerIconResource == -1) {

            return;
        }
        // The slot index picks which stick and axis receives the mapping. Indices outside 0..8
        // fall through to default and do nothing.
        switch (getRockerIndex(left_joystick_img_right)) {
            case 0: {
                // Positions of this tag's slot and of its partner's slot. The two animations below
                // each use one of them as a target.
                int selfX = getRockerBgX(AppConfig.offsetY);
                int selfY = getRockerBgY(AppConfig.offsetY);
                int oppositeX = AppConfig.offsetY % 2 == 0 ? getRockerBgX(AppConfig.offsetY - 1) : getRockerBgX(AppConfig.offsetY + 1);
                int oppositeY = AppConfig.offsetY % 2 == 0 ? getRockerBgY(AppConfig.offsetY - 1) : getRockerBgY(AppConfig.offsetY + 1);
                ImageView rockerImageView = getRockerImage(AppConfig.offsetY);
                View centerView = getRockerBackground(AppConfig.offsetY);
                ImageView img_left = AppConfig.offsetY % 2 == 0 ? getRockerImage(AppConfig.offsetY - 1) : getRockerImage(AppConfig.offsetY + 1);
                View bg_left = AppConfig.offsetY % 2 == 0 ? getRockerBackground(AppConfig.offsetY - 1) : getRockerBackground(AppConfig.offsetY + 1);
                // Both animations dereference these views on every frame, so all four must exist
                // before either task starts.
                if (img_left == null || bg_left == null || rockerImageView == null || centerView == null) {
                    return;
                }
                resetLeftHorizontal();
                // Pixels moved per tick on the axis with the longer distance.
                final int stepCount = 3;
                // Slide the opposite rocker from the touch point towards this slot's center
                new AsyncTask<Void, Integer, Boolean>() {
                    public float currentX;
                    public float currentY;
                    public float stepX;
                    public float stepY;

                    @Override
                    public void onPreExecute() {
                        currentX = touchX;
                        currentY = touchY;
                        // The target is the slot's origin plus half of getLeftMode/getRightMode,
                        // using integer division.
                        float offsetX = Math.abs(currentX - (selfX + getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float offsetY = Math.abs(currentY - (selfY + getRightMode(JoystickSelfSetActivity.this) / 2));
                        // The longer axis moves stepCount per tick and the shorter one is scaled
                        // so both arrive together. Example: offsetX 90 and offsetY 30 give stepX 3
                        // and stepY 30 / (90 / 3) = 1, which is 30 ticks on each axis. If both
                        // offsets are 0, stepY becomes NaN, but doInBackground then matches no
                        // branch and never uses it.
                        if (offsetX >= offsetY) {
                            stepX = stepCount;
                            stepY = offsetY / (offsetX / stepCount);
                        } else {
                            stepX = offsetX / (offsetY / stepCount);
                            stepY = stepCount;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... params) {

                        // Busy-waits on the clock, so each loop pass advances at most once per
                        // elapsed millisecond.
                        long startTime = System.currentTimeMillis();
                        int rockCenterX = selfX + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int rockCenterY = selfY + getRightMode(JoystickSelfSetActivity.this) / 2;

                        // The quadrant is fixed from the start point using strict comparisons. A
                        // touch exactly level with the center on either axis matches no branch,
                        // publishes no frames, and goes straight to onPostExecute.
                        if (currentX > rockCenterX && currentY > rockCenterY) {
                            // Each axis stops on its own once it reaches or passes the center. The
                            // loop ends only when both have, and the last frame can overshoot by
                            // up to one step.
                            while (currentX > rockCenterX || currentY > rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX > rockCenterX) currentX -= stepX;
                                    if (currentY > rockCenterY) currentY -= stepY;
                                    // Coordinates are truncated to int for the UI thread.
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > rockCenterX && currentY < rockCenterY) {
                            while (currentX > rockCenterX || currentY < rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX > rockCenterX) currentX -= stepX;
                                    if (currentY < rockCenterY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < rockCenterX && currentY > rockCenterY) {
                            while (currentX < rockCenterX || currentY > rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < rockCenterX) currentX += stepX;
                                    if (currentY > rockCenterY) currentY -= stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < rockCenterX && currentY < rockCenterY) {
                            while (currentX < rockCenterX || currentY < rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < rockCenterX) currentX += stepX;
                                    if (currentY < rockCenterY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        // Snaps the views into their final layout, which covers any overshoot from
                        // the last step.
                        if (!JoystickSelfSetActivity.this.isDestroyed())
                            applyLayoutTo(JoystickSelfSetActivity.this, bg_left, img_left);
                    }

                    @Override
                    public void onProgressUpdate(Integer... values) {
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], bg_left, img_left);
                            // Set on every frame so the image shows from the first published
                            // position.
                            img_left.setVisibility(View.VISIBLE);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // Slide this rocker from the touch point towards the opposite slot's center
                new AsyncTask<Void, Integer, Boolean>() {
                    public float currentX;
                    public float currentY;
                    public float stepX;
                    public float stepY;

                    @Override
                    public void onPreExecute() {
                        currentX = touchX;
                        currentY = touchY;
                        float offsetX = Math.abs(currentX - (oppositeX + getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float offsetY = Math.abs(currentY - (oppositeY + getRightMode(JoystickSelfSetActivity.this) / 2));
                        if (offsetX >= offsetY) {
                            stepX = stepCount;
                            stepY = offsetY / (offsetX / stepCount);
                        } else {
                            stepX = offsetX / (offsetY / stepCount);
                            stepY = stepCount;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... params) {

                        long startTime = System.currentTimeMillis();
                        int rockCenterX = oppositeX + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int rockCenterY = oppositeY + getRightMode(JoystickSelfSetActivity.this) / 2;
                        if (currentX > rockCenterX && currentY > rockCenterY) {
                            while (currentX > rockCenterX || currentY > rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX > rockCenterX) currentX -= stepX;
                                    if (currentY > rockCenterY) currentY -= stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > rockCenterX && currentY < rockCenterY) {
                            while (currentX > rockCenterX || currentY < rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX > rockCenterX) currentX -= stepX;
                                    if (currentY < rockCenterY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < rockCenterX && currentY > rockCenterY) {
                            while (currentX < rockCenterX || currentY > rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < rockCenterX) currentX += stepX;
                                    if (currentY > rockCenterY) currentY -= stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < rockCenterX && currentY < rockCenterY) {
                            while (currentX < rockCenterX || currentY < rockCenterY) {
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < rockCenterX) currentX += stepX;
                                    if (currentY < rockCenterY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        if (!JoystickSelfSetActivity.this.isDestroyed())
                            applyLayoutTo(JoystickSelfSetActivity.this, centerView, rockerImageView);
                    }

                    @Override
                    public void onProgressUpdate(Integer... values) {
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], centerView, rockerImageView);
                            rockerImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            break;
            // Cases 1 and 2 mirror each other: the two icons swap places, and the stored up tag is
            // either the partner or the tag itself. Example: with offsetY 3, case 1 stores 4 and
            // case 2 stores 3.
            case 1: {
                left_joystick_img_up.setImageResource(oppositeRockerIconResource);
                left_joystick_img_up.setVisibility(View.VISIBLE);

                left_joystick_img_down.setImageResource(rockerIconResource);
                left_joystick_img_down.setVisibility(View.VISIBLE);

                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                // Pairing rule: odd n pairs with n + 1 and even n pairs with n - 1.
                AppConfig.offsetX = AppConfig.offsetY % 2 == 0 ? AppConfig.offsetY - 1 : AppConfig.offsetY + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                resetLeftHorizontalAndRefresh();
            }
            break;
            case 2: {
                left_joystick_img_up.setImageResource(rockerIconResource);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(oppositeRockerIconResource);
                left_joystick_img_down.setVisibility(View.VISIBLE);

                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetX = AppConfig.offsetY;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);

                resetLeftHorizontalAndRefresh();
            }
            break;
            // Unlike the other mapping cases, this one recenters the right-hand view instead of
            // calling resetLeftHorizontalAndRefresh.
            case 3: {
                left_joystick_img_left.setImageResource(oppositeRockerIconResource);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(rockerIconResource);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                applyCenteredLayout(left_joystick_bg_right, left_joystick_img_right);
                // This flips the left-stick tag to its partner both in memory and in storage. The
                // next call reloads it from storage anyway.
                AppConfig.offsetY = AppConfig.offsetY % 2 == 0 ? AppConfig.offsetY - 1 : AppConfig.offsetY + 1;

                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
            }
            break;
            // Only recenters; no icon or stored tag changes.
            case 4: {
                applyCenteredLayout(left_joystick_bg_right, left_joystick_img_right);
            }
            break;
            // Cases 5 and 6 store the right-stick up tag in AppConfig.offsetZ, following the same
            // partner-or-self rule as cases 1 and 2.
            case 5: {
                right_joystick_img_up.setImageResource(oppositeRockerIconResource);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(rockerIconResource);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                AppConfig.offsetZ = AppConfig.offsetY % 2 == 0 ? AppConfig.offsetY - 1 : AppConfig.offsetY + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                resetLeftHorizontalAndRefresh();
            }
            break;
            case 6: {
                right_joystick_img_down.setImageResource(oppositeRockerIconResource);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(rockerIconResource);
                right_joystick_img_up.setVisibility(View.VISIBLE);

                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                AppConfig.offsetZ = AppConfig.offsetY;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);

                resetLeftHorizontalAndRefresh();
            }
            break;
            // Cases 7 and 8 store the right-stick left tag in AppConfig.offsetW, following the
            // same partner-or-self rule.
            case 7: {
                right_joystick_img_left.setImageResource(oppositeRockerIconResource);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(rockerIconResource);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                AppConfig.offsetW = AppConfig.offsetY % 2 == 0 ? AppConfig.offsetY - 1 : AppConfig.offsetY + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);

                resetLeftHorizontalAndRefresh();
            }
            break;
            case 8: {
                right_joystick_img_right.setImageResource(oppositeRockerIconResource);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(rockerIconResource);
                right_joystick_img_left.setVisibility(View.VISIBLE);

                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                AppConfig.offsetW = AppConfig.offsetY;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);

                resetLeftHorizontalAndRefresh();
            }
            break;
            default:
                break;
        }

    }

}
