/*
 * Reads the vehicle's parameters through the presenter into a map keyed by name, and hands that
 * map to the list adapter. On the keyboard's done action, it collects the rows whose edited text
 * parses as a number, passes them to the presenter to save, and then reloads the list. The
 * presenter field is set only by setPresenter, so the presenter built in onCreate must call it
 * back before loadParameters first runs in onResume.
 */
package com.evmedor.ifdive.settings.vehicle.params;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The vehicle parameter screen of VehicleActivity: lists the parameters the vehicle has sent, lets
 * each value be edited in its row, and writes the edited rows to the vehicle when an edit is
 * confirmed, then reads the list again.
 */
public class ParamsFragment extends Fragment implements ParamsContract.ParamsView {
	@Inject
	DroneConnection drone;
	@Inject
	EventBus eventBus;

	private ParamsContract.ParamsPresenter presenter;
	private ParamsAdapter adapter;
	private View progressView;
	private View emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DaggerParamsComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
		// The constructed object is not stored here; presenter stays null unless setPresenter
		// receives it.
		new ParamsPresenterImpl(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_params, container, false);
		progressView = view.findViewById(R.id.reload_progress);
		emptyView = view.findViewById(R.id.empty);
		adapter = new ParamsAdapter(getContext(), R.layout.row_params);
		adapter.setRowClickListener(new ParamsAdapter.RowClickListener() {
			@Override
			public void onRowClick(int position, EditText valueEditText) {
				// The done listener is attached only when a row is clicked, so done from a row
				// that was never clicked writes nothing.
				valueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							adapter.clearFocusedView();
							writeParameters();
						}
						// Returning false leaves the action unconsumed, so the editor's default
						// handling of done still runs.
						return false;
					}
				});
				valueEditText.requestFocus();
			}
		});
		((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so the list is read again each time the screen comes back.
		loadParameters();
	}

	@Override
	public void setPresenter(ParamsContract.ParamsPresenter presenter) {
		this.presenter = presenter;
	}

	public void loadParameters() {
		progressView.setVisibility(View.VISIBLE);
		// Keyed by name, so when two parameters share a name the one read last is kept.
		Map<String, Parameter> params = new HashMap<String, Parameter>();
		for (Parameter param : presenter.loadParams(drone.getVehicle()).getParameters()) {
			params.put(param.getName(), param);
		}
		adapter.setParams(params);
		adapter.notifyDataSetChanged();
		progressView.setVisibility(View.GONE);
		// An empty read shows the empty view instead of a blank list.
		emptyView.setVisibility(params.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Writes every valid edited row; rows whose text is no number are left as they are.
	 */
	public void writeParameters() {
		List<Parameter> edited = new ArrayList<Parameter>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ParamsAdapterItem item = adapter.getItem(i);
			// Clean rows are skipped, and so are rows whose text does not parse in full. For
			// example, 1.5 is sent but 1.5x is not.
			if (item.isDirty() && item.getValueState() == ParamsAdapterItem.ValueState.VALID) {
				Parameter param = item.getParameter();
				try {
					// getValueState only reports validity, so the number is parsed again here; the
					// new Parameter keeps the old name and type.
					double value = ParamsAdapter.getDecimalFormat().parse(item.getDirtyValue()).doubleValue();
					edited.add(new Parameter(param.getName(), value, param.getType()));
				} catch (java.text.ParseException ignored) {
				}
			}
		}
		// Saves even when no row was edited, passing an empty list; loadParameters then reads the
		// list from the vehicle again.
		presenter.saveParams(drone.getVehicle(), new ParamsResult(edited));
		loadParameters();
	}
}
