package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.KeyValueStore;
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

// Joystick settings: animates the rise rocker back to the centre of its background
// and applies and saves the rocker layout the user picked.
// Joystick settings activity: touch handling for the on-screen rocker and wheel layouts,
// their reset actions, and the caching of their bounds.
/**
 * Screen where each stick axis is given an index pair. The chosen index of each axis is kept in
 * AppConfig.leftStickUpTag, leftStickLeftTag, rightStickUpTag and rightStickLeftTag and in four KeyValueStore prefs.
 *
 * Joystick settings screen. It has a background view and an image for each direction of the left
 * and right joysticks, and a back rocker that can be animated back to its centre.
 *
 * 摇杆自定义
 *
 * Screen where a rocker icon is dropped onto a joystick direction slot. The chosen pairing is kept
 * in AppConfig and in KeyValueStore.
 *
 * In this activity, moving the setting rocker either animates it back to the centre of its
 * background or applies one of eight joystick mappings, chosen by getRockerIndex of the setting
 * image.
 *
 * 摇杆自定义界面（左+右各两轴，共8路方向配置）
 *
 * Screen for the left and right joystick rockers, with four rocker images and four background
 * views per stick. Rocker tags are held both in AppConfig statics and in KeyValueStore.
 *
 * Activity for assigning functions to the directions of the left and right rockers. Each direction
 * has an icon view and a background view, and each slot's assigned tag is stored in KeyValueStore
 * under a "pref_..._tag" key.
 *
 * Screen for placing rocker icons on the directions of the left and right joystick. Slot numbers
 * are stored in KeyValueStore and mirrored in AppConfig.leftStickUpTag and AppConfig.leftStickLeftTag, and slots
 * always work in odd/even pairs.
 *
 * Full-screen settings page for the joystick mapping. Each slot's tag is kept both in a static
 * AppConfig field and in KeyValueStore.
 */
public class JoystickSelfSetActivity extends AppCompatActivity {
    /**
     * Sentinel compared against getRockerIconRes results; either side being -1 aborts the whole
     * placement.
     */
    private static final int INVALID_INDEX = -1;
    /**
     * All four start enabled. initJoystickState sets them to true again before checking the
     * offsets.
     */
    public boolean firstRowEnabled = true;
    public boolean secondRowEnabled = true;
    public boolean thirdRowEnabled = true;
    public boolean fourthRowEnabled = true;
    /**
     * Field injection sets these, so they stay null until the injector has run for this activity.
     */
    @Inject
    public DroneConnection droneData;
    /**
     * Holds the ButterKnife binding so the views can be released later.
     */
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
    private int upX;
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
    /**
     * Used by placeImage to centre the icon on the touch point. While these are 0, the touch point
     * becomes the icon's top-left corner.
     */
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
    private int screenWidth;
    private int screenHeight;
    private int leftDownIndex;
    private int leftUpIndex;
    private int baseX;
    /**
     * Cached icon anchor points, filled by cacheJoystickBounds. Every one stays 0 until that
     * method runs.
     */
    private int baseY;
    private int forwardY;
    private int leftStickMinY;
    /**
     * 右摇杆 横向布局
     */
    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;//控制摇杆背景
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;//控制摇杆背景
    /**
     * 右摇杆 竖向布局
     */
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;//控制摇杆背景
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;//控制摇杆背景
    /**
     * 左摇杆 横向布局
     */
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;//控制摇杆背景
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;//控制摇杆背景
    /**
     * 前后左右位置提示框
     *
     * 左摇杆 竖向布局
     */
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;//控制摇杆背景
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;//控制摇杆背景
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
    /**
     * 左右摇杆的前后左右图标
     */
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;//左控制摇杆
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;//左控制摇杆
    /**
     * ButterKnife fills these fields, so they cannot be private, and they stay null until binding
     * has run.
     */
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;//左控制摇杆
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;//左控制摇杆
    @BindView(R.id.iv_down)
    public ImageView setting_img_Down;
    @BindView(R.id.iv_left_move)
    public ImageView setting_img_Rise;
    @BindView(R.id.setting_img_Bow)
    public ImageView setting_img_Bow;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;//右控制摇杆
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;//右控制摇杆
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;//右控制摇杆
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;//右控制摇杆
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
    /**
     * 显示拖动位置的view
     *
     * ButterKnife fills these at bind time, so they cannot be private. They stay null until the
     * bind call runs.
     */
    @BindView(R.id.view_forward)
    public View setting_bg_Forward;
    @BindView(R.id.view_back)
    public View setting_bg_Back;
    @BindView(R.id.view_up)
    public View setting_bg_Up;
    /**
     * The views are bound by ButterKnife, so they are only usable between binding and
     * unbinder.unbind().
     */
    @BindView(R.id.view_down)
    public View setting_bg_Down;
    @BindView(R.id.setting_bg_Rise)
    public View setting_bg_Rise;
    @BindView(R.id.setting_bg_Bow)
    public View setting_bg_Bow;
    /**
     * Dagger field injection needs non-private fields. The value is null until injection runs.
     */
    @Inject public EventBus eventBus;
    private int displayOffsetY;
    @Inject
    public DroneConnection link;
    private Unbinder bind;
    @Inject
    public DroneConnection mDroneData;
    @Inject
    public EventBus mEventBus;
    private int mOldX;
    private int mOldY;
    private int mForwardWidth;
    private int mForwardHeight;
    private int mDownX;
    private int mDownY;
    private int lastX;
    private int lastY;
    private int moveDistence;
    /**
     * These tags are written to the preferences, so changing either value changes the meaning of
     * layouts already saved.
     */
    private static final int UP_SIDE_TAG = 7;
    private static final int DOWN_SIDE_TAG = 8;
    /**
     * Pixels moved per frame on whichever axis has farther to go.
     */
    private static final int STEP = 3;
    /**
     * These four keys persist the joystick pair assignments. The shown code writes only 0
     * (cleared), 3 or 4 to them. Each key is mirrored in an AppConfig field: LEFT_UP with leftStickUpTag,
     * LEFT_LEFT with leftStickLeftTag, RIGHT_UP with rightStickUpTag and RIGHT_LEFT with rightStickLeftTag.
     */
    private static final String LEFT_UP_TAG_KEY = "pref_left_joystick_up_tag";
    private static final String LEFT_LEFT_TAG_KEY = "pref_left_joystick_left_tag";
    private static final String RIGHT_UP_TAG_KEY = "pref_right_joystick_up_tag";
    private static final String RIGHT_LEFT_TAG_KEY = "pref_right_joystick_left_tag";
    private int rightLeftTagSlotO, rightLeftTagSlotP, rightLeftTagSlotQ, rightUpBgRight, leftDownIndexC, leftDownIndexD, upY, downX1, downY1;
    /**
     * 是否可以移动
     */
    public boolean first_group_move = true;
    /**
     * The group flags follow the same pairing as the states: first 1/2, second 3/4, third 5/6,
     * fourth 7/8. markGroupDisabled clears them.
     */
    public boolean second_group_move = true;
    public boolean third_group_move = true;
    public boolean fourth_group_move = true;
    // 八个摇杆放置区域的边界（上、下、左、右）
    private int zone1Top;
    private int zone1Bottom;
    private int zone1Left;
    private int zone1Right;
    private int zone2Top;
    private int zone2Bottom;
    private int zone2Left;
    private int zone2Right;
    private int zone3Top;
    private int zone3Bottom;
    private int zone3Left;
    private int zone3Right;
    private int zone4Top;
    private int zone4Bottom;
    private int zone4Left;
    private int zone4Right;
    private int zone5Top;
    private int zone5Bottom;
    private int zone5Left;
    private int zone5Right;
    private int zone6Top;
    private int zone6Bottom;
    private int zone6Left;
    private int zone6Right;
    private int zone7Top;
    private int zone7Bottom;
    private int zone7Left;
    private int zone7Right;
    private int zone8Top;
    private int zone8Bottom;
    private int zone8Left;
    private int zone8Right;
    // 判断是否落入区域时允许的误差
    private int limit;
    private int iconHeight;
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
     * These preference keys hold the slot index of each stick axis. The code keeps them paired
     * with AppConfig fields: left up with leftStickUpTag, left left with leftStickLeftTag, right up with rightStickUpTag,
     * and right left with rightStickLeftTag.
     */
    private static final String PREFERENCE_LEFT_JOYSTICK_TAG_UP = "pref_left_joystick_up_tag";
    private static final String PREFERENCE_LEFT_JOYSTICK_TAG_LEFT = "pref_left_joystick_left_tag";
    private static final String PREFERENCE_RIGHT_JOYSTICK_TAG_UP = "pref_right_joystick_up_tag";
    private static final String PREFERENCE_RIGHT_JOYSTICK_TAG_LEFT = "pref_right_joystick_left_tag";
    private int extraOffsetX, extraOffsetY;

    // Places the function dragged onto the right stick's right slot, together with its paired
    // function (odd/even neighbour tag), on the slot it was dropped at (ix, iy).
    @SuppressLint("StaticFieldLeak")
    private void animateSelfSetJoystick(float ix, float iy) {
                // The tag is re-read from storage on every call and mirrored into
                // AppConfig.rightStickLeftTag, so the global matches what was last saved. It falls back to 0
                // when nothing is stored.
                AppConfig.rightStickLeftTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_right_joystick_left_tag", 0);
                int fromRes = getRockerIconRes(AppConfig.rightStickLeftTag);
                // Functions come in pairs of neighbouring tags: an even tag pairs with the one
                // below it, an odd tag with the one above. For example, 4 pairs with 3, and 5
                // pairs with 6.
                int toRes = getRockerIconRes((AppConfig.rightStickLeftTag % 2 == 0) ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1);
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
                        AppConfig.leftStickUpTag = (AppConfig.rightStickLeftTag % 2 == 0) ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                        KeyValueStore prefs = KeyValueStore.getInstanceLegacy(this);
                        prefs.putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                        AppConfig.leftStickUpTag = AppConfig.rightStickLeftTag;
                        KeyValueStore prefs1 = KeyValueStore.getInstanceLegacy(this);
                        prefs1.putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                        resetRightHorizontalAndRefresh();
                        break;
                    case 3:
                        left_joystick_img_left.setImageResource(toRes);
                        left_joystick_img_left.setVisibility(View.VISIBLE);
                        left_joystick_img_right.setImageResource(fromRes);
                        left_joystick_img_right.setVisibility(View.VISIBLE);
                        left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        AppConfig.leftStickLeftTag = (AppConfig.rightStickLeftTag % 2 == 0) ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                        KeyValueStore prefs2 = KeyValueStore.getInstanceLegacy(this);
                        prefs2.putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                        AppConfig.leftStickLeftTag = AppConfig.rightStickLeftTag;
                        KeyValueStore prefs3 = KeyValueStore.getInstanceLegacy(this);
                        prefs3.putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                        resetRightHorizontalAndRefresh();
                        break;
                    case 5:
                        right_joystick_img_up.setImageResource(toRes);
                        right_joystick_img_up.setVisibility(View.VISIBLE);
                        right_joystick_img_down.setImageResource(fromRes);
                        right_joystick_img_down.setVisibility(View.VISIBLE);
                        right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                        AppConfig.rightStickUpTag = (AppConfig.rightStickLeftTag % 2 == 0) ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                        KeyValueStore prefs4 = KeyValueStore.getInstanceLegacy(this);
                        prefs4.putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                        AppConfig.rightStickUpTag = AppConfig.rightStickLeftTag;
                        KeyValueStore prefs5 = KeyValueStore.getInstanceLegacy(this);
                        prefs5.putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                        // This flips rightStickLeftTag to its partner tag, because the partner now occupies
                        // the left slot.
                        AppConfig.rightStickLeftTag = (AppConfig.rightStickLeftTag % 2 == 0) ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                        KeyValueStore prefs6 = KeyValueStore.getInstanceLegacy(this);
                        prefs6.putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                        break;
                    case 8:
                        // No function is reassigned and nothing is stored. The image is only
                        // re-centred inside its background.
                        applyCenteredLayout(right_joystick_bg_right, right_joystick_img_right);
                        break;
                    case 0: {
                        // Both slot positions are captured before clearRockerViews runs, so the
                        // targets reflect the layout at the moment of the drop.
                        final int idx00 = AppConfig.rightStickLeftTag;
                        final int oldX0 = getRockerBgX(idx00);
                        final int oldY0 = getRockerBgY(idx00);
                        final int idx01 = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;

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
                                final float distanceX = Math.abs(currentX - (oldX1 + getIconWidth(JoystickSelfSetActivity.this) / 2));
                                final float distanceY = Math.abs(currentY - (oldY1 + getIconHeight(JoystickSelfSetActivity.this) / 2));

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
                                final int x = oldX1 + getIconWidth(JoystickSelfSetActivity.this) / 2;
                                final int y = oldY1 + getIconHeight(JoystickSelfSetActivity.this) / 2;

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
                                final float distanceX = Math.abs(currentX - (oldX0 + getIconWidth(JoystickSelfSetActivity.this) / 2));
                                final float distanceY = Math.abs(currentY - (oldY0 + getIconHeight(JoystickSelfSetActivity.this) / 2));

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
                                final int x = oldX0 + getIconWidth(JoystickSelfSetActivity.this) / 2;
                                final int y = oldY0 + getIconHeight(JoystickSelfSetActivity.this) / 2;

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

    /**
     * The anonymous AsyncTasks below keep a reference to this activity. The isDestroyed() checks
     * keep their late callbacks away from its views.
     */
    @SuppressLint("StaticFieldLeak")
    private void applyJoystickSelection(float leftX, float leftY) {
        // 获取当前选中摇杆的对应图像
        int currentIndex = KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).getInt("pref_right_joystick_up_tag", 0);
        // rightStickUpTag must be set here, before the switch, because case 0 and every mirror calculation
        // below read AppConfig.rightStickUpTag rather than currentIndex.
        AppConfig.rightStickUpTag = currentIndex;
        // Pairs indices as (1,2), (3,4) and so on: an odd index maps to the next one, an even
        // index to the previous one. For example 3 gives 4 and 4 gives 3, while the default 0
        // gives -1.
        int mirrorIndex = (currentIndex % 2 == 0) ? currentIndex - 1 : currentIndex + 1;
        int ICON_ON = getRockerIconRes(currentIndex);
        int ICON_OFF = getRockerIconRes(mirrorIndex);
        // A -1 from either icon lookup stops the method before any view, AppConfig field or stored
        // pref is changed.
        if (ICON_OFF == -1 || ICON_ON == -1) {
            return;
        }
        // In cases 1 to 8 the selected pair is assigned to one axis of a stick. Case 0 animates
        // both rockers of the pair and writes no pref.
        switch (getRockerIndex(right_joystick_img_up)) {//右摇杆向上
            case 0:
                int currentIndex1 = AppConfig.rightStickUpTag;
                int mirrorIndex1 = (currentIndex1 % 2 == 0) ? currentIndex1 - 1 : currentIndex1 + 1;
                int currentBgX = getRockerBgX(AppConfig.rightStickUpTag);
                int currentBgY = getRockerBgY(AppConfig.rightStickUpTag);
                int mirrorX = getRockerBgX(mirrorIndex1);
                int mirrorY = getRockerBgY(mirrorIndex1);
                ImageView imgCurrentIndex = getRockerImage(AppConfig.rightStickUpTag);
                View viewCurrentIndex = getRockerBackground(AppConfig.rightStickUpTag);
                int mirrorIndex2 = AppConfig.rightStickUpTag;
                int mirrorIndex3 = (mirrorIndex2 % 2 == 0) ? mirrorIndex2 - 1 : mirrorIndex2 + 1;
                ImageView imgMirrorIndex = getRockerImage(mirrorIndex3);
                int mirrorIndex4 = AppConfig.rightStickUpTag;
                int mirrorIndex5 = (mirrorIndex4 % 2 == 0) ? mirrorIndex4 - 1 : mirrorIndex4 + 1;
                View viewMirrorIndex = getRockerBackground(mirrorIndex5);
                // 执行移动动画效果
                if (imgCurrentIndex != null && viewCurrentIndex != null && imgMirrorIndex != null && viewMirrorIndex != null) {
                    // Runs once, before either animation task is created.
                    resetRightVertical();
                    // 创建一个AsyncTask
                    new AsyncTask<Void, Integer, Boolean>() {
                        // Distance moved per frame along the major axis.
                        public final int stepCount = 3; // 每次循环的递增或递减幅度
                        public float stepX, stepY, currentX, currentY;

                        @Override
                        public void onPreExecute() {
                            // 在任务开始前执行，这里可以进行一些初始化或UI更新
                            currentX = leftX;
                            currentY = leftY;
                            int endX = currentBgX + getIconWidth(JoystickSelfSetActivity.this) /2;
                            int endY = currentBgY + getIconHeight(JoystickSelfSetActivity.this) /2;
                            float horizontalDiff = Math.abs(currentX - endX);
                            float verticalDiff = Math.abs(currentY - endY);
                            // 确定主要轴向，并计算另一轴向的步长
                            if (horizontalDiff >= verticalDiff) { // 主要沿X轴移动
                                stepX = stepCount; // 主要轴向移动步长
                                // Scales the minor axis so both axes finish in about the same
                                // number of steps. For example horizontalDiff 90 and verticalDiff
                                // 30 give stepX 3 and stepY 30 / (90 / 3) = 1, so about 30 steps.
                                // When both diffs are 0 this is 0/0 and gives NaN, but none of the
                                // loops below then runs.
                                stepY = verticalDiff / (horizontalDiff / stepCount); // 按比例计算另一轴向的步长
                            } else { // 主要沿Y轴移动
                                // Same scaling with Y as the major axis. For example verticalDiff
                                // 60 and horizontalDiff 20 give stepY 3 and stepX 20 / (60 / 3) =
                                // 1.
                                stepX = horizontalDiff / (verticalDiff / stepCount); // 按比例计算另一轴向的步长
                                stepY = stepCount; // 主要轴向移动步长
                            }

                        }

                        @Override
                        public Boolean doInBackground(Void... params) {
                            // 每隔1ms向目标位置移动一步
                            long start = System.currentTimeMillis();
                            // These targets must match the ones used in onPreExecute, or the step
                            // ratio no longer fits the path. Each branch below needs a strict
                            // difference on both axes. If the start already shares an x or a y
                            // with the target, no frame is published and only onPostExecute places
                            // the rocker.
                            int endX = currentBgX + getIconWidth(JoystickSelfSetActivity.this) /2;
                            int endY = currentBgY + getIconHeight(JoystickSelfSetActivity.this) /2;
                            // 根据需要选择移动方向
                            if (currentX > endX && currentY > endY) {
                                // 向左上移动
                                while (currentX > endX || currentY > endY) {
                                    // Spins instead of sleeping. Steps are at least 1 ms apart,
                                    // but the worker thread stays busy for the whole animation.
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    // 更新当前位置
                                    if (currentX > endX) currentX -= stepX;
                                    // Each axis stops moving once it has reached or passed its
                                    // target, but the loop keeps going until both have. The last
                                    // step can overshoot by up to one full step.
                                    if (currentY > endY) currentY -= stepY;
                                    // Coordinates are truncated to int. A fractional minor step
                                    // such as 0.5 therefore only moves the view on every second
                                    // frame.
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            } else if (currentX > endX && currentY < endY) {
                                // 向左下移动
                                while (currentX > endX || currentY < endY) {
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    if (currentX > endX) currentX -= stepX;
                                    if (currentY < endY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            } else if (currentX < endX && currentY > endY) {
                                // 向右上移动
                                while (currentX < endX || currentY > endY) {
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    if (currentX < endX) currentX += stepX;
                                    if (currentY > endY) currentY -= stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            } else if (currentX < endX && currentY < endY) {
                                // 向右下移动
                                while (currentX < endX || currentY < endY) {
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    if (currentX < endX) currentX += stepX;
                                    if (currentY < endY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }

                            return true; // 任务完成
                        }

                        @Override
                        public void onPostExecute(Boolean result) {
                            // 任务完成后执行，这里可以更新UI或进行后续处理
                            if (!isDestroyed()) {
                                // Snaps the rocker to its final layout, which removes any
                                // overshoot or truncation left by the stepped frames.
                                applyLayoutTo(JoystickSelfSetActivity.this, viewCurrentIndex, imgCurrentIndex);
                            }

                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            // Progress and completion can arrive after the activity is destroyed,
                            // so views are only touched while it is alive.
                            if (!isDestroyed()) {
                                // 后台任务进度更新，这里可以实时更新UI
                                // values[0]和values[1]可以作为x和y的值来更新View的位置
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], viewCurrentIndex, imgCurrentIndex);
                                // Visibility is set on every frame, so the rocker is shown from
                                // the first step of the animation.
                                imgCurrentIndex.setVisibility(View.VISIBLE);
                            }

                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // Same animation for the mirrored slot, from the same start point to the
                    // mirror background. Both tasks run on THREAD_POOL_EXECUTOR so they move at
                    // the same time. With plain execute() the second task would wait behind the
                    // first one's busy loop.
                    new AsyncTask<Void, Integer, Boolean>() {
                        public final int stepCount = 3; // 每次循环的递增或递减幅度
                        public float stepX, stepY, currentX, currentY;

                        @Override
                        public void onPreExecute() {
                            // 在任务开始前执行，这里可以进行一些初始化或UI更新
                            currentX = leftX;
                            currentY = leftY;
                            // The target is the mirror background's position plus half of each
                            // mode value, the same offset the first task adds to its own target.
                            int endX = mirrorX + getIconWidth(JoystickSelfSetActivity.this) /2;
                            int endY = mirrorY + getIconHeight(JoystickSelfSetActivity.this) /2;
                            float horizontalDiff = Math.abs(currentX - endX);
                            float verticalDiff = Math.abs(currentY - endY);
                            // 确定主要轴向，并计算另一轴向的步长
                            if (horizontalDiff >= verticalDiff) { // 主要沿X轴移动
                                stepX = stepCount; // 主要轴向移动步长
                                stepY = verticalDiff / (horizontalDiff / stepCount); // 按比例计算另一轴向的步长
                            } else { // 主要沿Y轴移动
                                stepX = horizontalDiff / (verticalDiff / stepCount); // 按比例计算另一轴向的步长
                                stepY = stepCount; // 主要轴向移动步长
                            }

                        }

                        @Override
                        public Boolean doInBackground(Void... params) {
                            // 每隔1ms向目标位置移动一步
                            long start = System.currentTimeMillis();
                            int endX = mirrorX + getIconWidth(JoystickSelfSetActivity.this) /2;
                            int endY = mirrorY + getIconHeight(JoystickSelfSetActivity.this) /2;
                            // 根据需要选择移动方向
                            if (currentX > endX && currentY > endY) {
                                // 向左上移动
                                while (currentX > endX || currentY > endY) {
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    // 更新当前位置
                                    if (currentX > endX) currentX -= stepX;
                                    if (currentY > endY) currentY -= stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            } else if (currentX > endX && currentY < endY) {
                                // 向左下移动
                                while (currentX > endX || currentY < endY) {
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    if (currentX > endX) currentX -= stepX;
                                    if (currentY < endY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            } else if (currentX < endX && currentY > endY) {
                                // 向右上移动
                                while (currentX < endX || currentY > endY) {
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    if (currentX < endX) currentX += stepX;
                                    if (currentY > endY) currentY -= stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            } else if (currentX < endX && currentY < endY) {
                                // 向右下移动
                                while (currentX < endX || currentY < endY) {
                                    if (System.currentTimeMillis() - start < 1) {
                                        //1ms后执行
                                        continue;
                                    }
                                    start = System.currentTimeMillis();
                                    if (currentX < endX) currentX += stepX;
                                    if (currentY < endY) currentY += stepY;
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }

                            return true; // 任务完成
                        }

                        @Override
                        public void onPostExecute(Boolean result) {
                            // 任务完成后执行，这里可以更新UI或进行后续处理
                            if (!isDestroyed()) {
                                applyLayoutTo(JoystickSelfSetActivity.this, viewMirrorIndex, imgMirrorIndex);

                            }

                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            if (!isDestroyed()) {
                                // 后台任务进度更新，这里可以实时更新UI
                                // values[0]和values[1]可以作为x和y的值来更新View的位置
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], viewMirrorIndex, imgMirrorIndex);
                                imgMirrorIndex.setVisibility(View.VISIBLE);
                            }

                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }
                // Case 0 never changes AppConfig.leftStickUpTag, leftStickLeftTag or rightStickLeftTag and writes no pref.
                break;
            case 1://左摇杆向上
                left_joystick_img_up.setImageResource(ICON_ON);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(ICON_OFF);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Each axis pref stores the index shown in its first slot (up or left). The
                // opposite slot always shows the mirror of that index.
                AppConfig.leftStickUpTag = AppConfig.rightStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                resetRightVerticalAndRefresh();
                break;

            case 2://左摇杆向下
                left_joystick_img_up.setImageResource(ICON_OFF);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(ICON_ON);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                
                int tag3 = AppConfig.rightStickUpTag;
                // Choosing "down" stores the mirror, so the up slot still holds the stored index.
                // For example rightStickUpTag 5 stores 6.
                AppConfig.leftStickUpTag = (tag3 % 2 == 0) ? tag3 - 1 : tag3 + 1;

                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                resetRightVerticalAndRefresh();
                break;
            case 3://左摇杆向左
                left_joystick_img_left.setImageResource(ICON_ON);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(ICON_OFF);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same rule for the left stick's horizontal axis, kept in leftStickLeftTag and
                // pref_left_joystick_left_tag.
                AppConfig.leftStickLeftTag = AppConfig.rightStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                resetRightVerticalAndRefresh();
                break;
            case 4://左摇杆向右
                left_joystick_img_right.setImageResource(ICON_ON);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(ICON_OFF);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);


                int tag4 = AppConfig.rightStickUpTag;
                // Choosing "right" stores the mirror for the left slot. For example rightStickUpTag 2
                // stores 1.
                AppConfig.leftStickLeftTag = (tag4 % 2 == 0) ? tag4 - 1 : tag4 + 1;

                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                resetRightVerticalAndRefresh();
                break;
            case 5://右摇杆向上
                // No pref write is needed, because the right stick's up index is already the
                // pref_right_joystick_up_tag value read at the top of this method.
                applyCenteredLayout(right_joystick_bg_up, right_joystick_img_up);
                break;

            case 6://右摇杆向下
                right_joystick_img_down.setImageResource(ICON_ON);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(ICON_OFF);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                applyCenteredLayout(right_joystick_bg_up, right_joystick_img_up);
                int tag5 = AppConfig.rightStickUpTag;
                // Replaces the stored right-up index with its mirror, so up keeps the stored value
                // while down shows ICON_ON. Unlike the other cases this one lays out the up rocker
                // directly and does not call resetRightVerticalAndRefresh.
                AppConfig.rightStickUpTag = (tag5 % 2 == 0) ? tag5 - 1 : tag5 + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 7://右摇杆向左
                right_joystick_img_left.setImageResource(ICON_ON);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(ICON_OFF);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Right stick horizontal axis, kept in rightStickLeftTag and pref_right_joystick_left_tag.
                AppConfig.rightStickLeftTag = AppConfig.rightStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                resetRightVerticalAndRefresh();
                break;
            case 8://右摇杆向右
                right_joystick_img_right.setImageResource(ICON_ON);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(ICON_OFF);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                int tag6 = AppConfig.rightStickUpTag;
                // Choosing "right" stores the mirror, so the left slot keeps the stored index. For
                // example rightStickUpTag 7 stores 8.
                AppConfig.rightStickLeftTag = (tag6 % 2 == 0) ? tag6 - 1 : tag6 + 1;

                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                resetRightVerticalAndRefresh();
                break;

        }
    }

    /**
     * The anonymous AsyncTask below holds a reference to this activity for its whole run, which is
     * why the lint check is suppressed. Its UI callbacks check isDestroyed() before touching any
     * view.
     */
    @SuppressLint("StaticFieldLeak")
    private void animateBackToCenter(float x, float y) {
        // Index 0 animates the back rocker to its centre. Indexes 1 to 8 each swap the two icons
        // of one joystick axis. Any other value does nothing.
        int rockerIndex = getRockerIndex((ImageView) setting_img_Back);
        switch (rockerIndex) {
            // Runs on THREAD_POOL_EXECUTOR so this animation does not wait behind other tasks on
            // the default serial executor.
            case 0:
                // Moves the back rocker step by step towards the centre of its background.
                new AsyncTask<Void, Integer, Boolean>() {
                    public final int stepCount = 3;
                    public float currentX, currentY, stepX, stepY;

                    @Override
                    public void onPreExecute() {
                        this.currentX = x;
                        this.currentY = y;
                        // The centre is the background's left or top plus half of getIconWidth or
                        // getIconHeight, with integer division. It must match the centre computed
                        // again in doInBackground.
                        float deltaX = Math.abs(this.currentX - (setting_bg_Back.getLeft() + (getIconWidth(JoystickSelfSetActivity.this) / 2)));
                        float deltaY = Math.abs(this.currentY - (setting_bg_Back.getTop() + (getIconHeight(JoystickSelfSetActivity.this) / 2)));
                        // The axis farther from the centre moves stepCount pixels per tick and the
                        // other axis moves in proportion, so both arrive on about the same tick.
                        // Example: deltaX 30 and deltaY 12 give stepX 3 and stepY 12 / (30 / 3) =
                        // 1.2, so both reach the centre after 10 ticks.
                        if (deltaX >= deltaY) {
                            this.stepX = this.stepCount;
                            this.stepY = deltaY / (deltaX / this.stepCount);
                            return;
                        }
                        this.stepX = deltaX / (deltaY / this.stepCount);
                        this.stepY = this.stepCount;
                    }

                    @Override
                    public Boolean doInBackground(Void... params) {
                        long currentTime = System.currentTimeMillis();
                        int centerX = setting_bg_Back.getLeft() + (getIconWidth(JoystickSelfSetActivity.this) / 2);
                        int centerY = setting_bg_Back.getTop() + (getIconHeight(JoystickSelfSetActivity.this) / 2);
                        // The comparisons are strict. If the start lies exactly on the centre's
                        // column or row, no branch matches, nothing is published and only
                        // onPostExecute runs.
                        if (this.currentX > centerX && this.currentY > centerY) {
                            // Each axis stops moving once it reaches or passes its centre, so the
                            // last published position can overshoot by up to one step. The loop
                            // ends only when both axes have crossed.
                            while (this.currentX > centerX || this.currentY > centerY) {
                                // Spins until at least 1 ms has passed, so at most one step is
                                // taken and published per millisecond.
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX > centerX) {
                                        this.currentX -= this.stepX;
                                    }
                                    if (this.currentY > centerY) {
                                        this.currentY -= this.stepY;
                                    }
                                    // Positions are truncated to int before publishing, so
                                    // fractional steps such as 1.2 accumulate in the float fields
                                    // and are not lost between ticks.
                                    publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                }
                            }
                        } else if (this.currentX > centerX && this.currentY < centerY) {
                            while (this.currentX > centerX || this.currentY < centerY) {
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX > centerX) {
                                        this.currentX -= this.stepX;
                                    }
                                    if (this.currentY < centerY) {
                                        this.currentY += this.stepY;
                                    }
                                    publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                }
                            }
                        } else if (this.currentX < centerX && this.currentY > centerY) {
                            while (this.currentX < centerX || this.currentY > centerY) {
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX < centerX) {
                                        this.currentX += this.stepX;
                                    }
                                    if (this.currentY > centerY) {
                                        this.currentY -= this.stepY;
                                    }
                                    publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                }
                            }
                        } else if (this.currentX < centerX && this.currentY < centerY) {
                            while (this.currentX < centerX || this.currentY < centerY) {
                                if (System.currentTimeMillis() - currentTime >= 1) {
                                    currentTime = System.currentTimeMillis();
                                    if (this.currentX < centerX) {
                                        this.currentX += this.stepX;
                                    }
                                    if (this.currentY < centerY) {
                                        this.currentY += this.stepY;
                                    }
                                    publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onProgressUpdate(Integer... progress) {
                        // Progress and completion callbacks run on the UI thread and may arrive
                        // after the activity is destroyed. In that case this guard skips the view
                        // update.
                        if (!isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this, progress[0], progress[1], setting_bg_Back, setting_img_Back);
                        }
                    }

                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        if (!isDestroyed()) {
                            // Applies the rocker layout once, after the stepping has ended.
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Back, setting_img_Back);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            // In cases 1 to 8, the value written to AppConfig and stored is 2 when the up or left
            // view of that axis shows setting_rocker_ic_2, and 1 when it shows
            // setting_rocker_ic_1. The pairs are 1/2 for leftStickUpTag, 3/4 for leftStickLeftTag, 5/6 for rightStickUpTag
            // and 7/8 for rightStickLeftTag.
            case 1:
                // Every case calls resetForwardBackLayout first, then sets its own images and
                // dashed backgrounds.
                resetForwardBackLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // showRockerPair receives the previous value of the field, because the new value
                // is assigned only after this call. Swapping the two lines changes what it sees.
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag=2;
                // Stores the new value under this axis's key. Both cases of a pair write the same
                // key, so the last choice wins.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag",AppConfig.leftStickUpTag );
                break;
            case 2:
                resetForwardBackLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag=1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag",AppConfig.leftStickUpTag );
                break;
            case 3:
                resetForwardBackLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag=2;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag",AppConfig.leftStickLeftTag );
                break;
            case 4:
                resetForwardBackLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag=1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag",AppConfig.leftStickLeftTag );
                break;
            case 5:
                resetForwardBackLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag=2;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag",AppConfig.rightStickUpTag );
                break;
            case 6:
                resetForwardBackLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag=1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag",AppConfig.rightStickUpTag );
                break;
            case 7:
                resetForwardBackLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag=2;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag",AppConfig.rightStickLeftTag );
                break;
            case 8:
                resetForwardBackLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag=1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag",AppConfig.rightStickLeftTag );
                break;
            default:
                break;
        }
    }

    /**
     * Applies the option chosen on the bow marker. startX and startY are the marker's current x and y. Only
     * option 0 uses them; options 1 to 8 ignore them. The anonymous AsyncTask holds this activity,
     * which is why the lint check is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private void handleBowSetting(final float startX, final float startY) {
        switch (getRockerIndex(setting_img_Bow)) {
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
                        currentX = startX;
                        currentY = startY;
                        float distanceX = Math.abs(currentX - (setting_bg_Bow.getLeft() + (getIconWidth(JoystickSelfSetActivity.this) / 2)));
                        float distanceY = Math.abs(currentY - (setting_bg_Bow.getTop() + (getIconHeight(JoystickSelfSetActivity.this) / 2)));
                        // The axis with the longer distance moves 3 px per tick, and the other
                        // axis is scaled so both arrive together. For a distance of 30 in x and 12
                        // in y, stepX is 3 and stepY is 12 / (30 / 3) = 1.2, which is ten ticks on
                        // each axis.
                        if (distanceX >= distanceY) {
                            this.stepX = 3.0f;
                            this.stepY = distanceY / (distanceX / 3.0f);
                            return;
                        }
                        this.stepX = distanceX / (distanceY / 3.0f);
                        this.stepY = 3.0f;
                    }

                    @Override
                    public Boolean doInBackground(Void... voids) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The target is recomputed with the same formula as in onPreExecute. Both
                        // must agree, or the steps and the stop test aim at different points.
                        int left = setting_bg_Bow.getLeft() + (JoystickSelfSetActivity.getIconWidth(JoystickSelfSetActivity.this) / 2);
                        int top = setting_bg_Bow.getTop() + (JoystickSelfSetActivity.getIconHeight(JoystickSelfSetActivity.this) / 2);
                        float targetX = left;
                        // There is one branch per quadrant of the start relative to the target.
                        // The comparisons are strict, so a start exactly level with the target on
                        // either axis matches no branch, and the marker is not moved at all.
                        if (this.currentX > targetX) {
                            float targetY = top;
                            if (this.currentY > targetY) {
                                while (true) {
                                    // Each axis stops once it reaches or passes its target, so the
                                    // last step can overshoot by up to one step. Where the marker
                                    // finally rests is left to onPostExecute.
                                    if (this.currentX <= targetX && this.currentY <= targetY) {
                                        return true;
                                    }
                                    // Busy-waits on the clock, so the marker advances at most once
                                    // per millisecond. That gives about 3 px per millisecond on
                                    // the longer axis.
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        if (this.currentX > targetX) {
                                            this.currentX = this.currentX - this.stepX;
                                        }
                                        if (this.currentY > targetY) {
                                            this.currentY = this.currentY - this.stepY;
                                        }
                                        // Positions are truncated to whole pixels before they are
                                        // posted to the UI thread.
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            }
                        }
                        // Reached only when the branch above was not entered, because that branch
                        // always returns.
                        if (this.currentX > targetX) {
                            float targetY = top;
                            if (this.currentY < targetY) {
                                while (true) {
                                    if (this.currentX <= targetX && this.currentY >= targetY) {
                                        return true;
                                    }
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        if (this.currentX > targetX) {
                                            this.currentX = this.currentX - this.stepX;
                                        }
                                        if (this.currentY < targetY) {
                                            this.currentY = this.currentY + this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            }
                        }
                        if (this.currentX < targetX) {
                            float targetY = top;
                            if (this.currentY > targetY) {
                                while (true) {
                                    if (this.currentX >= targetX && this.currentY <= targetY) {
                                        return true;
                                    }
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        if (this.currentX < targetX) {
                                            this.currentX = this.currentX + this.stepX;
                                        }
                                        if (this.currentY > targetY) {
                                            this.currentY = this.currentY - this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            }
                        }
                        if (this.currentX < targetX) {
                            float targetY = top;
                            if (this.currentY < targetY) {
                                // The loop condition here does the stop test that the other three
                                // branches do at the top of their loops.
                                while (this.currentX < targetX || this.currentY < targetY) {
                                    if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                        currentTimeMillis = System.currentTimeMillis();
                                        if (this.currentX < targetX) {
                                            this.currentX = this.currentX + this.stepX;
                                        }
                                        if (this.currentY < targetY) {
                                            this.currentY = this.currentY + this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onProgressUpdate(Integer... numArr) {
                        // The task can outlive the activity, so updates are dropped once the
                        // activity is destroyed.
                        if (!JoystickSelfSetActivity.this.isDestroyed()) {
                            JoystickSelfSetActivity.moveRockerView(JoystickSelfSetActivity.this, numArr[0], numArr[1], setting_bg_Bow, setting_img_Bow);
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
                // showRockerPair receives the axis's previous value, so it must run before
                // the assignment below overwrites it.
                showRockerPair(AppConfig.leftStickUpTag);
                // The stored value matches the icon drawn on the up image: 8 here, 7 in option 2.
                // The same holds for the left image in options 3, 4, 7 and 8, and for the right
                // stick's up image in options 5 and 6.
                AppConfig.leftStickUpTag = 8;
                // Options 1 and 2 write the same key, so only the last choice for this axis is
                // kept.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;
            case 2:
                resetRiseBowLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 7;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;
            case 3:
                resetRiseBowLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // As in option 1, the old leftStickLeftTag goes to showRockerPair before it is
                // replaced.
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 8;
                // Options 3 and 4 share this key.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 4:
                resetRiseBowLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 7;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 5:
                resetRiseBowLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // As above, the old rightStickUpTag is handed over before it is replaced.
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 8;
                // Options 5 and 6 share this key.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 6:
                resetRiseBowLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 7;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 7:
                resetRiseBowLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // As above, the old rightStickLeftTag is handed over before it is replaced.
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 8;
                // Options 7 and 8 share this key.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;
            case 8:
                resetRiseBowLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 7;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;
            // Any other option value leaves the layout, AppConfig and the store unchanged.
            default:
                break;
        }
    }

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
                        int limitX = setting_bg_Down.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int limitY = setting_bg_Down.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2;
                        if ((this.currentX > limitX) && (this.currentY > limitY)) {
                            // Uses || so the loop keeps going until both axes have reached or
                            // passed the limit. The last frame can pass the centre by up to one
                            // step, because a step is never shortened.
                            while ((this.currentX > limitX) || (this.currentY > limitY)) {
                                long now = System.currentTimeMillis();
                                // The loop spins without sleeping and takes a step only when the
                                // clock has moved by at least 1 ms, so a frame is published at
                                // most about once per millisecond.
                                if (now - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (this.currentX > limitX) {
                                        float previousY = this.currentX;
                                        this.currentX = previousY - this.stepX;
                                    }
                                    if (this.currentY > limitY) {
                                        float previousY = this.currentY;
                                        this.currentY = previousY - this.stepY;
                                    }
                                    // The coordinates are truncated to int here, so the views only
                                    // ever get whole-pixel positions.
                                    publishProgress((int) this.currentX, (int) this.currentY);
                                }
                            }
                            return true;
                        }
                        if ((this.currentX > limitX) && (this.currentY < limitY)) {
                            while ((this.currentX > limitX) || (this.currentY < limitY)) {
                                long now = System.currentTimeMillis();
                                if (now - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (this.currentX > limitX) {
                                        float y = this.currentX;
                                        this.currentX = y - this.stepX;
                                    }
                                    if (this.currentY < limitY) {
                                        float y = this.currentY;
                                        this.currentY = y + this.stepY;
                                    }
                                    publishProgress((int) this.currentX, (int) this.currentY);
                                }
                            }
                            return true;
                        }
                        if ((this.currentX < limitX) && (this.currentY > limitY)) {
                            while ((this.currentX < limitX) || (this.currentY > limitY)) {
                                long now = System.currentTimeMillis();
                                if (now - lastTime >= 1) {
                                    lastTime = System.currentTimeMillis();
                                    if (this.currentX < limitX) {
                                        float y = this.currentX;
                                        this.currentX = y + this.stepX;
                                    }
                                    if (this.currentY > limitY) {
                                        float y = this.currentY;
                                        this.currentY = y - this.stepY;
                                    }
                                    publishProgress((int) this.currentX, (int) this.currentY);
                                }
                            }
                            return true;
                        }
                        // A start level with the centre on either axis matches none of the three
                        // branches above and ends here, so no frame is published and only
                        // onPostExecute runs.
                        if ((this.currentX >= limitX) || (this.currentY >= limitY)) {
                            return true;
                        }
                        while ((this.currentX < limitX) || (this.currentY < limitY)) {
                            long now = System.currentTimeMillis();
                            if (now - lastTime >= 1) {
                                lastTime = System.currentTimeMillis();
                                if (this.currentX < limitX) {
                                    float previousY = this.currentX;
                                    this.currentX = previousY + this.stepX;
                                }
                                if (this.currentY < limitY) {
                                    float previousY = this.currentY;
                                    this.currentY = previousY + this.stepY;
                                }
                                publishProgress((int) this.currentX, (int) this.currentY);
                            }
                        }
                        return true;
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
                            moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], setting_bg_Down, setting_img_Down);
                        }
                    }

                    // Runs on the UI thread before doInBackground, so the step sizes are set
                    // before any loop reads them.
                    public void onPreExecute() {
                        this.currentX = startX;
                        this.currentY = startY;
                        float deltaX = Math.abs(this.currentX - (setting_bg_Down.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float deltaY = Math.abs(this.currentY - (setting_bg_Down.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                // Receives the old leftStickUpTag, because the new value is only assigned on the next
                // line. Swapping these two lines would pass the new value instead.
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 4;
                // The value stored always matches the icon number on the up image, 4 here and 3 in
                // case 2. leftStickUpTag is always saved under the left up key.
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                // leftStickLeftTag belongs to the left joystick's left and right pair and is saved under
                // the left left key. As above, the old value is passed before it is replaced.
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 4;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                // rightStickUpTag belongs to the right joystick's up and down pair and is saved under the
                // right up key. The stored value matches the icon number on the up image.
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 4;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                // rightStickLeftTag belongs to the right joystick's left and right pair and is saved under
                // the right left key. The stored value matches the icon number on the left image.
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 4;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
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
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 3;
                KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Applies the drop target chosen by getRockerIndex for the dragged icon. Codes 1 to 8 swap or
     * restore one direction pair and persist it. Code 0 animates the icon back to the drop box.
     * Any other code changes nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private void updateRockerState(float moveX, float moveY) {
        // Each axis has its own static field and key: leftStickUpTag is left up/down, leftStickLeftTag is left
        // left/right, rightStickUpTag is right up/down, rightStickLeftTag is right left/right. In each, 1 means
        // swapped and 2 means restored.
        switch (getRockerIndex(setting_img_Forward)) {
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
                // Receives the previous value of leftStickUpTag, because the field is only reassigned on
                // the next line. Moving the assignment above this call would pass the new value
                // instead.
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 1;
                // Persists the same value just stored in AppConfig, so the static field and the
                // stored key agree after this case.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 2;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;
            case 3:  //左摇杆左右位置对调
                resetForwardBackLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 4: //左摇杆恢复左右
                resetForwardBackLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 2;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 5:  //右摇杆上下位置对调
                resetForwardBackLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 6:  //右摇杆恢复上下
                resetForwardBackLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 2;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 7: //右摇杆左右位置对调
                resetForwardBackLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;
            case 8: //右摇杆恢复左右
                resetForwardBackLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_1);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_2);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 2;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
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
                        int centerX = setting_bg_Forward.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int centerY = setting_bg_Forward.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2;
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
                        int centerX = setting_bg_Forward.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int centerY = setting_bg_Forward.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2;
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
                        float disX = Math.abs(currentX - (setting_bg_Left.getLeft() + getIconWidth(JoystickSelfSetActivity.this)/2));
                        float disY = Math.abs(currentY - (setting_bg_Left.getTop() +getIconHeight(JoystickSelfSetActivity.this)/2));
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
                        final int finalX = setting_bg_Left.getLeft() + getIconWidth(JoystickSelfSetActivity.this)/2;
                        final int finalY = setting_bg_Left.getTop() +  getIconHeight(JoystickSelfSetActivity.this)/2;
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
                showRockerPair(AppConfig.leftStickUpTag);
                // 5 marks ic_5 on the up image and ic_6 on the down image. Case 2 stores 6 for the
                // swapped pair.
                AppConfig.leftStickUpTag = 5;
                // The new value is persisted right after the static field changes, so the next
                // load matches the current setting.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;
            case 2:


                resetLeftRightLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;
            case 3:


                resetLeftRightLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same order as the up/down cases: the old leftStickLeftTag is handed over first, then
                // replaced and saved.
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 4:

                resetLeftRightLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 5:

                resetLeftRightLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // The right stick has its own keys (rightStickUpTag/rightStickLeftTag). Cases 5/6 share one key, as do 7/8;
                // only the 5 or 6 stored tells the two apart.
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 6:

                resetLeftRightLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 7:

                resetLeftRightLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;
            case 8:

                resetLeftRightLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;
            // Any index outside 0 to 8 leaves the layout and stored tags unchanged.
            default:
                break;
        }
    }

    /**
     * The anonymous AsyncTask keeps a reference to this activity until it finishes. The
     * isDestroyed checks in its UI callbacks keep it from touching views of a destroyed activity.
     */
    @SuppressLint("StaticFieldLeak")
    private void moveSettingRocker(float x, float y) {
        // Index 0 animates. Indices 1 to 8 each write one of two values into one AppConfig offset
        // and save it. Any other index does nothing.
        switch (getRockerIndex(setting_img_Right)) {
            case 0:
                // animate the setting rocker back to the centre of its background
                new AsyncTask<Void, Integer, Boolean>() {
                    // This is the number of pixels moved per tick on the axis with the larger
                    // distance.
                    final int stepCount = 3;
                    float stepX;
                    float stepY;
                    float currentX;
                    float currentY;

                    @Override
                    public Boolean doInBackground(Void... params) {
                        long startTime = System.currentTimeMillis();
                        // The target is recomputed here with the same formula as in onPreExecute,
                        // so the steps and the stop points agree as long as the background has not
                        // moved in between.
                        int centerXmax = setting_bg_Right.getLeft() + JoystickSelfSetActivity.getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int centerYmax = setting_bg_Right.getTop() + JoystickSelfSetActivity.getIconHeight(JoystickSelfSetActivity.this) / 2;
                        // right of and below the centre: step left and up
                        if (currentX > centerXmax && currentY > centerYmax) {
                            while (true) {
                                if (currentX <= centerXmax && currentY <= centerYmax) {
                                    break;
                                }
                                // This busy-waits on the clock so at most one step is taken per
                                // millisecond. The thread spins rather than sleeps.
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    // Each axis stops on its own once it reaches or passes the
                                    // centre, so the last published value can pass it by less than
                                    // one step.
                                    if (currentX > centerXmax) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY > centerYmax) {
                                        currentY = currentY - stepY;
                                    }
                                    // The cast truncates toward zero, so fractional positions are
                                    // dropped before they reach the view.
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        } else if (currentX > centerXmax && currentY < centerYmax) { // right of and above the centre: step left and down
                            while (true) {
                                if (currentX <= centerXmax && currentY >= centerYmax) {
                                    break;
                                }
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX > centerXmax) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY < centerYmax) {
                                        currentY = currentY + stepY;
                                    }
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        } else if (currentX < centerXmax && currentY > centerYmax) {// left of and below the centre: step right and up
                            while (true) {
                                if (currentX >= centerXmax && currentY <= centerYmax) {
                                    break;
                                }
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < centerXmax) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY > centerYmax) {
                                        currentY = currentY - stepY;
                                    }
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        } else if (currentX < centerXmax && currentY < centerYmax) {// left of and above the centre: step right and down
                            while (true) {
                                if (currentX >= centerXmax && currentY >= centerYmax) {
                                    break;
                                }
                                if (System.currentTimeMillis() - startTime >= 1) {
                                    startTime = System.currentTimeMillis();
                                    if (currentX < centerXmax) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY < centerYmax) {
                                        currentY = currentY + stepY;
                                    }
                                    publishProgress((int) (currentX), (int) (currentY));
                                }
                            }
                        }
                        return true;
                    }

                    // Executed after doInBackground returns
                    @Override
                    public void onPostExecute(Boolean result) {
                        // The task can outlive the activity. Without this check the final layout
                        // would be applied to views of a destroyed activity.
                        if (!isDestroyed()) {
                            // This hands the final position to applyLayoutTo after the last step,
                            // including when no step ran at all.
                            applyLayoutTo(JoystickSelfSetActivity.this, setting_bg_Right, setting_img_Right);
                        }
                    }

                    // Executed for each publishProgress call made in doInBackground
                    @Override
                    public void onProgressUpdate(Integer... progress) {
                        if (!isDestroyed()) {
                            // progress[0] and progress[1] are the x and y passed to
                            // publishProgress.
                            moveRockerView(JoystickSelfSetActivity.this, progress[0], progress[1], setting_bg_Right, setting_img_Right);
                        }
                    }

                    // Executed prior to doInBackground running
                    @Override
                    public void onPreExecute() {
                        // This runs on the UI thread before doInBackground, so x and y are copied
                        // here and the steps stay fixed for the whole animation.
                        currentX = x;
                        currentY = y;
                        // per-tick step on each axis; the axis with the larger distance moves by stepCount
                        float devitionX = Math.abs(currentX - (setting_bg_Right.getLeft() + JoystickSelfSetActivity.getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float deviationY = Math.abs(currentY - (setting_bg_Right.getTop() + JoystickSelfSetActivity.getIconHeight(JoystickSelfSetActivity.this) / 2));
                        // Example: deviations of 30 and 12 give stepX 3 and stepY 12 / (30 / 3) =
                        // 1.2, so both axes arrive after 10 ticks. When both deviations are 0, no
                        // loop runs, so the step values go unused.
                        if (devitionX >= deviationY) {
                            stepX = stepCount;
                            stepY = deviationY / (devitionX / stepCount);
                        } else {
                            stepX = devitionX / (deviationY / stepCount);
                            stepY = stepCount;
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;

            case 1:
                // resetLeftRightLayout runs before the images and dashed backgrounds for this pair
                // are set, so these changes are applied on top of whatever it does.
                resetLeftRightLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // showRockerPair receives the offset before it is overwritten on the next line.
                // Swapping these two lines would pass the new value instead.
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 6;
                // This is saved under the same key as case 2, which writes 5 where this writes 6
                // and swaps the up and down images.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;

            case 2:
                resetLeftRightLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;

            case 3:
                resetLeftRightLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // This follows the same order as case 1: the old leftStickLeftTag goes to showRockerPair,
                // then the new value is set and saved under the left joystick left key shared with
                // case 4.
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;

            case 4:
                resetLeftRightLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;

            case 5:
                resetLeftRightLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // rightStickUpTag is saved under the right joystick up key, shared with case 6.
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;

            case 6:
                resetLeftRightLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;

            case 7:
                resetLeftRightLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // rightStickLeftTag is saved under the right joystick left key, shared with case 8.
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 6;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;

            case 8:
                resetLeftRightLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_6);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_5);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 5;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;

            // Unlisted indices leave images, offsets and stored values unchanged.
            default:
                break;

        }
    }

    /**
     * The anonymous AsyncTask holds an implicit reference to this activity, so its callbacks check
     * isDestroyed() before touching any views.
     */
    @SuppressLint("StaticFieldLeak")
    private void animateRockerTo(final float fromX, final float fromY) {
        // Index 0 animates the rocker back to centre; 1 to 8 each pick one side of one rocker
        // pair. Any other index does nothing.
        switch (getRockerIndex(setting_img_Rise)) {
            case 0://+号摇杆
                // Runs on the parallel pool rather than the default serial executor, so this
                // long-running loop does not hold up other AsyncTasks.
                new AsyncTask<Void, Integer, Boolean>() {
                    public float currentX;
                    public float currentY;
                    public float stepX; // x移动步长
                    public float stepY; // y移动步长
                    public final int stepCount = 3;

                    @Override
                    public void onPreExecute() {
                        currentX = fromX;
                        currentY = fromY;
                        float distanceX = Math.abs(fromX - (setting_bg_Rise.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2));//动画移动距离
                        float distanceY = Math.abs(fromY - (setting_bg_Rise.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2));
                        // 根据动画移动的距离和步长计算步骤
                        if (distanceX >= distanceY) {
                            // The longer axis moves STEP per frame and the shorter axis moves
                            // proportionally, so both arrive together. For example, distanceX 30
                            // and distanceY 12 give stepX 3 and stepY 12 / (30 / 3) = 1.2, which
                            // takes 10 frames.
                            stepX = STEP;
                            stepY = distanceY / (distanceX / STEP);
                        } else {
                            stepX = distanceX / (distanceY / STEP);
                            stepY = STEP;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... params) {
                        long timeMillis = System.currentTimeMillis();
                        // This is the same target centre that onPreExecute measured its distances
                        // to.
                        int x = setting_bg_Rise.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int y = setting_bg_Rise.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2;
                        // Each branch handles one quadrant and only runs when the rocker is
                        // strictly off centre on both axes. If it already sits on the centre
                        // column or row, no frames are published and onPostExecute still applies
                        // the final layout.
                        if (currentX > x && currentY > y) {
                            // With ||, the loop keeps stepping the axis that has not yet arrived
                            // after the other has stopped. Each axis can pass its target by less
                            // than one step.
                            while (currentX > x || currentY > y) {
                                // 控制刷新频率
                                if (System.currentTimeMillis() - timeMillis < 1) {
                                    // Spins until at least 1 ms has passed, which limits the
                                    // animation to about one frame per millisecond.
                                    continue;
                                }
                                timeMillis = System.currentTimeMillis();
                                currentX = currentX > x ? (currentX - stepX) : currentX;
                                currentY = currentY > y ? (currentY - stepY) : currentY;
                                // Positions are truncated to whole pixels before they reach
                                // onProgressUpdate.
                                publishProgress((int) currentX, (int) currentY);
                            }
                            return Boolean.TRUE;
                        }

                        if (currentX > x && currentY < y) {
                            while (currentX > x || currentY < y) {
                                // 控制刷新频率
                                if (System.currentTimeMillis() - timeMillis < 1) {
                                    continue;
                                }
                                timeMillis = System.currentTimeMillis();
                                currentX = currentX > x ? (currentX - stepX) : currentX;
                                currentY = currentY < y ? (currentY + stepY) : currentY;
                                publishProgress((int) currentX, (int) currentY);
                            }
                            return Boolean.TRUE;
                        }

                        if (currentX < x && currentY > y) {
                            while (currentX < x || currentY > y) {
                                // 控制刷新频率
                                if (System.currentTimeMillis() - timeMillis < 1) {
                                    continue;
                                }
                                timeMillis = System.currentTimeMillis();
                                currentX = currentX < x ? (currentX + stepX) : currentX;
                                currentY = currentY > y ? (currentY - stepY) : currentY;
                                publishProgress((int) currentX, (int) currentY);
                            }
                            return Boolean.TRUE;
                        }

                        if (currentX < x && currentY < y) {
                            while (currentX < x || currentY < y) {
                                // 控制刷新频率
                                if (System.currentTimeMillis() - timeMillis < 1) {
                                    continue;
                                }
                                timeMillis = System.currentTimeMillis();
                                currentX = currentX < x ? (currentX + stepX) : currentX;
                                currentY = currentY < y ? (currentY + stepY) : currentY;
                                publishProgress((int) currentX, (int) currentY);
                            }
                        }

                        // Always returns TRUE. onPostExecute does not look at the result.
                        return Boolean.TRUE;
                    }
                    @Override
                    public void onPostExecute(Boolean aBoolean) {
                        // Applies the final layout here because the last published frame can be
                        // off by up to a step.
                        if (!isDestroyed()) {
                            applyLayoutTo(JoystickSelfSetActivity.this,setting_bg_Rise,setting_img_Rise);

                        }
                    }

                    @Override
                    public void onProgressUpdate(Integer... values) {

                        if (!isDestroyed()) {
                            moveRockerView(JoystickSelfSetActivity.this,values[0],values[1],setting_bg_Rise,setting_img_Rise);
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 1://上
                resetRiseBowLayout();
                // The chosen side gets ic_7 and the opposite side gets ic_8. Both backgrounds of
                // the pair get the dashed shape.
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Receives the side that was stored previously, so this call must come before the
                // new tag overwrites AppConfig.leftStickUpTag.
                showRockerPair(AppConfig.leftStickUpTag);
                // The value is updated in memory first and then persisted, so both always hold the
                // same tag.
                AppConfig.leftStickUpTag = UP_SIDE_TAG;
                // Cases 1 and 2 share this key and this field, so picking one side replaces the
                // other. Cases 3 and 4, 5 and 6, and 7 and 8 follow the same pattern with their
                // own field and key.
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;
            case 2://下
                resetRiseBowLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = DOWN_SIDE_TAG;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                break;
            case 3://左
                resetRiseBowLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = UP_SIDE_TAG;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 4://右
                resetRiseBowLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = DOWN_SIDE_TAG;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                break;
            case 5:
                resetRiseBowLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = UP_SIDE_TAG;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 6:
                resetRiseBowLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = DOWN_SIDE_TAG;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                break;
            case 7:
                resetRiseBowLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = UP_SIDE_TAG;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;
            case 8:
                resetRiseBowLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = DOWN_SIDE_TAG;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                break;
            // Unknown indices leave every view and stored tag unchanged.
            default:
                break;
        }
    }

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
                        // The target is the slot's left/top plus half of getIconWidth/getIconHeight,
                        // using integer division. doInBackground computes the same point, and the
                        // two must stay identical.
                        float diffX = Math.abs(currentX - (setting_bg_Up.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float diffY = Math.abs(currentY - (setting_bg_Up.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                        int midX = setting_bg_Up.getLeft() + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int midY = setting_bg_Up.getTop() + getIconHeight(JoystickSelfSetActivity.this) / 2;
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
                showRockerPair(AppConfig.leftStickUpTag);
                // 3 records that the first slot of the pair (up or left) shows ic_3. The mirrored
                // case stores 4, where the second slot (down or right) shows ic_3.
                AppConfig.leftStickUpTag = 3;
                // The AppConfig field and the stored value are always written together. Every
                // branch and reset keeps them equal.
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_UP_TAG_KEY, AppConfig.leftStickUpTag);
                break;
            case 2:
                resetUpDownLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickUpTag);
                AppConfig.leftStickUpTag = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_UP_TAG_KEY, AppConfig.leftStickUpTag);
                break;
            case 3:
                resetUpDownLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same pattern for the left horizontal pair, tracked in leftStickLeftTag.
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 3;
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_LEFT_TAG_KEY, AppConfig.leftStickLeftTag);
                break;
            case 4:
                resetUpDownLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_3);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_4);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.leftStickLeftTag);
                AppConfig.leftStickLeftTag = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(LEFT_LEFT_TAG_KEY, AppConfig.leftStickLeftTag);
                break;
            case 5:
                resetUpDownLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same pattern for the right vertical pair, tracked in rightStickUpTag.
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 3;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_UP_TAG_KEY, AppConfig.rightStickUpTag);
                break;
            case 6:
                resetUpDownLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickUpTag);
                AppConfig.rightStickUpTag = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_UP_TAG_KEY, AppConfig.rightStickUpTag);
                break;
            case 7:
                resetUpDownLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same pattern for the right horizontal pair, tracked in rightStickLeftTag.
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 3;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_LEFT_TAG_KEY, AppConfig.rightStickLeftTag);
                break;
            case 8:
                resetUpDownLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_3);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_4);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.rightStickLeftTag);
                AppConfig.rightStickLeftTag = 4;
                KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_LEFT_TAG_KEY, AppConfig.rightStickLeftTag);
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
        AppConfig.leftStickLeftTag = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(LEFT_LEFT_TAG_KEY, AppConfig.leftStickLeftTag);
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
     * This undoes cases 1 and 2 for the left vertical pair, tracked in leftStickUpTag.
     */
    private void resetLeftVertical() {
        AppConfig.leftStickUpTag = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(LEFT_UP_TAG_KEY, AppConfig.leftStickUpTag);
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
     * This undoes cases 7 and 8 for the right horizontal pair, tracked in rightStickLeftTag.
     */
    private void clearRockerViews() {
        AppConfig.rightStickLeftTag = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_LEFT_TAG_KEY, AppConfig.rightStickLeftTag);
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
     * This undoes cases 5 and 6 for the right vertical pair, tracked in rightStickUpTag.
     */
    private void resetRightVertical() {
        AppConfig.rightStickUpTag = 0;
        KeyValueStore.getInstanceLegacy(this).putInt(RIGHT_UP_TAG_KEY, AppConfig.rightStickUpTag);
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
                // upX holds setting_bg_Up's left edge plus iconOffsetX.
                return upX;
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
                // forwardY holds setting_bg_Forward's top edge plus iconOffsetY.
                return forwardY;
            case 2:
                return backY;
            case 3:
                // upY holds setting_bg_Up's top edge plus iconOffsetY.
                return upY;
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
    public static void moveRockerView(JoystickSelfSetActivity activity, float touchX, float touchY, View view, ImageView img) {
        activity.placeImage(touchX, touchY, view, img);
    }

    public static void moveSettingImage(JoystickSelfSetActivity activity, float touchX, float touchY) {
        activity.updateRockerState(touchX, touchY);
    }

    /**
     * View edges are 0 until the first layout pass, so this must run after layout. The values are
     * relative to each view's parent and go stale if the layout changes.
     */
    private void cacheJoystickBounds() {
        // The eight drop zones of getRockerIndex, in its order.
        zone1Top = left_joystick_bg_up.getTop();
        zone1Bottom = left_joystick_bg_up.getBottom();
        zone1Left = left_joystick_bg_up.getLeft();
        zone1Right = left_joystick_bg_up.getRight();
        zone2Top = left_joystick_bg_down.getTop();
        zone2Bottom = left_joystick_bg_down.getBottom();
        zone2Left = left_joystick_bg_down.getLeft();
        zone2Right = left_joystick_bg_down.getRight();
        zone3Top = left_joystick_bg_left.getTop();
        zone3Bottom = left_joystick_bg_left.getBottom();
        zone3Left = left_joystick_bg_left.getLeft();
        zone3Right = left_joystick_bg_left.getRight();
        zone4Top = left_joystick_bg_right.getTop();
        zone4Bottom = left_joystick_bg_right.getBottom();
        zone4Left = left_joystick_bg_right.getLeft();
        zone4Right = left_joystick_bg_right.getRight();
        zone5Top = right_joystick_bg_up.getTop();
        zone5Bottom = right_joystick_bg_up.getBottom();
        zone5Left = right_joystick_bg_up.getLeft();
        zone5Right = right_joystick_bg_up.getRight();
        zone6Top = right_joystick_bg_down.getTop();
        zone6Bottom = right_joystick_bg_down.getBottom();
        zone6Left = right_joystick_bg_down.getLeft();
        zone6Right = right_joystick_bg_down.getRight();
        zone7Top = right_joystick_bg_left.getTop();
        zone7Bottom = right_joystick_bg_left.getBottom();
        zone7Left = right_joystick_bg_left.getLeft();
        zone7Right = right_joystick_bg_left.getRight();
        zone8Top = right_joystick_bg_right.getTop();
        zone8Bottom = right_joystick_bg_right.getBottom();
        zone8Left = right_joystick_bg_right.getLeft();
        zone8Right = right_joystick_bg_right.getRight();
        // These are fixed 20 dp and 16 dp insets, converted to pixels for this screen. Every
        // anchor point below adds them to its background's left and top edges.
        iconOffsetX = CommonUtils.dipToPx(20.0F, this);
        iconOffsetY = CommonUtils.dipToPx(16.0F, this);
        // For example, with insets of 40 px and 32 px, a background at left 100 and top 50 gives
        // an anchor of (140, 82).
        forwardX = setting_bg_Forward.getLeft() + iconOffsetX;
        forwardY = setting_bg_Forward.getTop() + iconOffsetY;
        backX = setting_bg_Back.getLeft() + iconOffsetX;
        backY = setting_bg_Back.getTop() + iconOffsetY;
        upX = setting_bg_Up.getLeft() + iconOffsetX;
        upY = setting_bg_Up.getTop() + iconOffsetY;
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

    // Static bridges used by the anonymous touch listeners.
    public static void releaseLeftDown(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.onLeftDownRockerReleased(rawX, rawY);
    }

    /**
     * Hides both icons and re-centres them on their backgrounds. The hide methods further down
     * only change visibility and leave any dragged position in place.
     */
    private void resetForwardBackLayout() {
        setting_img_Forward.setVisibility(View.GONE);
        setting_img_Back.setVisibility(View.GONE);
        applyCenteredLayout(setting_bg_Forward, setting_img_Forward);
        applyCenteredLayout(setting_bg_Back, setting_img_Back);
    }

    public static void releaseLeftLeft(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.onLeftLeftRockerReleased(rawX, rawY);
    }

    private void resetLeftRightLayout() {
        setting_img_Left.setVisibility(View.GONE);
        setting_img_Right.setVisibility(View.GONE);
        applyCenteredLayout(setting_bg_Left, setting_img_Left);
        applyCenteredLayout(setting_bg_Right, setting_img_Right);
    }

    public static void releaseLeftRight(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.applyJoystickMapping(rawX, rawY);
    }

    private void resetRiseBowLayout() {
        setting_img_Rise.setVisibility(View.GONE);
        setting_img_Bow.setVisibility(View.GONE);
        applyCenteredLayout(setting_bg_Rise, setting_img_Rise);
        applyCenteredLayout(setting_bg_Bow, setting_img_Bow);
    }

    public static void releaseRightUp(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.applyJoystickSelection(rawX, rawY);
    }

    private void resetUpDownLayout() {
        setting_img_Up.setVisibility(View.GONE);
        setting_img_Down.setVisibility(View.GONE);
        applyCenteredLayout(setting_bg_Up, setting_img_Up);
        applyCenteredLayout(setting_bg_Down, setting_img_Down);
    }

    public static void releaseRightDown(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.animateToPoint(rawX, rawY);
    }

    /**
     * Only visibility changes here. The icons keep their current layout params, so showing them
     * again puts them back where they were last placed.
     */
    private void hideForwardBack() {
        setting_img_Forward.setVisibility(View.GONE);
        setting_img_Back.setVisibility(View.GONE);
    }

    public static void releaseRightLeft(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.moveRockerTo(rawX, rawY);
    }

    private void hideLeftRight() {
        setting_img_Left.setVisibility(View.GONE);
        setting_img_Right.setVisibility(View.GONE);
    }

    public static void releaseRightRight(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.animateSelfSetJoystick(rawX, rawY);
    }

    private void hideRiseBow() {
        setting_img_Rise.setVisibility(View.GONE);
        setting_img_Bow.setVisibility(View.GONE);
    }

    /**
     * Static accessor so code outside an instance method can read the private iconWidth of a given
     * activity.
     */
    public static int getIconWidth(JoystickSelfSetActivity activity) {
        return activity.iconWidth;
    }

    private void hideUpDown() {
        setting_img_Up.setVisibility(View.GONE);
        setting_img_Down.setVisibility(View.GONE);
    }

    /**
     * Static accessor for the private baseX of a given activity.
     */
    public static int getIconHeight(JoystickSelfSetActivity activity) {
        return activity.baseX;
    }

    // Each background area drags its icon while moving and hands the release point over on ACTION_UP.
    private void bindSettingTouchListeners() {
        setting_bg_Forward.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A hidden icon marks its group as not being set up. Touches on its background
                // then do nothing but are still consumed. Every listener in this method uses this
                // same guard on its own icon.
                if (setting_img_Forward.getVisibility() == View.VISIBLE) {
                    // Raw coordinates are screen-absolute rather than relative to the background
                    // view, so the move and release handlers get points that do not depend on
                    // where this view sits.
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // Masking with 255 strips the pointer-index bits, so a second finger's events
                    // reduce to their plain action code: 1 is ACTION_UP and 2 is ACTION_MOVE.
                    // DOWN, CANCEL and pointer events fall through and do nothing. The same
                    // masking and case values are repeated in every listener below.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            // Only the final release point is handed over here. Intermediate
                            // positions go solely to moveRockerView on each ACTION_MOVE.
                            moveSettingImage(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Both the background and its icon are passed, so each drag updates
                            // only the pair that received the touch.
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Forward, setting_img_Forward);
                            break;
                    }
                }
                // Returning true for every event, including the ignored ACTION_DOWN, keeps this
                // view receiving the MOVE and UP events of the gesture. Returning false on DOWN
                // would stop the drag and release handling.
                return true;
            }
        });
        setting_bg_Back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (setting_img_Back.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseBackButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Back, setting_img_Back);
                            break;
                    }
                }
                return true;
            }
        });
        setting_bg_Up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (setting_img_Up.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            onSettingUpTouch(rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Up, setting_img_Up);
                            break;
                    }
                }
                return true;
            }
        });
        setting_bg_Down.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (setting_img_Down.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            animateSettingRocker(rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Down, setting_img_Down);
                            break;
                    }
                }
                return true;
            }
        });
        setting_bg_Left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (setting_img_Left.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            animateRockerBack(rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Left, setting_img_Left);
                            break;
                    }
                }
                return true;
            }
        });
        setting_bg_Right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (setting_img_Right.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            moveSettingRocker(rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Right, setting_img_Right);
                            break;
                    }
                }
                return true;
            }
        });
        setting_bg_Rise.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (setting_img_Rise.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            animateRockerTo(rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Rise, setting_img_Rise);
                            break;
                    }
                }
                return true;
            }
        });
        setting_bg_Bow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (setting_img_Bow.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            handleBowSetting(rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, setting_bg_Bow, setting_img_Bow);
                            break;
                    }
                }
                return true;
            }
        });

        // The left and right stick direction pads follow the same pattern as the rows above. Each
        // pad has its own release bridge.
        left_joystick_bg_up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (left_joystick_img_up.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            animateRockerReturn(rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, left_joystick_bg_up, left_joystick_img_up);
                            break;
                    }
                }
                return true;
            }
        });
        left_joystick_bg_down.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (left_joystick_img_down.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseLeftDown(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, left_joystick_bg_down, left_joystick_img_down);
                            break;
                    }
                }
                return true;
            }
        });
        left_joystick_bg_left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (left_joystick_img_left.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseLeftLeft(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, left_joystick_bg_left, left_joystick_img_left);
                            break;
                    }
                }
                return true;
            }
        });
        left_joystick_bg_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (left_joystick_img_right.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseLeftRight(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, left_joystick_bg_right, left_joystick_img_right);
                            break;
                    }
                }
                return true;
            }
        });

        right_joystick_bg_up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (right_joystick_img_up.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseRightUp(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, right_joystick_bg_up, right_joystick_img_up);
                            break;
                    }
                }
                return true;
            }
        });
        right_joystick_bg_down.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (right_joystick_img_down.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseRightDown(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, right_joystick_bg_down, right_joystick_img_down);
                            break;
                    }
                }
                return true;
            }
        });
        right_joystick_bg_left.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (right_joystick_img_left.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseRightLeft(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, right_joystick_bg_left, right_joystick_img_left);
                            break;
                    }
                }
                return true;
            }
        });
        right_joystick_bg_right.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (right_joystick_img_right.getVisibility() == View.VISIBLE) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            releaseRightRight(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            moveRockerView(JoystickSelfSetActivity.this, rawX, rawY, right_joystick_bg_right, right_joystick_img_right);
                            break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Gives the listeners and other static helpers access to the private applyCenteredLayout.
     */
    public static void applyLayoutTo(JoystickSelfSetActivity activity, View baseView, ImageView iconView) {
        activity.applyCenteredLayout(baseView, iconView);
    }

    /**
     * Turns all four flags back on before the markGroupDisabled calls, so a repeated init starts
     * from every group enabled. It does not carry over the previous state.
     */
    private void initJoystickState() {
        firstRowEnabled = true;
        secondRowEnabled = true;
        thirdRowEnabled = true;
        fourthRowEnabled = true;

        // Every one of the four offsets is checked before any icons are shown. Reordering these
        // calls after the show calls below would show groups before their flags are settled.
        markGroupDisabled(AppConfig.leftStickUpTag);
        markGroupDisabled(AppConfig.leftStickLeftTag);
        markGroupDisabled(AppConfig.rightStickUpTag);
        markGroupDisabled(AppConfig.rightStickLeftTag);

        // The flags are read only after all four markGroupDisabled calls, so whatever those calls
        // leave in them decides which icon groups appear.
        if (firstRowEnabled) showForwardBackIcons();
        if (secondRowEnabled) showUpDownIcons();
        if (thirdRowEnabled) showTurnIcons();
        if (fourthRowEnabled) showRiseBowIcons();
    }

    /**
     * Called from the Back background listener on ACTION_UP with the screen-absolute release
     * point.
     */
    public static void releaseBackButton(JoystickSelfSetActivity activity, float rawX, float rawY) {
        activity.animateBackToCenter(rawX, rawY);
    }

    // Constrains the icon to its background view on all sides, with no margins.
    private void applyCenteredLayout(View baseView, ImageView iconView) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The same anchor id goes into all four fields, so the icon follows its own background if
        // that view moves in the layout.
        params.startToStart = baseView.getId();
        params.topToTop = baseView.getId();
        params.bottomToBottom = baseView.getId();
        params.endToEnd = baseView.getId();
        // All four margins are set explicitly so no inset from a previous layout carries into the
        // centred position.
        params.setMarginStart(0);
        params.setMarginEnd(0);
        params.topMargin = 0;
        params.bottomMargin = 0;
        iconView.setLayoutParams(params);
    }

    /**
     * These static accessors and dispatchers give other classes access to the private zone bounds
     * and drag handlers. The dispatchers pass the coordinates on unchanged.
     */
    public static int getZone1Left(JoystickSelfSetActivity activity) {
        return activity.zone1Left;
    }

    public static int getZone1Top(JoystickSelfSetActivity activity) {
        return activity.zone1Top;
    }

    public static void dispatchRiseIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.animateRockerTo(x, y);
    }

    public static void dispatchUpIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.onSettingUpTouch(x, y);
    }

    public static void dispatchDownIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.animateSettingRocker(x, y);
    }

    public static void dispatchLeftIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.animateRockerBack(x, y);
    }

    public static void dispatchRightIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.moveSettingRocker(x, y);
    }

    public static void dispatchBackIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.animateBackToCenter(x, y);
    }

    public static void dispatchForwardIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.updateRockerState(x, y);
    }

    private void init() {

        // Each of the four axes stores one value. 0 means nothing is assigned, and 1 to 8 name a
        // direction pair and its orientation. 0 is passed as the default for each key. The values
        // go into static AppConfig fields, so other code reading those fields sees what was loaded
        // here.
        AppConfig.leftStickUpTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_up_tag", 0);
        AppConfig.leftStickLeftTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_left_tag", 0);

        AppConfig.rightStickUpTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_right_joystick_up_tag", 0);
        AppConfig.rightStickLeftTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_right_joystick_left_tag", 0);

        // This reset has to come before the switches below. Their cases call the hide method of
        // each pair that is already placed on an axis.
        setting_bg_Forward.setVisibility(View.VISIBLE);
        setting_bg_Back.setVisibility(View.VISIBLE);
        setting_bg_Up.setVisibility(View.VISIBLE);
        setting_bg_Down.setVisibility(View.VISIBLE);
        setting_bg_Left.setVisibility(View.VISIBLE);
        setting_bg_Right.setVisibility(View.VISIBLE);
        setting_bg_Rise.setVisibility(View.VISIBLE);
        setting_bg_Bow.setVisibility(View.VISIBLE);

        // 更新左摇杆竖向
        switch (AppConfig.leftStickUpTag) {
            // An empty axis shows a dashed outline with both icons gone. An assigned axis gets the
            // solid outline from the set methods, and that is how the two states differ on screen.
            case 0:
                left_joystick_img_up.setVisibility(View.GONE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect);

                left_joystick_img_down.setVisibility(View.GONE);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect);
                break;
            case 1:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_1, R.mipmap.setting_rocker_ic_2);

                hideForwardBack();
                break;
            case 2:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_2, R.mipmap.setting_rocker_ic_1);

                hideForwardBack();

                break;

            case 3:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_3, R.mipmap.setting_rocker_ic_4);

                hideUpDown();
                break;
            case 4:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_4, R.mipmap.setting_rocker_ic_3);

                hideUpDown();
                break;
            case 5:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_5, R.mipmap.setting_rocker_ic_6);

                hideLeftRight();
                break;
            case 6:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_6, R.mipmap.setting_rocker_ic_5);

                hideLeftRight();
                break;

            case 7:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_7, R.mipmap.setting_rocker_ic_8);

                hideRiseBow();
                break;
            case 8:
                setLeftVerticalRocker(R.mipmap.setting_rocker_ic_8, R.mipmap.setting_rocker_ic_7);

                hideRiseBow();
                break;
        }
        // 更新左摇杆横向
        switch (AppConfig.leftStickLeftTag) {
            case 0:
                left_joystick_img_left.setVisibility(View.GONE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect);

                left_joystick_img_right.setVisibility(View.GONE);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect);
                break;
            case 1:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_1, R.mipmap.setting_rocker_ic_2);

                hideForwardBack();
                break;
            case 2:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_2, R.mipmap.setting_rocker_ic_1);

                hideForwardBack();
                break;

            case 3:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_3, R.mipmap.setting_rocker_ic_4);

                hideUpDown();
                break;
            case 4:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_4, R.mipmap.setting_rocker_ic_3);

                hideUpDown();
                break;
            case 5:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_5, R.mipmap.setting_rocker_ic_6);

                hideLeftRight();
                break;
            case 6:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_6, R.mipmap.setting_rocker_ic_5);

                hideLeftRight();
                break;

            case 7:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_7, R.mipmap.setting_rocker_ic_8);

                hideRiseBow();
                break;
            case 8:
                setLeftHorizontalRocker(R.mipmap.setting_rocker_ic_8, R.mipmap.setting_rocker_ic_7);

                hideRiseBow();
                break;
        }
        // 更新右摇杆竖向
        switch (AppConfig.rightStickUpTag) {
            case 0:
                right_joystick_img_up.setVisibility(View.GONE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect);

                right_joystick_img_down.setVisibility(View.GONE);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect);
                break;
            case 1:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_1, R.mipmap.setting_rocker_ic_2);

                hideForwardBack();
                break;
            case 2:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_2, R.mipmap.setting_rocker_ic_1);

                hideForwardBack();
                break;

            case 3:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_3, R.mipmap.setting_rocker_ic_4);

                hideUpDown();
                break;
            case 4:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_4, R.mipmap.setting_rocker_ic_3);

                hideUpDown();
                break;
            case 5:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_5, R.mipmap.setting_rocker_ic_6);

                hideLeftRight();
                break;
            case 6:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_6, R.mipmap.setting_rocker_ic_5);

                hideLeftRight();
                break;

            case 7:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_7, R.mipmap.setting_rocker_ic_8);

                hideRiseBow();
                break;
            case 8:
                setRightVerticalRocker(R.mipmap.setting_rocker_ic_8, R.mipmap.setting_rocker_ic_7);

                hideRiseBow();
                break;
        }
        // 更新右摇杆横向
        switch (AppConfig.rightStickLeftTag) {
            case 0:
                right_joystick_img_left.setVisibility(View.GONE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect);

                right_joystick_img_right.setVisibility(View.GONE);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect);
                break;
            case 1:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_1, R.mipmap.setting_rocker_ic_2);

                hideForwardBack();
                break;
            case 2:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_2, R.mipmap.setting_rocker_ic_1);

                hideForwardBack();
                break;

            case 3:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_3, R.mipmap.setting_rocker_ic_4);

                hideUpDown();
                break;
            case 4:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_4, R.mipmap.setting_rocker_ic_3);

                hideUpDown();
                break;
            case 5:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_5, R.mipmap.setting_rocker_ic_6);

                hideLeftRight();
                break;
            case 6:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_6, R.mipmap.setting_rocker_ic_5);

                hideLeftRight();
                break;

            case 7:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_7, R.mipmap.setting_rocker_ic_8);

                hideRiseBow();
                break;
            case 8:
                setRightHorizontalRocker(R.mipmap.setting_rocker_ic_8, R.mipmap.setting_rocker_ic_7);

                hideRiseBow();
                break;
        }

    }

    /**
     * Both ends of the axis always get their image, visibility and solid outline together, so one
     * end is never assigned without the other.
     */
    private void setRightVerticalRocker(int upDrawableResId, int downDrawableResId) {
        right_joystick_img_up.setImageResource(upDrawableResId);
        right_joystick_img_up.setVisibility(View.VISIBLE);
        right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);

        right_joystick_img_down.setImageResource(downDrawableResId);
        right_joystick_img_down.setVisibility(View.VISIBLE);
        right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
    }

    private void setLeftVerticalRocker(int upDrawableResId, int downDrawableResId) {
        left_joystick_img_up.setImageResource(upDrawableResId);
        left_joystick_img_up.setVisibility(View.VISIBLE);
        left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);

        left_joystick_img_down.setImageResource(downDrawableResId);
        left_joystick_img_down.setVisibility(View.VISIBLE);
        left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
    }

    private void setRightHorizontalRocker(int leftDrawableResId, int rightDrawableResId) {
        right_joystick_img_left.setImageResource(leftDrawableResId);
        right_joystick_img_left.setVisibility(View.VISIBLE);
        right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);

        right_joystick_img_right.setImageResource(rightDrawableResId);
        right_joystick_img_right.setVisibility(View.VISIBLE);
        right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
    }

    private void setLeftHorizontalRocker(int leftDrawableResId, int rightDrawableResId) {
        left_joystick_img_left.setImageResource(leftDrawableResId);
        left_joystick_img_left.setVisibility(View.VISIBLE);
        left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);

        left_joystick_img_right.setImageResource(rightDrawableResId);
        left_joystick_img_right.setVisibility(View.VISIBLE);
        left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
    }

    /**
     * 操作了哪组状态
     */
    private void showRockerPair(int state) {

        // State 0, which getRockerIndex returns when the icon is outside every zone, falls through
        // without showing anything. So does any value above 8.
        switch (state) {
            case 1:
            case 2:
                showForwardBackIcons();
                break;

            case 3:
            case 4:
                showUpDownIcons();
                break;

            case 5:
            case 6:
                showTurnIcons();
                break;

            case 7:
            case 8:
                showRiseBowIcons();
                break;

        }
    }

    private void markGroupDisabled(int state) {
        // Flags are only cleared here, never set back to true. State 0 leaves every flag
        // unchanged.
        switch (state) {
            case 1:
            case 2:
                first_group_move = firstRowEnabled = false;
                break;
            case 3:
            case 4:
                second_group_move = secondRowEnabled = false;
                break;
            case 5:
            case 6:
                third_group_move = thirdRowEnabled = false;
                break;
            case 7:
            case 8:
                fourth_group_move = fourthRowEnabled = false;
                break;

        }
    }

    private void showForwardBackIcons() {

        // Each icon is laid out against its own background before it is made visible.
        applyCenteredLayout(setting_bg_Forward, setting_img_Forward);
        applyCenteredLayout(setting_bg_Back, setting_img_Back);
        setting_img_Forward.setVisibility(View.VISIBLE);
        setting_img_Back.setVisibility(View.VISIBLE);
    }

    private void showTurnIcons() {

        applyCenteredLayout(setting_bg_Left, setting_img_Left);
        applyCenteredLayout(setting_bg_Right, setting_img_Right);

        setting_img_Left.setVisibility(View.VISIBLE);
        setting_img_Right.setVisibility(View.VISIBLE);
    }

    private void showRiseBowIcons() {

        applyCenteredLayout(setting_bg_Rise, setting_img_Rise);
        applyCenteredLayout(setting_bg_Bow, setting_img_Bow);

        setting_img_Rise.setVisibility(View.VISIBLE);
        setting_img_Bow.setVisibility(View.VISIBLE);
    }

    private void showUpDownIcons() {

        applyCenteredLayout(setting_bg_Up, setting_img_Up);
        applyCenteredLayout(setting_bg_Down, setting_img_Down);

        setting_img_Up.setVisibility(View.VISIBLE);
        setting_img_Down.setVisibility(View.VISIBLE);
    }

    /**
     * 返回图标所在的区域编号（1~8），不在任何区域内时返回 0
     */
    private int getRockerIndex(ImageView rocker) {

        // These are positions relative to the parent from the last completed layout pass. New
        // LayoutParams set by placeImage show up here only after the next layout.
        int top = rocker.getTop();
        int bottom = rocker.getBottom();
        int left = rocker.getLeft();
        int right = rocker.getRight();

        // Zones are tested in order 1 to 8 and the first match wins, so where widened zones
        // overlap the lower number is returned. Each zone is widened by limit on every side, and
        // the whole icon must lie inside using strict comparisons. For example, with zone1Top 100,
        // zone1Bottom 200 and limit 10, an icon matches only if top > 90 and bottom < 210. An icon
        // taller than 118 can therefore never match zone 1.
        if (top > (zone1Top - limit) && bottom < (zone1Bottom + limit) && left > (zone1Left - limit) && right < (zone1Right + limit)) {
            return 1;

        } else if (top > (zone2Top - limit) && bottom < (zone2Bottom + limit) && left > (zone2Left - limit) && right < (zone2Right + limit)) {
            return 2;

        } else if (top > (zone3Top - limit) && bottom < (zone3Bottom + limit) && left > (zone3Left - limit) && right < (zone3Right + limit)) {
            return 3;

        } else if (top > (zone4Top - limit) && bottom < (zone4Bottom + limit) && left > (zone4Left - limit) && right < (zone4Right + limit)) {
            return 4;

        } else if (top > (zone5Top - limit) && bottom < (zone5Bottom + limit) && left > (zone5Left - limit) && right < (zone5Right + limit)) {
            return 5;

        } else if (top > (zone6Top - limit) && bottom < (zone6Bottom + limit) && left > (zone6Left - limit) && right < (zone6Right + limit)) {
            return 6;

        } else if (top > (zone7Top - limit) && bottom < (zone7Bottom + limit) && left > (zone7Left - limit) && right < (zone7Right + limit)) {
            return 7;

        } else if (top > (zone8Top - limit) && bottom < (zone8Bottom + limit) && left > (zone8Left - limit) && right < (zone8Right + limit)) {
            return 8;

        } else {
            return 0;
        }
    }

    private void placeImage(float x, float y, View targetImg, ImageView iconImg) {

        // Centres the icon on (x, y), and the int cast truncates toward zero. For example, x = 200
        // with iconWidth = 50 gives a start margin of 175. y = 130 with iconHeight = 41 gives 130
        // - 20.5 = 109.5, stored as 109. A point closer to the parent edge than half the icon
        // gives a negative margin.
        int startMargin = (int) (x - iconWidth / 2.0F);

        int topMargin = (int) (y - iconHeight / 2.0F);

        // A fresh LayoutParams replaces every constraint the icon had before. Afterwards the icon
        // is anchored only to the parent's start and top, at wrap-content size.
        ConstraintLayout.LayoutParams bigSetParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        bigSetParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        bigSetParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        bigSetParams.topMargin = topMargin;
        bigSetParams.setMarginStart(startMargin);

        new StringBuilder().append("setting_bg_Forward  startMargin = ").append(startMargin);

        iconImg.setLayoutParams(bigSetParams);
    }

    /**
     * Reloads the left-up tag and, depending on getRockerIndex of the left-down image, animates or
     * sets the rocker icons for that tag and its partner. The anonymous AsyncTasks hold the
     * activity, so the StaticFieldLeak lint is suppressed and each UI callback checks isDestroyed
     * instead.
     */
    @SuppressLint("StaticFieldLeak")
    private void onLeftDownRockerReleased(float left, float bottom) {
        // Tags come in pairs: the partner of an even tag is the one below it, of an odd tag the one above.
        AppConfig.leftStickUpTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_up_tag", 0);
        int rockerImageResStart = getRockerIconRes(AppConfig.leftStickUpTag);
        int rockerImageResEnd = getRockerIconRes(AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1);
        // -1 marks a tag with no icon. The method then returns before any view or stored value
        // changes, though AppConfig.leftStickUpTag has already been reloaded.
        if (rockerImageResStart == -1 || rockerImageResEnd == -1)
            return;
        // Indices outside 0 to 8 change nothing beyond the reload above.
        switch (getRockerIndex(left_joystick_img_down)) {
            case 0:
                int startX = getRockerBgX(AppConfig.leftStickUpTag);
                int startY = getRockerBgY(AppConfig.leftStickUpTag);
                int endX = getRockerBgX(AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1);
                int endY = getRockerBgY(AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1);
                ImageView startRockerImage = getRockerImage(AppConfig.leftStickUpTag);
                View startBg = getRockerBackground(AppConfig.leftStickUpTag);
                ImageView endRockerImage = getRockerImage(AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1);
                View endBg = getRockerBackground(AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1);
                // All four views are checked before resetLeftVertical, so a missing one leaves the
                // layout untouched.
                if (endRockerImage == null || endBg == null || startRockerImage == null || startBg == null)
                    return;

                resetLeftVertical();
                // Both tasks go to THREAD_POOL_EXECUTOR so they run in parallel. On the default
                // serial executor the second would only start after the first finished. This one
                // moves the partner tag's image toward startX plus half of getIconWidth and startY
                // plus half of getIconHeight.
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
                        float dx = Math.abs(x - (startX + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float dy = Math.abs(y - (startY + getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                        int mx = startX + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int my = startY + getIconHeight(JoystickSelfSetActivity.this) / 2;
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

                // This mirrors the task above for the start tag's image, aimed at endX plus half
                // of getIconWidth and endY plus half of getIconHeight.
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
                        float dx = Math.abs(x - (endX + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float dy = Math.abs(y - (endY + getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                        int mx = endX + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int my = endY + getIconHeight(JoystickSelfSetActivity.this) / 2;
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
                // Only case 1 rewrites leftStickUpTag and the left-up key itself. The static and the
                // stored value are written together so they stay equal.
                AppConfig.leftStickUpTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                // Cases 3, 5 and 7 store the partner of leftStickUpTag, while cases 4, 6 and 8 store
                // leftStickUpTag unchanged. leftStickLeftTag, rightStickUpTag and rightStickLeftTag each mirror one stored key.
                AppConfig.leftStickLeftTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                AppConfig.leftStickLeftTag = AppConfig.leftStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                resetLeftVerticalAndRefresh();
                break;
            case 5:
                right_joystick_img_up.setImageResource(rockerImageResEnd);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(rockerImageResStart);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.rightStickUpTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);


                resetLeftVerticalAndRefresh();
                break;
            case 6:
                right_joystick_img_down.setImageResource(rockerImageResEnd);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(rockerImageResStart);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.rightStickUpTag = AppConfig.leftStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                resetLeftVerticalAndRefresh();
                break;
            case 7:
                right_joystick_img_left.setImageResource(rockerImageResEnd);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(rockerImageResStart);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.rightStickLeftTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                resetLeftVerticalAndRefresh();
                break;
            case 8:
                right_joystick_img_right.setImageResource(rockerImageResEnd);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(rockerImageResStart);
                right_joystick_img_left.setVisibility(View.VISIBLE);

                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                AppConfig.rightStickLeftTag = AppConfig.leftStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                resetLeftVerticalAndRefresh();
                break;
        }
    }

    // Places the function tagged for the left joystick's left slot at the position the
    // rocker was dropped on; each tag is paired with its partner (odd/even neighbour).
    @SuppressLint("StaticFieldLeak")
    private void onLeftLeftRockerReleased(final float toX, final float toY) {
        // Overwrites the shared static AppConfig.leftStickLeftTag with the stored tag, defaulting to 0 when
        // nothing is stored. Every branch below reads the tag from this field.
        AppConfig.leftStickLeftTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_left_tag", 0);
        int iconRes = getRockerIconRes(AppConfig.leftStickLeftTag);

        // The partner is the other tag of the same pair: an even tag takes the tag below it and an
        // odd tag the one above, so 3 gives 4 and 4 gives 3. A tag of 0 gives -1.
        int paired = AppConfig.leftStickLeftTag;
        if (paired % 2 == 0) {
            paired--;
        } else {
            paired++;
        }
        final int oppositeIconRes = getRockerIconRes(paired);

        // Both icon lookups must succeed, because each branch shows the tag and its partner
        // together. If either returns -1, nothing changes and nothing is stored.
        if (iconRes != -1 && oppositeIconRes != -1) {
            switch (getRockerIndex(left_joystick_img_left)) {
                case 0:
                    // The tag and its partner are resolved into final locals here. The two tasks
                    // below therefore keep these values even if AppConfig.leftStickLeftTag changes while
                    // they run.
                    final int bgX1 = getRockerBgX(AppConfig.leftStickLeftTag);
                    final int bgY1 = getRockerBgY(AppConfig.leftStickLeftTag);
                    // pairedTag1 through pairedTag4 each recompute the same partner value as
                    // paired above.
                    int pairedTag1 = AppConfig.leftStickLeftTag;
                    if (pairedTag1 % 2 == 0) {
                        pairedTag1--;
                    } else {
                        pairedTag1++;
                    }
                    final int bgX2 = getRockerBgX(pairedTag1);
                    int pairedTag2 = AppConfig.leftStickLeftTag;
                    if (pairedTag2 % 2 == 0) {
                        pairedTag2--;
                    } else {
                        pairedTag2++;
                    }
                    final int bgY2 = getRockerBgY(pairedTag2);

                    final ImageView rockerImage1 = getRockerImage(AppConfig.leftStickLeftTag);
                    final View rockerBg1 = getRockerBackground(AppConfig.leftStickLeftTag);
                    int pairedTag3 = AppConfig.leftStickLeftTag;
                    if (pairedTag3 % 2 == 0) {
                        pairedTag3--;
                    } else {
                        pairedTag3++;
                    }
                    final ImageView rockerImage2 = getRockerImage(pairedTag3);
                    int pairedTag4 = AppConfig.leftStickLeftTag;
                    if (pairedTag4 % 2 == 0) {
                        pairedTag4--;
                    } else {
                        pairedTag4++;
                    }
                    final View rockerBg2 = getRockerBackground(pairedTag4);

                    // Leaves the switch and the method, so nothing is reset, animated or stored.
                    if (rockerImage1 == null || rockerBg1 == null || rockerImage2 == null || rockerBg2 == null) {
                        break;
                    }

                    resetLeftHorizontal();
                    // Animates the tag's own rocker image from the drop point (toX, toY) to the
                    // centre of its background.
                    new AsyncTask<Void, Integer, Boolean>() {
                        public float currentX;
                        public float currentY;
                        public float stepX;
                        public float stepY;
                        // On whichever axis has the longer distance, the rocker moves this many
                        // pixels per tick.
                        public final int stepCount = 3;

                        @Override
                        public void onPreExecute() {
                            this.currentX = toX;
                            this.currentY = toY;
                            // The target is the background origin plus half of getIconWidth on X
                            // and half of getIconHeight on Y, using integer division. For example,
                            // with bgX1 = 100 and getIconWidth = 41, the target X is 100 + 20 =
                            // 120.
                            float diffX = Math.abs(this.currentX - (bgX1 + getIconWidth(JoystickSelfSetActivity.this) / 2));
                            float diffY = Math.abs(this.currentY - (bgY1 + getIconHeight(JoystickSelfSetActivity.this) / 2));
                            // The shorter axis gets a proportionally smaller step so both axes
                            // arrive on the same tick. For example, diffX = 30 and diffY = 12 give
                            // stepX = 3 and stepY = 12 / (30 / 3) = 1.2, which is 10 ticks. When
                            // both distances are 0, stepY is 0/0 = NaN, but then no loop below
                            // runs.
                            if (diffX >= diffY) {
                                this.stepX = this.stepCount;
                                this.stepY = diffY / (diffX / this.stepCount);
                            } else {
                                this.stepX = diffX / (diffY / this.stepCount);
                                this.stepY = this.stepCount;
                            }
                        }

                        // Steps the rocker towards the centre of its background until both axes have reached it.
                        @Override
                        public Boolean doInBackground(Void... voids) {
                            // Busy-waits on a pool thread and advances at most one step per
                            // elapsed millisecond.
                            long previousTime = System.currentTimeMillis();
                            int targetX = bgX1 + getIconWidth(JoystickSelfSetActivity.this) / 2;
                            int targetY = bgY1 + getIconHeight(JoystickSelfSetActivity.this) / 2;
                            // The branch is chosen by which side of the target the start point
                            // lies on. Each comparison is strict, so if the start equals the
                            // target on either axis, no branch runs and no progress is published.
                            if (this.currentX > targetX && this.currentY > targetY) {
                                // The loop runs while either axis is short of the target. An axis
                                // that has arrived stops moving while the other continues. The
                                // last step can pass the target by up to one step.
                                while (this.currentX > targetX || this.currentY > targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > targetX) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY > targetY) {
                                            this.currentY -= this.stepY;
                                        }
                                        // Positions are truncated to int before being handed to
                                        // the main thread through onProgressUpdate.
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            } else if (this.currentX > targetX && this.currentY < targetY) {
                                while (this.currentX > targetX || this.currentY < targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > targetX) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY < targetY) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            } else if (this.currentX < targetX && this.currentY > targetY) {
                                while (this.currentX < targetX || this.currentY > targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < targetX) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY > targetY) {
                                            this.currentY -= this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            } else if (this.currentX < targetX && this.currentY < targetY) {
                                while (this.currentX < targetX || this.currentY < targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < targetX) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY < targetY) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            }
                            // The result is always true, and onPostExecute does not read it.
                            return true;
                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            // The task holds a reference to the activity and can outlive it, so
                            // views are touched only while the activity is not destroyed.
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], rockerBg1, rockerImage1);
                                rockerImage1.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPostExecute(Boolean aBoolean) {
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                // This runs after the loop ends. It is the only placement step
                                // when doInBackground published nothing.
                                applyLayoutTo(JoystickSelfSetActivity.this,rockerBg1, rockerImage1);
                            }
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

                    // Same animation as above, but for the partner tag's rocker. It starts from
                    // the same drop point and ends at the centre of the partner's own background.
                    new AsyncTask<Void, Integer, Boolean>() {
                        public float currentX;
                        public float currentY;
                        public float stepX;
                        public float stepY;
                        public final int stepCount = 3;

                        @Override
                        public void onPreExecute() {
                            this.currentX = toX;
                            this.currentY = toY;
                            float diffX = Math.abs(this.currentX - (bgX2 + getIconWidth(JoystickSelfSetActivity.this) / 2));
                            float diffY = Math.abs(this.currentY - (bgY2 + getIconHeight(JoystickSelfSetActivity.this) / 2));
                            if (diffX >= diffY) {
                                this.stepX = this.stepCount;
                                this.stepY = diffY / (diffX / this.stepCount);
                            } else {
                                this.stepX = diffX / (diffY / this.stepCount);
                                this.stepY = this.stepCount;
                            }
                        }

                        // Steps the rocker towards the centre of its background until both axes have reached it.
                        @Override
                        public Boolean doInBackground(Void... voids) {
                            long previousTime = System.currentTimeMillis();
                            int targetX = bgX2 + getIconWidth(JoystickSelfSetActivity.this) / 2;
                            int targetY = bgY2 + getIconHeight(JoystickSelfSetActivity.this) / 2;
                            if (this.currentX > targetX && this.currentY > targetY) {
                                while (this.currentX > targetX || this.currentY > targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > targetX) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY > targetY) {
                                            this.currentY -= this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            } else if (this.currentX > targetX && this.currentY < targetY) {
                                while (this.currentX > targetX || this.currentY < targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > targetX) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY < targetY) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            } else if (this.currentX < targetX && this.currentY > targetY) {
                                while (this.currentX < targetX || this.currentY > targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < targetX) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY > targetY) {
                                            this.currentY -= this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            } else if (this.currentX < targetX && this.currentY < targetY) {
                                while (this.currentX < targetX || this.currentY < targetY) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < targetX) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY < targetY) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{(int) this.currentX, (int) this.currentY});
                                    }
                                }
                            }
                            return true;
                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], rockerBg2, rockerImage2);
                                rockerImage2.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPostExecute(Boolean aBoolean) {
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                applyLayoutTo(JoystickSelfSetActivity.this,rockerBg2, rockerImage2);

                            }
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    // This branch animates only. It stores no tag and leaves every AppConfig
                    // offset as read above.
                    return;
                // The tag goes on the left rocker's up slot and its partner on down. The stored up
                // tag is the tag itself, matching what the up image now shows.
                case 1:
                    left_joystick_img_up.setImageResource(iconRes);
                    left_joystick_img_up.setVisibility(View.VISIBLE);
                    left_joystick_img_down.setImageResource(oppositeIconRes);
                    left_joystick_img_down.setVisibility(View.VISIBLE);
                    left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    // AppConfig.leftStickUpTag is kept equal to the value written to
                    // pref_left_joystick_up_tag.
                    AppConfig.leftStickUpTag = AppConfig.leftStickLeftTag;
                    KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                    resetLeftHorizontalAndRefresh();
                    return;
                // The order is reversed from case 1, with the partner on up and the tag on down.
                // The partner is therefore stored as the up tag, so the stored value always
                // matches the icon shown in the up slot.
                case 2:
                    left_joystick_img_up.setImageResource(oppositeIconRes);
                    left_joystick_img_up.setVisibility(View.VISIBLE);
                    left_joystick_img_down.setImageResource(iconRes);
                    left_joystick_img_down.setVisibility(View.VISIBLE);
                    left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    int offsetX = AppConfig.leftStickLeftTag;
                    if (offsetX % 2 == 0) {
                        offsetX--;
                    } else {
                        offsetX++;
                    }
                    AppConfig.leftStickUpTag = offsetX;
                    KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
                    resetLeftHorizontalAndRefresh();
                    return;
                // This branch only relayouts; no images or tags change.
                case 3:
                    applyCenteredLayout(left_joystick_bg_left, left_joystick_img_left);
                    return;
                // The tag moves to the left rocker's right slot and its partner to the left slot.
                // The partner is then stored as the left tag, so the stored left tag keeps naming
                // the icon shown on the left.
                case 4:
                    left_joystick_img_right.setImageResource(iconRes);
                    left_joystick_img_right.setVisibility(View.VISIBLE);
                    left_joystick_img_left.setImageResource(oppositeIconRes);
                    left_joystick_img_left.setVisibility(View.VISIBLE);
                    left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    applyCenteredLayout(left_joystick_bg_left, left_joystick_img_left);
                    // Unlike the other branches, this one replaces AppConfig.leftStickLeftTag itself, the
                    // field that holds the left rocker's left tag. It calls applyCenteredLayout
                    // above instead of resetLeftHorizontalAndRefresh.
                    int offsetY = AppConfig.leftStickLeftTag;
                    if (offsetY % 2 == 0) {
                        offsetY--;
                    } else {
                        offsetY++;
                    }
                    AppConfig.leftStickLeftTag = offsetY;
                    KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
                    return;
                // The tag goes on the right rocker's up slot and its partner on down. The tag
                // itself is stored as the right up tag in both AppConfig.rightStickUpTag and
                // pref_right_joystick_up_tag.
                case 5:
                    right_joystick_img_up.setImageResource(iconRes);
                    right_joystick_img_up.setVisibility(View.VISIBLE);
                    right_joystick_img_down.setImageResource(oppositeIconRes);
                    right_joystick_img_down.setVisibility(View.VISIBLE);
                    right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    AppConfig.rightStickUpTag = AppConfig.leftStickLeftTag;
                    KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                    resetLeftHorizontalAndRefresh();
                    return;
                // The tag is shown on the right rocker's down slot, so the partner, which is shown
                // on up, is what gets stored as the right up tag.
                case 6:
                    right_joystick_img_down.setImageResource(iconRes);
                    right_joystick_img_down.setVisibility(View.VISIBLE);
                    right_joystick_img_up.setImageResource(oppositeIconRes);
                    right_joystick_img_up.setVisibility(View.VISIBLE);
                    right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    int offsetZ = AppConfig.leftStickLeftTag;
                    if (offsetZ % 2 == 0) {
                        offsetZ--;
                    } else {
                        offsetZ++;
                    }
                    AppConfig.rightStickUpTag = offsetZ;
                    KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
                    resetLeftHorizontalAndRefresh();
                    return;
                // The tag goes on the right rocker's left slot and its partner on right. The tag
                // itself is stored as the right left tag in both AppConfig.rightStickLeftTag and
                // pref_right_joystick_left_tag.
                case 7:
                    right_joystick_img_left.setImageResource(iconRes);
                    right_joystick_img_left.setVisibility(View.VISIBLE);
                    right_joystick_img_right.setImageResource(oppositeIconRes);
                    right_joystick_img_right.setVisibility(View.VISIBLE);
                    right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    AppConfig.rightStickLeftTag = AppConfig.leftStickLeftTag;
                    KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                    resetLeftHorizontalAndRefresh();
                    return;
                // The tag is shown on the right rocker's right slot, so the partner, which is
                // shown on left, is what gets stored as the right left tag.
                case 8:
                    right_joystick_img_right.setImageResource(iconRes);
                    right_joystick_img_right.setVisibility(View.VISIBLE);
                    right_joystick_img_left.setImageResource(oppositeIconRes);
                    right_joystick_img_left.setVisibility(View.VISIBLE);
                    right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    int offsetW = AppConfig.leftStickLeftTag;
                    if (offsetW % 2 == 0) {
                        offsetW--;
                    } else {
                        offsetW++;
                    }
                    AppConfig.rightStickLeftTag = offsetW;
                    KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                    resetLeftHorizontalAndRefresh();
                    return;
                // Any other index leaves views and stored tags unchanged.
                default:
                    return;
            }
        }
    }

    /**
     * The anonymous AsyncTasks below hold a reference to this activity and can outlive it, so
     * every UI callback in them first checks isDestroyed().
     */
    @SuppressLint("StaticFieldLeak")
    private void applyJoystickMapping(float touchX, float touchY) {

        // Reloaded from storage on every call, overwriting whatever AppConfig.leftStickLeftTag held before;
        // 0 is used when nothing is stored.
        AppConfig.leftStickLeftTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_left_tag", 0);
        // A result of -1 marks a tag with no icon. With the stored default of 0 (even), the
        // partner tag asked for on the next line is -1.
        int rockerIconResource = getRockerIconRes(AppConfig.leftStickLeftTag);
        // Tags come in odd/even pairs; the opposite direction is the other one of the pair
        int oppositeRockerIconResource = AppConfig.leftStickLeftTag % 2 == 0 ? getRockerIconRes(AppConfig.leftStickLeftTag - 1) : getRockerIconRes(AppConfig.leftStickLeftTag + 1);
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
                int selfX = getRockerBgX(AppConfig.leftStickLeftTag);
                int selfY = getRockerBgY(AppConfig.leftStickLeftTag);
                int oppositeX = AppConfig.leftStickLeftTag % 2 == 0 ? getRockerBgX(AppConfig.leftStickLeftTag - 1) : getRockerBgX(AppConfig.leftStickLeftTag + 1);
                int oppositeY = AppConfig.leftStickLeftTag % 2 == 0 ? getRockerBgY(AppConfig.leftStickLeftTag - 1) : getRockerBgY(AppConfig.leftStickLeftTag + 1);
                ImageView rockerImageView = getRockerImage(AppConfig.leftStickLeftTag);
                View centerView = getRockerBackground(AppConfig.leftStickLeftTag);
                ImageView img_left = AppConfig.leftStickLeftTag % 2 == 0 ? getRockerImage(AppConfig.leftStickLeftTag - 1) : getRockerImage(AppConfig.leftStickLeftTag + 1);
                View bg_left = AppConfig.leftStickLeftTag % 2 == 0 ? getRockerBackground(AppConfig.leftStickLeftTag - 1) : getRockerBackground(AppConfig.leftStickLeftTag + 1);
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
                        // The target is the slot's origin plus half of getIconWidth/getIconHeight,
                        // using integer division.
                        float offsetX = Math.abs(currentX - (selfX + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float offsetY = Math.abs(currentY - (selfY + getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                        int rockCenterX = selfX + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int rockCenterY = selfY + getIconHeight(JoystickSelfSetActivity.this) / 2;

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
                        float offsetX = Math.abs(currentX - (oppositeX + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float offsetY = Math.abs(currentY - (oppositeY + getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                        int rockCenterX = oppositeX + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int rockCenterY = oppositeY + getIconHeight(JoystickSelfSetActivity.this) / 2;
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
            // either the partner or the tag itself. Example: with leftStickLeftTag 3, case 1 stores 4 and
            // case 2 stores 3.
            case 1: {
                left_joystick_img_up.setImageResource(oppositeRockerIconResource);
                left_joystick_img_up.setVisibility(View.VISIBLE);

                left_joystick_img_down.setImageResource(rockerIconResource);
                left_joystick_img_down.setVisibility(View.VISIBLE);

                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                // Pairing rule: odd n pairs with n + 1 and even n pairs with n - 1.
                AppConfig.leftStickUpTag = AppConfig.leftStickLeftTag % 2 == 0 ? AppConfig.leftStickLeftTag - 1 : AppConfig.leftStickLeftTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                AppConfig.leftStickUpTag = AppConfig.leftStickLeftTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);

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
                AppConfig.leftStickLeftTag = AppConfig.leftStickLeftTag % 2 == 0 ? AppConfig.leftStickLeftTag - 1 : AppConfig.leftStickLeftTag + 1;

                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
            }
            break;
            // Only recenters; no icon or stored tag changes.
            case 4: {
                applyCenteredLayout(left_joystick_bg_right, left_joystick_img_right);
            }
            break;
            // Cases 5 and 6 store the right-stick up tag in AppConfig.rightStickUpTag, following the same
            // partner-or-self rule as cases 1 and 2.
            case 5: {
                right_joystick_img_up.setImageResource(oppositeRockerIconResource);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(rockerIconResource);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                AppConfig.rightStickUpTag = AppConfig.leftStickLeftTag % 2 == 0 ? AppConfig.leftStickLeftTag - 1 : AppConfig.leftStickLeftTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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

                AppConfig.rightStickUpTag = AppConfig.leftStickLeftTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);

                resetLeftHorizontalAndRefresh();
            }
            break;
            // Cases 7 and 8 store the right-stick left tag in AppConfig.rightStickLeftTag, following the
            // same partner-or-self rule.
            case 7: {
                right_joystick_img_left.setImageResource(oppositeRockerIconResource);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(rockerIconResource);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                AppConfig.rightStickLeftTag = AppConfig.leftStickLeftTag % 2 == 0 ? AppConfig.leftStickLeftTag - 1 : AppConfig.leftStickLeftTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);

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

                AppConfig.rightStickLeftTag = AppConfig.leftStickLeftTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);

                resetLeftHorizontalAndRefresh();
            }
            break;
            default:
                break;
        }

    }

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
        // AppConfig.leftStickUpTag. Every later step of this method reads leftStickUpTag.
        int rockerIconRes = getRockerIconRes(AppConfig.leftStickUpTag = KeyValueStore.getInstanceLegacy(this).getInt("pref_left_joystick_up_tag", 0));
        // Partner slot: the odd/even neighbour of the current one
        int rockerIconRes2 = getRockerIconRes(AppConfig.leftStickUpTag %2==0 ? AppConfig.leftStickUpTag -1 : AppConfig.leftStickUpTag +1);
        // A -1 icon for either the slot or its partner ends the method before any view or stored
        // value changes.
        if (rockerIconRes == -1 || rockerIconRes2 == -1) {
            return;
        }
        // Values outside 0 to 8 fall through to default and change nothing.
        switch (getRockerIndex(left_joystick_img_up)) {
            case 0:
                int rockerBgX = getRockerBgX(AppConfig.leftStickUpTag);
                int rockerBgY = getRockerBgY(AppConfig.leftStickUpTag);
                // Even slots pair with the one below and odd slots with the one above, so 4 pairs
                // with 3 and 3 pairs with 4.
                final int rockerBgX2 = getRockerBgX(AppConfig.leftStickUpTag %2==0 ? AppConfig.leftStickUpTag -1 : AppConfig.leftStickUpTag +1);
                final int rockerBgY2 = getRockerBgY(AppConfig.leftStickUpTag %2==0 ? AppConfig.leftStickUpTag -1 : AppConfig.leftStickUpTag +1);
                final ImageView imageView = getRockerImage( AppConfig.leftStickUpTag);
                final View rockerBackground = getRockerBackground(AppConfig.leftStickUpTag);
                final ImageView imageView2 = getRockerImage(AppConfig.leftStickUpTag %2==0 ? AppConfig.leftStickUpTag -1 : AppConfig.leftStickUpTag +1);
                final View rockerBackground2 = getRockerBackground(AppConfig.leftStickUpTag %2==0 ? AppConfig.leftStickUpTag -1 : AppConfig.leftStickUpTag +1);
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
                        // The centre is the background's X plus half of getIconWidth, using integer
                        // division, so 81 adds 40.
                        float distanceX = Math.abs(currentX - (rockerBgX + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float distanceY = Math.abs(currentY - (rockerBgY + getIconHeight(JoystickSelfSetActivity.this) / 2));
                        if (distanceX >= distanceY) {
                            stepX = 3.0f;
                            // The axis with the longer distance always moves 3 px per tick, and
                            // the other axis is scaled so both arrive together. For example, dx 30
                            // and dy 12 give stepX 3 and stepY 12 / (30 / 3) = 1.2, which takes
                            // about 10 ticks.
                            stepY = distanceY / (distanceX / 3.0f);
                            return;
                        }
                        stepX = distanceX / (distanceY / 3.0f);
                        stepY = 3.0f;
                    }

                    // Steps toward the rocker's centre at most once per millisecond
                    @Override
                    public Boolean doInBackground(Void... voidArr) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int targetX = rockerBgX + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int targetY = rockerBgY + getIconHeight(JoystickSelfSetActivity.this) / 2;
                        // The branch is chosen by the quadrant the start lies in relative to the
                        // centre. A start exactly level with the centre on either axis matches no
                        // branch, so no progress is published and onPostExecute places the rocker
                        // at once.
                        if (currentX > targetX && currentY > targetY) {
                            // Runs until both axes have reached or passed the centre. An axis that
                            // has passed stops stepping, so the last frame can be off by up to one
                            // step until onPostExecute settles the layout.
                            while (currentX > targetX || currentY > targetY) {
                                // Frames are at least 1 ms apart, so a 30 px travel at 3 px per
                                // tick lasts at least 10 ms.
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY = currentY - stepY;
                                    }
                                    // The casts truncate toward zero, so 12.8 is published as 12.
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > targetX && currentY < targetY) {
                            while (currentX > targetX || currentY < targetY) {
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY = currentY + stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY > targetY) {
                            while (true) {
                                if (currentX >= targetX && currentY <= targetY) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY = currentY - stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY < targetY) {
                            while (true) {
                                if (currentX >= targetX && currentY >= targetY) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY = currentY + stepY;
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
                        float distanceX = Math.abs(currentX - (rockerBgX2 + getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float distanceY = Math.abs(currentY - (rockerBgY2 + getIconHeight(JoystickSelfSetActivity.this) / 2));
                        if (distanceX >= distanceY) {
                            stepX = 3.0f;
                            stepY = distanceY / (distanceX / 3.0f);
                            return;
                        }
                        stepX = distanceX / (distanceY / 3.0f);
                        stepY = 3.0f;
                    }

                    // Steps toward the partner rocker's centre at most once per millisecond
                    @Override
                    public Boolean doInBackground(Void... voidArr) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int targetX = rockerBgX2 + getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int targetY = rockerBgY2 + getIconHeight(JoystickSelfSetActivity.this) / 2;
                        if (currentX > targetX && currentY > targetY) {
                            while (currentX > targetX || currentY > targetY) {
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY = currentY - stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX > targetX && currentY < targetY) {
                            while (currentX > targetX || currentY < targetY) {
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX > targetX) {
                                        currentX = currentX - stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY = currentY + stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY > targetY) {
                            while (true) {
                                if (currentX >= targetX && currentY <= targetY) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY > targetY) {
                                        currentY = currentY - stepY;
                                    }
                                    publishProgress((int) currentX, (int) currentY);
                                }
                            }
                        } else if (currentX < targetX && currentY < targetY) {
                            while (true) {
                                if (currentX >= targetX && currentY >= targetY) {
                                    break;
                                }
                                if (System.currentTimeMillis() - currentTimeMillis >= 1) {
                                    currentTimeMillis = System.currentTimeMillis();
                                    if (currentX < targetX) {
                                        currentX = currentX + stepX;
                                    }
                                    if (currentY < targetY) {
                                        currentY = currentY + stepY;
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
                // Switching leftStickUpTag to the partner has to come after the icon lookups, which used
                // the old value. After this line the stored up tag names the icon shown in the up
                // image.
                AppConfig.leftStickUpTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                // AppConfig.leftStickLeftTag is kept equal to the value written under the left tag.
                AppConfig.leftStickLeftTag = AppConfig.leftStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                AppConfig.leftStickLeftTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                AppConfig.rightStickUpTag = AppConfig.leftStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                AppConfig.rightStickUpTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                AppConfig.rightStickLeftTag = AppConfig.leftStickUpTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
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
                AppConfig.rightStickLeftTag = AppConfig.leftStickUpTag % 2 == 0 ? AppConfig.leftStickUpTag - 1 : AppConfig.leftStickUpTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
                resetLeftVerticalAndRefresh();
                return;
            default:
        }
    }

    // Moves the right stick's vertical channel to the rocker slot reported by getRockerIndex;
    // x and y are where the swap animations start.
    @SuppressLint("StaticFieldLeak")
    private void animateToPoint(float x, float y) {
        // "Z" 的位置
        AppConfig.rightStickUpTag = KeyValueStore.getInstanceLegacy(this).getInt(PREFERENCE_RIGHT_JOYSTICK_TAG_UP, 0);

        // AppConfig.rightStickUpTag has just been reloaded from the store, falling back to 0, so any
        // in-memory value is replaced on every call.
        int resIdZ = getRockerIconRes(AppConfig.rightStickUpTag);
        // Slots pair up as (1,2), (3,4) and so on, and this gives the other member of rightStickUpTag's
        // pair: 3 gives 4 and 4 gives 3. The stored default 0 gives -1. The same expression recurs
        // below wherever "the partner" is meant.
        int resIdZoffset = (AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1);
        int resIdZEnd = getRockerIconRes(resIdZoffset);

        // Both the current slot and its partner must resolve to an icon. If either does not,
        // nothing moves and nothing is persisted.
        if (resIdZ != -1 && resIdZEnd != -1) {
            // 哪个摇杆动
            int jType = getRockerIndex(right_joystick_img_down);

            switch (jType) {
                case 0:
                    int posXOfUp = getRockerBgX(AppConfig.rightStickUpTag);
                    int posYOfUp = getRockerBgY(AppConfig.rightStickUpTag);

                    int posXEndOfUp = getRockerBgX((AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1));
                    int posYEndOfUp = getRockerBgY((AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1));

                    final ImageView iv_leftRockerUp = getRockerImage(AppConfig.rightStickUpTag);
                    final View v_wheelLeftUp = getRockerBackground(AppConfig.rightStickUpTag);

                    final ImageView iv_leftRockerDown = getRockerImage((AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1));
                    final View v_wheelLeftDown = getRockerBackground((AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1));

                    // Bailing out here leaves AppConfig.rightStickUpTag and the stored preference as they
                    // were.
                    if (v_wheelLeftDown == null || v_wheelLeftUp == null || iv_leftRockerUp == null || iv_leftRockerDown == null){
                        break;
                    }

                    // The right vertical channel is reset before the two animations start drawing
                    // the swapped images.
                    resetRightVertical();

                    // Moves the partner slot's image from (x, y) toward the centre of rightStickUpTag's
                    // slot. animateToDOWN does the reverse at the same time, so the two sticks
                    // appear to trade places.
                    @SuppressLint("StaticFieldLeak") AsyncTask<Void, Integer, Boolean> animateToUP = new AsyncTask<Void, Integer, Boolean>() {
                        public float startX;
                        public float startY;
                        public float offsetX;
                        public float offsetY;
                        // Animated-execution step size
                        public final int animStep = 3;

                        @Override
                        public void onPreExecute() {
                            startX = x;
                            startY = y;
                            //计算⊿X
                            float offsetX1 = Math.abs(startX - (posXOfUp + getIconWidth(JoystickSelfSetActivity.this) / 2));

                            //计算⊿Y
                            float offsetY1 = Math.abs(startY - (posYOfUp + getIconHeight(JoystickSelfSetActivity.this) / 2));

                            // The axis with the larger distance moves a fixed 3 px per tick, and
                            // the other axis is scaled so both arrive together. For dx = 90 and dy
                            // = 30, offsetX = 3 and offsetY = 30 / (90 / 3) = 1. If both distances
                            // are 0 the division yields NaN, but the strict comparisons in
                            // doInBackground then skip every loop.
                            if (offsetX1 >= offsetY1) {
                                offsetX = animStep;
                                offsetY = offsetY1 / (offsetX1 / animStep);
                            } else {
                                offsetX = (offsetX1) / (offsetY1 / animStep);
                                offsetY = animStep;
                            }
                        }

                        @Override
                        public Boolean doInBackground(Void... voids) {
                            // 摇杆动画的实现逻辑：开启另一个动画图片棒，然后在时间轴上，2个棒子的坐标互换。

                            long poogpoog = System.currentTimeMillis();

                            // 摇杆要到达的点
                            int lastPointX = posXOfUp + getIconWidth(JoystickSelfSetActivity.this) / 2;
                            int lastPointY = posYOfUp + getIconHeight(JoystickSelfSetActivity.this) / 2;

                            // Every branch needs a strict difference on both axes. If the start
                            // equals the target on either axis, no loop runs, no progress is
                            // published, and onPostExecute follows immediately.
                            if (startX > lastPointX && startY > lastPointY) {
                                while (startX > lastPointX || startY > lastPointY) {
                                    // This is a busy-wait on the wall clock, so at most one step
                                    // is taken per millisecond. The worker thread spins until the
                                    // target is passed on both axes.
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();

                                        // Each axis stops on its own once it has passed the
                                        // target, so the last published point can overshoot by up
                                        // to one step.
                                        if (startX > lastPointX) {
                                            startX -= offsetX;
                                        }
                                        if (startY > lastPointY) {
                                            startY -= offsetY;
                                        }
                                        // Coordinates are truncated to int here, and the float
                                        // position keeps the fractional remainder.
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            } else if (startX > lastPointX && startY < lastPointY) {
                                while (startX > lastPointX || startY < lastPointY) {
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();

                                        if (startX > lastPointX) {
                                            startX -= offsetX;
                                        }
                                        if (startY < lastPointY) {
                                            startY += offsetY;
                                        }
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            } else if (startX < lastPointX && startY > lastPointY) {
                                while (startX < lastPointX || startY > lastPointY) {
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();

                                        if (startX < lastPointX) {
                                            startX += offsetX;
                                        }
                                        if (startY > lastPointY) {
                                            startY -= offsetY;
                                        }
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            } else if (startX < lastPointX && startY < lastPointY) {
                                while (startX < lastPointX || startY < lastPointY) {
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();
                                        if (startX < lastPointX) {
                                            startX += offsetX;
                                        }
                                        if (startY < lastPointY) {
                                            startY += offsetY;
                                        }
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            }

                            return true;
                        }

                        @Override
                        public void onPostExecute(Boolean aBoolean) {
                            // The task can outlive the activity, so views are only touched while
                            // it is not destroyed.
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {

                                // After the last progress update, the partner's views are handed
                                // to applyLayoutTo.
                                applyLayoutTo(JoystickSelfSetActivity.this, v_wheelLeftDown, iv_leftRockerDown);
                            }
                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            // onProgressUpdate runs on the main thread, so moving and showing the
                            // view is done here rather than in doInBackground.
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], v_wheelLeftDown, iv_leftRockerDown);
                                iv_leftRockerDown.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    // THREAD_POOL_EXECUTOR lets this task run alongside animateToDOWN. On the
                    // default serial executor the second animation would only start after the
                    // first finished.
                    animateToUP.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // This mirrors animateToUP: it moves rightStickUpTag's own image from (x, y) toward
                    // the centre of the partner slot.
                    @SuppressLint("StaticFieldLeak") AsyncTask<Void, Integer, Boolean> animateToDOWN = new AsyncTask<Void, Integer, Boolean>() {
                        public float startX;
                        public float startY;
                        public float offsetX;
                        public float offsetY;
                        // Animated-execution step size
                        public final int animStep = 3;

                        @Override
                        public void onPreExecute() {
                            startX = x;
                            startY = y;
                            //计算⊿X
                            float offsetX1 = Math.abs(startX - (posXEndOfUp + getIconWidth(JoystickSelfSetActivity.this) / 2));

                            //计算⊿Y
                            float offsetY1 = Math.abs(startY - (posYEndOfUp + getIconHeight(JoystickSelfSetActivity.this) / 2));

                            if (offsetX1 >= offsetY1) {
                                offsetX = animStep;
                                offsetY = offsetY1 / (offsetX1 / animStep);
                            } else {
                                offsetX = (offsetX1) / (offsetY1 / animStep);
                                offsetY = animStep;
                            }
                        }

                        @Override
                        public Boolean doInBackground(Void... voids) {
                            // 摇杆动画的实现逻辑：开启另一个动画图片棒，然后在时间轴上，2个棒子的坐标互换。

                            long poogpoog = System.currentTimeMillis();

                            // 摇杆要到达的点
                            int lastPointX = posXEndOfUp + getIconWidth(JoystickSelfSetActivity.this) / 2;
                            int lastPointY = posYEndOfUp + getIconHeight(JoystickSelfSetActivity.this) / 2;

                            if (startX > lastPointX && startY > lastPointY) {
                                while (startX > lastPointX || startY > lastPointY) {
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();

                                        if (startX > lastPointX) {
                                            startX -= offsetX;
                                        }
                                        if (startY > lastPointY) {
                                            startY -= offsetY;
                                        }
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            } else if (startX > lastPointX && startY < lastPointY) {
                                while (startX > lastPointX || startY < lastPointY) {
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();

                                        if (startX > lastPointX) {
                                            startX -= offsetX;
                                        }
                                        if (startY < lastPointY) {
                                            startY += offsetY;
                                        }
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            } else if (startX < lastPointX && startY > lastPointY) {
                                while (startX < lastPointX || startY > lastPointY) {
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();

                                        if (startX < lastPointX) {
                                            startX += offsetX;
                                        }
                                        if (startY > lastPointY) {
                                            startY -= offsetY;
                                        }
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            } else if (startX < lastPointX && startY < lastPointY) {
                                while (startX < lastPointX || startY < lastPointY) {
                                    if (System.currentTimeMillis() - poogpoog >= 1) {
                                        poogpoog = System.currentTimeMillis();
                                        if (startX < lastPointX) {
                                            startX += offsetX;
                                        }
                                        if (startY < lastPointY) {
                                            startY += offsetY;
                                        }
                                        publishProgress((int) startX, (int) startY);
                                    }
                                }
                            }

                            return true;
                        }

                        @Override
                        public void onPostExecute(Boolean aBoolean) {
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                // On finishing, rightStickUpTag's views are handed to applyLayoutTo, just
                                // as the partner's are in animateToUP.
                                applyLayoutTo(JoystickSelfSetActivity.this, v_wheelLeftUp, iv_leftRockerUp);
                            }
                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                moveRockerView(JoystickSelfSetActivity.this, values[0], values[1], v_wheelLeftUp, iv_leftRockerUp);

                                iv_leftRockerUp.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    // Case 0 changes neither AppConfig nor the store. Only the animations and
                    // resetRightVertical take effect.
                    animateToDOWN.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    break;

                case 1:
                    // The right vertical channel lands in the left stick's up/down pair. The
                    // partner slot is stored under the left "up" key and mirrored in
                    // AppConfig.leftStickUpTag.
                    left_joystick_img_up.setImageResource(resIdZEnd);
                    left_joystick_img_up.setVisibility(View.VISIBLE);
                    left_joystick_img_down.setImageResource(resIdZ);
                    left_joystick_img_down.setVisibility(View.VISIBLE);

                    left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    // 指向拨动后的左摇杆
                    AppConfig.leftStickUpTag = (AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1);
                    // This key and AppConfig.leftStickUpTag must hold the same value. Later reads of the
                    // left "up" slot come from the store.
                    KeyValueStore.getInstanceLegacy(this).putInt(PREFERENCE_LEFT_JOYSTICK_TAG_UP, AppConfig.leftStickUpTag);
                    // The right vertical slot is cleared because its channel now lives on the left
                    // stick.
                    resetRightVerticalAndRefresh();
                    break;

                case 2:
                    // Case 2 has the icons the other way round from case 1, and it stores rightStickUpTag
                    // itself instead of its partner.
                    left_joystick_img_up.setImageResource(resIdZ);
                    left_joystick_img_up.setVisibility(View.VISIBLE);
                    left_joystick_img_down.setImageResource(resIdZEnd);
                    left_joystick_img_down.setVisibility(View.VISIBLE);

                    left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    AppConfig.leftStickUpTag = AppConfig.rightStickUpTag;
                    KeyValueStore.getInstanceLegacy(this).putInt(PREFERENCE_LEFT_JOYSTICK_TAG_UP, AppConfig.leftStickUpTag);
                    resetRightVerticalAndRefresh();
                    break;

                case 3:
                    // The left stick's left/right pair takes the channel. The partner is stored
                    // under the left "left" key and in AppConfig.leftStickLeftTag.
                    left_joystick_img_left.setImageResource(resIdZEnd);
                    left_joystick_img_left.setVisibility(View.VISIBLE);
                    left_joystick_img_right.setImageResource(resIdZ);
                    left_joystick_img_right.setVisibility(View.VISIBLE);

                    left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    // 指向拨动后的左摇杆
                    AppConfig.leftStickLeftTag = (AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1);
                    KeyValueStore.getInstanceLegacy(this).putInt(PREFERENCE_LEFT_JOYSTICK_TAG_LEFT, AppConfig.leftStickLeftTag);
                    resetRightVerticalAndRefresh();
                    break;

                case 4:

                    // Case 4 mirrors case 3's icon placement and stores rightStickUpTag unchanged.
                    left_joystick_img_right.setImageResource(resIdZEnd);
                    left_joystick_img_right.setVisibility(View.VISIBLE);
                    left_joystick_img_left.setImageResource(resIdZ);
                    left_joystick_img_left.setVisibility(View.VISIBLE);

                    left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    AppConfig.leftStickLeftTag = AppConfig.rightStickUpTag;
                    KeyValueStore.getInstanceLegacy(this).putInt(PREFERENCE_LEFT_JOYSTICK_TAG_LEFT, AppConfig.leftStickLeftTag);
                    resetRightVerticalAndRefresh();
                    break;
                case 5:
                    // The channel stays on the right vertical pair with its direction reversed.
                    // rightStickUpTag flips to its partner, and there is no reset because the slot is
                    // still occupied.
                    right_joystick_img_up.setImageResource(resIdZEnd);
                    right_joystick_img_up.setVisibility(View.VISIBLE);
                    right_joystick_img_down.setImageResource(resIdZ);
                    right_joystick_img_down.setVisibility(View.VISIBLE);
                    right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    // The down image is re-centred on its background after the icons are swapped.
                    applyCenteredLayout(right_joystick_bg_down, right_joystick_img_down);


                    // 反向
                    AppConfig.rightStickUpTag = (AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1);
                    // The flipped value is persisted so that the next call reads the reversed slot
                    // back into AppConfig.rightStickUpTag.
                    KeyValueStore.getInstanceLegacy(this).putInt(PREFERENCE_RIGHT_JOYSTICK_TAG_UP, AppConfig.rightStickUpTag);
                    break;
                case 6:

                    // Case 6 only re-centres the image and changes no stored value.
                    applyCenteredLayout(right_joystick_bg_down, right_joystick_img_down);
                    break;
                case 7:
                    // The right stick's horizontal pair takes the channel. The partner is stored
                    // under the right "left" key and in AppConfig.rightStickLeftTag.
                    right_joystick_img_left.setImageResource(resIdZEnd);
                    right_joystick_img_left.setVisibility(View.VISIBLE);
                    right_joystick_img_right.setImageResource(resIdZ);
                    right_joystick_img_right.setVisibility(View.VISIBLE);
                    right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);


                    AppConfig.rightStickLeftTag = (AppConfig.rightStickUpTag % 2 == 0) ? (AppConfig.rightStickUpTag - 1) : (AppConfig.rightStickUpTag + 1);
                    KeyValueStore.getInstanceLegacy(this).putInt(PREFERENCE_RIGHT_JOYSTICK_TAG_LEFT, AppConfig.rightStickLeftTag);
                    resetRightVerticalAndRefresh();
                    break;

                case 8:
                    // Case 8 mirrors case 7's icon placement and stores rightStickUpTag unchanged as
                    // rightStickLeftTag.
                    right_joystick_img_right.setImageResource(resIdZEnd);
                    right_joystick_img_right.setVisibility(View.VISIBLE);
                    right_joystick_img_left.setImageResource(resIdZ);
                    right_joystick_img_left.setVisibility(View.VISIBLE);
                    right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);


                    AppConfig.rightStickLeftTag = AppConfig.rightStickUpTag;
                    KeyValueStore.getInstanceLegacy(this).putInt(PREFERENCE_RIGHT_JOYSTICK_TAG_LEFT, AppConfig.rightStickLeftTag);
                    resetRightVerticalAndRefresh();
                    break;
                // Any other index leaves the views and the stored slots untouched.
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.joystick_selfset_iv})
    public void onClickjoystick_selfset_rl(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The same value is passed as flag and mask, so only that bit changes and all other window
        // flags are kept.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_joystick_selfset);
        // Injection and binding must run before the label and size setup below, because the
        // @Inject and @BindView fields are null until then.
        JoystickSelfSetComponentImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        this.unbinder = ButterKnife.bind(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // screenWidth and screenHeight hold the screen width and height in pixels, as measured when
        // the activity is created.
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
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
        iconHeight = baseX;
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
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every gain of focus, not just the first, so the cached bounds are refreshed
        // whenever the window returns.
        if (hasFocus) {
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
                .getInt("pref_right_joystick_left_tag", 0);
        // The stored value is copied into the static AppConfig.rightStickLeftTag before the tag is checked.
        // An unknown tag still overwrites it, even though the method then returns.
        AppConfig.rightStickLeftTag = leftValue;
        int rightTag = AppConfig.rightStickLeftTag;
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
                final int startX = getRockerBgX(AppConfig.rightStickLeftTag);
                final int startY = getRockerBgY(AppConfig.rightStickLeftTag);
                // Each of these repeats the pair rule used for oppositeTag, so endX, endY and the
                // opposite views all refer to the partner of AppConfig.rightStickLeftTag.
                int finalOppositeTag = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                final int endX = getRockerBgX(finalOppositeTag);
                final int endY = getRockerBgY(AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1);
                final ImageView rockerImage = getRockerImage(AppConfig.rightStickLeftTag);
                final View rockerBg = getRockerBackground(AppConfig.rightStickLeftTag);

                int finalOppositeTag2 = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                ImageView finalOppositeRockerImage = getRockerImage(finalOppositeTag2);

                int finalOppositeTag3 = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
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
                        float deltaX = Math.abs(currentX - (startX + JoystickSelfSetActivity.getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float deltaY = Math.abs(currentY - (startY + JoystickSelfSetActivity.getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                        int targetX = startX + JoystickSelfSetActivity.getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int targetY = startY + JoystickSelfSetActivity.getIconHeight(JoystickSelfSetActivity.this) / 2;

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
                        float deltaX = Math.abs(currentX - (endX + JoystickSelfSetActivity.getIconWidth(JoystickSelfSetActivity.this) / 2));
                        float deltaY = Math.abs(currentY - (endY + JoystickSelfSetActivity.getIconHeight(JoystickSelfSetActivity.this) / 2));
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
                        int targetX = endX + JoystickSelfSetActivity.getIconWidth(JoystickSelfSetActivity.this) / 2;
                        int targetY = endY + JoystickSelfSetActivity.getIconHeight(JoystickSelfSetActivity.this) / 2;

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
                AppConfig.leftStickUpTag = AppConfig.rightStickLeftTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                AppConfig.leftStickUpTag = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_up_tag", AppConfig.leftStickUpTag);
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
                AppConfig.leftStickLeftTag = AppConfig.rightStickLeftTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                AppConfig.leftStickLeftTag = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_left_joystick_left_tag", AppConfig.leftStickLeftTag);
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
                AppConfig.rightStickUpTag = AppConfig.rightStickLeftTag;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                AppConfig.rightStickUpTag = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_up_tag", AppConfig.rightStickUpTag);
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
                AppConfig.rightStickLeftTag = AppConfig.rightStickLeftTag % 2 == 0 ? AppConfig.rightStickLeftTag - 1 : AppConfig.rightStickLeftTag + 1;
                KeyValueStore.getInstanceLegacy(this).putInt("pref_right_joystick_left_tag", AppConfig.rightStickLeftTag);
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
    private int getRockerIconRes(int tag) {
        switch (tag) {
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
