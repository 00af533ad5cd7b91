/*
 * Presents a list of three tutorial rows under a toolbar titled from tutorial_str. Tapping
 * live_item_rl, camera_page_item_rl or handle_keys_item_rl starts LiveTutorialActivity,
 * CameraPageTutorialActivity or HandleKeysTutorialActivity, and the back arrow closes the list.
 * TutorialListActivity_ViewBinding fills the toolbar fields and routes all four taps to the
 * methods here.
 */
package com.evmedor.ifdive.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;

public class TutorialListActivity extends BaseActivity {
    /**
     * Written directly by TutorialListActivity_ViewBinding. The three rows have no fields here,
     * only click methods.
     */
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;

    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;

    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutoriallist);

        // These calls need the bound fields, so binding must happen after setContentView and
        // before this line.
        mTxtTitleToolbar.setText(R.string.tutorial_str);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        this.finish();
    }

    /**
     * Each row starts its tutorial without finishing the list. HandleKeysTutorialActivity and
     * LiveTutorialActivity close themselves with finish, which returns the user to this list.
     */
    @OnClick(R.id.live_item_rl)
    public void onClickLive_item_rl(View view) {
        startActivity(new Intent(TutorialListActivity.this,LiveTutorialActivity.class));
    }
    @OnClick(R.id.camera_page_item_rl)
    public void onClickCamera_page_item_rl(View view) {
        startActivity(new Intent(TutorialListActivity.this,CameraPageTutorialActivity.class));
    }
    @OnClick(R.id.handle_keys_item_rl)
    public void onClickHandle_keys_item_rl(View view) {
        startActivity(new Intent(TutorialListActivity.this,HandleKeysTutorialActivity.class));
    }
}
