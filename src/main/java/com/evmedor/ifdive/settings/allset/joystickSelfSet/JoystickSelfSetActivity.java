package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.utils.AppConfig;
import app.storage.KeyValueStore;

import javax.inject.Inject;

public class JoystickSelfSetActivity extends AppCompatActivity {
    /**
     * Sentinel compared against getRockerIconRes results; either side being -1 aborts the whole
     * placement.
     */
    private static final int INVALID_INDEX = -1;

    public boolean firstRowEnabled = true;
    public boolean leftStickVisible = true;
    public boolean leftImgReset = true;
    public boolean fourthRowEnabled = true;

    @Inject
    public DroneConnection droneData;
    @Inject
    public org.greenrobot.eventbus.c_2 eventBus;
    private Unbinder unbinder;

    private int leftUpBgRight;

    private int rightDownBgTop;

    private int rightLeftIndex;

    private int rightDownIndex;

    private int rightDownBgLeft;

    private int leftLeftBgTop;

    private int rightDownBgRight;

    private int leftDownBgLeft;

    private int leftDownBgRight;


    private int leftX;

    private int leftY;

    private int rightY;

    private int rightX;

    private int activeIndex;

    private int bowX;

    private int bowY;

    private int backX;

    private int backY;

    private int forwardX;

    private int rightRightIndex;

    private int leftRightBgTop;

    private int rightDownBgBottom;

    private int riseX;

    private int riseY;

    private int downX;

    private int downY;

    private int rightUpIndex;

    private int rightRightBgLeft;

    private int rightLeftBgLeft;

    private int rightLeftBgRight;

    private int rightLeftBgTop;

    private int rightLeftBgBottom;

    private int bgWidth;

    private int bgHeight;

    private int iconWidth;

    private int iconOffsetX;

    private int iconOffsetY;

    private int centerX;

    private int centerY;

    private int leftDownBgBottom;

    private int leftDownBgTop;

    private int leftLeftBgLeft;

    private int leftRightBgRight;

    private int leftLeftBgRight;

    private int leftRightBgBottom;

    private int leftRightBgLeft;

    private int leftLeftBgBottom;

    private int rockerStepX;

    private int rockerStepY;

    private int leftDownIndex;
    private int leftUpIndex;
    private int baseX;
    private int baseY;
    private int displayOffsetX;
    private int leftStickMinY;

    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;

    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;

    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;

    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;

    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;

    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;

    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;

    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;

    @BindView(R.id.iv_turn_left)
    public ImageView setting_img_Left;

    @BindView(R.id.iv_turn_right)
    public ImageView setting_img_Right;

    @BindView(R.id.iv_forward)
    public ImageView setting_img_Forward;

    @BindView(R.id.iv_back)
    public ImageView setting_img_Back;

    @BindView(R.id.iv_up)
    public ImageView setting_img_Up;

    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;

    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;

    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;

    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;

    @BindView(R.id.iv_down)
    public ImageView setting_img_Down;

    @BindView(R.id.iv_left_move)
    public ImageView setting_img_Rise;

    @BindView(R.id.setting_img_Bow)
    public ImageView setting_img_Bow;

    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;

    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;

    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;

    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;

    @BindView(R.id.setting_tv_bow)
    public TextView setting_tv_bow;

    @BindView(R.id.setting_tv_rise)
    public TextView setting_tv_rise;

    @BindView(R.id.setting_tv_up)
    public TextView setting_tv_up;

    @BindView(R.id.setting_tv_down)
    public TextView setting_tv_down;

    @BindView(R.id.view_turn_left)
    public View setting_bg_Left;

    @BindView(R.id.view_turn_right)
    public View setting_bg_Right;

    @BindView(R.id.view_forward)
    public View setting_bg_Forward;

    @BindView(R.id.view_back)
    public View setting_bg_Back;

    @BindView(R.id.view_up)
    public View setting_bg_Up;

    @BindView(R.id.view_down)
    public View setting_bg_Down;

    @BindView(R.id.setting_bg_Rise)
    public View setting_bg_Rise;

    @BindView(R.id.setting_bg_Bow)
    public View setting_bg_Bow;


    // Places the function dragged onto the right stick's right slot, together with its paired
    // function (odd/even neighbour tag), on the slot it was dropped at (ix, iy).
    @SuppressLint("StaticFieldLeak")
    private void animateSelfSetJoystick(float ix, float iy) {
                // The tag is re-read from storage on every call and mirrored into
                // AppConfig.offsetW, so the global matches what was last saved. It falls back to 0
                // when nothing is stored.
                AppConfig.offsetW = KeyValueStore.getInstanceLegacy(this).getInt2("pref_right_joystick_left_tag", 0);
                int fromRes = getRockerIconRes(AppConfig.offsetW);
                // Functions come in pairs of neighbouring tags: an even tag pairs with the one
                // below it, an odd tag with the one above. For example, 4 pairs with 3, and 5
                // pairs with 6.
                int toRes = getRockerIconRes((AppConfig.offsetW % 2 == 0) ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1);
                // If either icon is missing, nothing is moved and no preference is written, so the
                // stored layout stays as it was.
                if (fromRes == INVALID_INDEX || toRes == INVALID_INDEX) {
                    return;
                }
                // The drop slot decides which axis gets the pair. Cases 1 and 2 use the left
                // stick's vertical axis, 3 and 4 its horizontal axis, 5 and 6 the right stick's
                // vertical axis, and 7 the right stick's horizontal axis.
                switch (getRockerIndex(right_joystick_img_right)) {
                    case 1:
                        // Across cases 1 to 7, the stored tag is always the function shown on the
                        // up or left slot. The opposite slot is not stored and follows from the
                        // pairing rule.
                        left_joystick_img_up.setImageResource(toRes);
                        left_joystick_img_up.setVisibility(View.VISIBLE);
                        left_joystick_img_down.setImageResource(fromRes);
                        left_joystick_img_down.setVisibility(View.VISIBLE);
                        left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        // AppConfig and the stored preference are written together so the
                        // in-memory tag and the persisted tag agree.
                        AppConfig.offsetX = (AppConfig.offsetW % 2 == 0) ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                        KeyValueStore prefs = KeyValueStore.getInstanceLegacy(this);
                        prefs.putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                        // Cases 1 to 6 move the pair off the right stick's horizontal slots, so
                        // each of them ends with this call.
                        resetRightHorizontalAndRefresh();
                        break;
                    case 2:
                        left_joystick_img_up.setImageResource(fromRes);
                        left_joystick_img_up.setVisibility(View.VISIBLE);
                        left_joystick_img_down.setImageResource(toRes);
                        left_joystick_img_down.setVisibility(View.VISIBLE);
                        left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        // Here the dragged function itself sits on the up slot, so its own tag is
                        // stored rather than its partner's.
                        AppConfig.offsetX = AppConfig.offsetW;
                        KeyValueStore prefs1 = KeyValueStore.getInstanceLegacy(this);
                        prefs1.putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                        resetRightHorizontalAndRefresh();
                        break;
                    case 3:
                        left_joystick_img_left.setImageResource(toRes);
                        left_joystick_img_left.setVisibility(View.VISIBLE);
                        left_joystick_img_right.setImageResource(fromRes);
                        left_joystick_img_right.setVisibility(View.VISIBLE);
                        left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        AppConfig.offsetY = (AppConfig.offsetW % 2 == 0) ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                        KeyValueStore prefs2 = KeyValueStore.getInstanceLegacy(this);
                        prefs2.putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                        resetRightHorizontalAndRefresh();
                        break;
                    case 4:
                        left_joystick_img_right.setImageResource(toRes);
                        left_joystick_img_right.setVisibility(View.VISIBLE);
                        left_joystick_img_left.setImageResource(fromRes);
                        left_joystick_img_left.setVisibility(View.VISIBLE);
                        left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        // The dragged function lands on the left slot, so its own tag becomes the
                        // left tag.
                        AppConfig.offsetY = AppConfig.offsetW;
                        KeyValueStore prefs3 = KeyValueStore.getInstanceLegacy(this);
                        prefs3.putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                        resetRightHorizontalAndRefresh();
                        break;
                    case 5:
                        right_joystick_img_up.setImageResource(toRes);
                        right_joystick_img_up.setVisibility(View.VISIBLE);
                        right_joystick_img_down.setImageResource(fromRes);
                        right_joystick_img_down.setVisibility(View.VISIBLE);
                        right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        AppConfig.offsetZ = (AppConfig.offsetW % 2 == 0) ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                        KeyValueStore prefs4 = KeyValueStore.getInstanceLegacy(this);
                        prefs4.putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                        resetRightHorizontalAndRefresh();
                        break;
                    case 6:
                        right_joystick_img_down.setImageResource(toRes);
                        right_joystick_img_down.setVisibility(View.VISIBLE);
                        right_joystick_img_up.setImageResource(fromRes);
                        right_joystick_img_up.setVisibility(View.VISIBLE);
                        right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        // The dragged function ends on the up slot, so its tag is stored
                        // unchanged.
                        AppConfig.offsetZ = AppConfig.offsetW;
                        KeyValueStore prefs5 = KeyValueStore.getInstanceLegacy(this);
                        prefs5.putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                        resetRightHorizontalAndRefresh();
                        break;
                    case 7:
                        right_joystick_img_left.setImageResource(toRes);
                        right_joystick_img_left.setVisibility(View.VISIBLE);
                        right_joystick_img_right.setImageResource(fromRes);
                        right_joystick_img_right.setVisibility(View.VISIBLE);
                        right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        // The pair stays on the right stick's horizontal slots with the two sides
                        // swapped. Only the dragged image is re-centred, and
                        // resetRightHorizontalAndRefresh is not called.
                        applyCenteredLayout(right_joystick_bg_right, right_joystick_img_right);
                        // This flips offsetW to its partner tag, because the partner now occupies
                        // the left slot.
                        AppConfig.offsetW = (AppConfig.offsetW % 2 == 0) ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;
                        KeyValueStore prefs6 = KeyValueStore.getInstanceLegacy(this);
                        prefs6.putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                        break;
                    case 8:
                        // No function is reassigned and nothing is stored. The image is only
                        // re-centred inside its background.
                        applyCenteredLayout(right_joystick_bg_right, right_joystick_img_right);
                        break;
                    case 0: {
                        // Both slot positions are captured before clearRockerViews runs, so the
                        // targets reflect the layout at the moment of the drop.
                        final int idx00 = AppConfig.offsetW;
                        final int oldX0 = getRockerBgX(idx00);
                        final int oldY0 = getRockerBgY(idx00);
                        final int idx01 = AppConfig.offsetW % 2 == 0 ? AppConfig.offsetW - 1 : AppConfig.offsetW + 1;

                        final int oldX1 = getRockerBgX(idx01);
                        final int oldY1 = getRockerBgY(idx01);

                        final ImageView from = getRockerImage(idx00);
                        final View fromParent = getRockerBackground(idx00);

                        final ImageView to = getRockerImage(idx01);
                        final View toParent = getRockerBackground(idx01);

                        // This check runs before clearRockerViews. If any view lookup fails,
                        // nothing is cleared and nothing is animated.
                        if (to == null || toParent == null || from == null || fromParent == null) break;

                        clearRockerViews();

                        // Both tasks step a view from the drop point towards the centre of its target slot.
                        @SuppressLint("StaticFieldLeak") final AsyncTask<Void, Integer, Boolean> fromBackAnim = new AsyncTask<Void, Integer, Boolean>() {
                            // Pixels moved per tick on the longer axis.
                            final int stepCount = 3;
                            public float stepX, stepY;
                            public float currentX, currentY;

                            @Override
                            public void onPreExecute() {
                                currentX = ix;
                                currentY = iy;
                                // Half the rocker size is added to the slot's top-left corner, so
                                // the target is the slot's centre.
                                final float distanceX = Math.abs(currentX - (oldX1 + getRockerWidth(JoystickSelfSetActivity.this) / 2));
                                final float distanceY = Math.abs(currentY - (oldY1 + getRockerHeight(JoystickSelfSetActivity.this) / 2));

                                // The longer axis moves 3 px per tick and the shorter one is
                                // scaled so both arrive on the same tick. For example, distances
                                // of 90 and 30 give steps of 3 and 1, which is 30 ticks each. If
                                // both distances are 0, the step becomes 0/0 (NaN), but no
                                // stepping loop runs in that case.
                                if (distanceX >= distanceY) {
                                    stepX = stepCount;
                                    stepY = distanceY / (distanceX / stepCount);
                                } else {
                                    stepX = distanceX / (distanceY / stepCount);
                                    stepY = stepCount;
                                }
                            }

                            @Override
                            public Boolean doInBackground(Void... voids) {
                                long startTime = System.currentTimeMillis();
                                final int x = oldX1 + getRockerWidth(JoystickSelfSetActivity.this) / 2;
                                final int y = oldY1 + getRockerHeight(JoystickSelfSetActivity.this) / 2;

                                // Each branch needs the drop point strictly off target on both
                                // axes. A drop exactly level with the target on either axis
                                // matches no branch, performs no stepping, and goes straight to
                                // onPostExecute.
                                if (currentX > x && currentY > y) {
                                    // The loop keeps going until both axes have reached or passed
                                    // the target. An axis stops moving once it crosses, so it can
                                    // overshoot by up to one step.
                                    while (currentX > x || currentY > y) {
                                        // At most one step is taken per elapsed millisecond, so a
                                        // 300 px run at 3 px per step takes about 100 ms.
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX > x) {
                                                currentX -= stepX;
                                            }
                                            if (currentY > y) {
                                                currentY -= stepY;
                                            }
                                            // Coordinates are truncated to whole pixels for
                                            // layout.
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                    return true;
                                }

                                if (currentX > x && currentY < y) {
                                    while (currentX > x || currentY < y) {
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX > x) {
                                                currentX -= stepX;
                                            }
                                            if (currentY < y) {
                                                currentY += stepY;
                                            }
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                    return true;
                                }

                                if (currentX < x && currentY > y) {
                                    while (currentX < x || currentY > y) {
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX < x) {
                                                currentX += stepX;
                                            }
                                            if (currentY > y) {
                                                currentY -= stepY;
                                            }
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                    return true;
                                }

                                if (currentX < x && currentY < y) {
                                    while (currentX < x || currentY < y) {
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX < x) {
                                                currentX += stepX;
                                            }
                                            if (currentY < y) {
                                                currentY += stepY;
                                            }
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                }
                                return true;
                            }

                            @Override
                            public void onProgressUpdate(Integer... values) {
                                // The task can outlive the activity, so no view is touched once it
                                // is destroyed.
                                if (isDestroyed()) return;
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], fromParent, from);
                                // The view is shown only after it has been placed at a stepped
                                // position, never at its previous slot.
                                from.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onPostExecute(Boolean aBoolean) {
                                if (isDestroyed()) return;
                                // This snaps the view to its exact slot layout, which removes any
                                // overshoot left by the final float step.
                                applyLayoutTo(JoystickSelfSetActivity.this, fromParent, from);
                            }

                        };

                        @SuppressLint("StaticFieldLeak") final AsyncTask<Void, Integer, Boolean> toMoveIntoAnim = new AsyncTask<Void, Integer, Boolean>() {
                            final int stepCount = 3;
                            public float stepX, stepY;
                            public float currentX, currentY;

                            @Override
                            public void onPreExecute() {
                                currentX = ix;
                                currentY = iy;

                                // This is the same step calculation as the other task, computed
                                // towards the oldX0/oldY0 slot.
                                final float distanceX = Math.abs(currentX - (oldX0 + getRockerWidth(JoystickSelfSetActivity.this) / 2));
                                final float distanceY = Math.abs(currentY - (oldY0 + getRockerHeight(JoystickSelfSetActivity.this) / 2));

                                if (distanceX >= distanceY) {
                                    stepX = stepCount;
                                    stepY = distanceY / (distanceX / stepCount);
                                } else {
                                    stepX = distanceX / (distanceY / stepCount);
                                    stepY = stepCount;
                                }
                            }

                            @Override
                            public Boolean doInBackground(Void... voids) {
                                long startTime = System.currentTimeMillis();
                                final int x = oldX0 + getRockerWidth(JoystickSelfSetActivity.this) / 2;
                                final int y = oldY0 + getRockerHeight(JoystickSelfSetActivity.this) / 2;

                                if (currentX > x && currentY > y) {
                                    while (currentX > x || currentY > y) {
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX > x) {
                                                currentX -= stepX;
                                            }
                                            if (currentY > y) {
                                                currentY -= stepY;
                                            }
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                    return true;
                                }

                                if (currentX > x && currentY < y) {
                                    while (currentX > x || currentY < y) {
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX > x) {
                                                currentX -= stepX;
                                            }
                                            if (currentY < y) {
                                                currentY += stepY;
                                            }
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                    return true;
                                }

                                if (currentX < x && currentY > y) {
                                    while (currentX < x || currentY > y) {
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX < x) {
                                                currentX += stepX;
                                            }
                                            if (currentY > y) {
                                                currentY -= stepY;
                                            }
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                    return true;
                                }

                                if (currentX < x && currentY < y) {
                                    while (currentX < x || currentY < y) {
                                        if (System.currentTimeMillis() - startTime >= 1) {
                                            startTime = System.currentTimeMillis();

                                            if (currentX < x) {
                                                currentX += stepX;
                                            }
                                            if (currentY < y) {
                                                currentY += stepY;
                                            }
                                            publishProgress((int) currentX, (int) currentY);
                                        }
                                    }
                                }
                                return true;
                            }

                            @Override
                            public void onProgressUpdate(Integer... values) {
                                // This skips UI work if the activity was destroyed while the task
                                // was still stepping.
                                if (isDestroyed()) return;
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], toParent, to);
                                to.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onPostExecute(Boolean aBoolean) {
                                if (isDestroyed()) return;
                                // The final layout is applied whatever position the stepping ended
                                // on.
                                applyLayoutTo(JoystickSelfSetActivity.this, toParent, to);
                            }

                        };
                        // THREAD_POOL_EXECUTOR lets both tasks run at the same time. With plain
                        // execute(), AsyncTask's serial executor would start the second only after
                        // the first had finished.
                        toMoveIntoAnim.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        fromBackAnim.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }
                    break;
                    default:
                        break;
                }
    }




}
