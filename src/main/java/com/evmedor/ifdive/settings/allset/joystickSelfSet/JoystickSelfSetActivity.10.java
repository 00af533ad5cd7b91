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
import com.evmedor.ifdive.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import app.storage.KeyValueStore;

import javax.inject.Inject;

// Joystick settings activity: touch handling for the on-screen rocker and wheel layouts,
// their reset actions, and the caching of their bounds.
// Members used here, declared in other parts:
//   private void updateRockerState(float x, float y)
//   private void resetUpDownLayout()
//   public static int getLeftMode(JoystickSelfSetActivity activity)
//   public static int getRightMode(JoystickSelfSetActivity activity)
//   public static void applyLayoutTo(JoystickSelfSetActivity activity, View view, ImageView imageView)
//   private void initJoystickState()
//   private void applyCenteredLayout(View view, ImageView imageView)
//   private void placeImage(float x, float y, View view, ImageView imageView)
//   private void showRockerPair(int index)
//   private int getRockerIndex(ImageView imageView)
public class JoystickSelfSetActivity extends AppCompatActivity {
    /**
     * These four keys persist the joystick pair assignments. The shown code writes only 0
     * (cleared), 3 or 4 to them. Each key is mirrored in an AppConfig field: LEFT_UP with offsetX,
     * LEFT_LEFT with offsetY, RIGHT_UP with offsetZ and RIGHT_LEFT with offsetW.
     */
    private static final String LEFT_UP_TAG_KEY = "pref_left_joystick_up_tag";
    private static final String LEFT_LEFT_TAG_KEY = "pref_left_joystick_left_tag";
    private static final String RIGHT_UP_TAG_KEY = "pref_right_joystick_up_tag";
    private static final String RIGHT_LEFT_TAG_KEY = "pref_right_joystick_left_tag";
    /**
     * Cached edges and icon anchor points, filled by cacheJoystickBounds. Every one stays 0 until
     * that method runs, and several names do not match what is stored there.
     */
    private int baseY, bgWidth, bgHeight,
            leftUpBgRight, leftDownBgTop, leftDownBgBottom, leftDownBgLeft, leftDownBgRight,
            leftLeftBgTop, leftLeftBgBottom, leftLeftBgLeft, leftLeftBgRight,
            leftRightBgTop, leftRightBgBottom, leftRightBgLeft, leftRightBgRight,
            rightLeftTagSlotO, rightLeftTagSlotP, rightLeftTagSlotQ, rightUpBgRight,
            rightDownBgTop, rightDownBgBottom, rightDownBgLeft, rightDownBgRight,
            rightLeftBgTop, rightLeftBgBottom, rightLeftBgLeft, rightLeftBgRight,
            centerX, centerY, leftDownIndexC, leftDownIndexD,
            forwardX, displayOffsetX, backX, backY, activeIndex, rightDownIndexJ, downX, downY,
            leftX, leftY, rightX, rightY, riseX, riseY, bowX, bowY,
            iconOffsetX, iconOffsetY,
            downX1, downY1;



    /**
     * The anonymous AsyncTask keeps a reference to this activity and can outlive it. The
     * isDestroyed checks in its UI callbacks guard against that.
     */
    @SuppressLint("StaticFieldLeak")
    private void onSettingUpTouch(float touchX, float touchY) {
        // Result 0 animates the Up icon back to setting_bg_Up. Results 1 to 8 each fill one
        // joystick pair with the ic_3/ic_4 icons and record which side got ic_3.
        switch (getRockerIndex(setting_img_Up)) {
            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks, so its spinning
            // loop does not hold up the default serial executor.
            case 0:
                // Animates the icon from the touch point back to the center of its slot.
                new AsyncTask<Void, Integer, Boolean>() {
                    private final int stepCount = 3;
                    private float currentX, currentY,
                            stepX, stepY;

                    @Override
                    public void onPreExecute() {
                        currentX = touchX;
                        currentY = touchY;
                        // The target is the slot's left/top plus half of getLeftMode/getRightMode,
                        // using integer division. doInBackground computes the same point, and the
                        // two must stay identical.
                        float diffX = Math.abs(currentX - (setting_bg_Up.getLeft() + getLeftMode(JoystickSelfSetActivity.this) / 2));
                        float diffY = Math.abs(currentY - (setting_bg_Up.getTop() + getRightMode(JoystickSelfSetActivity.this) / 2));
                        // The longer axis moves 3 px per step and the shorter one is scaled so
                        // both reach the center together. For example, diffX 30 and diffY 12 give
                        // stepX 3 and stepY 12 / (30 / 3) = 1.2, which is 10 steps.
                        if (diffX >= diffY) {
                            stepX = 3.0F;
                            stepY = diffY / (diffX / 3.0F);
                        } else {
                            stepX = diffX / (diffY / 3.0F);
                            stepY = 3.0F;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... voids) {
                        // The loop polls the clock without sleeping, so the worker spins. It emits
                        // at most one step per millisecond, so 10 steps take at least about 10 ms.
                        long time = System.currentTimeMillis();
                        int midX = setting_bg_Up.getLeft() + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int midY = setting_bg_Up.getTop() + getRightMode(JoystickSelfSetActivity.this) / 2;
                        // The comparisons are strict. A touch exactly on the center's row or
                        // column matches no branch, returns at once and gets only the
                        // onPostExecute placement.
                        if (currentX > midX && currentY > midY) {
                            // Each axis stops stepping once it reaches or passes its center, and
                            // the loop ends when both have. The last step can overshoot by up to
                            // one step.
                            while (currentX > midX || currentY > midY) {
                                if (System.currentTimeMillis() - time >= 1) {
                                    time = System.currentTimeMillis();
                                    if (currentX > midX) {
                                        currentX -= stepX;
                                    }
                                    if (currentY > midY) {
                                        currentY -= stepY;
                                    }
                                    // The int cast truncates toward zero, so the drawn position
                                    // can lag the float position by under 1 px.
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > midX && currentY < midY) {
                            while (currentX > midX || currentY < midY) {
                                if (System.currentTimeMillis() - time >= 1) {
                                    time = System.currentTimeMillis();
                                    if (currentX > midX) {
                                        currentX -= stepX;
                                    }
                                    if (currentY < midY) {
                                        currentY += stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < midX && currentY > midY) {
                            while (currentX < midX || currentY > midY) {
                                if (System.currentTimeMillis() - time >= 1) {
                                    time = System.currentTimeMillis();
                                    if (currentX < midX) {
                                        currentX += stepX;
                                    }
                                    if (currentY > midY) {
                                        currentY -= stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < midX && currentY < midY) {
                            while (currentX < midX || currentY < midY) {
                                if (System.currentTimeMillis() - time >= 1) {
                                    time = System.currentTimeMillis();
                                    if (currentX < midX) {
                                        currentX += stepX;
                                    }
                                    if (currentY < midY) {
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
                        // Progress callbacks can arrive after the activity is gone, so view
                        // updates are skipped then.
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], setting_bg_Up, setting_img_Up);
                        }
                    }

                    @Override
                    public void onPostExecute(Boolean result) {
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            // The final layout corrects any overshoot or truncation left by the
                            // stepped animation.
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Up, setting_img_Up);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 1:
                // resetUpDownLayout runs before the pair's icons and backgrounds are set, so those
                // settings come last.
                resetUpDownLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // showRockerPair receives the value held before this assignment. Moving the call
                // below the next line would pass the new value instead.
                showRockerPair(AppConfig.offsetX);
                // 3 records that the first slot of the pair (up or left) shows ic_3. The mirrored
                // case stores 4, where the second slot (down or right) shows ic_3.
                AppConfig.offsetX = 3;
                // The AppConfig field and the stored value are always written together. Every
                // branch and reset keeps them equal.
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_UP_TAG_KEY, AppConfig.offsetX);
                break;
            case 2:
                resetUpDownLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_UP_TAG_KEY, AppConfig.offsetX);
                break;
            case 3:
                resetUpDownLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same pattern for the left horizontal pair, tracked in offsetY.
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 3;
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_LEFT_TAG_KEY, AppConfig.offsetY);
                break;
            case 4:
                resetUpDownLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_LEFT_TAG_KEY, AppConfig.offsetY);
                break;
            case 5:
                resetUpDownLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same pattern for the right vertical pair, tracked in offsetZ.
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 3;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_UP_TAG_KEY, AppConfig.offsetZ);
                break;
            case 6:
                resetUpDownLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_UP_TAG_KEY, AppConfig.offsetZ);
                break;
            case 7:
                resetUpDownLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same pattern for the right horizontal pair, tracked in offsetW.
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 3;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_LEFT_TAG_KEY, AppConfig.offsetW);
                break;
            case 8:
                resetUpDownLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_LEFT_TAG_KEY, AppConfig.offsetW);
                break;
            default:
                break;
        }
    }

    /**
     * The *AndRefresh variants reset a pair and then run initJoystickState. The plain reset
     * methods leave that call to the caller.
     */
    private void resetLeftHorizontalAndRefresh() {
        resetLeftHorizontal();
        initJoystickState();
    }

    /**
     * This undoes cases 3 and 4. It stores 0, hides both icons, swaps the solid dashed background
     * back to the plain one and recenters the icons.
     */
    private void resetLeftHorizontal() {
        AppConfig.offsetY = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(LEFT_LEFT_TAG_KEY, AppConfig.offsetY);
        left_joystick_img_left.setVisibility(View.GONE);
        left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect);
        left_joystick_img_right.setVisibility(View.GONE);
        left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect);
        applyCenteredLayout(left_joystick_bg_left, left_joystick_img_left);
        applyCenteredLayout(left_joystick_bg_right, left_joystick_img_right);
    }

    private void resetLeftVerticalAndRefresh() {
        resetLeftVertical();
        initJoystickState();
    }

    /**
     * This undoes cases 1 and 2 for the left vertical pair, tracked in offsetX.
     */
    private void resetLeftVertical() {
        AppConfig.offsetX = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(LEFT_UP_TAG_KEY, AppConfig.offsetX);
        left_joystick_img_up.setVisibility(View.GONE);
        left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect);
        left_joystick_img_down.setVisibility(View.GONE);
        left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect);
        applyCenteredLayout(left_joystick_bg_up, left_joystick_img_up);
        applyCenteredLayout(left_joystick_bg_down, left_joystick_img_down);
    }

    private void resetRightHorizontalAndRefresh() {
        clearRockerViews();
        initJoystickState();
    }

    /**
     * This undoes cases 7 and 8 for the right horizontal pair, tracked in offsetW.
     */
    private void clearRockerViews() {
        AppConfig.offsetW = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_LEFT_TAG_KEY, AppConfig.offsetW);
        right_joystick_img_left.setVisibility(View.GONE);
        right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect);
        right_joystick_img_right.setVisibility(View.GONE);
        right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect);
        applyCenteredLayout(right_joystick_bg_left, right_joystick_img_left);
        applyCenteredLayout(right_joystick_bg_right, right_joystick_img_right);
    }

    private void resetRightVerticalAndRefresh() {
        resetRightVertical();
        initJoystickState();
    }

    /**
     * This undoes cases 5 and 6 for the right vertical pair, tracked in offsetZ.
     */
    private void resetRightVertical() {
        AppConfig.offsetZ = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_UP_TAG_KEY, AppConfig.offsetZ);
        right_joystick_img_up.setVisibility(View.GONE);
        right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect);
        right_joystick_img_down.setVisibility(View.GONE);
        right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect);
        applyCenteredLayout(right_joystick_bg_up, right_joystick_img_up);
        applyCenteredLayout(right_joystick_bg_down, right_joystick_img_down);
    }

    /**
     * Rocker numbers 1 to 8 (Forward, Back, Up, Down, Left, Right, Rise, Bow) are shared by
     * getRockerImage, getRockerBackground, getRockerBgX and getRockerBgY. Any other number yields
     * null here, so callers must handle null.
     */
    private ImageView getRockerImage(int rocker) {
        switch (rocker) {
            case 1:
                return setting_img_Forward;
            case 2:
                return setting_img_Back;
            case 3:
                return setting_img_Up;
            case 4:
                return setting_img_Down;
            case 5:
                return setting_img_Left;
            case 6:
                return setting_img_Right;
            case 7:
                return setting_img_Rise;
            case 8:
                return setting_img_Bow;
        }
        return null;
    }

    /**
     * Uses the same numbering as getRockerImage and also returns null outside 1 to 8.
     */
    private View getRockerBackground(int rocker) {
        switch (rocker) {
            case 1:
                return setting_bg_Forward;
            case 2:
                return setting_bg_Back;
            case 3:
                return setting_bg_Up;
            case 4:
                return setting_bg_Down;
            case 5:
                return setting_bg_Left;
            case 6:
                return setting_bg_Right;
            case 7:
                return setting_bg_Rise;
            case 8:
                return setting_bg_Bow;
        }
        return null;
    }

    /**
     * These are the icon anchor points cached by cacheJoystickBounds. They read 0 before it has
     * run, and any number outside 1 to 8 also yields 0.
     */
    private int getRockerBgX(int rocker) {
        switch (rocker) {
            case 1:
                return forwardX;
            case 2:
                return backX;
            case 3:
                // activeIndex holds setting_bg_Up's left edge plus iconOffsetX.
                return activeIndex;
            case 4:
                return downX;
            case 5:
                return leftX;
            case 6:
                return rightX;
            case 7:
                return riseX;
            case 8:
                return bowX;
        }
        return 0;
    }

    private int getRockerBgY(int rocker) {
        switch (rocker) {
            case 1:
                // displayOffsetX holds setting_bg_Forward's top edge plus iconOffsetY.
                return displayOffsetX;
            case 2:
                return backY;
            case 3:
                // rightDownIndexJ holds setting_bg_Up's top edge plus iconOffsetY.
                return rightDownIndexJ;
            case 4:
                return downY;
            case 5:
                return leftY;
            case 6:
                return rightY;
            case 7:
                return riseY;
            case 8:
                return bowY;
        }
        return 0;
    }


    /**
     * Static entry points that let code outside these instance methods reach the private
     * placeImage and updateRockerState.
     */
    public static void moveRockerView(JoystickSelfSetActivity jss, float touchX, float touchY, View view, ImageView img) {
        jss.placeImage(touchX, touchY, view, img);
    }

    public static void moveSettingImage(JoystickSelfSetActivity jss, float touchX, float touchY) {
        jss.updateRockerState(touchX, touchY);
    }

    /**
     * View edges are 0 until the first layout pass, so this must run after layout. The values are
     * relative to each view's parent and go stale if the layout changes.
     */
    private void cacheJoystickBounds() {
        // bgWidth and bgHeight receive the bottom and left edges of left_joystick_bg_up, not a
        // size.
        baseY = left_joystick_bg_up.getTop();
        bgWidth = left_joystick_bg_up.getBottom();
        bgHeight = left_joystick_bg_up.getLeft();
        leftUpBgRight = left_joystick_bg_up.getRight();
        leftDownBgTop = left_joystick_bg_down.getTop();
        leftDownBgBottom = left_joystick_bg_down.getBottom();
        leftDownBgLeft = left_joystick_bg_down.getLeft();
        leftDownBgRight = left_joystick_bg_down.getRight();
        leftLeftBgTop = left_joystick_bg_left.getTop();
        leftLeftBgBottom = left_joystick_bg_left.getBottom();
        leftLeftBgLeft = left_joystick_bg_left.getLeft();
        leftLeftBgRight = left_joystick_bg_left.getRight();
        leftRightBgTop = left_joystick_bg_right.getTop();
        leftRightBgBottom = left_joystick_bg_right.getBottom();
        leftRightBgLeft = left_joystick_bg_right.getLeft();
        leftRightBgRight = left_joystick_bg_right.getRight();
        // rightLeftTagSlotO, P and Q receive the top, bottom and left edges of
        // right_joystick_bg_up.
        rightLeftTagSlotO = right_joystick_bg_up.getTop();
        rightLeftTagSlotP = right_joystick_bg_up.getBottom();
        rightLeftTagSlotQ = right_joystick_bg_up.getLeft();
        rightUpBgRight = right_joystick_bg_up.getRight();
        rightDownBgTop = right_joystick_bg_down.getTop();
        rightDownBgBottom = right_joystick_bg_down.getBottom();
        rightDownBgLeft = right_joystick_bg_down.getLeft();
        rightDownBgRight = right_joystick_bg_down.getRight();
        rightLeftBgTop = right_joystick_bg_left.getTop();
        rightLeftBgBottom = right_joystick_bg_left.getBottom();
        rightLeftBgLeft = right_joystick_bg_left.getLeft();
        rightLeftBgRight = right_joystick_bg_left.getRight();
        // centerX and centerY receive the top and bottom edges of right_joystick_bg_right.
        // leftDownIndexC and leftDownIndexD receive its left and right edges.
        centerX = right_joystick_bg_right.getTop();
        centerY = right_joystick_bg_right.getBottom();
        leftDownIndexC = right_joystick_bg_right.getLeft();
        leftDownIndexD = right_joystick_bg_right.getRight();
        // These are fixed 20 dp and 16 dp insets, converted to pixels for this screen. Every
        // anchor point below adds them to its background's left and top edges.
        iconOffsetX = CommonUtils.dipToPx(20.0F, this);
        iconOffsetY = CommonUtils.dipToPx(16.0F, this);
        // For example, with insets of 40 px and 32 px, a background at left 100 and top 50 gives
        // an anchor of (140, 82).
        forwardX = setting_bg_Forward.getLeft() + iconOffsetX;
        displayOffsetX = setting_bg_Forward.getTop() + iconOffsetY;
        backX = setting_bg_Back.getLeft() + iconOffsetX;
        backY = setting_bg_Back.getTop() + iconOffsetY;
        activeIndex = setting_bg_Up.getLeft() + iconOffsetX;
        rightDownIndexJ = setting_bg_Up.getTop() + iconOffsetY;
        downX = setting_bg_Down.getLeft() + iconOffsetX;
        downY = setting_bg_Down.getTop() + iconOffsetY;
        leftX = setting_bg_Left.getLeft() + iconOffsetX;
        leftY = setting_bg_Left.getTop() + iconOffsetY;
        rightX = setting_bg_Right.getLeft() + iconOffsetX;
        rightY = setting_bg_Right.getTop() + iconOffsetY;
        riseX = setting_bg_Rise.getLeft() + iconOffsetX;
        riseY = setting_bg_Rise.getTop() + iconOffsetY;
        bowX = setting_bg_Bow.getLeft() + iconOffsetX;
        bowY = setting_bg_Bow.getTop() + iconOffsetY;
    }

    /**
     * ButterKnife fills these at bind time, so they cannot be private. They stay null until the
     * bind call runs.
     */
    @BindView(R.id.view_forward)
    public View setting_bg_Forward;
    @BindView(R.id.iv_forward)
    public ImageView setting_img_Forward;
    @BindView(R.id.view_back)
    public View setting_bg_Back;
    @BindView(R.id.iv_back)
    public ImageView setting_img_Back;
    @BindView(R.id.view_up)
    public View setting_bg_Up;
    @BindView(R.id.iv_up)
    public ImageView setting_img_Up;
    @BindView(R.id.view_down)
    public View setting_bg_Down;
    @BindView(R.id.iv_down)
    public ImageView setting_img_Down;
    @BindView(R.id.view_turn_left)
    public View setting_bg_Left;
    @BindView(R.id.iv_turn_left)
    public ImageView setting_img_Left;
    @BindView(R.id.view_turn_right)
    public View setting_bg_Right;
    @BindView(R.id.iv_turn_right)
    public ImageView setting_img_Right;
    @BindView(R.id.setting_bg_Rise)
    public View setting_bg_Rise;
    @BindView(R.id.iv_left_move)
    public ImageView setting_img_Rise;
    @BindView(R.id.setting_bg_Bow)
    public View setting_bg_Bow;
    @BindView(R.id.setting_img_Bow)
    public ImageView setting_img_Bow;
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
     * Dagger field injection needs non-private fields. The value is null until injection runs.
     */
    @Inject
    public EventBus eventBus;

    @Inject
    public DroneConnection droneData;
    /**
     * Holds the ButterKnife binding so the views can be released later.
     */
    private Unbinder unbinder;
}
