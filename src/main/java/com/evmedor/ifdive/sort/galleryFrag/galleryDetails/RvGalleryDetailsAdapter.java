/*
 * Binds gallery entries to RecyclerView rows. Picture items (view types 1 and 3) use one layout
 * and video items (types 2 and 4) use another. Each bind first applies the shared edit-mode
 * visibility. It then fills the type-specific views from the entity: the name, a thumbnail fetched
 * through the GalleryDataSource, size and type labels, and state badges. Depending on the
 * orientation mode, a video row shows either a static thumbnail or an inline GSYVideoPlayer whose
 * callbacks mute, unmute and report errors. Button taps are registered as child clicks, so
 * whatever owns the adapter handles them.
 */
package com.evmedor.ifdive.sort.galleryFrag.galleryDetails;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.data.gallery.GalleryDataSource;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evmedor.ifdive.utils.OrientationSettings;
import util.timefmt.TimeFormatter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RvGalleryDetailsAdapter extends BaseMultiItemQuickAdapter<RvGalleryDetailsEntity, BaseViewHolder> {


    /**
     * Used for Glide loads, drawable lookups, file-size formatting and entering fullscreen; the
     * play-error callback uses the base adapter's mContext instead.
     */
    public Context context = null;
    /**
     * Width of one item in pixels; every row size below, except the landscape inline player, is
     * derived from it.
     */
    private int itemWidth;
    /**
     * Read on every bind, so after changing it the rows must be rebound, for example by notifying
     * the adapter, before the name, rename and remark views change.
     */
    public boolean editMode = false;
    /**
     * Screen width, used only to size the inline player when it is shown outside portrait.
     */
    private int displayWidth;
    /**
     * Turns a file name into its thumbnail, play URL and so on; it is queried again on every bind.
     */
    private GalleryDataSource urlProvider;

    /**
     * Types 1 and 3 share the picture layout and types 2 and 4 share the video layout; convert
     * branches on the same four numbers to decide which buttons and listeners apply.
     */
    public RvGalleryDetailsAdapter(List<RvGalleryDetailsEntity> data, int width, int screenWidth, Context context, GalleryDataSource provider) {
        super(data);
        addItemType(1, R.layout.rv_gallery_details_item_pic);
        addItemType(3, R.layout.rv_gallery_details_item_pic);
        addItemType(2, R.layout.rv_gallery_details_item_video);
        addItemType(4, R.layout.rv_gallery_details_item_video);

        this.itemWidth = width;
        this.displayWidth = screenWidth;
        this.context = context;
        this.urlProvider = provider;
    }

    /**
     * Reached from the fullscreen button through startPlayerFullscreen; the two true arguments are
     * the action-bar and status-bar flags of GSYVideoPlayer's startWindowFullscreen.
     */
    private void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(context, true, true);
    }

    /**
     * RvGalleryDetail item的渲染功能
     */
    @Override
    public void convert(BaseViewHolder helper, RvGalleryDetailsEntity item) {
        // In BaseViewHolder, setGone's second argument means visible: true shows the view and
        // false makes it GONE, so edit mode shows the name, rename and remark views and normal
        // mode removes them.
        if (editMode) {
            helper.setGone(R.id.name, true);
            helper.setGone(R.id.rename, true);
            helper.setGone(R.id.beizhu, true);
        } else {
            helper.setGone(R.id.name, false);
            helper.setGone(R.id.rename, false);
            helper.setGone(R.id.beizhu, false);
        }

        switch (helper.getItemViewType()) {
            case 2:
            case 4:
                //设置播放失败提示
                TextView errorTextView = helper.getView(R.id.item_video_play_error_tv);
                // Reset on every bind because rows are recycled; otherwise an error shown for an
                // earlier item would stay on this one.
                errorTextView.setVisibility(View.GONE);

                // If removing the extension leaves an empty or null result, the full name is shown
                // instead.
                String itemName = FileUtils.removeExtension(item.getName());
                if (!TextUtils.isEmpty(itemName)) {
                    helper.setText(R.id.name, itemName);
                } else {
                    helper.setText(R.id.name, item.getName());
                }

                SampleCoverVideo videoPlayer = helper.getView(R.id.video_item_player);
                ImageView videoPlayer1 = helper.getView(R.id.video_item_player1);  // 竖屏预览
                ImageView videoPlayer2 = helper.getView(R.id.video_item_player2);  // 竖屏预览

                // The same thumbnail path feeds both the static preview and the player's cover
                // below.
                String thumbPath = urlProvider.getThumbnailUrl(item.getName());

                // In mode 1 the inline player is hidden and both image views are shown, but only
                // the first one is sized and loaded here.
                if (OrientationSettings.INSTANCE.getMode() == 1) {
                    videoPlayer.setVisibility(View.GONE);
                    videoPlayer1.setVisibility(View.VISIBLE);
                    videoPlayer2.setVisibility(View.VISIBLE);

                    // The height is a third of the item width and the width is that height scaled
                    // by 1920/1080; with itemWidth 900 the preview is 533 by 300 pixels after
                    // truncation.
                    int itemHWidth = (int) (itemWidth / 3.0 / 1080 * 1920);
                    videoPlayer1.setLayoutParams(new FrameLayout.LayoutParams(itemHWidth, itemWidth / 3));
                    // Both memory and disk caching are skipped, so every bind fetches the
                    // thumbnail from its URL again.
                    Glide.with(context)
                            .load(thumbPath)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.mipmap.empty_photo_2)
                            .centerCrop()
                            .into(videoPlayer1);
                } else {  // 横屏显示视频
                    videoPlayer.setVisibility(View.VISIBLE);
                    videoPlayer1.setVisibility(View.GONE);
                    videoPlayer2.setVisibility(View.GONE);

                    FrameLayout.LayoutParams layoutParams;
                    // In portrait the player fills the row width and is 0.556 of the item width
                    // tall; for itemWidth 1000 the height is 556.
                    if (CommonUtils.isPortrait(context)) {
                        //竖屏时，按照item宽设置视频宽高。取值16:9
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (itemWidth * 0.556f));
                    } else {
                        int width = (int) (displayWidth / 2.0f / 480 * 864);
                        int height = (int) (displayWidth / 2.0f);
                        String sizetext = "width:" + width + ",height:" + height;
                        layoutParams = new FrameLayout.LayoutParams((int) (displayWidth / 2.0f / 480 * 864), (int) (displayWidth / 2.0f));
                    }

                    videoPlayer.setLayoutParams(layoutParams);


                    String TAG = BaseQuickAdapter.TAG;
                    Log.e(TAG, "convert: " + item.getName());
                    // The builder below uses this URL with play caching, with BaseQuickAdapter.TAG
                    // as play tag and the row's adapter position as play position, so the player
                    // manager can tie playback to this row.
                    String url = urlProvider.getPlayUrl(item.getName());
                    Log.e(TAG, "url: " + url);

                    // A fresh ImageView is created on each bind and handed to the player as its
                    // cover, filled with the thumbnail and stretched with FIT_XY.
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    //加载封面
                    Glide.with(context)
                            .load(thumbPath)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.mipmap.empty_photo_2)
                            .centerCrop()
                            .into(imageView);

                    if (imageView.getParent() != null) {
                        ViewGroup viewGroup = (ViewGroup) imageView.getParent();
                        viewGroup.removeView(imageView);
                    }

                    //设置播放地址
                    new GSYVideoOptionBuilder()
                            //增加封面
                            .setIsTouchWiget(false)
                            .setThumbImageView(imageView)
                            .setUrl(url)
                            .setCacheWithPlay(true)
                            .setRotateViewAuto(true)
                            .setLockLand(true)
                            .setPlayTag(TAG)
                            .setShowFullAnimation(true)
                            .setNeedLockFull(true)
                            .setPlayPosition(helper.getAdapterPosition())
                            .setVideoAllCallBack(new GSYSampleCallBack() {

                                // Mutes the shared player manager before preparing, so inline
                                // playback starts silent.
                                @Override
                                public void onStartPrepared(String url, Object... objects) {
                                    super.onStartPrepared(url, objects);
                                    GSYVideoManager.instance().setNeedMute(true);
                                }

                                // Mutes again unless the player is already fullscreen, and hides
                                // any earlier error message once the source is ready.
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);
                                    if (!videoPlayer.isIfCurrentIsFullscreen()) {
                                        //静音
                                        GSYVideoManager.instance().setNeedMute(true);
                                    }
                                    errorTextView.setVisibility(View.GONE);
                                }

                                // Turns sound on for fullscreen and titles the fullscreen player
                                // from objects[0], which must exist and be a String or this
                                // callback throws.
                                @Override
                                public void onEnterFullscreen(String url, Object... objects) {
                                    super.onEnterFullscreen(url, objects);
                                    GSYVideoManager.instance().setNeedMute(false);
                                    videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                }

                                // Shows the playback error text and clears the player manager's
                                // cache for this url, since the builder enabled caching while
                                // playing.
                                @Override
                                public void onPlayError(String url, Object... objects) {
                                    super.onPlayError(url, objects);
                                    errorTextView.setText(R.string.playback_error2);
                                    errorTextView.setVisibility(View.VISIBLE);

                                    videoPlayer.getGSYVideoManager().clearCache(RvGalleryDetailsAdapter.this.mContext, null, url);
                                }
                            })
                            .build(videoPlayer);

                    // The title and back button stay hidden inline; the title is only filled in
                    // when fullscreen is entered.
                    videoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏全屏标题.
                    videoPlayer.getBackButton().setVisibility(View.GONE);   //隐藏返回按钮
                    // The fullscreen button is routed through the adapter's static helper, which
                    // opens fullscreen with both bar flags set.
                    videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {    //全屏功能
                        @Override
                        public void onClick(View v) {
                            startPlayerFullscreen(RvGalleryDetailsAdapter.this, videoPlayer);
                        }
                    });
                    videoPlayer.loadCoverImage(thumbPath, R.drawable.empty_photo);
                }

                // boxType 1 hides the download button, and any other value shows it.
                if (SwitchboxManager.getInstance().boxType == 1) {
                    helper.setGone(R.id.gallery_item_btn_download, false);
                } else {
                    helper.setGone(R.id.gallery_item_btn_download, true);
                }


                // A duration of -1 hides the label; any other value is shown through
                // TimeFormatter.formatDuration.
                if (item.getDuration() == -1) {//根据视频时长进行对应显示
                    helper.setGone(R.id.gallery_item_label_video_duration, false);
                } else {
                    helper.setGone(R.id.gallery_item_label_video_duration, true);
                    helper.setText(R.id.gallery_item_label_video_duration, TimeFormatter.formatDuration(item.getDuration()));
                }

                // Only 2160, 1080 and 720 get their own labels; every other value except -1 is
                // labelled "12M".
                if (item.getVideoRes() == -1) {//根据视频清晰度进行对应显示
                    helper.setGone(R.id.gallery_item_label_video_res, false);
                } else {
                    helper.setGone(R.id.gallery_item_label_video_res, true);
                    int res = item.getVideoRes();
                    switch (res) {
                        case 2160:
                            helper.setText(R.id.gallery_item_label_video_res, "4K");
                            break;
                        case 1080:
                            helper.setText(R.id.gallery_item_label_video_res, "1080P");
                            break;
                        case 720:
                            helper.setText(R.id.gallery_item_label_video_res, "720P");
                            break;
                        default:
                            helper.setText(R.id.gallery_item_label_video_res, "12M");
                            break;
                    }
                }

                // The OSD button is shown only when the entity has a non-null osd part.
                if (item.getOsd() != null) {
                    helper.setGone(R.id.gallery_item_video_osd_btn, true);
                } else {
                    helper.setGone(R.id.gallery_item_video_osd_btn, false);
                }

                // The repair button is shown when any stat of origin, play or osd equals 1, 2 or
                // 3, because the three branches act the same, and it is hidden otherwise. For
                // example, origin 0, play null and osd 2 shows it. Type 4 rows hide it again
                // further down.
                if (item.getOrigin() != null) {
                    if (item.getOrigin().getStat() == 1 ||
                            (item.getPlay() != null && item.getPlay().getStat() == 1)
                            || (item.getOsd() != null && item.getOsd().getStat() == 1)
                    ) {
                        helper.setGone(R.id.gallery_item_btn_mp4_repair, true);
                    } else if (item.getOrigin().getStat() == 2
                            || (item.getPlay() != null && item.getPlay().getStat() == 2)
                            || (item.getOsd() != null && item.getOsd().getStat() == 2)
                    ) {
                        helper.setGone(R.id.gallery_item_btn_mp4_repair, true);
                    } else if (item.getOrigin().getStat() == 3
                            || (item.getPlay() != null && item.getPlay().getStat() == 3)
                            || (item.getOsd() != null && item.getOsd().getStat() == 3)
                    ) {
                        helper.setGone(R.id.gallery_item_btn_mp4_repair, true);
                    } else {
                        helper.setGone(R.id.gallery_item_btn_mp4_repair, false);
                    }

                    // The OSD label follows isWithOsd: true shows it and false removes it.
                    helper.setGone(R.id.gallery_item_label_osd, item.getOrigin().isWithOsd());//根据osd标签显示/隐藏该项

                    // A negative multi shows the slow label, a positive one shows the shrink
                    // label, and zero hides both, so at most one of them is visible.
                    int multi = item.getOrigin().getMulti();

                    if (multi < 0) {
                        helper.setGone(R.id.gallery_item_label_slow, true);
                        helper.setGone(R.id.gallery_item_label_shrink, false);
                    } else if (multi > 0) {
                        helper.setGone(R.id.gallery_item_label_slow, false);
                        helper.setGone(R.id.gallery_item_label_shrink, true);
                    } else {
                        helper.setGone(R.id.gallery_item_label_slow, false);
                        helper.setGone(R.id.gallery_item_label_shrink, false);
                    }
                } else {
                    // Without an origin part, the repair button and all three labels are removed.
                    helper.setGone(R.id.gallery_item_btn_mp4_repair, false);
                    helper.setGone(R.id.gallery_item_label_slow, false);
                    helper.setGone(R.id.gallery_item_label_shrink, false);
                    helper.setGone(R.id.gallery_item_label_osd, false);
                }

                // Any non-null remark, even an empty one, selects the second remark icon.
                if (item.getRemark() != null) {
                    helper.setImageDrawable(R.id.beizhu, context.getDrawable(R.drawable.osd_icon_beizhu_2));
                } else {
                    helper.setImageDrawable(R.id.beizhu, context.getDrawable(R.drawable.osd_icon_beizhu_1));
                }

                // Type 2 rows report taps on the OSD and repair buttons. Type 4 rows report the
                // OSD button but not repair, and hide repair, overriding the stat-based choice
                // above. Both report taps on the static preview.
                if (helper.getItemViewType() == 2) {
                    helper.addOnClickListener(R.id.gallery_item_btn_download)
                            .addOnClickListener(R.id.gallery_item_btn_delete)
                            .addOnClickListener(R.id.gallery_item_video_osd_btn)
                            .addOnClickListener(R.id.rename)
                            .addOnClickListener(R.id.beizhu)
                            .addOnClickListener(R.id.video_item_player1)
                            .addOnClickListener(R.id.gallery_item_btn_mp4_repair);

                    // Formatter.formatFileSize renders the byte count in units suited to the
                    // context's locale.
                    helper.setText(R.id.gallery_item_label_file_size, Formatter.formatFileSize(context, item.getSize()));
                } else {
                    helper.addOnClickListener(R.id.gallery_item_btn_download)
                            .addOnClickListener(R.id.gallery_item_btn_delete)
                            .addOnClickListener(R.id.rename)
                            .addOnClickListener(R.id.beizhu)
                            .addOnClickListener(R.id.video_item_player1)
                            .addOnClickListener(R.id.gallery_item_video_osd_btn);

                    helper.setGone(R.id.gallery_item_btn_mp4_repair, false);

                    helper.setText(R.id.gallery_item_label_file_size, Formatter.formatFileSize(context, item.getSize()));
                }
                break;

            case 1:
            case 3:
                ImageView imageView = helper.getView(R.id.gallery_pic_img);

                String itemName2 = FileUtils.removeExtension(item.getName());
                if (!TextUtils.isEmpty(itemName2)) {
                    helper.setText(R.id.name, itemName2);
                } else {
                    helper.setText(R.id.name, item.getName());
                }

                // Portrait is checked before mode 1 here, the reverse of the video branch. In
                // portrait the height is three quarters of itemWidth in integer math (1000 gives
                // 750). Mode 1 uses the preview ratio above. Otherwise the height is a quarter
                // (1000 gives 250).
                if (CommonUtils.isPortrait(context)) {
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth * 3 / 4));
                } else if (OrientationSettings.INSTANCE.getMode() == 1) {
                    int itemHWidth = (int) (itemWidth / 3.0 / 1080 * 1920);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(itemHWidth, itemWidth / 3));
                } else {
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth / 4));
                }

                String TAG = BaseQuickAdapter.TAG;
                String thumbUrl = urlProvider.getThumbnailUrl(item.getName());;
                Log.e(TAG, "convert: " + thumbUrl);

                // Caches are skipped here too, so each bind reloads the thumbnail from its URL.
                Glide.with(imageView.getContext())
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.empty_photo_2)
                        .centerCrop()
                        .into(imageView);


                // Registered for every picture row, including rows where the burst button is
                // hidden below.
                helper.addOnClickListener(R.id.gallery_pic_burst_btn);

                // Same box rule as for videos: boxType 1 hides share, magic and download, and
                // other values show them.
                if (SwitchboxManager.getInstance().boxType == 1) {
                    helper.setGone(R.id.gallery_item_btn_share, false);
                    helper.setGone(R.id.gallery_item_btn_magic, false);
                    helper.setGone(R.id.gallery_item_btn_download, false);
                } else {
                    helper.setGone(R.id.gallery_item_btn_share, true);
                    helper.setGone(R.id.gallery_item_btn_magic, true);
                    helper.setGone(R.id.gallery_item_btn_download, true);
                }


                Log.e(TAG, "convert: " + item.getName());
                // A list with two or more names is labelled "JPEG+DNG"; otherwise the upper-cased
                // extension is shown, or an empty label when there is none.
                List<String> jpegAndDng_FullPath = item.getJpegAndDng_Name();
                //显示文件类型
                if (jpegAndDng_FullPath != null && jpegAndDng_FullPath.size() >= 2) {
                    helper.setText(R.id.gallery_item_label_file_type, "JPEG+DNG");
                } else {
                    String suff = FileUtils.getExtension(item.getName());
                    Log.e(TAG, "convert: "+suff );
                    String type = null;
                    if (suff != null) {
                        // toUpperCase without a locale uses the default locale's rules.
                        type = suff.toUpperCase();
                    }
                    if (type != null) {
                        helper.setText(R.id.gallery_item_label_file_type, type);
                    } else {
                        helper.setText(R.id.gallery_item_label_file_type, "");
                    }
                }

                //显示故事板
                List<String> burstJpegFullPaths = item.getBurst_Jpeg_subName();
                // Any non-null list, even an empty one, shows the burst label and the count ("0"
                // when empty), and hides rename and remark, overriding the edit-mode choice at the
                // top.
                if (burstJpegFullPaths != null) {
                    helper.setGone(R.id.gallery_item_label_burst, true);
                    helper.setText(R.id.gallery_pic_burst_btn, String.valueOf(burstJpegFullPaths.size()));
                    helper.setGone(R.id.gallery_pic_burst_btn, true);
                    helper.setGone(R.id.rename, false);
                    helper.setGone(R.id.beizhu, false);
                } else {
                    helper.setGone(R.id.gallery_item_label_burst, false);
                    helper.setGone(R.id.gallery_pic_burst_btn, false);
                }

                if (item.getRemark() != null) {
                    helper.setImageDrawable(R.id.beizhu, context.getDrawable(R.drawable.osd_icon_beizhu_2));
                } else {
                    helper.setImageDrawable(R.id.beizhu, context.getDrawable(R.drawable.osd_icon_beizhu_1));
                }

                // Type 1 rows report share and magic taps. Type 3 rows hide those two buttons,
                // overriding the box rule above, and do not register them.
                if (helper.getItemViewType() == 1) {
                    helper.addOnClickListener(R.id.gallery_item_btn_download)
                            .addOnClickListener(R.id.gallery_item_btn_share)
                            .addOnClickListener(R.id.gallery_item_btn_magic)
                            .addOnClickListener(R.id.rename)
                            .addOnClickListener(R.id.beizhu)
                            .addOnClickListener(R.id.gallery_item_btn_delete);
                } else {
                    helper.getView(R.id.gallery_item_btn_magic).setVisibility(View.GONE);
                    helper.getView(R.id.gallery_item_btn_share).setVisibility(View.GONE);

                    helper.addOnClickListener(R.id.gallery_item_btn_download)
                            .addOnClickListener(R.id.rename)
                            .addOnClickListener(R.id.beizhu)
                            .addOnClickListener(R.id.gallery_item_btn_delete);
                }
                // Both picture types end by showing the formatted file size.
                helper.setText(R.id.gallery_item_label_file_size, Formatter.formatFileSize(context, item.getSize()));
                break;

            default:
                // Any other view type only gets its file size set.
                helper.setText(R.id.gallery_item_label_file_size, Formatter.formatFileSize(context, item.getSize()));
                break;
        }
    }

    /**
     * 供匿名内部类获取adapter的上下文
     */
    public static Context contextOf(RvGalleryDetailsAdapter adapter) {
        // Returns the base adapter's mContext, not the context field passed in the constructor.
        return adapter.mContext;
    }

    /**
     * 供匿名内部类调用全屏播放
     */
    public static void startPlayerFullscreen(RvGalleryDetailsAdapter adapter, StandardGSYVideoPlayer videoPlayer) {
        // Lets the fullscreen click listener reach the private startFullscreen.
        adapter.startFullscreen(videoPlayer);
    }


}
