package com.evmedor.ifdive.settings.vehicle.params;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters read from, or to be written to, the vehicle.
 */
public class ParamsResult {
	private final List<Parameter> parameters;

	public ParamsResult() {
		this(new ArrayList<Parameter>());
	}

	public ParamsResult(List<Parameter> parameters) {
		this.parameters = parameters;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}
}
