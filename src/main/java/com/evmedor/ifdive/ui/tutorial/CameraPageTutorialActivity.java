/*
 * Shows the camera page tutorial: a toolbar with a title and back button, and a text block that
 * mixes three string resources with two inline icons. onCreate sets the layout before touching any
 * bound view, then builds the text by appending strings and image spans strictly in order. The
 * back button closes the activity.
 */
package com.evmedor.ifdive.ui.tutorial;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;

public class CameraPageTutorialActivity extends BaseActivity {

    @BindView(R.id.txt_left_toolbar)
    public TextView         txt_left_toolbar;
    @BindView(R.id.txt_title_toolbar)
    public TextView         mTxtTitleToolbar;
    @BindView(R.id.btn_operation_back)
    public ImageView        mBtnOperationBack;
    @BindView(R.id.btn_operation_seach)
    public ImageView        btn_operation_seach;
    @BindView(R.id.camerapage_tutorial_tv)
    public TextView camerapage_tutorial_tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields used below must be bound by the time this call returns, or the next lines hit
        // null.
        setContentView(R.layout.activity_camerapage_tutorial);
        mTxtTitleToolbar.setText(R.string.camera_page_title);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        // Hides the left text and search icon so the toolbar shows only the title and back button.
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);
        // Order builds the final text as desc_1, icon, desc_2, icon, desc_3; the spaces keep each
        // icon apart from the neighbouring words.
        camerapage_tutorial_tv.append(getString(R.string.camerapage_tutorial_desc_1)+" ");
        appendIconSpan(R.mipmap.help_course_home3_1);
        camerapage_tutorial_tv.append(" "+getString(R.string.camerapage_tutorial_desc_2)+" ");
        appendIconSpan(R.mipmap.help_course_home3_2);
        camerapage_tutorial_tv.append(" "+getString(R.string.camerapage_tutorial_desc_3));
    }

    // Appends the given drawable inline as a single-character image span
    private void appendIconSpan(int resId){
        // The single space is the character the image span replaces, so the span covers index 0 to
        // 1.
        SpannableString span = new SpannableString(" ");
        Drawable drawable = getResources().getDrawable(resId);
        // ImageSpan draws using the drawable's bounds, so without them the icon would have zero
        // size; intrinsic size keeps the resource's own dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // ALIGN_BOTTOM lines the icon up with the bottom of the text line.
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after from being drawn inside the span.
        span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        camerapage_tutorial_tv.append(span);
    }

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        // Closes only this screen; no result is returned.
        finish();
    }
}
