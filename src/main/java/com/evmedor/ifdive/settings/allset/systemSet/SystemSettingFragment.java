/*
 * Builds a settings screen of checkbox rows that flip stored boolean flags in KeyValueStore, plus
 * a Bluetooth mode picker, a compass size radio group and an about link. Dagger injection in
 * onCreate supplies the drone connection and EventBus before a presenter is created. ButterKnife
 * binds the views in onCreateView, and onViewCreated then reads the stored flags to draw the
 * icons, wires focus listeners and hides rows according to AppConfig. Each click handler records
 * its row in focusedIndex and refocuses that button, and onResume refocuses it again. Some changes
 * are also posted on the EventBus (hard or soft solution mode, Bluetooth mode, compass size) or
 * mirrored into AppConfig fields.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.utils.AppConfig;

import org.greenrobot.eventbus.EventBus;

import com.evmedor.ifdive.utils.ActivityUtils;
import app.storage.KeyValueStore;

import javax.inject.Inject;

/**
 * 系统设置
 */
public class SystemSettingFragment extends Fragment implements SystemSettingContract.View2 {
    /**
     * Filled only through setPresenter; the presenter built in onCreate is not stored here by this
     * class itself.
     */
    private SystemSettingContract.Presenter presenter;

    /**
     * Injected in onCreate and passed to the presenter constructor, so injection has to run before
     * that constructor.
     */
    @Inject
    public DroneConnection droneManager;

    @Inject
    public CameraRepository cameraManager;

    /**
     * Carries the solution mode, Bluetooth mode and compass size events posted from this screen.
     */
    @Inject
    public EventBus eventBus;

    /**
     * Checkbox icons: onViewCreated draws each from its stored flag, and each click handler swaps
     * it to match the newly stored value.
     */
    @BindView(R.id.sound_img)
    public ImageView sound_img;

    @BindView(R.id.vibration_img)
    public ImageView vibration_img;


    @BindView(R.id.deletedialog_img)
    public ImageView deletedialog_img;

    @BindView(R.id.lock_3d_viewing_angle_img)
    public ImageView lock_3d_viewing_angle_img;

    @BindView(R.id.safe_operate_img)
    public ImageView safe_operate_img;

    @BindView(R.id.hard_solution_switch_img)
    public ImageView hard_solution_switch_img;


    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only
     * between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Row backgrounds that take the clicks; focus moves between them through requestButtonFocus
     * and the focus listeners.
     */
    @BindView(R.id.sound_btn_bg)
    public ImageButton sound_btn_bg;

    @BindView(R.id.vibration_btn_bg)
    public ImageButton vibration_btn_bg;


    @BindView(R.id.deletedialog_btn_bg)
    public ImageButton deletedialog_btn_bg;

    @BindView(R.id.compass_size_btn_bg)
    public ImageButton compass_size_btn_bg;


    /**
     * Hidden in onViewCreated unless AppConfig.isMaster is set, in which case setupCompassSize
     * drives the radio group.
     */
    @BindView(R.id.fl_compass_size)
    public FrameLayout flCompssSize;

    @BindView(R.id.rg_compass_size)
    public RadioGroup radioGroupSize;

    @BindView(R.id.rbtn_size_big)
    public RadioButton rbtnSizeBig;

    @BindView(R.id.rbtn_size_middle)
    public RadioButton rbtnSizeMiddle;

    @BindView(R.id.rbtn_size_small)
    public RadioButton rbtnSizeSmall;

    @BindView(R.id.lock_3d_viewing_angle_btn_bg)
    public ImageButton lock_3d_viewing_angle_btn_bg;

    @BindView(R.id.safe_operate_btn_bg)
    public ImageButton safe_operate_btn_bg;

    @BindView(R.id.hard_solution_switch_btn_bg)
    public ImageButton hard_solution_switch_btn_bg;

    @BindView(R.id.bluetooth_mode_btn_bg)
    public ImageButton bluetooth_mode_btn_bg;

    @BindView(R.id.about_btn_bg)
    public ImageButton about_btn_bg;

    /**
     * Switched between VISIBLE and GONE together with fl_bluetooth_mode in onViewCreated.
     */
    @BindView(R.id.fl_safe_operate)
    public FrameLayout fl_safe_operate;

    @BindView(R.id.fl_bluetooth_mode)
    public FrameLayout fl_bluetooth_mode;


    /**
     * Shows the text for Bluetooth mode 0 or 1; any other stored value leaves its current text
     * untouched.
     */
    @BindView(R.id.bluetooth_mode_summary)
    public TextView bluetooth_mode_summary;

    private AlertDialog.Builder bluetoothModeDialogBuilder;

    /**
     * Code of the row that last had focus: 1 sound, 2 vibration, 3 delete dialog, 4 3D view lock,
     * 5 Bluetooth mode, 9 hard solution, 10 about, 11 compass size, 12 safe operate. Starts at 1,
     * so the sound row is refocused if nothing else was chosen.
     */
    private int focusedIndex = 1;

    /**
     * Making the button focusable in touch mode lets requestFocusFromTouch give it focus even
     * while the screen is being touched; requestFocusFromTouch leaves touch mode if needed.
     */
    private void requestButtonFocus(ImageButton button) {
        button.setFocusableInTouchMode(true);
        button.requestFocusFromTouch();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields from the app component; droneManager and eventBus are null
        // until this line runs.
        DaggerSystemSettingComponent.builder().appComponent(App.getAppComponent()).build().inject(SystemSettingFragment.this);
        // The presenter receives this view along with the injected connection and bus; this class
        // keeps no reference from the constructor call.
        new SystemSettingPresenter(SystemSettingFragment.this, droneManager, eventBus);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_systemsetting, container,false);
        // Binds every @BindView field and @OnClick method to this view; the returned Unbinder is
        // needed in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restores focus to the row recorded in focusedIndex, which the click handlers and focus
        // listeners keep up to date.
        updateFocusedButton();
    }



    /**
     * Reads the old value, stores its negation, then draws the icon for the new value. Example:
     * never stored reads true, false is stored, and the unchecked icon is shown.
     */
    private void toggleSound(){
        boolean sound = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_sound_key), true);
        KeyValueStore.getInstance().putBoolean(getString(R.string.pref_sound_key), !sound);
        if (sound) {
            sound_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }else {
            sound_img.setImageResource(R.drawable.checkbox_checked_icon);
        }
    }

    @OnClick(R.id.sound_btn_bg)
    public void onClickSound(View v) {
        // Focus is moved before the flag flips, so the clicked row keeps focus whatever the toggle
        // does.
        focusedIndex = 1;
        updateFocusedButton();
        toggleSound();
    }



    @OnClick(R.id.vibration_btn_bg)
    public void onClickVibration(View v) {
        focusedIndex = 2;
        updateFocusedButton();
        // Same flip as toggleSound on the vibration key; a never-stored flag counts as true, so
        // the first click stores false.
        boolean sound = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_vibration_key), true);
        KeyValueStore.getInstance().putBoolean(getString(R.string.pref_vibration_key), !sound);
        if (sound) {
            vibration_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }else {
            vibration_img.setImageResource(R.drawable.checkbox_checked_icon);
        }
    }


    @OnClick(R.id.deletedialog_btn_bg)
    public void onClickDeletedialog(View v) {
        focusedIndex = 3;
        updateFocusedButton();
        // Same flip on the delete dialog key, also defaulting to true, so the icon tests the old
        // value and shows its opposite.
        boolean sound = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_deletedialog_key), true);
        KeyValueStore.getInstance().putBoolean(getString(R.string.pref_deletedialog_key), !sound);
        if (sound) {
            deletedialog_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }else {
            deletedialog_img.setImageResource(R.drawable.checkbox_checked_icon);
        }
    }


    @OnClick(R.id.compass_size_btn_bg)
    public void onClickCompassSize(View v) {
        // Only records and moves focus; size changes come from the radio group listener set in
        // setupCompassSize.
        focusedIndex = 11;
        updateFocusedButton();
    }

    @OnClick(R.id.lock_3d_viewing_angle_btn_bg)
    public void onClicklock_3d_viewing_angle(View v) {
        focusedIndex = 4;
        updateFocusedButton();
        // Unlike the other flags this one defaults to false, so the first click on a never-stored
        // flag stores true and shows the checked icon.
        boolean sound = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_lock_3dviewingangle_key), false);
        KeyValueStore.getInstance().putBoolean(getString(R.string.pref_lock_3dviewingangle_key), !sound);
        if (sound) {
            lock_3d_viewing_angle_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }else {
            lock_3d_viewing_angle_img.setImageResource(R.drawable.checkbox_checked_icon);
        }

        // AppConfig.is3dViewingAngleLocked follows the newly stored value, so it matches the checkbox after each
        // click.
        AppConfig.is3dViewingAngleLocked = !sound;
        KeyValueStore.getInstance().putBoolean(getResources().getString(R.string.pref_lock_3dviewingangle_key), AppConfig.is3dViewingAngleLocked);
    }

    @OnClick(R.id.safe_operate_btn_bg)
    public void onClicksafe_operate_btn_bg(View v) {
        focusedIndex = 12;
        updateFocusedButton();
        // Example: never stored reads true, false is stored, AppConfig.isSafeOperationOn becomes
        // false and the unchecked icon is shown.
        boolean sound = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_safe_operation_key), true);
        KeyValueStore.getInstance().putBoolean(getString(R.string.pref_safe_operation_key), !sound);

        // AppConfig.isSafeOperationOn is set to the new safe operation value before the icon changes.
        AppConfig.isSafeOperationOn = !sound;

        if (sound) {
            safe_operate_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }else {
            safe_operate_img.setImageResource(R.drawable.checkbox_checked_icon);
        }
    }

    @OnClick(R.id.bluetooth_mode_btn_bg)
    public void onClickBluetooth_mode(View v) {
        focusedIndex = 5;
        updateFocusedButton();
        // The literal key passed here must match the one updateBluetoothModeSummary reads, or the
        // summary will not reflect the choice.
        showBluetoothModeDialog(R.array.BluetoothModeArray,"pref_bluetooth_mode_flag");
    }

    @OnClick(R.id.about_btn_bg)
    public void onClickAbout(View v) {
        focusedIndex = 10;
        updateFocusedButton();
        // With no activity found the click only moves focus. The cast expects a
        // PopSettingsActivity host; any other AppCompatActivity throws ClassCastException.
        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) {
            return;
        }
        ((PopSettingsActivity) activity).showAboutPage();
        
    }

    @OnClick(R.id.hard_solution_switch_btn_bg)
    public void onClickhard_solution_switch(View v) {
        focusedIndex = 9;
        updateFocusedButton();

        // A never-stored flag counts as on, so the first click turns it off.
        boolean hardSolutionSwitch = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_hard_solution_key), true);
        KeyValueStore.getInstance().putBoolean(getString(R.string.pref_hard_solution_key), !hardSolutionSwitch);
        if (hardSolutionSwitch) {
            hard_solution_switch_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }else {
            hard_solution_switch_img.setImageResource(R.drawable.checkbox_checked_icon);
        }

        // The event follows the new value, not the old one: an old false means the flag is now
        // true and hard solution mode is posted; an old true posts soft solution mode.
        if (hardSolutionSwitch == false) {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.use.hard.solution.mode"));
        } else {
            eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.use.soft.solution.mode"));
        }

    }

    /**
     * arrayRes is a string array resource whose entries become the dialog items. prefKey is the
     * preference key that receives the picked index.
     */
    private void showBluetoothModeDialog(int arrayRes,String prefKey){
        // Built on getActivity(), so the fragment must be attached when this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The item index, not its text, is what gets stored and posted, so the array order defines
        // the mode numbers.
        final String []items=getResources().getStringArray(arrayRes);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Stores the picked index in the legacy store, the same one
                // updateBluetoothModeSummary reads.
                KeyValueStore.getInstanceLegacy(getActivity()).putInt(prefKey, which);
                // Listeners receive the raw index as the event payload; index 0 maps to the HID
                // summary and 1 to the SPP/BLE summary below.
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bluetooth.mode.event", which));
                // Indexes beyond 1 are still stored and posted, but the summary keeps its previous
                // text.
                switch (which){
                    case 0:
                        bluetooth_mode_summary.setText(R.string.bluetooth_mode_hid);
                        break;
                    case 1:
                        bluetooth_mode_summary.setText(R.string.bluetooth_mode_sppble);
                        break;
                }
                // Dismissed explicitly once the choice is handled.
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial checkbox icons come from the stored flags. Sound, vibration, delete dialog, hard
        // decoding and safe operation count as on when never stored, as the live screen reads
        // them; the 3D view lock counts as off.
        boolean sound = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_sound_key), true);
        boolean vibration = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_vibration_key), true);
        boolean deletedialog = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_deletedialog_key), true);

        boolean hard_solutionswitch = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_hard_solution_key), true);

        boolean lock_3dviewingangle = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_lock_3dviewingangle_key), false);

        boolean safe_operation = KeyValueStore.getInstance().getBoolean(getString(R.string.pref_safe_operation_key), true);


        // Here the icon shows the stored value directly, while the click handlers test the old
        // value and so show its opposite.
        if (sound) {
            sound_img.setImageResource(R.drawable.checkbox_checked_icon);
        }else {
            sound_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }


        if (vibration) {
            vibration_img.setImageResource(R.drawable.checkbox_checked_icon);
        }else {
            vibration_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }

        if (deletedialog) {
            deletedialog_img.setImageResource(R.drawable.checkbox_checked_icon);
        }else {
            deletedialog_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }

        if (lock_3dviewingangle) {
            lock_3d_viewing_angle_img.setImageResource(R.drawable.checkbox_checked_icon);
        }else {
            lock_3d_viewing_angle_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }


        if (safe_operation) {
            safe_operate_img.setImageResource(R.drawable.checkbox_checked_icon);
        }else {
            safe_operate_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }


        if (hard_solutionswitch) {
            hard_solution_switch_img.setImageResource(R.drawable.checkbox_checked_icon);
        }else {
            hard_solution_switch_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }

        // Reads the legacy store so the summary matches the last dialog choice, HID when nothing
        // was stored.
        updateBluetoothModeSummary();

        // Runs before the focus listeners are attached, so focusing the sound row here does not
        // pass through them; focusedIndex keeps its starting value of 1.
        focusSoundButton();
        // From here on, focus moved by keys or touch keeps focusedIndex in step, so onResume can
        // restore the same row.
        setupFocusListeners();

        // The compass size row is only set up when AppConfig.isMaster is set. Otherwise the
        // radio group gets no listener and no button is checked.
        if (AppConfig.isMaster) {
            setupCompassSize();
        } else {
            flCompssSize.setVisibility(View.GONE);
        }

        // The safe operate and bluetooth mode rows are shown only when AppConfig.deviceType is
        // exactly 1.
        if (AppConfig.deviceType == 1) {
            fl_safe_operate.setVisibility(View.VISIBLE);
            fl_bluetooth_mode.setVisibility(View.VISIBLE);
        } else {
            fl_safe_operate.setVisibility(View.GONE);
            fl_bluetooth_mode.setVisibility(View.GONE);
        }

    }

    /**
     * Maps focusedIndex back to its button; codes with no case (6, 7, 8 or anything else) move no
     * focus.
     */
    private void updateFocusedButton() {
        switch (focusedIndex) {
            case 1:
                requestButtonFocus(sound_btn_bg);
                break;
            case 2:
                requestButtonFocus(vibration_btn_bg);
                break;

            case 3:
                requestButtonFocus(deletedialog_btn_bg);
                break;

            case 9:
                requestButtonFocus(hard_solution_switch_btn_bg);
                break;

            case 4:
                requestButtonFocus(lock_3d_viewing_angle_btn_bg);
                break;

            case 10:
                requestButtonFocus(about_btn_bg);
                break;

            case 12:
                requestButtonFocus(safe_operate_btn_bg);
                break;

            case 5:
                requestButtonFocus(bluetooth_mode_btn_bg);
                break;

            case 11:
                requestButtonFocus(compass_size_btn_bg);
                break;

            default:
                break;
        }
    }

    /**
     * Each listener records its row code on gaining focus only; losing focus changes nothing, so
     * the code of the last focused row remains.
     */
    private void setupFocusListeners() {
        sound_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 1;
                }
            }
        });
        vibration_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 2;
                }
            }
        });

        deletedialog_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 3;
                }
            }
        });

        compass_size_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 11;
                }
            }
        });
        lock_3d_viewing_angle_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 4;
                }
            }
        });
        safe_operate_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 12;
                }
            }
        });

        bluetooth_mode_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 5;
                }
            }
        });
        hard_solution_switch_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 9;
                }
            }
        });
        about_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedIndex = 10;
                }
            }
        });
    }

    /**
     * Same as requestButtonFocus(sound_btn_bg): the sound row gets initial focus when the view is
     * created.
     */
    private void focusSoundButton() {
        sound_btn_bg.setFocusableInTouchMode(true);
        sound_btn_bg.requestFocusFromTouch();
    }

    private void updateBluetoothModeSummary() {
        // Uses the key the dialog writes; 0 when never stored, which shows the HID text.
        int mode = KeyValueStore.getInstanceLegacy(getActivity()).getInt("pref_bluetooth_mode_flag", 0);
        switch (mode) {
            case 0:
                bluetooth_mode_summary.setText(R.string.bluetooth_mode_hid);
                break;
            case 1:
                bluetooth_mode_summary.setText(R.string.bluetooth_mode_sppble);
                break;
        }
    }

    private void setupCompassSize() {

        // Attached before the saved size is applied below, so the setChecked call there also fires
        // this listener, which stores the same value again and posts a size changed event.
        radioGroupSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sizes map to stored codes small 0, middle 1, big 2; the same number goes out as
                // the event payload.
                switch (checkedId) {
                    case R.id.rbtn_size_small:
                        KeyValueStore.getInstanceLegacy(getContext()).putInt("compass_display_size_flag", 0);
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.common.compass.size.changed", 0));
                        break;
                    case R.id.rbtn_size_middle:
                        KeyValueStore.getInstanceLegacy(getContext()).putInt("compass_display_size_flag", 1);
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.common.compass.size.changed", 1));

                        break;
                    case R.id.rbtn_size_big:
                        KeyValueStore.getInstanceLegacy(getContext()).putInt("compass_display_size_flag", 2);
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.common.compass.size.changed", 2));

                        break;
                }

            }
        });

        // Defaults to 1, so a never-stored size checks the middle button. Values outside 0 to 2
        // check nothing and post no event.
        int value = KeyValueStore.getInstanceLegacy(getContext()).getInt("compass_display_size_flag", 1);
        switch (value) {
            case 0:
                rbtnSizeSmall.setChecked(true);
                break;
            case 1:
                rbtnSizeMiddle.setChecked(true);

                break;
            case 2:
                rbtnSizeBig.setChecked(true);

                break;
        }
    }

    @Override
    public void setPresenter(SystemSettingContract.Presenter presenter) {
        // The only place the presenter field is assigned.
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view hierarchy is torn down; bound fields
        // must not be touched afterwards.
        unbinder.unbind();
    }
}
