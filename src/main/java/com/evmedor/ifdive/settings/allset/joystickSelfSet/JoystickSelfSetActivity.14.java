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
import app.storage.KeyValueStore;

import javax.inject.Inject;

/**
 * Activity for assigning functions to the directions of the left and right rockers. Each direction
 * has an icon view and a background view, and each slot's assigned tag is stored in KeyValueStore
 * under a "pref_..._tag" key.
 */
public class JoystickSelfSetActivity extends AppCompatActivity {

    private Unbinder unbinder;
    @Inject
    public DroneConnection droneData;
    @Inject
    public EventBus eventBus;

    private int baseX;

    private int baseY;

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

    @BindView(R.id.view_wheel_left_bg_left)
    public View left_joystick_bg_left;

    @BindView(R.id.view_wheel_left_bg_right)
    public View left_joystick_bg_right;

    @BindView(R.id.left_joystick_bg_up)
    public View left_joystick_bg_up;

    @BindView(R.id.left_joystick_bg_down)
    public View left_joystick_bg_down;

    @BindView(R.id.view_wheel_right_bg_left)
    public View right_joystick_bg_left;

    @BindView(R.id.view_wheel_right_bg_right)
    public View right_joystick_bg_right;

    @BindView(R.id.right_joystick_bg_up)
    public View right_joystick_bg_up;

    @BindView(R.id.right_joystick_bg_down)
    public View right_joystick_bg_down;

    private int centerX;

    private int centerY;

    private int displayOffsetX;

    private int rockerStepX;
    private int rockerStepY;

    private int bgWidth;
    private int bgHeight;

    // Places the function tagged for the left joystick's left slot at the position the
    // rocker was dropped on; each tag is paired with its partner (odd/even neighbour).
    @SuppressLint("StaticFieldLeak")
    private void animateJoystickReturn2(final float toX, final float toY) {
        // Overwrites the shared static AppConfig.offsetY with the stored tag, defaulting to 0 when
        // nothing is stored. Every branch below reads the tag from this field.
        AppConfig.offsetY = KeyValueStore.getInstanceLegacy(this).getInt2("pref_left_joystick_left_tag", 0);
        int iconRes = getRockerIconRes(AppConfig.offsetY);

        // The partner is the other tag of the same pair: an even tag takes the tag below it and an
        // odd tag the one above, so 3 gives 4 and 4 gives 3. A tag of 0 gives -1.
        int paired = AppConfig.offsetY;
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
                    // below therefore keep these values even if AppConfig.offsetY changes while
                    // they run.
                    final int bgX1 = getRockerBgX(AppConfig.offsetY);
                    final int bgY1 = getRockerBgY(AppConfig.offsetY);
                    // pairedTag1 through pairedTag4 each recompute the same partner value as
                    // paired above.
                    int pairedTag1 = AppConfig.offsetY;
                    if (pairedTag1 % 2 == 0) {
                        pairedTag1--;
                    } else {
                        pairedTag1++;
                    }
                    final int bgX2 = getRockerBgX(pairedTag1);
                    int pairedTag2 = AppConfig.offsetY;
                    if (pairedTag2 % 2 == 0) {
                        pairedTag2--;
                    } else {
                        pairedTag2++;
                    }
                    final int bgY2 = getRockerBgY(pairedTag2);

                    final ImageView rockerImage1 = getRockerImage(AppConfig.offsetY);
                    final View rockerBg1 = getRockerBackground(AppConfig.offsetY);
                    int pairedTag3 = AppConfig.offsetY;
                    if (pairedTag3 % 2 == 0) {
                        pairedTag3--;
                    } else {
                        pairedTag3++;
                    }
                    final ImageView rockerImage2 = getRockerImage(pairedTag3);
                    int pairedTag4 = AppConfig.offsetY;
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
                            // The target is the background origin plus half of getLeftMode on X
                            // and half of getRightMode on Y, using integer division. For example,
                            // with bgX1 = 100 and getLeftMode = 41, the target X is 100 + 20 =
                            // 120.
                            float diffX = Math.abs(this.currentX - ((float) (bgX1 + getLeftMode(JoystickSelfSetActivity.this) / 2)));
                            float diffY = Math.abs(this.currentY - ((float) (bgY1 + getRightMode(JoystickSelfSetActivity.this) / 2)));
                            // The shorter axis gets a proportionally smaller step so both axes
                            // arrive on the same tick. For example, diffX = 30 and diffY = 12 give
                            // stepX = 3 and stepY = 12 / (30 / 3) = 1.2, which is 10 ticks. When
                            // both distances are 0, stepY is 0/0 = NaN, but then no loop below
                            // runs.
                            if (diffX >= diffY) {
                                this.stepX = (float) this.stepCount;
                                this.stepY = diffY / (diffX / ((float) this.stepCount));
                            } else {
                                this.stepX = diffX / (diffY / ((float) this.stepCount));
                                this.stepY = (float) this.stepCount;
                            }
                        }

                        // Steps the rocker towards the centre of its background until both axes have reached it.
                        @Override
                        public Boolean doInBackground(Void... voids) {
                            // Busy-waits on a pool thread and advances at most one step per
                            // elapsed millisecond.
                            long previousTime = System.currentTimeMillis();
                            int targetX = bgX1 + getLeftMode(JoystickSelfSetActivity.this) / 2;
                            int targetY = bgY1 + getRightMode(JoystickSelfSetActivity.this) / 2;
                            // The branch is chosen by which side of the target the start point
                            // lies on. Each comparison is strict, so if the start equals the
                            // target on either axis, no branch runs and no progress is published.
                            if (this.currentX > ((float) targetX) && this.currentY > ((float) targetY)) {
                                // The loop runs while either axis is short of the target. An axis
                                // that has arrived stops moving while the other continues. The
                                // last step can pass the target by up to one step.
                                while (this.currentX > ((float) targetX) || this.currentY > ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > ((float) targetX)) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY > ((float) targetY)) {
                                            this.currentY -= this.stepY;
                                        }
                                        // Positions are truncated to int before being handed to
                                        // the main thread through onProgressUpdate.
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            } else if (this.currentX > ((float) targetX) && this.currentY < ((float) targetY)) {
                                while (this.currentX > ((float) targetX) || this.currentY < ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > ((float) targetX)) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY < ((float) targetY)) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            } else if (this.currentX < ((float) targetX) && this.currentY > ((float) targetY)) {
                                while (this.currentX < ((float) targetX) || this.currentY > ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < ((float) targetX)) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY > ((float) targetY)) {
                                            this.currentY -= this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            } else if (this.currentX < ((float) targetX) && this.currentY < ((float) targetY)) {
                                while (this.currentX < ((float) targetX) || this.currentY < ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < ((float) targetX)) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY < ((float) targetY)) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            }
                            // The result is always true, and onPostExecute does not read it.
                            return Boolean.valueOf(true);
                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            // The task holds a reference to the activity and can outlive it, so
                            // views are touched only while the activity is not destroyed.
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                moveRockerView(JoystickSelfSetActivity.this, (float) values[0].intValue(), (float) values[1].intValue(), rockerBg1, rockerImage1);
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
                            float diffX = Math.abs(this.currentX - ((float) (bgX2 + getLeftMode(JoystickSelfSetActivity.this) / 2)));
                            float diffY = Math.abs(this.currentY - ((float) (bgY2 + getRightMode(JoystickSelfSetActivity.this) / 2)));
                            if (diffX >= diffY) {
                                this.stepX = (float) this.stepCount;
                                this.stepY = diffY / (diffX / ((float) this.stepCount));
                            } else {
                                this.stepX = diffX / (diffY / ((float) this.stepCount));
                                this.stepY = (float) this.stepCount;
                            }
                        }

                        // Steps the rocker towards the centre of its background until both axes have reached it.
                        @Override
                        public Boolean doInBackground(Void... voids) {
                            long previousTime = System.currentTimeMillis();
                            int targetX = bgX2 + getLeftMode(JoystickSelfSetActivity.this) / 2;
                            int targetY = bgY2 + getRightMode(JoystickSelfSetActivity.this) / 2;
                            if (this.currentX > ((float) targetX) && this.currentY > ((float) targetY)) {
                                while (this.currentX > ((float) targetX) || this.currentY > ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > ((float) targetX)) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY > ((float) targetY)) {
                                            this.currentY -= this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            } else if (this.currentX > ((float) targetX) && this.currentY < ((float) targetY)) {
                                while (this.currentX > ((float) targetX) || this.currentY < ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX > ((float) targetX)) {
                                            this.currentX -= this.stepX;
                                        }
                                        if (this.currentY < ((float) targetY)) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            } else if (this.currentX < ((float) targetX) && this.currentY > ((float) targetY)) {
                                while (this.currentX < ((float) targetX) || this.currentY > ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < ((float) targetX)) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY > ((float) targetY)) {
                                            this.currentY -= this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            } else if (this.currentX < ((float) targetX) && this.currentY < ((float) targetY)) {
                                while (this.currentX < ((float) targetX) || this.currentY < ((float) targetY)) {
                                    if (System.currentTimeMillis() - previousTime >= 1) {
                                        previousTime = System.currentTimeMillis();
                                        if (this.currentX < ((float) targetX)) {
                                            this.currentX += this.stepX;
                                        }
                                        if (this.currentY < ((float) targetY)) {
                                            this.currentY += this.stepY;
                                        }
                                        publishProgress(new Integer[]{Integer.valueOf((int) this.currentX), Integer.valueOf((int) this.currentY)});
                                    }
                                }
                            }
                            return Boolean.valueOf(true);
                        }

                        @Override
                        public void onProgressUpdate(Integer... values) {
                            if (!JoystickSelfSetActivity.this.isDestroyed()) {
                                moveRockerView(JoystickSelfSetActivity.this, (float) values[0].intValue(), (float) values[1].intValue(), rockerBg2, rockerImage2);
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
                    // AppConfig.offsetX is kept equal to the value written to
                    // pref_left_joystick_up_tag.
                    AppConfig.offsetX = AppConfig.offsetY;
                    KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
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
                    int offsetX = AppConfig.offsetY;
                    if (offsetX % 2 == 0) {
                        offsetX--;
                    } else {
                        offsetX++;
                    }
                    AppConfig.offsetX = offsetX;
                    KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_up_tag", AppConfig.offsetX);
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
                    // Unlike the other branches, this one replaces AppConfig.offsetY itself, the
                    // field that holds the left rocker's left tag. It calls applyCenteredLayout
                    // above instead of resetLeftHorizontalAndRefresh.
                    int offsetY = AppConfig.offsetY;
                    if (offsetY % 2 == 0) {
                        offsetY--;
                    } else {
                        offsetY++;
                    }
                    AppConfig.offsetY = offsetY;
                    KeyValueStore.getInstanceLegacy(this).putInt2("pref_left_joystick_left_tag", AppConfig.offsetY);
                    return;
                // The tag goes on the right rocker's up slot and its partner on down. The tag
                // itself is stored as the right up tag in both AppConfig.offsetZ and
                // pref_right_joystick_up_tag.
                case 5:
                    right_joystick_img_up.setImageResource(iconRes);
                    right_joystick_img_up.setVisibility(View.VISIBLE);
                    right_joystick_img_down.setImageResource(oppositeIconRes);
                    right_joystick_img_down.setVisibility(View.VISIBLE);
                    right_joystick_bg_up.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_down.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    AppConfig.offsetZ = AppConfig.offsetY;
                    KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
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
                    int offsetZ = AppConfig.offsetY;
                    if (offsetZ % 2 == 0) {
                        offsetZ--;
                    } else {
                        offsetZ++;
                    }
                    AppConfig.offsetZ = offsetZ;
                    KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_up_tag", AppConfig.offsetZ);
                    resetLeftHorizontalAndRefresh();
                    return;
                // The tag goes on the right rocker's left slot and its partner on right. The tag
                // itself is stored as the right left tag in both AppConfig.offsetW and
                // pref_right_joystick_left_tag.
                case 7:
                    right_joystick_img_left.setImageResource(iconRes);
                    right_joystick_img_left.setVisibility(View.VISIBLE);
                    right_joystick_img_right.setImageResource(oppositeIconRes);
                    right_joystick_img_right.setVisibility(View.VISIBLE);
                    right_joystick_bg_left.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    right_joystick_bg_right.setBackgroundResource(R.drawable.shape_dash_rect_solid);
                    AppConfig.offsetW = AppConfig.offsetY;
                    KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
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
                    int offsetW = AppConfig.offsetY;
                    if (offsetW % 2 == 0) {
                        offsetW--;
                    } else {
                        offsetW++;
                    }
                    AppConfig.offsetW = offsetW;
                    KeyValueStore.getInstanceLegacy(this).putInt2("pref_right_joystick_left_tag", AppConfig.offsetW);
                    resetLeftHorizontalAndRefresh();
                    return;
                // Any other index leaves views and stored tags unchanged.
                default:
                    return;
            }
        }
    }

}
