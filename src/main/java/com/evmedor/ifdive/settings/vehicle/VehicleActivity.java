/*
 * Hosts one settings fragment in the vehicle frame layout and chooses it from the screen id
 * carried by the launching intent. handleIntent runs on creation and on each new intent, and
 * replaces the fragment only when none is shown or when the shown one reports a different screen
 * id. The requested id is kept in currentScreenId and written to the saved-state bundle, so it
 * survives recreation.
 */
package com.evmedor.ifdive.settings.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.settings.vehicle.params.ParamsFragment;

public class VehicleActivity extends AppCompatActivity {

	public final static String PACKAGE_NAME = "com.evmedor.ifdive.settings.vehicle";
	public final static String EXTRA_CONFIG_SCREEN_ID = PACKAGE_NAME + ".EXTRA_CONFIG_SCREEN_ID";

	public final static String SCREEN_CALIBRATION = EXTRA_CONFIG_SCREEN_ID + ".calibration";
	public final static String SCREEN_PARAMETERS = EXTRA_CONFIG_SCREEN_ID + ".parameters";

	private String currentScreenId;

	/**
	 * The screen id is not consulted: every id, including null, yields a new ParamsFragment.
	 */
	private Fragment createFragment(String screenId) {
		return new ParamsFragment();
	}

	private Fragment getCurrentFragment() {
		return getSupportFragmentManager().findFragmentById(R.id.frameLayout_vehicle_setting);
	}

	private void handleIntent(Intent intent) {
		String screenId = intent.getStringExtra(EXTRA_CONFIG_SCREEN_ID);
		final Fragment currentFragment = getCurrentFragment();

		// A missing extra gives a null screenId, and equals(null) is false, so the fragment is
		// replaced. Example: the shown fragment reports SCREEN_PARAMETERS; a request for
		// SCREEN_CALIBRATION differs, so it is replaced, while a request for SCREEN_PARAMETERS
		// leaves it in place.
		if (currentFragment == null || !(getScreenIdFor(currentFragment).equals(screenId))) {
			currentScreenId = screenId;
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frameLayout_vehicle_setting, createFragment(screenId)).commit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle);

		// Defaults to the calibration id, then takes any saved id; handleIntent below may
		// overwrite it with the intent's id.
		currentScreenId = SCREEN_CALIBRATION;
		if (savedInstanceState != null) {
			currentScreenId = savedInstanceState.getString(EXTRA_CONFIG_SCREEN_ID, currentScreenId);
		}
		handleIntent(getIntent());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls, including after recreation, return it
		// rather than the first one.
		setIntent(intent);
		handleIntent(intent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_CONFIG_SCREEN_ID, currentScreenId);
	}

	private String getScreenIdFor(Fragment fragment) {
		return SCREEN_PARAMETERS;
	}

}
