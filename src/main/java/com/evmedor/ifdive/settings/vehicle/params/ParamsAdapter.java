/*
 * Shows vehicle parameters as editable list rows and keeps dirtyCount equal to the number of items
 * whose value differs from the loaded one, as decided by ParamsAdapterItem. setParams fills the
 * list with clean items and resets the count. updateParams merges fresh values, appending unknown
 * names as dirty rows. Typing in a row goes through RowViewHolder.afterTextChanged, which updates
 * the item and the count and reports the count to the DirtyCountListener. getView recycles rows
 * and detaches a holder's listeners while rebinding, and focusedView is shared by all rows so
 * clearFocusedView can hide the keyboard for whichever field last had focus.
 */
package com.evmedor.ifdive.settings.vehicle.params;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ParamsAdapter extends ArrayAdapter<ParamsAdapterItem> {

	/**
	 * Layout resource inflated for every new row in getView, and also handed to ArrayAdapter.
	 */
	private final int rowLayoutRes;
	private final int altRowColor;
	private final LayoutInflater inflater;

	private RowClickListener rowClickListener;
	/**
	 * Value field that currently holds focus, written by RowViewHolder.onFocusChange for every
	 * row; null when none has focus.
	 */
	private View focusedView;
	/**
	 * Changed only when an item moves between clean and dirty, so it counts dirty items rather
	 * than edits; setParams sets it back to 0.
	 */
	private int dirtyCount;
	private DirtyCountListener dirtyCountListener;

	/**
	 * One formatter shared by every adapter and holder; DecimalFormat is not thread-safe, so use
	 * it on one thread. "0.###" prints at most three fraction digits, drops trailing zeros and has
	 * no grouping, e.g. 1.50 prints as 1.5 and 2.0 as 2, with the default locale's decimal
	 * separator.
	 */
	private static final DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();

	static {
		decimalFormat.applyPattern("0.###");
	}

	/**
	 * Fired from a row click with that row's current position and its value field.
	 */
	public interface RowClickListener {
		void onRowClick(int position, EditText valueEditText);
	}

	/**
	 * Notified with the new total after each text edit; updateParams and setParams change the
	 * count without calling it.
	 */
	public interface DirtyCountListener {
		void onDirtyCountChanged(int count);
	}

	/**
	 * Starts from an empty mutable list, which ArrayAdapter then grows and clears through add and
	 * clear.
	 */
	public ParamsAdapter(Context context, int row_layout) {
		this(context, row_layout, new ArrayList<ParamsAdapterItem>());
	}

	public ParamsAdapter(Context context, int row_layout, List<ParamsAdapterItem> items) {
		super(context, row_layout, items);

		dirtyCount = 0;
		rowLayoutRes = row_layout;
		altRowColor = context.getResources().getColor(R.color.paramAltRow);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Focus is cleared first so the field's focus listener, if attached, resets focusedView; then
	 * the soft keyboard for the field's window is hidden. A null view does nothing.
	 */
	private void hideKeyboard(View v) {
		if (v != null) {
			v.clearFocus();

			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * Gives "description (units)", e.g. "Battery voltage" with units "V" yields "Battery voltage
	 * (V)"; no units leaves the description alone, and a null parameter gives an empty label.
	 */
	private String formatRowLabel(Parameter parameter) {
		String label = "";

		if (parameter != null) {
			label = parameter.getDescription();

			if (parameter.getUnits() != null) {
				label += " (" + parameter.getUnits() + ")";
			}
		}

		return label;
	}

	/**
	 * Lets other code parse and format values with the same "0.###" pattern the rows use.
	 */
	public static DecimalFormat getDecimalFormat() {
		return decimalFormat;
	}

	private void addParam(String key, Parameter param) {
		addParamInternal(key, param, false);
	}

	/**
	 * Any exception while building or adding the item is swallowed, so such a parameter is simply
	 * left out of the list.
	 */
	private void addParamInternal(String key, Parameter param, boolean isDirty) {
		try {

			if (isDirty) {
				dirtyCount++;
			}

			ParamsAdapterItem item = new ParamsAdapterItem(param);
			// The flag sets the item's starting state: false for loaded values, true for
			// parameters first seen in an update.
			item.setValue(param.getDisplayValue(), isDirty);
			add(item);

		} catch (Exception e) {
		}
	}

	/**
	 * Called before a row click is reported, so the previously edited field loses focus and its
	 * keyboard closes.
	 */
	public void clearFocusedView() {
		if (focusedView != null) {
			hideKeyboard(focusedView);
			focusedView = null;
		}
	}

	/**
	 * Replaces the whole list in the map's iteration order; every entry is added clean.
	 */
	public void setParams(Map<String, Parameter> vehicleParams) {
		clear();

		Set<Entry<String, Parameter>> paramsSet = vehicleParams.entrySet();
		for (Entry<String, Parameter> param : paramsSet) {
			addParam(param.getKey(), param.getValue());
		}

		// clear removed every earlier row, dirty ones included, so the count restarts at zero to
		// match the new list.
		dirtyCount = 0;
	}

	public void setRowClickListener(RowClickListener rowClickListener) {
		this.rowClickListener = rowClickListener;
	}

	public void setDirtyCountListener(DirtyCountListener listener) {
		this.dirtyCountListener = listener;
	}

	/**
	 * Mutates the caller's map: entries matched to a row are removed and whatever is left is
	 * appended as new dirty rows. Example: rows A and B with a map holding B and C update B in
	 * place, append C as dirty, and leave the map holding only C. Map keys must equal the
	 * parameters' getName values for matching to work.
	 */
	public void updateParams(Map<String, Parameter> updatedParams) {

		if (updatedParams == null || updatedParams.isEmpty()) {
			return;
		}
		// Update values that are different from the ones that are currently
		// set.
		final int len = getCount();
		for (int i = 0; i < len; i++) {

			final ParamsAdapterItem item = getItem(i);

			// remove both finds the update and marks it used, so the append loop below sees only
			// names with no row.
			Parameter updatedParam = updatedParams.remove(item.getParameter().getName());
			if (updatedParam != null) {
				boolean wasDirty = item.isDirty();
				item.setDirtyValue(updatedParam.getDisplayValue());
				// The count moves only on a clean/dirty transition, so updating an already dirty
				// row again leaves it unchanged.
				if (wasDirty && !item.isDirty()) {
					dirtyCount--;
				} else if (!wasDirty && item.isDirty()) {
					dirtyCount++;
				}
			}
		}

		// Add new params to the list
		if (!updatedParams.isEmpty()) {
			for (Entry<String, Parameter> entry : updatedParams.entrySet()) {
				addParamInternal(entry.getKey(), entry.getValue(), true);
			}
		}

		// Redraws rows so restyled and appended items show; the dirty-count listener is not told
		// here.
		notifyDataSetChanged();
	}

	/**
	 * Per-row holder stored as the row view's tag; it is also that row's text watcher, focus
	 * listener and click listener. position is rewritten on every bind, so it always names the
	 * item the row currently shows.
	 */
	public class RowViewHolder implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {
		private int position;
		private TextView nameView;
		private TextView descView;
		private EditText valueEdit;
		private View rowView;

		private RowViewHolder() {
		}

		public TextView getDescView() {
			return descView;
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// A recycled row may still hold a position past the end after the list shrank, e.g.
			// after setParams with fewer entries.
			if (position >= getCount()) {
				return;
			}

			ParamsAdapterItem item = getItem(position);
			boolean wasDirty = item.isDirty();
			// The item compares the typed text with its loaded value to decide whether it is dirty
			// and valid.
			item.setDirtyValue(editable.toString());
			if (wasDirty && !item.isDirty()) {
				dirtyCount--;
			} else if (!wasDirty && item.isDirty()) {
				dirtyCount++;
			}

			if (dirtyCountListener != null) {
				dirtyCountListener.onDirtyCountChanged(dirtyCount);
			}

			// Restyles the row straight away so the valid/invalid look follows each keystroke.
			bindItem(item);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public TextView getNameView() {
			return nameView;
		}
		/**
		 * Parses the field with the shared formatter; text it cannot parse at the start, including
		 * an empty field, gives 0, while "1.5abc" gives 1.5 because parsing stops at the first
		 * character that does not fit.
		 */
		public double getDoubleValue(){
			try {
				return decimalFormat.parse(valueEdit.getText().toString()).doubleValue();
			} catch (ParseException e) {
				return 0;
			}
		}

		public EditText getValueEdit() {
			return valueEdit;
		}

		/**
		 * Dirty rows get a style from their ValueState (any state other than VALID or INVALID
		 * counts as changed) and the dirty background; clean rows get the unchanged style and the
		 * normal background.
		 */
		public void bindItem(ParamsAdapterItem item) {
			int textStyle;
			if (item.isDirty()) {
				final ParamsAdapterItem.ValueState valueState = item.getValueState();
				switch (valueState) {
				case VALID:
					textStyle = R.style.paramValueValid;
					break;
				case INVALID:
					textStyle = R.style.paramValueInvalid;
					break;
				default:
					textStyle = R.style.paramValueChanged;
					break;
				}
				rowView.setBackgroundResource(R.drawable.dirty_params_row_bg);
			} else {
				textStyle = R.style.paramValueUnchanged;
				rowView.setBackgroundResource(R.drawable.params_row_bg);
			}

			valueEdit.setTextAppearance(getContext(), textStyle);
		}

		public void setRowView(View rowView) {
			this.rowView = rowView;
		}

		public void setDescView(TextView descView) {
			this.descView = descView;
		}

		public void setNameView(TextView nameView) {
			this.nameView = nameView;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public void setValueEdit(EditText valueEdit) {
			this.valueEdit = valueEdit;
		}

		@Override
		public void onClick(View v) {
			clearFocusedView();

			if (rowClickListener != null) {
				rowClickListener.onRowClick(position, valueEdit);
			}
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				focusedView = null;
			} else {
				focusedView = v;
			}
		}

	}

	/**
	 * Builds a holder only for a newly inflated row; recycled rows reuse the holder from their
	 * tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowViewHolder rowViewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(rowLayoutRes, parent, false);
			rowViewHolder = new RowViewHolder();
			rowViewHolder.setRowView(convertView);
			rowViewHolder.setNameView((TextView) convertView.findViewById(R.id.params_row_name));
			rowViewHolder.setDescView((TextView) convertView.findViewById(R.id.params_row_desc));
			rowViewHolder.setValueEdit((EditText) convertView.findViewById(R.id.params_row_value));

			convertView.setTag(rowViewHolder);
		} else {
			rowViewHolder = (RowViewHolder) convertView.getTag();
			EditText valueEdit = rowViewHolder.getValueEdit();
			// A recycled field with focus is about to show another item's value, so its focus and
			// keyboard are dropped first.
			if (valueEdit.hasFocus()) {
				hideKeyboard(valueEdit);
			}

			// Listeners come off before setText below, so filling the field is not taken as a user
			// edit of this or the previous item.
			valueEdit.removeTextChangedListener(rowViewHolder);
			valueEdit.setOnFocusChangeListener(null);
		}

		ParamsAdapterItem item = getItem(position);
		Parameter param = item.getParameter();
		rowViewHolder.setPosition(position);
		rowViewHolder.getNameView().setText(param.getName());
		rowViewHolder.getDescView().setText(formatRowLabel(param));
		rowViewHolder.bindItem(item);

		EditText editText = rowViewHolder.getValueEdit();
		editText.setText(param.getDisplayValue());

		convertView.setOnClickListener(rowViewHolder);
		// Watcher and focus listener are attached only after the text is set, so later changes are
		// real edits.
		editText.addTextChangedListener(rowViewHolder);
		editText.setOnFocusChangeListener(rowViewHolder);

		return convertView;
	}
}
