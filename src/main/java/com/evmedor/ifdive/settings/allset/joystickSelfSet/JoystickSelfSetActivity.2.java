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

/**
 * Screen where each stick axis is given an index pair. The chosen index of each axis is kept in
 * AppConfig.offsetX, offsetY, offsetZ and offsetW and in four KeyValueStore prefs.
 */
public class JoystickSelfSetActivity extends AppCompatActivity {

    @BindView(R.id.view_wheel_left_bg_left) public View left_joystick_bg_left;//控制摇杆背景
    @BindView(R.id.view_wheel_left_bg_right) public View left_joystick_bg_right;//控制摇杆背景
    @BindView(R.id.left_joystick_bg_up) public View left_joystick_bg_up;//控制摇杆背景
    @BindView(R.id.left_joystick_bg_down) public View left_joystick_bg_down;//控制摇杆背景
    @BindView(R.id.view_wheel_right_bg_left) public View right_joystick_bg_left;//控制摇杆背景
    @BindView(R.id.view_wheel_right_bg_right) public View right_joystick_bg_right;//控制摇杆背景
    @BindView(R.id.right_joystick_bg_up) public View right_joystick_bg_up;//控制摇杆背景
    @BindView(R.id.right_joystick_bg_down) public View right_joystick_bg_down;//控制摇杆背景
    @BindView(R.id.iv_left_rocker_left) public ImageView left_joystick_img_left;//左控制摇杆
    @BindView(R.id.iv_left_rocker_right) public ImageView left_joystick_img_right;//左控制摇杆
    @BindView(R.id.iv_left_rocker_up) public ImageView left_joystick_img_up;//左控制摇杆
    @BindView(R.id.iv_left_rocker_down) public ImageView left_joystick_img_down;//左控制摇杆
    @BindView(R.id.iv_right_rocker_left) public ImageView right_joystick_img_left;//右控制摇杆
    @BindView(R.id.iv_right_rocker_right) public ImageView right_joystick_img_right;//右控制摇杆
    @BindView(R.id.iv_right_rocker_up) public ImageView right_joystick_img_up;//右控制摇杆
    @BindView(R.id.iv_right_rocker_down) public ImageView right_joystick_img_down;//右控制摇杆
    @Inject public EventBus eventBus;
    @Inject public DroneConnection droneData;


    private Unbinder unbinder;

    private int centerX;
    private int centerY;
    private int rockerStepX;
    private int rockerStepY;
    private int baseX;
    private int baseY;
    private int bgWidth;
    private int bgHeight;
    private int displayOffsetX;

    /**
     * The anonymous AsyncTasks below keep a reference to this activity. The isDestroyed() checks
     * keep their late callbacks away from its views.
     */
    @SuppressLint("StaticFieldLeak")
    private void applyJoystickSelection(float leftX, float leftY) {
        // 获取当前选中摇杆的对应图像
        int currentIndex = KeyValueStore.getInstanceLegacy(JoystickSelfSetActivity.this).getInt2("pref_right_joystick_up_tag", 0);
        // offsetZ must be set here, before the switch, because case 0 and every mirror calculation
        // below read AppConfig.offsetZ rather than currentIndex.
        AppConfig.offsetZ = currentIndex;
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
                int currentIndex1 = AppConfig.offsetZ;
                int mirrorIndex1 = (currentIndex1 % 2 == 0) ? currentIndex1 - 1 : currentIndex1 + 1;
                int currentBgX = getRockerBgX(AppConfig.offsetZ);
                int currentBgY = getRockerBgY(AppConfig.offsetZ);
                int mirrorX = getRockerBgX(mirrorIndex1);
                int mirrorY = getRockerBgY(mirrorIndex1);
                ImageView imgCurrentIndex = getRockerImage(AppConfig.offsetZ);
                View viewCurrentIndex = getRockerBackground(AppConfig.offsetZ);
                int mirrorIndex2 = AppConfig.offsetZ;
                int mirrorIndex3 = (mirrorIndex2 % 2 == 0) ? mirrorIndex2 - 1 : mirrorIndex2 + 1;
                ImageView imgMirrorIndex = getRockerImage(mirrorIndex3);
                int mirrorIndex4 = AppConfig.offsetZ;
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
                            int endX = currentBgX + getLeftMode(JoystickSelfSetActivity.this) /2;
                            int endY = currentBgY + getRightMode(JoystickSelfSetActivity.this) /2;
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
                            int endX = currentBgX + getLeftMode(JoystickSelfSetActivity.this) /2;
                            int endY = currentBgY + getRightMode(JoystickSelfSetActivity.this) /2;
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
                            int endX = mirrorX + getLeftMode(JoystickSelfSetActivity.this) /2;
                            int endY = mirrorY + getRightMode(JoystickSelfSetActivity.this) /2;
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
                            int endX = mirrorX + getLeftMode(JoystickSelfSetActivity.this) /2;
                            int endY = mirrorY + getRightMode(JoystickSelfSetActivity.this) /2;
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
                // Case 0 never changes AppConfig.offsetX, offsetY or offsetW and writes no pref.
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
                AppConfig.offsetX = AppConfig.offsetZ;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                resetRightVerticalAndRefresh();
                break;

            case 2://左摇杆向下
                left_joystick_img_up.setImageResource(ICON_OFF);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(ICON_ON);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                
                int tag3 = AppConfig.offsetZ;
                // Choosing "down" stores the mirror, so the up slot still holds the stored index.
                // For example offsetZ 5 stores 6.
                AppConfig.offsetX = (tag3 % 2 == 0) ? tag3 - 1 : tag3 + 1;

                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
                resetRightVerticalAndRefresh();
                break;
            case 3://左摇杆向左
                left_joystick_img_left.setImageResource(ICON_ON);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(ICON_OFF);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Same rule for the left stick's horizontal axis, kept in offsetY and
                // pref_left_joystick_left_tag.
                AppConfig.offsetY = AppConfig.offsetZ;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                resetRightVerticalAndRefresh();
                break;
            case 4://左摇杆向右
                left_joystick_img_right.setImageResource(ICON_ON);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(ICON_OFF);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);


                int tag4 = AppConfig.offsetZ;
                // Choosing "right" stores the mirror for the left slot. For example offsetZ 2
                // stores 1.
                AppConfig.offsetY = (tag4 % 2 == 0) ? tag4 - 1 : tag4 + 1;

                KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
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
                int tag5 = AppConfig.offsetZ;
                // Replaces the stored right-up index with its mirror, so up keeps the stored value
                // while down shows ICON_ON. Unlike the other cases this one lays out the up rocker
                // directly and does not call resetRightVerticalAndRefresh.
                AppConfig.offsetZ = (tag5 % 2 == 0) ? tag5 - 1 : tag5 + 1;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;
            case 7://右摇杆向左
                right_joystick_img_left.setImageResource(ICON_ON);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(ICON_OFF);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                // Right stick horizontal axis, kept in offsetW and pref_right_joystick_left_tag.
                AppConfig.offsetW = AppConfig.offsetZ;
                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                resetRightVerticalAndRefresh();
                break;
            case 8://右摇杆向右
                right_joystick_img_right.setImageResource(ICON_ON);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(ICON_OFF);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);

                int tag6 = AppConfig.offsetZ;
                // Choosing "right" stores the mirror, so the left slot keeps the stored index. For
                // example offsetZ 7 stores 8.
                AppConfig.offsetW = (tag6 % 2 == 0) ? tag6 - 1 : tag6 + 1;

                KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                resetRightVerticalAndRefresh();
                break;

        }
    }
}
