/*
 * Pages through all entries returned by DownloadManager, one ImageDetailFragment per entry, with a
 * page indicator and a top bar that image taps toggle. The page-change listener keeps
 * currentPosition, isVideo and currentMedia in step with the shown page. playCurrentVideo reads
 * that position when a fragment's play button is pressed and opens LocalVideoActivity for mp4
 * paths. The start page comes from the intent or, after recreation, from the saved state.
 */
package com.evmedor.ifdive.download.media;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.download.media.video.LocalVideoActivity;
import com.evmedor.ifdive.ui.SimpleBaseActivity;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.StatusBarUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.List;

public class ImagePagerActivity extends SimpleBaseActivity {

    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    /**
     * Intent extra holding the start page; when it is missing, the pager starts at page 0.
     */
    public final String mediaIndexKey = "media_index";
    private HackyViewPager pager;
    private int currentIndex;
    private TextView indicator;
    private boolean onlyOneImage;
    private int currentPosition;
    private boolean isVideo;
    private Progress currentMedia;
    private ImageView backButton;
    private List<Progress> mediaList;
    private LinearLayout topBar;
    /**
     * The indicator is 1-based: position 2 with 5 entries passes 3 and 5 to the format string.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            String text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
            indicator.setText(text);
            updateCurrentMedia(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * currentMedia changes only when the new page is an mp4. On an image page it keeps the last
     * video entry. The type check reads fileName.
     */
    private void updateCurrentMedia(int currentPlayIndex) {
        currentPosition = currentPlayIndex;
        String currentMediaPath = mediaList.get(currentPosition).fileName;
        isVideo = FileUtils.isMp4File(currentMediaPath);
        if (isVideo) {
            currentMedia = mediaList.get(currentPosition);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager_2);
        // Building fails if App.getAppComponent() returns null; the inject call itself changes
        // nothing here.
        DaggerMediaComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        currentIndex = getIntent().getIntExtra(mediaIndexKey, 0);
        onlyOneImage = getIntent().getBooleanExtra("isOnlyOneImage", false);
        enterFullscreen();
        backButton = (ImageView) findViewById(R.id.image_de_pager_top_img);
        pager = (HackyViewPager) findViewById(R.id.pager_showbigimg);
        topBar = (LinearLayout) findViewById(R.id.image_detail_pager_top_ll);
        StatusBarUtils.applyStatusBarPadding(this, topBar);
        // The adapter gets this same list object, so pager positions and mediaList indices match.
        mediaList = DownloadManager.getInstance().getAll();
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(),
                mediaList);
        pager.setAdapter(adapter);
        indicator = (TextView) findViewById(R.id.indicator_showbigimg);
        // The indicator starts at 1 even when the start page is later; onPageSelected corrects it
        // when setCurrentItem moves the pager.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager
                .getAdapter().getCount());
        indicator.setText(text);
        if (onlyOneImage) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        // Added before setCurrentItem so that moving to a non-zero start page fires
        // onPageSelected.
        pager.addOnPageChangeListener(pageChangeListener);
        // A saved position overrides the intent extra after recreation.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
        }
        pager.setCurrentItem(currentIndex);
        // setCurrentItem(0) is no change from the initial page, so no selection callback fires and
        // the current media must be set directly.
        if (currentIndex == 0) {
            updateCurrentMedia(0);
        }

    }

    public void onClickHandle(View view) {
        switch (view.getId()) {
            case R.id.image_de_pager_top_img:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pager's page so onCreate can reopen it after recreation.
        outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
    }

    public void hideTopBar() {
        Animation topOutAnim = AnimationUtils.loadAnimation(
                this, R.anim.push_up_out);
        // setFillAfter holds the bar at the animation's end position until GONE is applied when
        // the animation finishes.
        topOutAnim.setFillAfter(true);
        topBar.startAnimation(topOutAnim);
        topOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                topBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Disabling the bar and the back button blocks presses while it slides out and after.
        topBar.setEnabled(false);
        backButton.setEnabled(false);
    }

    public void toggleTopBar() {
        // Fullscreen is reapplied on every toggle, as well as in onCreate and onPostResume.
        enterFullscreen();
        // Visibility becomes GONE only when the hide animation ends, so a second tap during the
        // slide-out calls hideTopBar again.
        if (topBar.getVisibility() == View.VISIBLE) {
            hideTopBar();
        } else {
            showTopBar();
        }
    }

    public void showTopBar() {
        topBar.setEnabled(true);
        backButton.setEnabled(true);
        // Made visible before the slide-in starts, because a GONE view is not drawn.
        topBar.setVisibility(View.VISIBLE);
        Animation topInAnim = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
        topInAnim.setFillAfter(true);
        topBar.startAnimation(topInAnim);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        enterFullscreen();
    }

    public void playCurrentVideo() {
        // Always uses the current page's entry; its path is filePath. Paths that are not mp4 do
        // nothing.
        currentMedia = mediaList.get(currentPosition);
        String currentMediaPath = currentMedia.filePath;
        Intent intent = new Intent();
        // For a path that is not mp4, the intent is built but never started.
        if (FileUtils.isMp4File(currentMediaPath)) {
            intent.setClass(this, LocalVideoActivity.class);
            intent.putExtra(Intent.EXTRA_INTENT, currentMediaPath);
            startActivity(intent);
        }
    }

    /**
     * Builds a new fragment for each position; the video flag comes from fileName and the shown
     * path from filePath.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The same list object the activity pages through.
         */
        public List<Progress> mediaList;

        public ImagePagerAdapter(FragmentManager fm, List<Progress> mediaList) {
            super(fm);
            this.mediaList = mediaList;
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager.
            return mediaList == null ? 0 : mediaList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String fileName = mediaList.get(position).fileName;
            String path = mediaList.get(position).filePath;
            boolean isVideo = FileUtils.isMp4File(fileName);
            // FragmentStatePagerAdapter can destroy pages and recreate them later, so everything
            // the fragment needs travels in its arguments.
            Fragment fragment = new ImageDetailFragment();
            Bundle args = new Bundle();
            args.putString("filePath", path);
            args.putBoolean("isVideo", isVideo);
            fragment.setArguments(args);
            return fragment;
        }
    }

}
