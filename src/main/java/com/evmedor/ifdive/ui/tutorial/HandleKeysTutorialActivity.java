/*
 * Shows a static key-instructions screen under the shared toolbar, titled from handle_keys_title.
 * Its only live control is a back arrow that closes the screen.
 * HandleKeysTutorialActivity_ViewBinding fills the four toolbar fields and sends back taps to
 * onClickBtn_operation_back.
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
 * 操作按键说明
 */
public class HandleKeysTutorialActivity extends BaseActivity {
    /**
     * Assigned directly by HandleKeysTutorialActivity_ViewBinding, so these fields must not be
     * private.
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
        setContentView(R.layout.activity_handlekeys_tutorial);

        // The bound fields are read right after setContentView, so they must be assigned by this
        // point, or each call throws NullPointerException. Hiding the left text and the search
        // icon leaves only the title and the back arrow.
        mTxtTitleToolbar.setText(R.string.handle_keys_title);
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
