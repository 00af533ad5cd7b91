/*
 * Shows a four-card guide over a blurred backdrop and records, on closing, that it has been seen.
 * onCreate builds the adapter and gives both pager and adapter to ViewPagerHelper, which
 * transforms pages and reports selections back to update the page dots. The back key is consumed,
 * so only the close image or the OK button, both routed to finishGuide, leave the guide.
 */
package com.evmedor.ifdive.ui.guide.guideSort;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;

import app.storage.KeyValueStore;
import com.evmedor.ifdive.ui.guide.ViewPagerHelper;

public class GuideActivity extends BaseActivity {
	private Unbinder unbinder;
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
	@BindView(R.id.guide_ok_btn)
	public TextView guide_ok_btn;


	private CardGuideAdapter adapter;
	private ViewPagerHelper viewPagerHelper;

	@OnClick({R.id.guide_close_img, R.id.guide_ok_btn})
	public void onClickguide_close_img(View view) {
		finishGuide();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		unbinder = ButterKnife.bind(this);
		BlurBehindBuilder.getInstance()
				.withAlpha(150)
				.withFilterColor(Color.parseColor("#000000"))
				.setBackground(this);
		// Base card elevation: 2dp converted to pixels for this screen's density.
		adapter = new CardGuideAdapter(getSupportFragmentManager(), CommonUtils.dipToPxFloat(2.0F, this));
		viewPagerHelper = new ViewPagerHelper(guide_viewpager, adapter);
		viewPagerHelper.enableScaling(true);
		guide_viewpager.setAdapter(adapter);
		guide_viewpager.setPageTransformer(false, viewPagerHelper);
		// With four pages, a limit of three keeps every page alive, so each card view exists for
		// the page transformer.
		guide_viewpager.setOffscreenPageLimit(3);
		viewPagerHelper.setOnPageSelectedListener(new ViewPagerHelper.OnPageSelectedListener() {
			@Override
			public void onPageSelected(int position) {
				// Resets the dot row and all four dots before highlighting the one for the
				// selected page.
				guide_points_ll.setVisibility(View.VISIBLE);
				guide_ok_btn.setVisibility(View.GONE);
				guide_point_img_1.setImageResource(R.drawable.guide_point_unselected);
				guide_point_img_2.setImageResource(R.drawable.guide_point_unselected);
				guide_point_img_3.setImageResource(R.drawable.guide_point_unselected);
				guide_point_img_4.setImageResource(R.drawable.guide_point_unselected);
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
						// On the last page the dots give way to the OK button; swiping back to an
						// earlier page restores them through the reset above.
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
		// Releases the bound views and click listeners once the activity is torn down.
		unbinder.unbind();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		switch (keyCode) {
			// Because back is consumed, this key neither dismisses the guide nor marks it as
			// shown.
			case KeyEvent.KEYCODE_BACK:
				return true;
			default:
				return super.onKeyDown(keyCode, keyEvent);
		}
	}

	public void finishGuide() {
		markGuideShown();
		this.finish();
	}

	
	/**
	 * Stores the guide flag as false and the current app version code in the key-value store.
	 */
	public void markGuideShown() {
		KeyValueStore
				.getInstance().putBoolean("isFirstInSortAct", false);
		KeyValueStore.getInstance().putInt("lastLocalAppVerCode", AppConfig.appVersionCode);
	}
}
