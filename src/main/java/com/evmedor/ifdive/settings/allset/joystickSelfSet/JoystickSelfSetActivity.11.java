package com.evmedor.ifdive.settings.allset.joystickSelfSet;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;

public class JoystickSelfSetActivity extends AppCompatActivity {

    private int activeIndex;
    private int iconWidth;
    private int baseX;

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

    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;
    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;

    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;
    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;

    /**
     * All four start enabled. initJoystickState sets them to true again before checking the
     * offsets.
     */
    public boolean firstRowEnabled = true;
    public boolean leftStickVisible = true;
    public boolean leftImgReset = true;
    public boolean fourthRowEnabled = true;

    // Static bridges used by the anonymous touch listeners.

    public static void releaseLeftDown(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.animateJoystickReturn(rawX, rawY);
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

    public static void releaseLeftLeft(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.animateJoystickReturn2(rawX, rawY);
    }

    private void resetLeftRightLayout() {
        setting_img_Left.setVisibility(View.GONE);
        setting_img_Right.setVisibility(View.GONE);
        applyCenteredLayout(setting_bg_Left, setting_img_Left);
        applyCenteredLayout(setting_bg_Right, setting_img_Right);
    }

    public static void releaseLeftRight(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.applyJoystickMapping(rawX, rawY);
    }

    private void resetRiseBowLayout() {
        setting_img_Rise.setVisibility(View.GONE);
        setting_img_Bow.setVisibility(View.GONE);
        applyCenteredLayout(setting_bg_Rise, setting_img_Rise);
        applyCenteredLayout(setting_bg_Bow, setting_img_Bow);
    }

    public static void releaseRightUp(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.applyJoystickSelection(rawX, rawY);
    }

    private void resetUpDownLayout() {
        setting_img_Up.setVisibility(View.GONE);
        setting_img_Down.setVisibility(View.GONE);
        applyCenteredLayout(setting_bg_Up, setting_img_Up);
        applyCenteredLayout(setting_bg_Down, setting_img_Down);
    }

    public static void releaseRightDown(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.animateToPoint(rawX, rawY);
    }

    /**
     * Only visibility changes here. The icons keep their current layout params, so showing them
     * again puts them back where they were last placed.
     */
    private void hideForwardBack() {
        setting_img_Forward.setVisibility(View.GONE);
        setting_img_Back.setVisibility(View.GONE);
    }

    public static void releaseRightLeft(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.moveRockerTo(rawX, rawY);
    }

    private void hideLeftRight() {
        setting_img_Left.setVisibility(View.GONE);
        setting_img_Right.setVisibility(View.GONE);
    }

    public static void releaseRightRight(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.animateSelfSetJoystick(rawX, rawY);
    }

    private void hideRiseBow() {
        setting_img_Rise.setVisibility(View.GONE);
        setting_img_Bow.setVisibility(View.GONE);
    }

    /**
     * Static accessor so code outside an instance method can read the private iconWidth of a given
     * activity.
     */
    public static int getLeftMode(JoystickSelfSetActivity mode) {
        return mode.iconWidth;
    }

    private void hideUpDown() {
        setting_img_Up.setVisibility(View.GONE);
        setting_img_Down.setVisibility(View.GONE);
    }

    /**
     * Static accessor for the private baseX of a given activity.
     */
    public static int getRightMode(JoystickSelfSetActivity mode) {
        return mode.baseX;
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
                    switch (event.getAction() & 255) {
                        case 1:
                            // Only the final release point is handed over here. Intermediate
                            // positions go solely to moveRockerView on each ACTION_MOVE.
                            moveSettingImage(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseBackButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseUpButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseDownButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseTurnLeftButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseTurnRightButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseRiseButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseBowButton(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseLeftUp(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseLeftDown(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseLeftLeft(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseLeftRight(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseRightUp(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseRightDown(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseRightLeft(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
                    switch (event.getAction() & 255) {
                        case 1:
                            releaseRightRight(JoystickSelfSetActivity.this, rawX, rawY);
                            break;
                        case 2:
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
    public static void applyLayoutTo(JoystickSelfSetActivity this$0, View baseView, ImageView iconView) {
        this$0.applyCenteredLayout(baseView, iconView);
    }

    /**
     * Turns all four flags back on before the markGroupDisabled calls, so a repeated init starts
     * from every group enabled. It does not carry over the previous state.
     */
    private void initJoystickState() {
        firstRowEnabled = true;
        leftStickVisible = true;
        leftImgReset = true;
        fourthRowEnabled = true;

        // Every one of the four offsets is checked before any icons are shown. Reordering these
        // calls after the show calls below would show groups before their flags are settled.
        markGroupDisabled(AppConfig.offsetX);
        markGroupDisabled(AppConfig.offsetY);
        markGroupDisabled(AppConfig.offsetZ);
        markGroupDisabled(AppConfig.offsetW);

        // The flags are read only after all four markGroupDisabled calls, so whatever those calls
        // leave in them decides which icon groups appear.
        if (firstRowEnabled) showForwardBackIcons();
        if (leftStickVisible) showUpDownIcons();
        if (leftImgReset) showTurnIcons();
        if (fourthRowEnabled) showRiseBowIcons();
    }

    /**
     * Called from the Back background listener on ACTION_UP with the screen-absolute release
     * point.
     */
    public static void releaseBackButton(JoystickSelfSetActivity this$0, float rawX, float rawY) {
        this$0.animateBackToCenter(rawX, rawY);
    }

    // Constrains the icon to its background view on all sides, with no margins.
    private void applyCenteredLayout(View baseView, ImageView iconView) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The same anchor id goes into all four fields, so the icon follows its own background if
        // that view moves in the layout.
        params.q = baseView.getId();
        params.h = baseView.getId();
        params.k = baseView.getId();
        params.s = baseView.getId();
        // All four margins are set explicitly so no inset from a previous layout carries into the
        // centred position.
        params.setMarginStart(0);
        params.setMarginEnd(0);
        params.topMargin = 0;
        params.bottomMargin = 0;
        iconView.setLayoutParams(params);
    }
}
