package com.evmedor.ifdive.settings.vehicle.params;

/**
 * One vehicle parameter as the parameter screen shows it. The tree holds no parameter metadata, so
 * description and units stay empty.
 */
public class Parameter {
	private final String name;
	private final double value;
	private final int type;

	public Parameter(String name, double value, int type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public double getValue() {
		return value;
	}

	public int getType() {
		return type;
	}

	public String getDescription() {
		return "";
	}

	public String getUnits() {
		return null;
	}

	public String getDisplayValue() {
		return ParamsAdapter.getDecimalFormat().format(value);
	}
}
