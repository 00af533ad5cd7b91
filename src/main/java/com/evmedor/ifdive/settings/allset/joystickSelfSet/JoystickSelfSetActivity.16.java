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

import javax.inject.Inject;

import app.storage.KeyValueStore;

/**
 * Screen for placing rocker icons on the directions of the left and right joystick. Slot numbers
 * are stored in KeyValueStore and mirrored in AppConfig.offsetX and AppConfig.offsetY, and slots
 * always work in odd/even pairs.
 */
public class JoystickSelfSetActivity extends AppCompatActivity {

    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;

    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;

    @Inject
    public EventBus eventBus;
    @Inject
    public DroneConnection droneData;

    private Unbinder unbinder;
    private int lastTouchX;
    private int lastTouchY;
    private int rockerWidth;
    private int rockerHeight;
    private int selectedSlot;
    private int layoutWidth;
    private int layoutHeight;
    private int originX;
    private int originY;

    /**
     * Places the icons of the stored slot and its partner according to the index reported for
     * left_joystick_img_up. Index 0 glides both icons from (finalTargetX, finalTargetY) back to
     * the centres of their backgrounds. Other indexes assign or swap icons directly and store the
     * new slot. StaticFieldLeak is suppressed because the anonymous AsyncTasks hold this activity
     * until they finish.
     */
    @SuppressLint("StaticFieldLeak")
    private void animateRockerReturn(float finalTargetX, float finalTargetY) {
        // Reads the slot stored under the up tag, defaulting to 0 when unset, and mirrors it into
        // AppConfig.offsetX. Every later step of this method reads offsetX.
        int rockerIconRes = getRockerIconRes(AppConfig.offsetX = KeyValueStore.getInstanceLegacy(this).getInt2("pref_left_joystick_up_tag", 0));
        // Partner slot: the odd/even neighbour of the current one
        int rockerIconRes2 = getRockerIconRes(AppConfig.offsetX %2==0 ? AppConfig.offsetX -1 : AppConfig.offsetX +1);
        // A -1 icon for either the slot or its partner ends the method before any view or stored
        // value changes.
        if (rockerIconRes == -1 || rockerIconRes2 == -1) {
            return;
        }
        // Values outside 0 to 8 fall through to default and change nothing.
        switch (getRockerIndex(left_joystick_img_up)) {
            case 0:
                int rockerBgX = getRockerBgX(AppConfig.offsetX);
                int rockerBgY = getRockerBgY(AppConfig.offsetX);
                // Even slots pair with the one below and odd slots with the one above, so 4 pairs
                // with 3 and 3 pairs with 4.
                final int rockerBgX2 = getRockerBgX(AppConfig.offsetX %2==0 ? AppConfig.offsetX -1 : AppConfig.offsetX +1);
                final int rockerBgY2 = getRockerBgY(AppConfig.offsetX %2==0 ? AppConfig.offsetX -1 : AppConfig.offsetX +1);
                final ImageView imageView = getRockerImage( AppConfig.offsetX);
                final View rockerBackground = getRockerBackground(AppConfig.offsetX);
                final ImageView imageView2 = getRockerImage(AppConfig.offsetX %2==0 ? AppConfig.offsetX -1 : AppConfig.offsetX +1);
                final View rockerBackground2 = getRockerBackground(AppConfig.offsetX %2==0 ? AppConfig.offsetX -1 : AppConfig.offsetX +1);
                // All four views are resolved before anything moves. A null for either slot skips
                // the animation entirely.
                if (imageView == null || rockerBackground == null || imageView2 == null || rockerBackground2 == null) {
                    return;
                }
                resetLeftVertical();
                // Both tasks go to THREAD_POOL_EXECUTOR so the slot and its partner move at the
                // same time. The default serial executor would start the second only after the
                // first had ended.
                new AsyncTask<Void, Integer, Boolean>() {
                    final int stepCount = 3;
                    float currentX;
                    float currentY;
                    float stepX;
                    float stepY;

                    @Override
                    public void onPreExecute() {
                        // The glide starts from the given point, not from where the rocker view
                        // currently sits.
                        currentX = finalTargetX;
                        currentY = finalTargetY;
                        // The centre is the background's X plus half of getLeftMode, using integer
                        // division, so 81 adds 40.
                        float abs = Math.abs(currentX - (rockerBgX + getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float abs2 = Math.abs(currentY - (rockerBgY + getRightMode(JoystickSelfSetActivity.this) / 2));
                        if (abs >= abs2) {
                            stepX = 3.0f;
                            // The axis with the longer distance always moves 3 px per tick, and
                            // the other axis is scaled so both arrive together. For example, dx 30
                            // and dy 12 give stepX 3 and stepY 12 / (30 / 3) = 1.2, which takes
                            // about 10 ticks.
                            stepY = abs2 / (abs / 3.0f);
                            return;
                        }
                        stepX = abs / (abs2 / 3.0f);
                        stepY = 3.0f;
                    }

                    // Steps toward the rocker's centre at most once per millisecond
                    @Override
                    public Boolean doInBackground(Void... voidArr) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int leftMode = rockerBgX + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int rightMode = rockerBgY + getRightMode(JoystickSelfSetActivity.this) / 2;
                        // The branch is chosen by the quadrant the start lies in relative to the
                        // centre. A start exactly level with the centre on either axis matches no
                        // branch, so no progress is published and onPostExecute places the rocker
                        // at once.
                        if (currentX > leftMode && currentY > rightMode) {
                            // Runs until both axes have reached or passed the centre. An axis that
                            // has passed stops stepping, so the last frame can be off by up to one
                            // step until onPostExecute settles the layout.
                            while (currentX > leftMode || currentY > rightMode) {
                                // Frames are at least 1 ms apart, so a 30 px travel at 3 px per
                                // tick lasts at least 10 ms.
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f2 = currentX;
                                    if (f2 > leftMode) {
                                        currentX = f2 - stepX;
                                    }
                                    float f3 = currentY;
                                    if (f3 > rightMode) {
                                        currentY = f3 - stepY;
                                    }
                                    // The casts truncate toward zero, so 12.8 is published as 12.
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > leftMode && currentY < rightMode) {
                            while (currentX > leftMode || currentY < rightMode) {
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f4 = currentX;
                                    if (f4 > leftMode) {
                                        currentX = f4 - stepX;
                                    }
                                    float f5 = currentY;
                                    if (f5 < rightMode) {
                                        currentY = f5 + stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < leftMode && currentY > rightMode) {
                            while (true) {
                                if (currentX >= leftMode && currentY <= rightMode) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f6 = currentX;
                                    if (f6 < leftMode) {
                                        currentX = f6 + stepX;
                                    }
                                    float f7 = currentY;
                                    if (f7 > rightMode) {
                                        currentY = f7 - stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < leftMode && currentY < rightMode) {
                            while (true) {
                                if (currentX >= leftMode && currentY >= rightMode) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f8 = currentX;
                                    if (f8 < leftMode) {
                                        currentX = f8 + stepX;
                                    }
                                    float f9 = currentY;
                                    if (f9 < rightMode) {
                                        currentY = f9 + stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onPostExecute(Boolean bool) {
                        // The task can outlive the activity, so the captured views are touched
                        // only while it is not destroyed.
                        if (!isDestroyed()) {
                            JoystickSelfSetActivity.applyLayoutTo(JoystickSelfSetActivity.this, rockerBackground, imageView);
                        }
                    }

                    @Override
                    public void onProgressUpdate(Integer... numArr) {
                        if (!isDestroyed()) {
                            JoystickSelfSetActivity.moveRockerView(JoystickSelfSetActivity.this, numArr[0], numArr[1], rockerBackground, imageView);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                // Mirrors the first task for the partner slot, with its centre taken from
                // rockerBgX2 and rockerBgY2. The same step rule and 1 ms spacing apply.
                new AsyncTask<Void, Integer, Boolean>() {
                    final int stepCount = 3;
                    float currentX;
                    float currentY;
                    float stepX;
                    float stepY;

                    @Override
                    public void onPreExecute() {
                        currentX = finalTargetX;
                        currentY = finalTargetY;
                        float abs = Math.abs(currentX - (rockerBgX2 + getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float abs2 = Math.abs(currentY - (rockerBgY2 + getRightMode(JoystickSelfSetActivity.this) / 2));
                        if (abs >= abs2) {
                            stepX = 3.0f;
                            stepY = abs2 / (abs / 3.0f);
                            return;
                        }
                        stepX = abs / (abs2 / 3.0f);
                        stepY = 3.0f;
                    }

                    // Steps toward the partner rocker's centre at most once per millisecond
                    @Override
                    public Boolean doInBackground(Void... voidArr) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int leftMode = rockerBgX2 + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int rightMode = rockerBgY2 + getRightMode(JoystickSelfSetActivity.this) / 2;
                        if (currentX > leftMode && currentY > rightMode) {
                            while (currentX > leftMode || currentY > rightMode) {
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f2 = currentX;
                                    if (f2 > leftMode) {
                                        currentX = f2 - stepX;
                                    }
                                    float f3 = currentY;
                                    if (f3 > rightMode) {
                                        currentY = f3 - stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > leftMode && currentY < rightMode) {
                            while (currentX > leftMode || currentY < rightMode) {
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f4 = currentX;
                                    if (f4 > leftMode) {
                                        currentX = f4 - stepX;
                                    }
                                    float f5 = currentY;
                                    if (f5 < rightMode) {
                                        currentY = f5 + stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < leftMode && currentY > rightMode) {
                            while (true) {
                                if (currentX >= leftMode && currentY <= rightMode) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f6 = currentX;
                                    if (f6 < leftMode) {
                                        currentX = f6 + stepX;
                                    }
                                    float f7 = currentY;
                                    if (f7 > rightMode) {
                                        currentY = f7 - stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < leftMode && currentY < rightMode) {
                            while (true) {
                                if (currentX >= leftMode && currentY >= rightMode) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    float f8 = currentX;
                                    if (f8 < leftMode) {
                                        currentX = f8 + stepX;
                                    }
                                    float f9 = currentY;
                                    if (f9 < rightMode) {
                                        currentY = f9 + stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onPostExecute(Boolean bool) {
                        if (!isDestroyed()) {
                            JoystickSelfSetActivity.applyLayoutTo(JoystickSelfSetActivity.this, rockerBackground2, imageView2);
                        }
                    }

                    @Override
                    public void onProgressUpdate(Integer... numArr) {
                        if (!isDestroyed()) {
                            JoystickSelfSetActivity.moveRockerView(JoystickSelfSetActivity.this, numArr[0], numArr[1], rockerBackground2, imageView2);
                            imageView2.setVisibility(View.VISIBLE);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            // Only re-centres the up rocker; no icon or stored value changes.
            case 1:
                applyCenteredLayout(left_joystick_bg_up, left_joystick_img_up);
                return;
            case 2:
                // Up now shows the partner and down shows the current slot.
                left_joystick_img_up.setImageResource(rockerIconRes2);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(rockerIconRes);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                applyCenteredLayout(left_joystick_bg_up, left_joystick_img_up);
                // Switching offsetX to the partner has to come after the icon lookups, which used
                // the old value. After this line the stored up tag names the icon shown in the up
                // image.
                AppConfig.offsetX = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                return;
            case 3:
                // Left shows the current slot and right shows its partner. The value stored under
                // the left tag is the slot shown on the left.
                left_joystick_img_left.setImageResource(rockerIconRes);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(rockerIconRes2);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // AppConfig.offsetY is kept equal to the value written under the left tag.
                AppConfig.offsetY = AppConfig.offsetX;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetLeftVerticalAndRefresh();
                return;
            case 4:
                // Mirrors case 3. The partner is shown on the left, so the partner is what gets
                // stored.
                left_joystick_img_right.setImageResource(rockerIconRes);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(rockerIconRes2);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetLeftVerticalAndRefresh();
                return;
            case 5:
                // Up shows the current slot and down shows its partner. The stored value is again
                // the one shown in the first image, here up.
                right_joystick_img_up.setImageResource(rockerIconRes);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(rockerIconRes2);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetX;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetLeftVerticalAndRefresh();
                return;
            case 6:
                // Mirrors case 5. The partner is shown up and stored.
                right_joystick_img_down.setImageResource(rockerIconRes);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(rockerIconRes2);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetLeftVerticalAndRefresh();
                return;
            case 7:
                // Left shows the current slot and right shows its partner. The slot on the left is
                // stored.
                right_joystick_img_left.setImageResource(rockerIconRes);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(rockerIconRes2);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetX;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetLeftVerticalAndRefresh();
                return;
            case 8:
                // Mirrors case 7. The partner is shown on the left and stored.
                right_joystick_img_right.setImageResource(rockerIconRes);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(rockerIconRes2);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.offsetY = AppConfig.offsetX % 2 == 0 ? AppConfig.offsetX - 1 : AppConfig.offsetX + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetLeftVerticalAndRefresh();
                return;
            default:
        }
    }

}
