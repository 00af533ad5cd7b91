package com.evmedor.ifdive.settings.vehicle.params;

import java.text.ParseException;
import java.text.ParsePosition;

/**
 * A parameter row: the vehicle's value and the text the user typed. The row is dirty while the
 * text differs from the vehicle's value; a dirty text is valid when it reads as a number.
 */
public class ParamsAdapterItem {
	public enum ValueState {
		VALID, INVALID
	}

	private final Parameter parameter;
	private String dirtyValue;

	public ParamsAdapterItem(Parameter parameter) {
		this.parameter = parameter;
	}

	public Parameter getParameter() {
		return parameter;
	}

	public void setValue(String value, boolean isDirty) {
		dirtyValue = isDirty ? value : null;
	}

	public void setDirtyValue(String value) {
		dirtyValue = parameter.getDisplayValue().equals(value) ? null : value;
	}

	public String getDirtyValue() {
		return dirtyValue;
	}

	public boolean isDirty() {
		return dirtyValue != null;
	}

	public ValueState getValueState() {
		try {
			ParsePosition position = new ParsePosition(0);
			ParamsAdapter.getDecimalFormat().parse(dirtyValue, position);
			if (position.getIndex() == 0 || position.getIndex() != dirtyValue.length()) {
				throw new ParseException(dirtyValue, position.getIndex());
			}
			return ValueState.VALID;
		} catch (ParseException | NullPointerException e) {
			return ValueState.INVALID;
		}
	}
}
