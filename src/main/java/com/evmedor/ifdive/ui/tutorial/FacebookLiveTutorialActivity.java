/*
 * Shows a tutorial page whose content comes from its layout alone. onCreate sets that layout,
 * titles the toolbar, keeps only the title and back button visible, and a back click finishes the
 * activity.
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

public class FacebookLiveTutorialActivity extends BaseActivity {

    @BindView(R.id.txt_left_toolbar)
    public TextView         txt_left_toolbar;
    @BindView(R.id.txt_title_toolbar)
    public TextView         mTxtTitleToolbar;
    @BindView(R.id.btn_operation_back)
    public ImageView        mBtnOperationBack;
    @BindView(R.id.btn_operation_seach)
    public ImageView        btn_operation_seach;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields are used right after this, so they must be bound by then.
        setContentView(R.layout.activity_facebook_livetutorial);
        mTxtTitleToolbar.setText(R.string.facebook_1);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        // Hides the left text and search icon, leaving title and back button.
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);
    }

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        // Ends this screen without setting a result.
        finish();
    }
}
