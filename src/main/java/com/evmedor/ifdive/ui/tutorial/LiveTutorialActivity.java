/*
 * Chooses one of three tutorial layouts by the device's language, then sets the shared toolbar to
 * the live_course title with a back arrow. Each of five tapped items opens its own platform
 * tutorial screen. LiveTutorialActivity_ViewBinding fills the toolbar fields and wires the back
 * button and the five items to the click methods here.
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

import java.util.Locale;

/**
 * 直播教程
 */
public class LiveTutorialActivity extends BaseActivity {
    /**
     * Assigned directly by LiveTutorialActivity_ViewBinding. The five platform items have no
     * fields and are reached only through their click methods.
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
        // getLanguage returns only the language part. For example, zh_CN and zh_TW both give "zh"
        // and the Chinese layout, ru_RU gives the Russian one, and de_DE falls back to English.
        // Every variant must define all bound ids, or binding throws.
        String language = Locale.getDefault().getLanguage();
        if ("zh".equals(language)){
            setContentView(R.layout.activity_livetutorial_zh);
        }else if ("ru".equals(language)){
            setContentView(R.layout.activity_livetutorial_ru);
        }else {
            setContentView(R.layout.activity_livetutorial_en);
        }

        // Runs after a layout is chosen, so the bound fields point into whichever variant was set.
        mTxtTitleToolbar.setText(R.string.live_course);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

    }

    /**
     * finish closes this screen.
     */
    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        this.finish();
    }

    /**
     * Each item handler starts its platform screen without finishing this one.
     */
    @OnClick(R.id.douyu_tv)
    public void onClickDouyu_tv(View view) {
        startActivity(new Intent(LiveTutorialActivity.this,DouyuLiveTutorialActivity.class));
    }

    @OnClick(R.id.panda_tv)
    public void onClickPanda_tv(View view) {
        startActivity(new Intent(LiveTutorialActivity.this,PandaLiveTutorialActivity.class));
    }

    @OnClick(R.id.huya_tv)
    public void onClickHuya_tv(View view) {
        startActivity(new Intent(LiveTutorialActivity.this,HuyaLiveTutorialActivity.class));
    }

    @OnClick(R.id.facebook_tv)
    public void onClickFacebook_tv(View view) {
        startActivity(new Intent(LiveTutorialActivity.this,FacebookLiveTutorialActivity.class));
    }

    @OnClick(R.id.youtube_tv)
    public void onClickYoutube_tv(View view) {
        startActivity(new Intent(LiveTutorialActivity.this,YoutubeLiveTutorialActivity.class));
    }


}
