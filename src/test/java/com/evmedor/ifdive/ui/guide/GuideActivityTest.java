package com.evmedor.ifdive.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.guide.guideHome.CardFragmentAdapter;
import com.evmedor.ifdive.ui.guide.guideHome.GuideHomeActivity;
import com.evmedor.ifdive.ui.guide.guideSort.GuideActivity;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideActivityTest {

    /**
     * The menu guide can't be left by back; its last card shows OK, which closes it and records it
     * as seen for this app version, so the menu doesn't open it again.
     */
    @Test
    public void lastCardsOkClosesTheGuideAndMarksItSeen() {
        // App's start: the store is opened and the installed version noted.
        KeyValueStore.getInstance().importFromSharedPreferences(RuntimeEnvironment.getApplication());
        AppConfig.appVersionCode = 42;
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", true);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        ViewPager pager = activity.findViewById(R.id.guide_viewpager);
        View ok = activity.findViewById(R.id.guide_ok_btn);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, ok.getVisibility());
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ok.getVisibility());

        ok.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(KeyValueStore.getInstance().getBoolean("isFirstInSortAct", true));
        assertEquals(42, KeyValueStore.getInstance().getInt("lastLocalAppVerCode", -1));
    }

    /** Recreated (as on a turn of the phone), the home guide's cards keep their own pages. */
    @Test
    public void theHomeGuidesCardsKeepTheirPagesWhenRecreated() {
        ActivityController<GuideHomeActivity> controller = Robolectric.buildActivity(GuideHomeActivity.class).setup();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ViewPager pager = controller.get().findViewById(R.id.guide_viewpager);
        TextView title = ((CardFragmentAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.guide_vp_adapter_frag_title);
        assertEquals(controller.get().getString(R.string.guide_home_vp_title_2), title.getText().toString());
    }
}
