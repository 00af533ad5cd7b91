/*
 * Hosts a GalleryExtendFragment and the screen furniture around it: a selection menu, a dim
 * overlay, a download fly-in animation and a file repair status card. onCreate binds views,
 * creates the fragment with its own UsbIoManager and records the screen width. The task classes
 * handed to setStorageCallback reach the fragment through the static getFragment accessor, and
 * their onGranted callbacks forward downloads, sharing and picture editing to it. Back presses,
 * pause and resume go to GSYVideoManager first. onDestroy tears down BLE, video playback, the
 * repair spinner and USB.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.usb.UsbIoManager;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.bleOperate.BleRemoteController;
import com.evmedor.ifdive.utils.view.GalleryOperationView;
import com.clj.fastble.BleManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.Subscribe;

public class GalleryExtendActivity extends BaseActivity {
    /**
     * Refers to the same view as fileRepairCard, looked up again by initRepairViews. The binding's
     * unbind does not clear this private copy.
     */
    private CardView repairCard;

    @BindView(R.id.act_dim_bg)
    public View actDimBg;
    private GalleryExtendFragment fragment;
    private UsbIoManager usbIoManager;

    @BindView(R.id.div_view)
    public View divView;

    @BindView(R.id.file_repair_card)
    public CardView fileRepairCard;
    private int screenWidth;

    @BindView(R.id.file_repair_progress_img)
    public ImageView fileRepairProgressImg;
    /**
     * Holds the running spinner so that a new start or a stop can end it, and onDestroy can cancel
     * it.
     */
    private ObjectAnimator repairProgressAnimator;
    /**
     * A single shared instance, so that showRepairing can remove a hide that showRepairDone posted
     * earlier. A fresh Runnable each time could not be matched by removeCallbacks.
     */
    private final HideRepairCardTask hideRepairCardTask = new HideRepairCardTask();

    @BindView(R.id.file_repair_state_img)
    public ImageView fileRepairStateImg;
    private TextView repairStateText;

    @BindView(R.id.gallery_menu_delete)
    public ImageView galleryMenuDelete;

    @BindView(R.id.gallery_menu_download)
    public ImageView galleryMenuDownload;

    @BindView(R.id.gallery_menu_ll)
    public LinearLayout galleryMenuLl;

    @BindView(R.id.gallery_menu_select_num)
    public TextView galleryMenuSelectNum;

    @BindView(R.id.gallery_operationview)
    public GalleryOperationView operationView;

    @BindView(R.id.gallery_pic_download_anim)
    public ImageView galleryPicDownloadAnim;
    private ImageView repairStateImg;
    private ImageView repairProgressImg;
    private TextView repairTimeText;

    @BindView(R.id.file_repair_time_tv)
    public TextView fileRepairTimeTv;

    @BindView(R.id.main_radiogroup)
    public RadioGroup mainRadiogroup;

    @BindView(R.id.file_repair_state_tv)
    public TextView fileRepairStateTv;

    @BindView(R.id.tab_rbo_gallery)
    public RadioButton tabRboGallery;

    @BindView(R.id.tab_rbo_home)
    public RadioButton tabRboHome;

    @BindView(R.id.frag_firm_upgrade_contanier)
    public FrameLayout fragFirmUpgradeContanier;

    @BindView(R.id.frame_container)
    public RelativeLayout frameContainer;

    /**
     * Posted by showRepairing to hide the state text 1.5 s after it appears, while the card itself
     * stays visible.
     */
    class HideRepairStateTask implements Runnable {

        @Override
        public void run() {
            getRepairStateText(GalleryExtendActivity.this).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole repair card. It is posted 2 s after showRepairDone.
     */
    class HideRepairCardTask implements Runnable {

        @Override
        public void run() {
            getRepairCard(GalleryExtendActivity.this).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the flying image when the download animation finishes, so it does not linger as a
     * tiny, faded copy at the target.
     */
    class DownloadAnimListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            GalleryExtendActivity.this.galleryPicDownloadAnim.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Runs off the main thread via shareInBackground. It only constructs a ShareModel, so any work
     * it does happens inside that constructor.
     */
    class ShareModelTask implements Runnable {

        @Override
        public void run() {
            new ShareModel();
        }
    }


    /**
     * Must run before any showRepair call, because those methods dereference these fields;
     * onCreate calls it as its last step.
     */
    private void initRepairViews() {
        this.repairCard = (CardView) findViewById(R.id.file_repair_card);
        this.repairStateImg = (ImageView) findViewById(R.id.file_repair_state_img);
        this.repairProgressImg = (ImageView) findViewById(R.id.file_repair_progress_img);
        this.repairTimeText = (TextView) findViewById(R.id.file_repair_time_tv);
        this.repairStateText = (TextView) findViewById(R.id.file_repair_state_tv);
    }

    /**
     * Ends any spinner already running, then rotates the progress image from 0 to 360 degrees once
     * per second. The repeat count of -1 makes it run forever, and the linear interpolator keeps
     * the speed constant.
     */
    private void startRepairProgressAnim() {
        this.repairProgressImg.setVisibility(View.VISIBLE);
        if (this.repairProgressAnimator != null) {
            this.repairProgressAnimator.end();
        }
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(this.repairProgressImg, "rotation", 0.0f, 360.0f);
        this.repairProgressAnimator = translationXAnim;
        translationXAnim.setRepeatCount(-1);
        this.repairProgressAnimator.setDuration(1000L);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.repairProgressAnimator.setInterpolator(linearInterpolator);
        this.repairProgressAnimator.start();
    }

    /**
     * The null check lets this run even if no spinner was ever started; the image is hidden either
     * way.
     */
    private void stopRepairProgressAnim() {
        if (this.repairProgressAnimator != null) {
            this.repairProgressAnimator.end();
        }
        this.repairProgressImg.setVisibility(View.GONE);
    }

    /**
     * These static accessors let the task classes and inner Runnables reach private state. They
     * return null until onCreate has set the field.
     */
    public static GalleryExtendFragment getFragment(GalleryExtendActivity activity ) {
        return activity.fragment;
    }

    public static TextView getRepairStateText(GalleryExtendActivity galleryExtendActivity) {
        return galleryExtendActivity.repairStateText;
    }

    public static CardView getRepairCard(GalleryExtendActivity galleryExtendActivity) {
        return galleryExtendActivity.repairCard;
    }

    // Moves a shrinking, fading copy of the image along a curved path towards the download target.
    public void animateDownloadImage(String imageUrl, int iEventY, int imageHeight, int imageWidth, int iDownOffset) {
        Glide.with(this).load(imageUrl).placeholder(R.drawable.empty_photo).into(this.galleryPicDownloadAnim);
        this.galleryPicDownloadAnim.setVisibility(View.VISIBLE);
        // Worked example: iEventY 800, imageHeight 200 and iDownOffset 100 give halfHeight -100
        // and targetY 0. The step is then 800/3 = 266, so the Y keyframes are 800, 534, 268, 0.
        // When the touch lies above the target, the step is added instead of subtracted.
        int halfHeight = (-imageHeight) / 2;
        int targetY = halfHeight + iDownOffset;
        // Integer division splits the vertical distance into three legs, and the last leg takes
        // the remainder: in the example the legs are 266, 266 and 268.
        int step = Math.abs(iEventY - targetY) / 3;
        int firstY;
        int secondY;
        if (iEventY > targetY) {
            firstY = iEventY - step;
            secondY = firstY - step;
        } else {
            firstY = iEventY + step;
            secondY = step + firstY;
        }
        // The X keyframes go to 0, then a quarter of the screen, then the centre minus half the
        // image width. For example, screenWidth 1080 and imageWidth 200 give 0, 270, 440. Both
        // divisions truncate as ints before the values become floats.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(this.galleryPicDownloadAnim, "translationX", 0.0f, this.screenWidth / 4, (this.screenWidth * 0.5f) - (imageWidth / 2));
        translationXAnim.setDuration(1000L);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this.galleryPicDownloadAnim, "translationY", iEventY, firstY, secondY, targetY);
        translationYAnim.setDuration(1000L);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this.galleryPicDownloadAnim, "scaleX", 1.0f, 0.5f, 0.01f);
        scaleXAnim.setDuration(1000L);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this.galleryPicDownloadAnim, "scaleY", 1.0f, 0.5f, 0.01f);
        scaleYAnim.setDuration(1000L);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this.galleryPicDownloadAnim, "alpha", 1.0f, 0.5f, 0.1f);
        alphaAnim.setDuration(1000L);
        AnimatorSet animatorSet = new AnimatorSet();
        // All five animators play together over the same 1000 ms, so position, size and fade stay
        // in step.
        animatorSet.play(translationXAnim).with(translationYAnim).with(scaleXAnim).with(scaleYAnim).with(alphaAnim);
        animatorSet.start();
        animatorSet.addListener(new DownloadAnimListener());
    }

    /**
     * Each post method hands BaseActivity.setStorageCallback a callback, and the fragment method
     * runs only when that callback's onGranted is invoked. Here that method is
     * openPictureBeautify(str).
     */
    public void postStringToFragment(String str) {
        setStorageCallback(new SetFragmentStringTask(this, str));
    }

    public void postDetailsToFragment(RvGalleryDetailsEntity entity) {
        setStorageCallback(new SetFragmentDetailsTask(this, entity));
    }

    /**
     * The icon colour and clickability change together, so the grey icon does not respond to taps.
     */
    public void setDeleteEnabled(boolean enabled) {
        if (enabled) {
            this.galleryMenuDelete.setImageResource(R.mipmap.delete_blue);
            this.galleryMenuDelete.setClickable(true);
        } else {
            this.galleryMenuDelete.setImageResource(R.mipmap.delete_gray);
            this.galleryMenuDelete.setClickable(false);
        }
    }

    public void setDownloadEnabled(boolean enabled) {
        if (enabled) {
            this.galleryMenuDownload.setImageResource(R.mipmap.download_blue);
            this.galleryMenuDownload.setClickable(true);
        } else {
            this.galleryMenuDownload.setImageResource(R.mipmap.download_gray);
            this.galleryMenuDownload.setClickable(false);
        }
    }

    public void setSelectedCount(int count) {
        // Example: a count of 3 shows the file_selection string followed by " (3)".
        this.galleryMenuSelectNum.setText(getString(R.string.file_selection) + " (" + count + ")");
    }

    public void hideDimBackground() {
        this.actDimBg.setVisibility(View.GONE);
    }

    public void showDimBackground() {
        this.actDimBg.setVisibility(View.VISIBLE);
    }

    /**
     * Each call starts a new thread, and onResume calls it on every resume.
     */
    public void shareInBackground() {
        new Thread(new ShareModelTask()).start();
    }

    @Override
    public void onBackPressed() {
        // When GSYVideoManager.backFromWindowFull(this) returns true, the back press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.fragment != null) {
            // Scrolling is suppressed in landscape and
            // allowed in every other orientation. Nothing happens before the fragment exists.
            if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                this.fragment.suppressScroll = false;
            } else {
                this.fragment.suppressScroll = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery_extend);
        // Binding has to come before anything that touches the @BindView fields.
        ButterKnife.bind(this);
        App.addActivity(this);
        DaggerGalleryExtendActivityComponent.builder().setComponent(App.getAppComponent()).build().inject(this);
        this.usbIoManager = new UsbIoManager(this);
        // The UsbIoManager is handed over before the add transaction, so the fragment already
        // holds it when it is attached. commit() only schedules that attach.
        GalleryExtendFragment galleryExtendFragment = new GalleryExtendFragment();
        this.fragment = galleryExtendFragment;
        galleryExtendFragment.setUsbManager(this.usbIoManager);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_container, this.fragment).show(this.fragment).commit();
        // Read once here. animateDownloadImage uses it to lay out the horizontal path.
        this.screenWidth = CommonUtils.getScreenWidth(this);
        initRepairViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
        // Disconnects every device through the shared BleManager instance and then destroys it,
        // which affects any other user of that instance.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        GSYVideoManager.releaseAllVideos();
        // cancel stops the endlessly repeating spinner, so it no longer drives the view once the
        // activity is gone.
        if (this.repairProgressAnimator != null) {
            this.repairProgressAnimator.cancel();
        }
        if (this.usbIoManager != null) {
            this.usbIoManager.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // GSYVideoManager.backFromWindowFull gets the first say, then the fragment's handleBack;
        // default handling runs only if both decline. This assumes onCreate has already set
        // fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            if (this.fragment.handleBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Subscribe
    public void receiveMessagEvent(ValueHolder event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells BleRemoteController to stop its horizontal repeats while the screen is paused,
        // before video playback is paused.
        BleRemoteController.getInstance().stopHorizontalRepeats();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        // Called before super.onResume, so a share thread starts on every resume, including the
        // first one after onCreate.
        shareInBackground();
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * When onGranted runs, ResumeFragmentTask calls downloadSelected on the fragment.
     */
    public void postFragmentWork() {
        setStorageCallback(new ResumeFragmentTask(this));
    }

    /**
     * The flag is passed unchanged to the fragment's downloadCurrentEntity.
     */
    public void postFragmentFlag(boolean flag) {
        setStorageCallback(new SetFragmentFlagTask(this, flag));
    }

    /**
     * Shows a blue card with the spinner and the time text. The state text is hidden again after
     * 1.5 s while the card stays up.
     */
    public void showRepairing() {
        this.repairStateImg.setVisibility(View.INVISIBLE);
        this.repairTimeText.setVisibility(View.VISIBLE);
        this.repairStateText.setText(R.string.repairing);
        this.repairStateText.setVisibility(View.VISIBLE);
        this.repairCard.setCardBackgroundColor(getResources().getColor(R.color.sky_blue));
        startRepairProgressAnim();
        this.repairCard.setVisibility(View.VISIBLE);
        // Removing a pending hideRepairCardTask keeps the timeout from an earlier done state from
        // hiding this new repairing card.
        this.mainRadiogroup.removeCallbacks(this.hideRepairCardTask);
        this.mainRadiogroup.postDelayed(new HideRepairStateTask(), 1500L);
    }

    /**
     * Hides the card at once without the done state and reports failure through a snackbar
     * anchored on mainRadiogroup.
     */
    public void showRepairFailed() {
        stopRepairProgressAnim();
        this.repairCard.setVisibility(View.GONE);
        CommonUtils.showSnackbar(this.mainRadiogroup, R.string.repair_failed, 0);
    }

    /**
     * Shows a green card with the state image and no time text. The card hides itself after 2 s
     * through the shared hideRepairCardTask, which a later showRepairing can cancel.
     */
    public void showRepairDone() {
        this.repairStateImg.setVisibility(View.VISIBLE);
        this.repairTimeText.setVisibility(View.GONE);
        this.repairStateText.setVisibility(View.VISIBLE);
        this.repairStateText.setText(R.string.repair_done);
        this.repairCard.setCardBackgroundColor(getResources().getColor(R.color.green_bg));
        stopRepairProgressAnim();
        this.repairCard.setVisibility(View.VISIBLE);
        this.mainRadiogroup.postDelayed(this.hideRepairCardTask, 2000L);
    }
}
