/*
 * Pairs a presenter that loads a vehicle's parameters into a ParamsResult and sends them back,
 * with a view that only receives its presenter.
 */
package com.evmedor.ifdive.settings.vehicle.params;

import com.evmedor.ifdive.data.drone.DroneCallbacks.Vehicle;

import com.evmedor.ifdive.base.BaseCallback;
import com.evmedor.ifdive.base.BasePresenter;

public interface ParamsContract {
	public interface ParamsPresenter extends BasePresenter {
		ParamsResult loadParams(Vehicle vehicle);

		void saveParams(Vehicle vehicle, ParamsResult params);
	}

	public interface ParamsView extends BaseCallback<ParamsPresenter> {
	}
}
