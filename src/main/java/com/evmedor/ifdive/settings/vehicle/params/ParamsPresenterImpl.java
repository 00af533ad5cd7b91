/*
 * Converts a connected vehicle's ParamMessage map into Parameter objects for the screen, and sends
 * edited parameters back as one ParamMessage each. The constructor registers itself with the view
 * when one is given, and start does nothing.
 */
package com.evmedor.ifdive.settings.vehicle.params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evmedor.ifdive.data.drone.DroneCallbacks.Vehicle;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;

public class ParamsPresenterImpl implements ParamsContract.ParamsPresenter {
	private ParamsContract.ParamsView view;

	public ParamsPresenterImpl(ParamsContract.ParamsView view) {
		this.view = view;
		if (view != null) {
			view.setPresenter(this);
		}
	}

	@Override
	public ParamsResult loadParams(Vehicle vehicle) {
		// A null or disconnected vehicle gives an empty result rather than null.
		if (vehicle == null || !vehicle.isConnected()) {
			return new ParamsResult();
		}

		// Keyed by name, so when two messages share a name the one seen last wins; messages
		// without a name are dropped, and the result's order follows the HashMap.
		final Map<String, Parameter> params = new HashMap<String, Parameter>();
		for (ParamMessage mavParam : vehicle.getParameters().values()) {
			if (mavParam.getName() != null) {
				Parameter param = new Parameter(mavParam.getName(), mavParam.getValue(),
						mavParam.getType());
				params.put(mavParam.getName(), param);
			}
		}
		return new ParamsResult(new ArrayList<Parameter>(params.values()));
	}

	@Override
	public void saveParams(Vehicle vehicle, ParamsResult result) {
		if (vehicle == null) {
			return;
		}

		// A null result or an empty parameter list sends nothing.
		if (result == null) {
			return;
		}
		List<Parameter> params = result.getParameters();
		if (params.isEmpty()) {
			return;
		}

		// Sends one message per parameter in list order; nothing here checks whether the vehicle
		// accepted them.
		for (Parameter param : params) {
			vehicle.sendParameter(
					new ParamMessage(param.getName(), param.getValue(), param.getType()));
		}
	}

	@Override
	public void start() {
	}
}
