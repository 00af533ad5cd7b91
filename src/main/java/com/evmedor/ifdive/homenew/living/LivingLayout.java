/*
 * Custom ConstraintLayout that shows live-stream status: a ball icon, a net-speed label and the
 * container around them. Every constructor inflates the same layout, onFinishInflate binds the
 * child views with ButterKnife, and createPresenter builds a LivingPresenter through
 * DaggerLivingComponent. The presenter then drives the view through the LivingView calls:
 * showConnected when the live stream starts, blinkBall on each one-second tick, showDisconnected
 * on pause and hideLayout on stop.
 */
package com.evmedor.ifdive.homenew.living;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.widgets.MvpConstraintLayout;

public class LivingLayout extends MvpConstraintLayout<LivingView, LivingPresenter> implements LivingView {

    @BindView(R.id.img_live_ball)
    public ImageView img_live_ball;
    @BindView(R.id.text_live_net_speed)
    public TextView text_live_net_speed;
    @BindView(R.id.layout_living)
    public ConstraintLayout layout_living;


    public LivingLayout(Context context) {
        super(context);
        initView();

    }

    public LivingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public LivingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }
    /**
     * Shared by all three constructors; inflating into this makes the layout's views children of
     * this view.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_living, this);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields; until this runs they are null and any LivingView call would
        // throw NullPointerException.
        ButterKnife.bind(this, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the tick timer once the view leaves the window; presenter can still be null if it
        // was never created.
        if(presenter != null){
            presenter.cancelTimer();
        }
    }

    @Override
    public LivingPresenter createPresenter() {
        return DaggerLivingComponent.builder().setAppComponent(App.getAppComponent()).build().getPresenter();
    }

    @Override
    public void blinkBall() {
        if (img_live_ball.getVisibility() == VISIBLE) {
            img_live_ball.setVisibility(INVISIBLE);
        } else {
            img_live_ball.setVisibility(VISIBLE);
            img_live_ball.setImageResource(R.drawable.live_ball_green_icon);
        }
        // A null speed is shown as 0KB/s instead.
        if(handler.NetSpeedHolder.speed == null){
            text_live_net_speed.setText("0KB/s");
        }else{
            text_live_net_speed.setText(handler.NetSpeedHolder.speed);
        }

    }

    @Override
    public void showConnected() {
        layout_living.setVisibility(VISIBLE);
        img_live_ball.setImageResource(R.drawable.live_ball_green_icon);

    }

    @Override
    public void showDisconnected() {
        // The timer is cancelled before the red icon is set, so no further ticks are scheduled to
        // blink the ball back to green.
        if(presenter != null){
            presenter.cancelTimer();
        }
        layout_living.setVisibility(VISIBLE);
        img_live_ball.setVisibility(VISIBLE);
        img_live_ball.setImageResource(R.drawable.live_ball_red_icon);
        text_live_net_speed.setText("0KB/s");

    }

    @Override
    public void hideLayout() {
        // GONE, unlike INVISIBLE, also gives up the layout's space until showConnected or
        // showDisconnected makes it visible again.
        layout_living.setVisibility(GONE);
    }
}
