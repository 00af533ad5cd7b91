/*
 * Shows a fixed tutorial screen from the layout activity_youtube_livetutorial. The toolbar gets
 * its title from a string resource and a visible back icon that closes the screen, and its left
 * text and search icon are hidden.
 */
package com.evmedor.ifdive.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;

public class YoutubeLiveTutorialActivity  extends BaseActivity {

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }


    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;


    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;

    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;

    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View v){
        // Finishing is the only action here, and no result is set for the calling screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar fields are used right after this call, so they must already be bound to
        // views by this point or the next lines fail on null.
        setContentView(R.layout.activity_youtube_livetutorial);
        mTxtTitleToolbar.setText(R.string.youtube_1);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

    }
}
