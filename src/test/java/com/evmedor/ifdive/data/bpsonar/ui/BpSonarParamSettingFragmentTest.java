/*
 * Checks the sonar parameter and settings fragments against the RenderAgents of the BpSonarManager
 * singleton. The first test stores low frequency with top range 11, opens the params page, and
 * checks the seek bar maximum and the distance labels before and after switching to high frequency
 * and back. The second calls the range-text helpers with the unit mode set to imperial. The third
 * types into the custom speed-of-sound field of the settings page. Teardown puts back the unit
 * mode, demand, range, environment type and speed of sound, since all of them are shared static or
 * singleton state.
 */
package com.evmedor.ifdive.data.bpsonar.ui;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.evmedor.ifdive.data.bpsonar.model.RenderAgents;
import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.databinding.FragmentBpSonarPraramSettingBinding;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.ContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;

/**
 * Params page: the low-frequency mode reaches 120 m over 12 ranges; switching to high
 * frequency allows 11 and clamps a stored top range to the new maximum.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BpSonarParamSettingFragmentTest {

    @After
    public void tearDown() {
        // Resets the values the tests change so the next test starts from demand 1, range 4,
        // metric units, environment type 0 and a speed of 1500.
        AppConfig.unitMode = 0;
        RenderAgents.Params params = BpSonarManager.INSTANCE.getRenderAgents().currentParams();
        params.setDemand(1);
        params.setDemandRange(4);
        BpSonarManager.INSTANCE.getRenderAgents().getConfig().setEnvType((short) 0);
        BpSonarManager.INSTANCE.getRenderAgents().getConfig().setSpeedOfSound(1500f);
    }

    @Test
    public void highFrequencyClampsTheRange() {
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        RenderAgents.Params params = BpSonarManager.INSTANCE.getRenderAgents().currentParams();
        params.setDemand(1);
        // Demand 1 with range index 11 is the low-frequency top: the seek bar runs 0 to 11, which
        // is 12 ranges, and the label shows "120.0M".
        params.setDemandRange(11);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BpSonarParamSettingFragment fragment = new BpSonarParamSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentBpSonarPraramSettingBinding binding = fragment.getBinding();
        assertEquals(11, binding.seekBarDistance.getMax());
        assertEquals("120.0M", binding.currentDistance.getText().toString());

        // Switching to high frequency sets demand 2 and lowers the stored index from 11 to 10, the
        // new maximum, and the top label reads "40.0M".
        binding.high.performClick();
        assertEquals(2, params.getDemand());
        assertEquals(10, params.getDemandRange());
        assertEquals(10, binding.seekBarDistance.getMax());
        assertEquals("40.0M", binding.maxDistance.getText().toString());

        // Switching back restores a maximum of 11 and a top label of "120.0M".
        binding.lows.performClick();
        assertEquals(11, binding.seekBarDistance.getMax());
        assertEquals("120.0M", binding.maxDistance.getText().toString());
    }

    /** With the imperial unit the range labels show the metres converted to feet. */
    @Test
    public void imperialRangesAreShownInFeet() {
        AppConfig.unitMode = 1;
        // Index 11 at demand 1 is 120 m, and 120 / 0.3048 = 393.70, shown as "393.7ft".
        assertEquals("393.7ft", BpSonarManager.INSTANCE.getRangeText(11, 1));
        assertEquals("1.0ft", BpSonarManager.INSTANCE.getMinRangeText(false));
    }

    /** Settings page, custom water: a speed typed from its decimal point on does not stop the page. */
    @Test
    public void customSpeedOfSoundTakesATypedPoint() {
        ContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BpSonarSettingFragment fragment = new BpSonarSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getBinding().custom.performClick();
        EditText speed = fragment.getBinding().customT;
        // A lone "." is typed first because it is a partial number that still has to be parsed
        // without stopping the page.
        speed.setText(".");
        speed.setText("1480");
        // The value typed last goes straight into the shared config's speed of sound.
        assertEquals(1480f, BpSonarManager.INSTANCE.getRenderAgents().getConfig().getSpeedOfSound(), 0);
    }
}
