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

// Joystick settings: animates the rise rocker back to the centre of its background
// and applies and saves the rocker layout the user picked.
public class JoystickSelfSetActivity extends AppCompatActivity {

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

    @BindView(R.id.iv_left_rocker_up) public ImageView left_joystick_img_up;
    @BindView(R.id.iv_left_rocker_down) public ImageView left_joystick_img_down;

    @BindView(R.id.iv_left_rocker_left) public ImageView left_joystick_img_left;
    @BindView(R.id.iv_left_rocker_right) public ImageView left_joystick_img_right;

    @BindView(R.id.iv_right_rocker_up) public ImageView right_joystick_img_up;
    @BindView(R.id.iv_right_rocker_down) public ImageView right_joystick_img_down;

    @BindView(R.id.iv_right_rocker_left) public ImageView right_joystick_img_left;
    @BindView(R.id.iv_right_rocker_right) public ImageView right_joystick_img_right;

    @BindView(R.id.left_joystick_bg_up) public View left_joystick_bg_up;
    @BindView(R.id.left_joystick_bg_down) public View left_joystick_bg_down;
    @BindView(R.id.view_wheel_left_bg_left) public View left_joystick_bg_left;
    @BindView(R.id.view_wheel_left_bg_right) public View left_joystick_bg_right;
    @BindView(R.id.right_joystick_bg_up) public View right_joystick_bg_up;
    @BindView(R.id.right_joystick_bg_down) public View right_joystick_bg_down;
    @BindView(R.id.view_wheel_right_bg_left) public View right_joystick_bg_left;
    @BindView(R.id.view_wheel_right_bg_right) public View right_joystick_bg_right;

    @BindView(R.id.iv_left_move) public ImageView setting_img_Rise;
    @BindView(R.id.setting_bg_Rise) public View setting_bg_Rise;


    @Inject public EventBus eventBus;
    @Inject public DroneConnection droneData;

    private int centerX;
    private int centerY;

    private int rockerStepX;
    private int rockerStepY;
    private int activeIndex;
    private int displayOffsetX;
    private Unbinder unbinder;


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
                        float distanceX = Math.abs(fromX - (setting_bg_Rise.getLeft() + getLeftMode(JoystickSelfSetActivity.this) / 2));//动画移动距离
                        float distanceY = Math.abs(fromY - (setting_bg_Rise.getTop() + getRightMode(JoystickSelfSetActivity.this) / 2));
                        // 根据动画移动的距离和步长计算步骤
                        if (distanceX >= distanceY) {
                            // The longer axis moves STEP per frame and the shorter axis moves
                            // proportionally, so both arrive together. For example, distanceX 30
                            // and distanceY 12 give stepX 3 and stepY 12 / (30 / 3) = 1.2, which
                            // takes 10 frames.
                            stepX = STEP;
                            stepY = distanceY / ((float) distanceX / STEP);
                        } else {
                            stepX = distanceX / (distanceY / (float) STEP);
                            stepY = STEP;
                        }
                    }

                    @Override
                    public Boolean doInBackground(Void... params) {
                        long timeMillis = System.currentTimeMillis();
                        // This is the same target centre that onPreExecute measured its distances
                        // to.
                        int x = setting_bg_Rise.getLeft() + getLeftMode(JoystickSelfSetActivity.this) / 2;
                        int y = setting_bg_Rise.getTop() + getRightMode(JoystickSelfSetActivity.this) / 2;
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
                // new tag overwrites AppConfig.offsetX.
                showRockerPair(AppConfig.offsetX);
                // The value is updated in memory first and then persisted, so both always hold the
                // same tag.
                AppConfig.offsetX = UP_SIDE_TAG;
                // Cases 1 and 2 share this key and this field, so picking one side replaces the
                // other. Cases 3 and 4, 5 and 6, and 7 and 8 follow the same pattern with their
                // own field and key.
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 2://下
                resetRiseBowLayout();
                left_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_up.setVisibility(View.VISIBLE);
                left_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_down.setVisibility(View.VISIBLE);
                left_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetX);
                AppConfig.offsetX = DOWN_SIDE_TAG;
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_up_tag", AppConfig.offsetX);
                break;
            case 3://左
                resetRiseBowLayout();
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = UP_SIDE_TAG;
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;
            case 4://右
                resetRiseBowLayout();
                left_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                left_joystick_img_right.setVisibility(View.VISIBLE);
                left_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                left_joystick_img_left.setVisibility(View.VISIBLE);
                left_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                left_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetY);
                AppConfig.offsetY = DOWN_SIDE_TAG;
                KeyValueStore.getInstance(this).putInt("pref_left_joystick_left_tag", AppConfig.offsetY);
                break;
            case 5:
                resetRiseBowLayout();
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = UP_SIDE_TAG;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;
            case 6:
                resetRiseBowLayout();
                right_joystick_img_down.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_down.setVisibility(View.VISIBLE);
                right_joystick_img_up.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_up.setVisibility(View.VISIBLE);
                right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetZ);
                AppConfig.offsetZ = DOWN_SIDE_TAG;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_up_tag", AppConfig.offsetZ);
                break;
            case 7:
                resetRiseBowLayout();
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = UP_SIDE_TAG;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;
            case 8:
                resetRiseBowLayout();
                right_joystick_img_right.setImageResource(R.mipmap.setting_rocker_ic_7);
                right_joystick_img_right.setVisibility(View.VISIBLE);
                right_joystick_img_left.setImageResource(R.mipmap.setting_rocker_ic_8);
                right_joystick_img_left.setVisibility(View.VISIBLE);
                right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                showRockerPair(AppConfig.offsetW);
                AppConfig.offsetW = DOWN_SIDE_TAG;
                KeyValueStore.getInstance(this).putInt("pref_right_joystick_left_tag", AppConfig.offsetW);
                break;
            // Unknown indices leave every view and stored tag unchanged.
            default:
                break;
        }
    }

}
