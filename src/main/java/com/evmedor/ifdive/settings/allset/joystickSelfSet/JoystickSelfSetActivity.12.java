package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import app.storage.KeyValueStore;

/**
 * 摇杆自定义界面（左+右各两轴，共8路方向配置）
 */
public class JoystickSelfSetActivity extends AppCompatActivity {

    @BindView(R.id.view_up)
    public View setting_bg_Up;
    @BindView(R.id.view_down)
    public View setting_bg_Down;
    @BindView(R.id.view_turn_left)
    public View setting_bg_Left;
    @BindView(R.id.view_turn_right)
    public View setting_bg_Right;
    @BindView(R.id.view_forward)
    public View setting_bg_Forward;
    @BindView(R.id.view_back)
    public View setting_bg_Back;
    @BindView(R.id.setting_bg_Rise)
    public View setting_bg_Rise;
    @BindView(R.id.setting_bg_Bow)
    public View setting_bg_Bow;

    @BindView(R.id.iv_up)
    public ImageView setting_img_Up;
    @BindView(R.id.iv_down)
    public ImageView setting_img_Down;
    @BindView(R.id.iv_turn_left)
    public ImageView setting_img_Left;
    @BindView(R.id.iv_turn_right)
    public ImageView setting_img_Right;
    @BindView(R.id.iv_forward)
    public ImageView setting_img_Forward;
    @BindView(R.id.iv_back)
    public ImageView setting_img_Back;
    @BindView(R.id.iv_left_move)
    public ImageView setting_img_Rise;
    @BindView(R.id.setting_img_Bow)
    public ImageView setting_img_Bow;

    /**
     * 左摇杆 竖向布局
     */
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;

    /**
     * 左摇杆 横向布局
     */
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;

    /**
     * 右摇杆 竖向布局
     */
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;


    /**
     * 右摇杆 横向布局
     */
    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;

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

    /**
     * Used by placeImage to centre the icon on the touch point. While these are 0, the touch point
     * becomes the icon's top-left corner.
     */
    private int iconWidth;
    private int iconHeight;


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
        activity.onRiseIconDragged(x, y);
    }

    public static void dispatchUpIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.onUpIconDragged(x, y);
    }

    public static void dispatchDownIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.onDownIconDragged(x, y);
    }

    public static void dispatchLeftIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.onLeftIconDragged(x, y);
    }

    public static void dispatchRightIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.onRightIconDragged(x, y);
    }

    public static void dispatchBackIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.onBackIconDragged(x, y);
    }

    public static void dispatchForwardIconDragged(JoystickSelfSetActivity activity, float x, float y) {
        activity.onForwardIconDragged(x, y);
    }

    private void init() {

        // Each of the four axes stores one value. 0 means nothing is assigned, and 1 to 8 name a
        // direction pair and its orientation. 0 is passed as the default for each key. The values
        // go into static AppConfig fields, so other code reading those fields sees what was loaded
        // here.
        AppConfig.offsetX = KeyValueStore.getInstanceLegacy(this).getInt2("pref_left_joystick_up_tag", 0);
        AppConfig.offsetY = KeyValueStore.getInstanceLegacy(this).getInt2("pref_left_joystick_left_tag", 0);

        AppConfig.offsetZ = KeyValueStore.getInstanceLegacy(this).getInt2("pref_right_joystick_up_tag", 0);
        AppConfig.offsetW = KeyValueStore.getInstanceLegacy(this).getInt2("pref_right_joystick_left_tag", 0);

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
        switch (AppConfig.offsetX) {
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
        switch (AppConfig.offsetY) {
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
        switch (AppConfig.offsetZ) {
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
        switch (AppConfig.offsetW) {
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
                first_group_move = false;
                break;
            case 3:
            case 4:
                second_group_move = false;
                break;
            case 5:
            case 6:
                third_group_move = false;
                break;
            case 7:
            case 8:
                fourth_group_move = false;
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

}
