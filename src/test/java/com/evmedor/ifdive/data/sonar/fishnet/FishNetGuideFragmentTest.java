/*
 * Shows FishNetGuideFragment with the guide flag set in KeyValueStore, then clicks through its
 * steps. The test checks which panels are visible at each step, and that "don't remind" clears
 * both the view model's flag and the stored flag.
 */
package com.evmedor.ifdive.data.sonar.fishnet;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evmedor.ifdive.databinding.FragmentFishNetGuideBinding;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.storage.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Step guide: the cage-mode guide walks exit, setting and pause (and back), and "don't
 * remind" closes it for good.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FishNetGuideFragmentTest {

    @Test
    public void guideStepsAndDontRemind() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // MMKV must be initialized before KeyValueStore is used.
        MMKV.initialize(activity);
        // The flag is set to true first so that the guide shows.
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_FISH_NET_DETECTION_GUIDE, true);
        FishNetGuideFragment fragment = new FishNetGuideFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The idle runs the main-looper work posted while the fragment started.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity-scoped view model is the same instance the fragment uses.
        FishNetGuideViewModel viewModel = ViewModelProviders.of(activity).get(FishNetGuideViewModel.class);
        assertTrue(viewModel.getIsShowGuide().getValue());

        FragmentFishNetGuideBinding binding = fragment.getBinding();
        binding.tvExitNext.performClick();
        assertEquals(View.VISIBLE, binding.llSettingDialog.getVisibility());
        assertEquals(View.GONE, binding.llExitDialog.getVisibility());
        // "Previous" on the setting step returns to the exit step.
        binding.tvSettingPrevious.performClick();
        assertEquals(View.VISIBLE, binding.llExitDialog.getVisibility());
        binding.tvExitNext.performClick();
        // The test moves forward again, through exit to setting and then to pause.
        binding.tvSettingNext.performClick();
        assertEquals(View.VISIBLE, binding.llPauseDialog.getVisibility());
        assertEquals(View.VISIBLE, binding.llFishNetPause.getVisibility());
        // The setting panel is hidden as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, binding.llFishNetSetting.getVisibility());

        binding.tvPauseDontRemind.performClick();
        assertFalse(viewModel.getIsShowGuide().getValue());
        // The read uses a default of true, so false means false was actually stored.
        assertFalse(KeyValueStore.getInstance().getBoolean(KeyValueStore.SHOW_FISH_NET_DETECTION_GUIDE, true));
    }
}
