/*
 * Plays a single video in a GSY detail player, with its address, thumbnail and title read from the
 * launching Intent. onCreate inflates the layout, styles the player's title bar, hooks the back
 * button, stores the three extras and then calls initVideoBuilderMode. That base-class call takes
 * its options from getGSYVideoOptionBuilder and applies them to getGSYVideoPlayer, so the extras
 * and player must be set before it.
 */
package com.evmedor.ifdive.sort.teaching;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evmedor.ifdive.R;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class TeachingDetailActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {
    /**
     * Set in onCreate; getGSYVideoPlayer returns null before then.
     */
    private StandardGSYVideoPlayer player;

    private String videoUrl;
    private String thumbnail;
    private String title;

    @Override
    public void clickForFullScreen() { }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Builds a new thumbnail ImageView on every call; Glide loads into it asynchronously, so the
     * image can appear after the player does.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(thumbnail).centerCrop().into(imageView);
        return new GSYVideoOptionBuilder().setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setNeedShowWifiTip(false)
                .setVideoTitle(title)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() { return player; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_detail);
        // 播放界面
        player = findViewById(R.id.detail_player);
        // Title is kept to one line, cut with an ellipsis at the end.
        player.getTitleTextView().setTextSize(16);
        player.getTitleTextView().setEllipsize(TextUtils.TruncateAt.END);
        player.getTitleTextView().setMaxLines(1);
        player.getBackButton().setOnClickListener(v -> onBackClicked(v));
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the Intent lacks.
        videoUrl = intent.getStringExtra("videoUrl");
        thumbnail = intent.getStringExtra("videoThumbnail");
        title = intent.getStringExtra("videoTitle");
        initVideoBuilderMode();
    }
}
