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

public class JoystickSelfSetActivity extends AppCompatActivity {

    /**
     * These preference keys hold the slot index of each stick axis. The code keeps them paired
     * with AppConfig fields: left up with offsetX, left left with offsetY, right up with offsetZ,
     * and right left with offsetW.
     */
    private static final String PREFERENCE_LEFT_JOYSTICK_TAG_UP = "pref_left_joystick_up_tag";
    private static final String PREFERENCE_LEFT_JOYSTICK_TAG_LEFT = "pref_left_joystick_left_tag";
    private static final String PREFERENCE_RIGHT_JOYSTICK_TAG_UP = "pref_right_joystick_up_tag";
    private static final String PREFERENCE_RIGHT_JOYSTICK_TAG_LEFT = "pref_right_joystick_left_tag";

    @Inject
    public EventBus eventBus;

    @Inject
    public DroneConnection droneData;
    private Unbinder unbinder;
    private int bgWidth, bgHeight;
    private int baseX, baseY;
    private int displayOffsetX;
    private int rockerStepX, rockerStepY;
    private int extraOffsetX, extraOffsetY;

    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;
    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;
    @BindView(R.id.iv_left_rocker_up)
    public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down)
    public ImageView left_joystick_img_down;
    @BindView(R.id.iv_left_rocker_left)
    public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right)
    public ImageView left_joystick_img_right;

    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;
    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;
    @BindView(R.id.iv_right_rocker_up)
    public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down)
    public ImageView right_joystick_img_down;
    @BindView(R.id.iv_right_rocker_left)
    public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right)
    public ImageView right_joystick_img_right;

    // Moves the right stick's vertical channel to the rocker slot reported by getRockerIndex;
    // x and y are where the swap animations start.
    @SuppressLint("StaticFieldLeak")
    private void animateToPoint(float x, float y) {
        // "Z" 的位置
        AppConfig.offsetZ = KeyValueStore.getInstanceLegacy(this).getInt2(PREFERENCE_RIGHT_JOYSTICK_TAG_UP, 0);

        // AppConfig.offsetZ has just been reloaded from the store, falling back to 0, so any
        // in-memory value is replaced on every call.
        int resIdZ = getRockerIconRes(AppConfig.offsetZ);
        // Slots pair up as (1,2), (3,4) and so on, and this gives the other member of offsetZ's
        // pair: 3 gives 4 and 4 gives 3. The stored default 0 gives -1. The same expression recurs
        // below wherever "the partner" is meant.
        int resIdZoffset = (AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1);
        int resIdZEnd = getRockerIconRes(resIdZoffset);

        // Both the current slot and its partner must resolve to an icon. If either does not,
        // nothing moves and nothing is persisted.
        if (resIdZ != -1 && resIdZEnd != -1) {
            // 哪个摇杆动
            int jType = getRockerIndex(right_joystick_img_down);

            switch (jType) {
                case 0:
                    int posXOfUp = getRockerBgX(AppConfig.offsetZ);
                    int posYOfUp = getRockerBgY(AppConfig.offsetZ);

                    int posXEndOfUp = getRockerBgX((AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1));
                    int posYEndOfUp = getRockerBgY((AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1));

                    final ImageView iv_leftRockerUp = getRockerImage(AppConfig.offsetZ);
                    final View v_wheelLeftUp = getRockerBackground(AppConfig.offsetZ);

                    final ImageView iv_leftRockerDown = getRockerImage((AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1));
                    final View v_wheelLeftDown = getRockerBackground((AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1));

                    // Bailing out here leaves AppConfig.offsetZ and the stored preference as they
                    // were.
                    if (v_wheelLeftDown == null || v_wheelLeftUp == null || iv_leftRockerUp == null || iv_leftRockerDown == null){
                        break;
                    }

                    // The right vertical channel is reset before the two animations start drawing
                    // the swapped images.
                    resetRightVertical();

                    // Moves the partner slot's image from (x, y) toward the centre of offsetZ's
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
                            float offsetX1 = Math.abs(startX - (posXOfUp + getLeftMode(JoystickSelfSetActivity.this) / 2));

                            //计算⊿Y
                            float offsetY1 = Math.abs(startY - (posYOfUp + getRightMode(JoystickSelfSetActivity.this) / 2));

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
                            int lastPointX = posXOfUp + getLeftMode(JoystickSelfSetActivity.this) / 2;
                            int lastPointY = posYOfUp + getRightMode(JoystickSelfSetActivity.this) / 2;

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

                    // This mirrors animateToUP: it moves offsetZ's own image from (x, y) toward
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
                            float offsetX1 = Math.abs(startX - (posXEndOfUp + getLeftMode(JoystickSelfSetActivity.this) / 2));

                            //计算⊿Y
                            float offsetY1 = Math.abs(startY - (posYEndOfUp + getRightMode(JoystickSelfSetActivity.this) / 2));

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
                            int lastPointX = posXEndOfUp + getLeftMode(JoystickSelfSetActivity.this) / 2;
                            int lastPointY = posYEndOfUp + getRightMode(JoystickSelfSetActivity.this) / 2;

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
                                // On finishing, offsetZ's views are handed to applyLayoutTo, just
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
                    // AppConfig.offsetX.
                    left_joystick_img_up.setImageResource(resIdZEnd);
                    left_joystick_img_up.setVisibility(View.VISIBLE);
                    left_joystick_img_down.setImageResource(resIdZ);
                    left_joystick_img_down.setVisibility(View.VISIBLE);

                    left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    // 指向拨动后的左摇杆
                    AppConfig.offsetX = (AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1);
                    // This key and AppConfig.offsetX must hold the same value. Later reads of the
                    // left "up" slot come from the store.
                    KeyValueStore.getInstanceLegacy(this).putInt2(PREFERENCE_LEFT_JOYSTICK_TAG_UP, AppConfig.offsetX);
                    // The right vertical slot is cleared because its channel now lives on the left
                    // stick.
                    resetRightVerticalAndRefresh();
                    break;

                case 2:
                    // Case 2 has the icons the other way round from case 1, and it stores offsetZ
                    // itself instead of its partner.
                    left_joystick_img_up.setImageResource(resIdZ);
                    left_joystick_img_up.setVisibility(View.VISIBLE);
                    left_joystick_img_down.setImageResource(resIdZEnd);
                    left_joystick_img_down.setVisibility(View.VISIBLE);

                    left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    AppConfig.offsetX = AppConfig.offsetZ;
                    KeyValueStore.getInstanceLegacy(this).putInt2(PREFERENCE_LEFT_JOYSTICK_TAG_UP, AppConfig.offsetX);
                    resetRightVerticalAndRefresh();
                    break;

                case 3:
                    // The left stick's left/right pair takes the channel. The partner is stored
                    // under the left "left" key and in AppConfig.offsetY.
                    left_joystick_img_left.setImageResource(resIdZEnd);
                    left_joystick_img_left.setVisibility(View.VISIBLE);
                    left_joystick_img_right.setImageResource(resIdZ);
                    left_joystick_img_right.setVisibility(View.VISIBLE);

                    left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    // 指向拨动后的左摇杆
                    AppConfig.offsetY = (AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1);
                    KeyValueStore.getInstanceLegacy(this).putInt2(PREFERENCE_LEFT_JOYSTICK_TAG_LEFT, AppConfig.offsetY);
                    resetRightVerticalAndRefresh();
                    break;

                case 4:

                    // Case 4 mirrors case 3's icon placement and stores offsetZ unchanged.
                    left_joystick_img_right.setImageResource(resIdZEnd);
                    left_joystick_img_right.setVisibility(View.VISIBLE);
                    left_joystick_img_left.setImageResource(resIdZ);
                    left_joystick_img_left.setVisibility(View.VISIBLE);

                    left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                    AppConfig.offsetY = AppConfig.offsetZ;
                    KeyValueStore.getInstanceLegacy(this).putInt2(PREFERENCE_LEFT_JOYSTICK_TAG_LEFT, AppConfig.offsetY);
                    resetRightVerticalAndRefresh();
                    break;
                case 5:
                    // The channel stays on the right vertical pair with its direction reversed.
                    // offsetZ flips to its partner, and there is no reset because the slot is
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
                    AppConfig.offsetZ = (AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1);
                    // The flipped value is persisted so that the next call reads the reversed slot
                    // back into AppConfig.offsetZ.
                    KeyValueStore.getInstanceLegacy(this).putInt2(PREFERENCE_RIGHT_JOYSTICK_TAG_UP, AppConfig.offsetZ);
                    break;
                case 6:

                    // Case 6 only re-centres the image and changes no stored value.
                    applyCenteredLayout(right_joystick_bg_down, right_joystick_img_down);
                    break;
                case 7:
                    // The right stick's horizontal pair takes the channel. The partner is stored
                    // under the right "left" key and in AppConfig.offsetW.
                    right_joystick_img_left.setImageResource(resIdZEnd);
                    right_joystick_img_left.setVisibility(View.VISIBLE);
                    right_joystick_img_right.setImageResource(resIdZ);
                    right_joystick_img_right.setVisibility(View.VISIBLE);
                    right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);


                    AppConfig.offsetW = (AppConfig.offsetZ % 2 == 0) ? (AppConfig.offsetZ - 1) : (AppConfig.offsetZ + 1);
                    KeyValueStore.getInstanceLegacy(this).putInt2(PREFERENCE_RIGHT_JOYSTICK_TAG_LEFT, AppConfig.offsetW);
                    resetRightVerticalAndRefresh();
                    break;

                case 8:
                    // Case 8 mirrors case 7's icon placement and stores offsetZ unchanged as
                    // offsetW.
                    right_joystick_img_right.setImageResource(resIdZEnd);
                    right_joystick_img_right.setVisibility(View.VISIBLE);
                    right_joystick_img_left.setImageResource(resIdZ);
                    right_joystick_img_left.setVisibility(View.VISIBLE);
                    right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);


                    AppConfig.offsetW = AppConfig.offsetZ;
                    KeyValueStore.getInstanceLegacy(this).putInt2(PREFERENCE_RIGHT_JOYSTICK_TAG_LEFT, AppConfig.offsetW);
                    resetRightVerticalAndRefresh();
                    break;
                // Any other index leaves the views and the stored slots untouched.
                default:
                    break;
            }
        }
    }

}
