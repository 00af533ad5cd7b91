/*
 * Custom ConstraintLayout that holds up to three stacked message slots. Each slot is a colored
 * panel with an icon, either one text line or a two-part subtitle row, and a close button.
 * showMessage fills the slot chosen by tipIndex 1 to 3, picks the color and icon from messageType
 * and makes the whole container visible. When a slot is closed by a tap or by a fade-out, it is
 * hidden and its zero-based position, 0 to 2, is reported to MessagePresenter through
 * removeMessageAt. The presenter comes from MessageComponentImpl and also gets connect requests
 * from slot 1's subtitle.
 */
package com.evmedor.ifdive.homenew.message;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.widgets.MvpConstraintLayout;

public class MsgLayout extends MvpConstraintLayout<MessageView, MessagePresenter> implements MessageView {

    /**
     * Kept from the constructor; initViews uses it to load the animations.
     */
    private Context context;
    @BindView(R.id.layout_msg)
    public MsgLayout layout_msg;
    @BindView(R.id.msg_tip_cl)
    public ConstraintLayout msg_tip_cl;
    @BindView(R.id.msg_tip_img)
    public ImageView msg_tip_img;
    @BindView(R.id.msg_tip_title)
    public TextView msg_tip_title;
    @BindView(R.id.msg_tip_content)
    public TextView msg_tip_content;
    @BindView(R.id.msg_tip_subtitle_ll)
    public LinearLayout msg_tip_subtitle_ll;
    @BindView(R.id.msg_tip_subtitle_left)
    public TextView msg_tip_subtitle_left;
    @BindView(R.id.msg_tip_subtitle_right)
    public TextView msg_tip_subtitle_right;
    @BindView(R.id.msg_tip_close_img)
    public ImageView msg_tip_close_img;
    @BindView(R.id.msg_tip_cl_2)
    public ConstraintLayout msg_tip_cl_2;
    @BindView(R.id.msg_tip_img_2)
    public ImageView msg_tip_img_2;
    @BindView(R.id.msg_tip_title_2)
    public TextView msg_tip_title_2;
    @BindView(R.id.msg_tip_content_2)
    public TextView msg_tip_content_2;
    @BindView(R.id.msg_tip_subtitle_ll_2)
    public LinearLayout msg_tip_subtitle_ll_2;
    @BindView(R.id.msg_tip_subtitle_left_2)
    public TextView msg_tip_subtitle_left_2;
    @BindView(R.id.msg_tip_subtitle_right_2)
    public TextView msg_tip_subtitle_right_2;
    @BindView(R.id.msg_tip_close_img_2)
    public ImageView msg_tip_close_img_2;
    @BindView(R.id.msg_tip_cl_3)
    public ConstraintLayout msg_tip_cl_3;
    @BindView(R.id.msg_tip_img_3)
    public ImageView msg_tip_img_3;
    @BindView(R.id.msg_tip_title_3)
    public TextView msg_tip_title_3;
    @BindView(R.id.msg_tip_content_3)
    public TextView msg_tip_content_3;
    @BindView(R.id.msg_tip_subtitle_ll_3)
    public LinearLayout msg_tip_subtitle_ll_3;
    @BindView(R.id.msg_tip_subtitle_left_3)
    public TextView msg_tip_subtitle_left_3;
    @BindView(R.id.msg_tip_subtitle_right_3)
    public TextView msg_tip_subtitle_right_3;
    @BindView(R.id.msg_tip_close_img_3)
    public ImageView msg_tip_close_img_3;
    /**
     * All three slots share one fade-in. Each slot has its own fade-out instance because an
     * Animation holds only one listener, and each listener's end callback hides and removes only
     * its own slot.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private Animation fadeOutAnimation2;
    private Animation fadeOutAnimation3;

    public MsgLayout(Context context) {
        super(context);
        initViews(context);
    }

    public MsgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MsgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // The layout is inflated before the animations load; the @BindView fields stay null until
        // onFinishInflate binds them.
        inflate(getContext(), R.layout.layout_msg, this);

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.msg_view_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.msg_view_out);
        fadeOutAnimation2 = AnimationUtils.loadAnimation(context, R.anim.msg_view_out);
        fadeOutAnimation3 = AnimationUtils.loadAnimation(context, R.anim.msg_view_out);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs every bound field is null, and any show, hide or click path here would
        // throw NullPointerException.
        ButterKnife.bind(this, this);

    }

    @Override
    public MessagePresenter createPresenter() {
        // Each call builds a new component and presenter from the app-wide component.
        return MessageComponentImpl.builder().setComponent(App.getAppComponent()).build().getMessagePresenter();
    }

    /**
     * tipIndex 1, 2 or 3 selects a slot. With any other index no slot changes, but the text cases
     * still make layout_msg visible unless the message is null. Passing isRemove as true skips the
     * fade-in, so the slot content changes without animating. Only types 1000, 4, 5 and 6 are
     * handled; any other type changes nothing at all. For example, type 6 with tipIndex 2 turns
     * slot 2 ff4d4f-colored, shows the error icon and puts message on its content line.
     */
    @Override
    public void showMessage(int messageType, String message, int errCode, int tipIndex, boolean isRemove) {
        // Nothing is shown, and no slot changes, while AppConfig.isMaster is false.
        if (!AppConfig.isMaster) return;
        int color;
        // Default icon: case 5 keeps it, cases 4 and 6 replace it, and case 1000 passes the same
        // icon to showTip explicitly.
        int assetImg = R.mipmap.home_popover__warn;
        switch (messageType) {
            case 1000:   //RemoteControl
                // Shows the fixed connect prompt from showTip, so message is not read and may be
                // null for this type.
                showTip(getResources().getColor(R.color.trans_yellow_70), R.mipmap.home_popover__warn, tipIndex, isRemove);
                layout_msg.setVisibility(View.VISIBLE);
                break;
            case 4:   //正常提示
                color = getResources().getColor(R.color.trans_blue_70);
                assetImg = R.mipmap.home_popover_tip;
                // A null message returns before any slot or container visibility changes, so
                // whatever the slot showed before stays as it was.
                if (message == null) return;
                if (tipIndex == 1) {
                    msg_tip_cl.setVisibility(View.VISIBLE);
                    msg_tip_cl.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img.setImageResource(assetImg);
                    // Text messages hide the subtitle row and show the content line, the reverse
                    // of showTip, so a slot that last held the connect prompt shows only the new
                    // text.
                    msg_tip_subtitle_ll.setVisibility(View.GONE);
                    msg_tip_content.setVisibility(View.VISIBLE);
                    msg_tip_content.setText(message);
                } else if (tipIndex == 2) {
                    msg_tip_cl_2.setVisibility(View.VISIBLE);
                    msg_tip_cl_2.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl_2.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img_2.setImageResource(assetImg);
                    msg_tip_subtitle_ll_2.setVisibility(View.GONE);
                    msg_tip_content_2.setVisibility(View.VISIBLE);
                    msg_tip_content_2.setText(message);
                } else if (tipIndex == 3) {
                    msg_tip_cl_3.setVisibility(View.VISIBLE);
                    msg_tip_cl_3.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl_3.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img_3.setImageResource(assetImg);
                    msg_tip_subtitle_ll_3.setVisibility(View.GONE);
                    msg_tip_content_3.setVisibility(View.VISIBLE);
                    msg_tip_content_3.setText(message);
                }
                // Reached for any tipIndex; with tipIndex 0, for example, the container becomes
                // visible although no slot was filled.
                layout_msg.setVisibility(View.VISIBLE);
                break;
            case 5: //普通警告
                // No icon is chosen in this case, so the default warn icon set above is used.
                color = getResources().getColor(R.color.trans_yellow_70);
                if (message == null) return;
                if (tipIndex == 1) {
                    msg_tip_cl.setVisibility(View.VISIBLE);
                    msg_tip_cl.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img.setImageResource(assetImg);
                    msg_tip_subtitle_ll.setVisibility(View.GONE);
                    msg_tip_content.setVisibility(View.VISIBLE);
                    msg_tip_content.setText(message);
                } else if (tipIndex == 2) {
                    msg_tip_cl_2.setVisibility(View.VISIBLE);
                    msg_tip_cl_2.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl_2.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img_2.setImageResource(assetImg);
                    msg_tip_subtitle_ll_2.setVisibility(View.GONE);
                    msg_tip_content_2.setVisibility(View.VISIBLE);
                    msg_tip_content_2.setText(message);
                } else if (tipIndex == 3) {
                    msg_tip_cl_3.setVisibility(View.VISIBLE);
                    msg_tip_cl_3.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl_3.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img_3.setImageResource(assetImg);
                    msg_tip_subtitle_ll_3.setVisibility(View.GONE);
                    msg_tip_content_3.setVisibility(View.VISIBLE);
                    msg_tip_content_3.setText(message);
                }
                layout_msg.setVisibility(View.VISIBLE);
                break;
            case 6: //普通错误
                // Fills the slot in the same way as the other text cases; only the color resource
                // and the error icon differ.
                color = getResources().getColor(R.color.ff4d4f);
                assetImg = R.mipmap.home_popover_error;
                if (message == null) return;
                if (tipIndex == 1) {
                    msg_tip_cl.setVisibility(View.VISIBLE);
                    msg_tip_cl.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img.setImageResource(assetImg);
                    msg_tip_subtitle_ll.setVisibility(View.GONE);
                    msg_tip_content.setVisibility(View.VISIBLE);
                    msg_tip_content.setText(message);
                } else if (tipIndex == 2) {
                    msg_tip_cl_2.setVisibility(View.VISIBLE);
                    msg_tip_cl_2.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl_2.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img_2.setImageResource(assetImg);
                    msg_tip_subtitle_ll_2.setVisibility(View.GONE);
                    msg_tip_content_2.setVisibility(View.VISIBLE);
                    msg_tip_content_2.setText(message);
                } else if (tipIndex == 3) {
                    msg_tip_cl_3.setVisibility(View.VISIBLE);
                    msg_tip_cl_3.setBackgroundColor(color);
                    if (!isRemove) {
                        msg_tip_cl_3.startAnimation(fadeInAnimation);
                    }
                    msg_tip_img_3.setImageResource(assetImg);
                    msg_tip_subtitle_ll_3.setVisibility(View.GONE);
                    msg_tip_content_3.setVisibility(View.VISIBLE);
                    msg_tip_content_3.setText(message);
                }
                layout_msg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills one slot with the fixed connect prompt: the left subtitle shows the
     * handle_disconnected string and the right one the click_here_to_connect string. The content
     * line is hidden and emptied. In this class only slot 1's right-hand subtitle has a click
     * handler, which calls requestConnect.
     */
    private void showTip(int color, int assetImg, int tipIndex, boolean isRemove) {
        if (tipIndex == 1) {
            msg_tip_cl.setVisibility(View.VISIBLE);
            msg_tip_cl.setBackgroundColor(color);
            if (!isRemove) {
                msg_tip_cl.startAnimation(fadeInAnimation);
            }
            msg_tip_img.setImageResource(assetImg);
            msg_tip_subtitle_ll.setVisibility(View.VISIBLE);
            msg_tip_subtitle_left.setText(R.string.handle_disconnected);
            msg_tip_subtitle_right.setText(R.string.click_here_to_connect);
            msg_tip_content.setVisibility(View.GONE);
            // Emptied so no earlier message text stays in the hidden content line of this slot.
            msg_tip_content.setText("");
        } else if (tipIndex == 2) {
            msg_tip_cl_2.setVisibility(View.VISIBLE);
            msg_tip_cl_2.setBackgroundColor(color);
            if (!isRemove) {
                msg_tip_cl_2.startAnimation(fadeInAnimation);
            }
            msg_tip_img_2.setImageResource(assetImg);
            msg_tip_subtitle_ll_2.setVisibility(View.VISIBLE);
            msg_tip_subtitle_left_2.setText(R.string.handle_disconnected);
            msg_tip_subtitle_right_2.setText(R.string.click_here_to_connect);
            msg_tip_content_2.setVisibility(View.GONE);
            msg_tip_content_2.setText("");
        } else if (tipIndex == 3) {
            msg_tip_cl_3.setVisibility(View.VISIBLE);
            msg_tip_cl_3.setBackgroundColor(color);
            if (!isRemove) {
                msg_tip_cl_3.startAnimation(fadeInAnimation);
            }
            msg_tip_img_3.setImageResource(assetImg);
            msg_tip_subtitle_ll_3.setVisibility(View.VISIBLE);
            msg_tip_subtitle_left_3.setText(R.string.handle_disconnected);
            msg_tip_subtitle_right_3.setText(R.string.click_here_to_connect);
            msg_tip_content_3.setVisibility(View.GONE);
            msg_tip_content_3.setText("");
        }
    }

    @OnClick(R.id.msg_tip_subtitle_right)
    public void onClickmsg_tip_subtitle_right(View view){
        // Asks the presenter to connect; the slot itself stays as it is.
        presenter.requestConnect();

    }

    @OnClick(R.id.msg_tip_close_img)
    public void onClickmsg_tip_close_img(View view){
        // Hides the slot at once without the fade-out and tells the presenter to drop position 0.
        // INVISIBLE, unlike GONE, keeps the slot's space in the layout.
        msg_tip_cl.setVisibility(View.INVISIBLE);
        presenter.removeMessageAt(0);
    }

    @OnClick(R.id.msg_tip_close_img_2)
    public void onClickmsg_tip_close_img_2(View view){
        msg_tip_cl_2.setVisibility(View.INVISIBLE);
        // Slot 2 maps to position 1.
        presenter.removeMessageAt(1);
    }

    @OnClick(R.id.msg_tip_close_img_3)
    public void onClickmsg_tip_close_img_3(View view){
        msg_tip_cl_3.setVisibility(View.INVISIBLE);
        // Slot 3 maps to position 2.
        presenter.removeMessageAt(2);
    }

    @Override
    public void showEmptyState() {
        // Only the container is hidden; each slot keeps its own visibility and content, so the
        // slots come back as they were when showMessage makes the container visible again.
        layout_msg.setVisibility(GONE);
    }

    @Override
    public void clearMessages() {
        // Only slots 2 and 3 are hidden here; slot 1 and the container keep their visibility, and
        // the presenter is not told of any removal.
        msg_tip_cl_2.setVisibility(INVISIBLE);
        msg_tip_cl_3.setVisibility(INVISIBLE);

    }

    @Override
    public void hideFirstMessage() {
        // The slot stays visible while it fades out; it is hidden and position 0 removed only in
        // onAnimationEnd. Each call sets a new listener on the same Animation, so only the most
        // recent listener runs.
        msg_tip_cl.startAnimation(fadeOutAnimation);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs when the fade-out ends; hiding the slot here, not earlier, lets the
                // animation play on a visible view.
                msg_tip_cl.setVisibility(View.INVISIBLE);
                presenter.removeMessageAt(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override
    public void hideSecondMessage() {
        // Uses fadeOutAnimation2 instead of the first slot's animation, so hideFirstMessage cannot
        // replace this slot's end callback.
        msg_tip_cl_2.startAnimation(fadeOutAnimation2);
        fadeOutAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                msg_tip_cl_2.setVisibility(INVISIBLE);
                // The presenter hears of the removal only once the fade has finished, so position
                // 1 stays in its list during the animation.
                presenter.removeMessageAt(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void hideThirdMessage() {
        // fadeOutAnimation3 is kept apart from the other two for the same reason, so each slot's
        // end callback removes only its own position.
        msg_tip_cl_3.startAnimation(fadeOutAnimation3);
        fadeOutAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                msg_tip_cl_3.setVisibility(INVISIBLE);
                // Position 2 is the third slot, matching the close-button handler for slot 3.
                presenter.removeMessageAt(2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
