/*
 * Lets the user bind four handle functions (change capture, lock, diver mode, capture) to six
 * handle keys, and saves the choice in KeyValueStore. Each function's key label is stored under
 * its own pref key, with defaults of L2, START, SELECT and R2. Each key code also has a
 * "pref_keyCode_<code>" entry that holds the name of the function bound to it, or "none" when the
 * key is free. Focusing or clicking one of the four function buttons sets focusedButtonIndex.
 * Clicking a key button then calls assignKeyCode, which takes the key from any function that holds
 * it, frees the function's old key, records the new pair and refreshes which keys are highlighted
 * as free.
 */
package com.evmedor.ifdive.settings.allset.handlekeyselfSet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;

import app.storage.KeyValueStore;

/**
 * ButterKnife.bind in onCreateView fills the public view fields, and unbind in onDestroyView sets
 * them back to null, so they can only be used while the view exists.
 */
public class HandleKeySelfSettingFragment extends Fragment {
    @BindView(R.id.change_capture_btn_bg)
    public LinearLayout change_capture_btn_bg;
    @BindView(R.id.change_capture_tv)
    public TextView change_capture_tv;
    @BindView(R.id.diver_mode_btn_bg)
    public LinearLayout diver_mode_btn_bg;
    @BindView(R.id.diver_mode_tv)
    public TextView diver_mode_tv;
    @BindView(R.id.handle_capture_btn_bg)
    public LinearLayout handle_capture_btn_bg;
    @BindView(R.id.handle_capture_tv)
    public TextView handle_capture_tv;
    @BindView(R.id.handle_l2_tv)
    public TextView handle_l2_tv;
    @BindView(R.id.handle_lock_btn_bg)
    public LinearLayout handle_lock_btn_bg;
    @BindView(R.id.handle_lock_tv)
    public TextView handle_lock_tv;
    @BindView(R.id.handle_r2_tv)
    public TextView handle_r2_tv;
    @BindView(R.id.handle_select_tv)
    public TextView handle_select_tv;
    @BindView(R.id.handle_start_tv)
    public TextView handle_start_tv;
    @BindView(R.id.handle_x_tv)
    public TextView handle_x_tv;
    @BindView(R.id.handle_y_tv)
    public TextView handle_y_tv;
    /**
     * Values 1 to 4 select change capture, lock, diver mode and capture, in that order; the
     * switches in assignKeyCode and focusSelectedButton do nothing for any other value.
     */
    private int focusedButtonIndex = 1; // 默认第一个按钮获得焦点
    /**
     * Kept from onCreateView so that onDestroyView can release the bindings.
     */
    private Unbinder unbinder;

    /**
     * 分配按键码，更新UI和存储状态。
     *
     * @param keyLabel 按键标签，如 "L2", "X" 等。
     * @param keyCode  按键码，如 104, 99 等。
     * @param tv       被点击的按键对应的 TextView。
     */

    private void assignKeyCode(String keyLabel, int keyCode, TextView tv) {
        // 先解除其他功能对该按键的占用
        if (KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_change_capture_keycode", "L2").equals(keyLabel)) {
            // This first step keeps each key bound to at most one function: any function whose
            // stored label equals the clicked key is reset to "None" in both the store and its
            // TextView. Labels use "None", while key-code entries use lowercase "none"; the two
            // must not be mixed.
            change_capture_tv.setText("None");
            KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_change_capture_keycode", "None");

        }
        // The default passed to each getString here must match the one in loadKeyLabels, so a
        // function that was never set still counts as holding its default key.
        if (KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_lock_keycode", "START").equals(keyLabel)) {
            handle_lock_tv.setText("None");
            KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_lock_keycode", "None");

        }
        if (KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_diver_mode_keyCode", "SELECT").equals(keyLabel)) {
            diver_mode_tv.setText("None");
            KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_diver_mode_keyCode", "None");

        }
        if (KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_capture_keyCode", "R2").equals(keyLabel)) {
            handle_capture_tv.setText("None");
            KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_capture_keyCode", "None");

        }



        // Example: lock is focused (2) and holds START, and the user clicks X (99). No function
        // holds X, so case 2 sets pref_keyCode_108 to "none", pref_keyCode_99 to "lock" and
        // pref_lock_keycode to "X". The highlight pass then shows START as free and X as taken. An
        // index outside 1 to 4 skips every write below, but the clearing above still runs.
        switch (focusedButtonIndex) {

            // Clicking the key this function already holds, such as L2, first resets its label to
            // "None" above. clearPreviousKeyBinding then returns early, and 104 is written back to
            // change_capture, so the binding is unchanged.
            case 1: // Change Capture 按钮被选中
// 1. 找到旧绑定的 keyCode 并清除
                clearPreviousKeyBinding(KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_change_capture_keycode", "L2"));


                // 2. 分配新的 keyCode
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_keyCode_" + String.valueOf(keyCode), "change_capture");

                // 3. 更新 UI 和存储的新 keyLabel
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_change_capture_keycode", keyLabel); // 更新存储的新 keyLabel
                change_capture_tv.setText(keyLabel);
                break;

            case 2: // Handle Lock 按钮被选中
// 1. 找到旧绑定的 keyCode 并清除
                clearPreviousKeyBinding(KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_lock_keycode", "START"));


                // 2. 分配新的 keyCode
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_keyCode_" + String.valueOf(keyCode), "lock");

                // 3. 更新 UI 和存储的新 keyLabel
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_lock_keycode", keyLabel); // 更新存储的新 keyLabel
                handle_lock_tv.setText(keyLabel);
                break;

            case 3: // Diver Mode 按钮被选中
                // 1. 找到旧绑定的 keyCode 并清除
                clearPreviousKeyBinding(KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_diver_mode_keyCode", "SELECT"));
                // 2. 分配新的 keyCode
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_keyCode_" + String.valueOf(keyCode), "diver_mode");
                // 3. 更新 UI 和存储的新 keyLabel
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_diver_mode_keyCode", keyLabel); // 更新存储的新 keyLabel

                diver_mode_tv.setText(keyLabel);
                break;

            // Example: capture is focused and holds R2, and the user clicks L2, which change
            // capture holds. The first step sets change capture to "None". This case then writes
            // "none" to the 105 entry and "capture" to the 104 entry.
            case 4: // Handle Capture 按钮被选中
                // 1. 找到旧绑定的 keyCode 并清除
                clearPreviousKeyBinding(KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_capture_keyCode", "R2"));

                // 2. 分配新的 keyCode
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_keyCode_" + String.valueOf(keyCode), "capture");

                // 3. 更新 UI 和存储的新 keyLabel
                KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_capture_keyCode", keyLabel); // 更新存储的新 keyLabel
                handle_capture_tv.setText(keyLabel);
                break;
        }

        // 重新计算高亮显示
        updateKeyHighlights();
    }


    /**
     * Frees the key a function held by writing "none" into that key's pref_keyCode entry;
     * updateKeyHighlights tests for this lowercase value. A label of "None", or any name
     * keyNameToCode does not know, leaves the store unchanged.
     */
    private void clearPreviousKeyBinding(String previousKeyLabel) {
        // 如果旧的 keyLabel 已经是 "None"，则不需要清除
        if ("None".equals(previousKeyLabel) ) {
            return; // 不做任何操作
        }

        // 将旧的 keyLabel 转换回 keyCode
        int previousKeyCode = keyNameToCode(previousKeyLabel);

        // 如果找到了旧的 keyCode，则清除它
        if (previousKeyCode != -1) { // -1 表示无效的 keyCode
            KeyValueStore.getInstanceLegacy(getActivity()).putString("pref_keyCode_" + String.valueOf(previousKeyCode), "none");
        }
    }

    /**
     * Maps a stored label back to the code the click handlers pass for it. These pairs must match
     * those handlers and the keys read in updateKeyHighlights; otherwise a freed key keeps its old
     * entry.
     */
    private int keyNameToCode(String keyName) {
        switch (keyName) {
            case "L2":
                return 104;
            case "R2":
                return 105;
            case "START":
                return 108;
            case "Y":
                return 100;
            case "SELECT":
                return 109;
            case "X":
                return 99;
            default:
                return -1; // 无效的 keyCode
        }
    }

    /**
     * Focus, not clicks, tracks which function is being edited. Gaining focus records the index
     * and gives that function's label the selected background; losing focus restores the plain
     * background.
     */
    private void setFocusListeners() {
        change_capture_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = 1;
                    change_capture_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                } else {
                    // Guards against a focus loss that arrives after unbind has set the field to
                    // null.
                    if (change_capture_tv != null) {
                        change_capture_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                    }
                }
            }
        });

        handle_lock_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = 2;
                    handle_lock_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                } else {
                    if (handle_lock_tv != null) {
                        handle_lock_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                    }
                }
            }
        });

        diver_mode_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = 3;
                    diver_mode_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                } else {
                    if (diver_mode_tv != null) {
                        diver_mode_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                    }
                }
            }
        });

        handle_capture_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = 4;
                    handle_capture_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                } else {
                    if (handle_capture_tv != null) {
                        handle_capture_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                    }
                }
            }
        });
    }


    /**
     * 为给定的按钮背景请求焦点，并确保其在触摸模式下可获得焦点。
     *
     * @param buttonBackground 要设置焦点的LinearLayout背景。
     */
    private void requestLayoutFocus(LinearLayout buttonBackground) {
        // In touch mode a view can only take focus if it is focusable in touch mode.
        // requestFocusFromTouch also leaves touch mode, so the focus shows.
        buttonBackground.setFocusableInTouchMode(true);
        buttonBackground.requestFocusFromTouch();
    }

    private void focusSelectedButton() {
        // Moves focus to the function button for focusedButtonIndex; its focus listener then sets
        // the same index again and applies the selected background.
        switch (focusedButtonIndex) {
            case 1:
                requestLayoutFocus(change_capture_btn_bg);
                break;
            case 2:
                requestLayoutFocus(handle_lock_btn_bg);
                break;
            case 3:
                requestLayoutFocus(diver_mode_btn_bg);
                break;
            case 4:
                requestLayoutFocus(handle_capture_btn_bg);
                break;
        }
    }

    /**
     * 加载并设置按键标签到对应的TextView控件上。
     * 根据存储的键码标签更新UI。
     */

    private void loadKeyLabels() {
        // 加载并设置"change_capture"的键码标签到change_capture_tv上
        String changeCaptureKeyLabel = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_change_capture_keycode", "L2");
        // These defaults match the ones in assignKeyCode, so a store with no saved labels shows
        // L2, START, SELECT and R2.
        change_capture_tv.setText(changeCaptureKeyLabel);

        // 加载并设置"handle_lock"的键码标签到handle_lock_tv上
        String handleLockKeyLabel = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_lock_keycode", "START");
        handle_lock_tv.setText(handleLockKeyLabel);

        // 加载并设置"diver_mode"的键码标签到diver_mode_tv上
        String diverModeKeyLabel = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_diver_mode_keyCode", "SELECT");
        diver_mode_tv.setText(diverModeKeyLabel);

        // 加载并设置"capture"的键码标签到handle_capture_tv上
        String captureKeyLabel = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_capture_keyCode", "R2");
        handle_capture_tv.setText(captureKeyLabel);
    }

    /**
     * A key is highlighted when it is free, that is, when its pref_keyCode entry reads "none". A
     * missing entry counts as taken for L2, R2, START and SELECT, which are the four default
     * function keys. For Y and X, which no function holds by default, a missing entry counts as
     * free.
     */
    private void updateKeyHighlights() {
        // 处理 handle_l2_tv 的高亮状态
        String valueForKey104 = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_keyCode_" + String.valueOf(104), "not_set");
        if ("none".equals(valueForKey104)) {
            handle_l2_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        } else {
            handle_l2_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        }

        // 处理 handle_r2_tv 的高亮状态
        String valueForKey105 = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_keyCode_" + String.valueOf(105), "not_set");
        if ("none".equals(valueForKey105)) {
            handle_r2_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        } else {
            handle_r2_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        }

        // 处理 handle_start_tv 的高亮状态
        String valueForKey108 = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_keyCode_" + String.valueOf(108), "not_set");
        if ("none".equals(valueForKey108)) {
            handle_start_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        } else {
            handle_start_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        }

        // 处理 handle_y_tv 的高亮状态
        String valueForKey100 = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_keyCode_" + String.valueOf(100), "not_set");
        if ("none".equals(valueForKey100) || "not_set".equals(valueForKey100)) { // 如果为none或未设置，则高亮显示
            handle_y_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        } else {
            handle_y_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        }

        // 处理 handle_select_tv 的高亮状态
        String valueForKey109 = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_keyCode_" + String.valueOf(109), "not_set");
        if ("none".equals(valueForKey109)) {
            handle_select_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        } else {
            handle_select_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        }

        // 处理 handle_x_tv 的高亮状态
        String valueForKey99 = KeyValueStore.getInstanceLegacy(getActivity()).getString("pref_keyCode_" + String.valueOf(99), "not_set");
        if ("none".equals(valueForKey99) || "not_set".equals(valueForKey99)) { // 如果为none或未设置，则高亮显示
            handle_x_tv.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        } else {
            handle_x_tv.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_handlekeyselfsetting, container, false);
        // Binding here fills every view field before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels are loaded before the highlights. Listeners are set before the initial focus
        // request, so gaining focus already gives the chosen function its selected background.
        loadKeyLabels();
        updateKeyHighlights();
        setFocusListeners();
        focusSelectedButton();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners. The binding throws if unbind runs twice, so
        // this must stay the only call for each created view.
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
        // focusedButtonIndex survives while the fragment is paused, so resuming returns focus to
        // the function chosen last.
        focusSelectedButton();
    }

    //点击事件修改handle key的按键  start
    @OnClick(R.id.handle_l2_tv)
    public void onClickhandle_l2_tv(View v) {
        // Returning focus to the chosen function before assigning keeps its selected background
        // and leaves focusedButtonIndex on the function being edited. Each handler passes a label
        // and code pair that must match keyNameToCode.
        focusSelectedButton();
        assignKeyCode("L2", 104, handle_l2_tv);
    }

    @OnClick(R.id.handle_r2_tv)
    public void onClickhandle_r2_tv(View v) {
        focusSelectedButton();
        assignKeyCode("R2", 105, handle_r2_tv);
    }

    @OnClick(R.id.handle_start_tv)
    public void onClickhandle_start_tv(View v) {
        focusSelectedButton();
        assignKeyCode("START", 108, handle_start_tv);
    }


    @OnClick(R.id.handle_y_tv)
    public void onClickhandle_y_tv(View v) {
        focusSelectedButton();
        assignKeyCode("Y", 100, handle_y_tv);
    }

    @OnClick(R.id.handle_select_tv)
    public void onClickhandle_select_tv(View v) {
        focusSelectedButton();
        assignKeyCode("SELECT", 109, handle_select_tv);
    }

    @OnClick(R.id.handle_x_tv)
    public void onClickhandle_x_tv(View v) {
        focusSelectedButton();
        assignKeyCode("X", 99, handle_x_tv);
    }

    //点击事件修改handle key的按键  end


    @OnClick(R.id.change_capture_btn_bg)
    public void onClickchange_capture_btn_bg(View v) {
        //设置索引
        focusedButtonIndex = 1;
        // Setting the index directly means the choice holds even when no focus change event
        // follows, for example when the button already has focus.
        focusSelectedButton();
    }

    @OnClick(R.id.handle_lock_btn_bg)
    public void onClickhandle_lock_btn_bg(View v) {
        //设置索引
        focusedButtonIndex = 2;
        focusSelectedButton();
    }

    @OnClick(R.id.diver_mode_btn_bg)
    public void onClickdiver_mode_btn_bg(View v) {
        //设置索引
        focusedButtonIndex = 3;
        focusSelectedButton();
    }

    @OnClick(R.id.handle_capture_btn_bg)
    public void onClickhandle_capture_btn_bg(View v) {
        //设置索引
        focusedButtonIndex = 4;
        focusSelectedButton();
    }

}
