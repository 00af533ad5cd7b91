/*
 * Shows a static tutorial screen titled from the huya string, reached from LiveTutorialActivity.
 * The only control is a back arrow that closes it. HuyaLiveTutorialActivity_ViewBinding assigns
 * the toolbar fields and routes the back tap to onClickBtn_operation_back.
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

/**
 * 虎牙
 */
public class HuyaLiveTutorialActivity extends BaseActivity {
    /**
     * HuyaLiveTutorialActivity_ViewBinding writes these fields directly, so they must stay
     * non-private.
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
        setContentView(R.layout.activity_huya_livetutorial);

        // These lines use the bound fields, so the fields must be set between setContentView and
        // here, or they throw NullPointerException. Only the title and the back arrow stay
        // visible.
        mTxtTitleToolbar.setText(R.string.huya);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        this.finish();
    }

}
