/*
 * Shows a full-screen guide over a darkened background, with a pager of five cards and five
 * indicator dots. onCreate binds the views and builds the adapter. It hands the pager to a
 * ViewPagerHelper that serves as page transformer and also reports page selections, which update
 * the dots. On the last page the dots give way to a confirm button. That button and the close
 * image both call closeGuide, which stores the first-run values before finishing, and Back is
 * swallowed so no other exit skips that step.
 */
package com.evmedor.ifdive.ui.guide.guideHome;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;

import com.evmedor.ifdive.ui.guide.ViewPagerHelper;
import app.storage.KeyValueStore;

public class GuideHomeActivity extends AppCompatActivity {

    @BindView(R.id.guide_viewpager)
    public ViewPager guide_viewpager;

    @BindView(R.id.guide_points_ll)
    public LinearLayout guide_points_ll;
    @BindView(R.id.guide_point_img_1)
    public ImageView guide_point_img_1;
    @BindView(R.id.guide_point_img_2)
    public ImageView guide_point_img_2;
    @BindView(R.id.guide_point_img_3)
    public ImageView guide_point_img_3;
    @BindView(R.id.guide_point_img_4)
    public ImageView guide_point_img_4;
    @BindView(R.id.guide_point_img_5)
    public ImageView guide_point_img_5;

    @BindView(R.id.guide_ok_btn)
    public TextView guide_ok_btn;

    private CardFragmentAdapter adapter;
    private Unbinder unbinder;
    private ViewPagerHelper pageIndicator;

    @OnClick({R.id.guide_close_img, R.id.guide_ok_btn})
    public void onClickguide_close_img(View v) {
        closeGuide();
    }

    /**
     * Both click targets end here; the values are persisted first, then the activity finishes.
     */
    public void closeGuide() {
        saveFirstRunState();
        finish();
    }

    public void saveFirstRunState() {
        // Writes false under isFirstIn and the running app's version code under
        // lastLocalAppVerCode.
        KeyValueStore.getInstance().putBoolean("isFirstIn", false);

        KeyValueStore.getInstance().putInt("lastLocalAppVerCode", AppConfig.appVersionCode);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for as long as the guide is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guide_home);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view. The returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // Applies a black filter with alpha 150 to the background behind the guide.
        BlurBehindBuilder.getInstance().withAlpha(150).withFilterColor(Color.parseColor("#000000")).setBackground(this);

        // The adapter's base elevation comes from converting 2.0 with this activity as context.
        adapter = new CardFragmentAdapter(getSupportFragmentManager(), CommonUtils.dipToPxFloat(2.0F, this));

        // The helper gets both the pager and the adapter; below it becomes the page transformer
        // and receives the selection listener.
        pageIndicator = new ViewPagerHelper(guide_viewpager, adapter);
        pageIndicator.enableScaling(true);

        guide_viewpager.setAdapter(adapter);
        guide_viewpager.setPageTransformer(false, pageIndicator);
        // Keeps up to three pages on each side of the current one. From the middle page, index 2,
        // all five card fragments are attached at once.
        guide_viewpager.setOffscreenPageLimit(3);

        pageIndicator.setOnPageSelectedListener(new ViewPagerHelper.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {

                // Resets everything to the default state first, so moving back from the last page
                // brings the dots back and hides the button.
                guide_points_ll.setVisibility(View.VISIBLE);
                guide_ok_btn.setVisibility(View.GONE);
                guide_point_img_1.setImageResource(R.drawable.guide_point_unselected);
                guide_point_img_2.setImageResource(R.drawable.guide_point_unselected);
                guide_point_img_3.setImageResource(R.drawable.guide_point_unselected);
                guide_point_img_4.setImageResource(R.drawable.guide_point_unselected);
                guide_point_img_5.setImageResource(R.drawable.guide_point_unselected);

                switch (position) {
                    case 0:
                        guide_point_img_1.setImageResource(R.mipmap.ic_guide_point_selected);
                        break;
                    case 1:
                        guide_point_img_2.setImageResource(R.mipmap.ic_guide_point_selected);
                        break;
                    case 2:
                        guide_point_img_3.setImageResource(R.mipmap.ic_guide_point_selected);
                        break;
                    case 3:
                        guide_point_img_4.setImageResource(R.mipmap.ic_guide_point_selected);
                        break;
                    case 4:
                        // Last page: hide the dots and show the confirm button
                        guide_point_img_5.setImageResource(R.mipmap.ic_guide_point_selected);
                        guide_points_ll.setVisibility(View.GONE);
                        guide_ok_btn.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners; unbind throws if it is called a second
        // time.
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The guide can only be left through its own buttons
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
