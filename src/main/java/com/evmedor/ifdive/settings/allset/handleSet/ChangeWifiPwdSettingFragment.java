/*
 * Lets the user enter a new Wi-Fi password, checks it on each text change and sends it to a device
 * on the loopback host over HTTP. The text watcher keeps validPassword and the confirm button's
 * enabled state in step with the field, so validPassword is non-null only while the whole text
 * matches pwdPattern. A confirm click sends that value as a JSON body through the Wi-Fi API from
 * ApiFactory. On success it toasts and closes the hosting PopSettingsActivity; on failure it only
 * toasts.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.evmedor.ifdive.utils.ActivityUtils;
import io.reactivex.Observable;

public class ChangeWifiPwdSettingFragment extends Fragment {

    /**
     * 确定按钮
     */
    @BindView(R.id.tv_confirm_button)
    public TextView tv_confirm_button;
    /**
     * 新Wifi密码输入框
     */
    @BindView(R.id.et_new_wifi_pwd)
    public EditText et_new_wifi_pwd;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Accepts 8 to 20 characters from letters, digits and underscore: "abc_1234" passes, "abc
     * 1234" fails on the space and "abc1234" fails with only 7 characters.
     */
    private Pattern pwdPattern;

    /**
     * Last field text that matched pwdPattern, or null when the field is empty or fails the
     * pattern; confirm sends only this value.
     */
    private String validPassword;

    private void sendPassword(String paramWifiPwd) {
        String url =
                String.format(
                        Locale.ENGLISH, "%s:%d", "http://127.0.0.1", AppConfig.PORT_HTTP_H);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();

        try {
            // The body becomes {"passwd":"<entered text>"}.
            jsonObject.put("passwd", paramWifiPwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = String.valueOf(jsonObject);

        RequestBody body = RequestBody.create(mediaType, jsonStr);
        Observable<ApiResponse<Void>> observable = ApiFactory.getInstance().getWifiApi(url).setWifiPassword(body);
        // The request runs on the io scheduler and results arrive on the main thread, so both
        // callbacks can show toasts and touch the activity.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResultObserver<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The fragment may be detached by the time the response arrives; returning early
                // avoids toasting with a null context.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.success, Toast.LENGTH_LONG).show();
                AppCompatActivity activity = ActivityUtils.findActivity(getContext());
                if (activity == null) {
                    return;
                }
                // The cast assumes the activity found from the context is a PopSettingsActivity;
                // closeActivity leaves the settings screen after a successful change.
                PopSettingsActivity popSettingsActivity = (PopSettingsActivity) activity;
                popSettingsActivity.closeActivity();
            }

            @Override
            public void onFailure(Throwable ex, String errMsg) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.failed, Toast.LENGTH_LONG).show();
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_wifi_pwd, container, false);

        // Binding must come before the listener is added, because et_new_wifi_pwd stays null until
        // bound.
        unbinder = ButterKnife.bind(this, view);

        et_new_wifi_pwd.addTextChangedListener(textWatcher);

        pwdPattern = Pattern.compile("^[a-zA-Z0-9_]{8,20}$");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows an error toast instead of sending whenever no matching password is held.
     */
    @OnClick(R.id.tv_confirm_button)
    public void onclicktv_confirm_button() {
        if (TextUtils.isEmpty(validPassword)) {
            Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_LONG).show();
        } else {
            sendPassword(validPassword);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = s.toString();
            // An emptied field clears the held password and disables confirm.
            if (TextUtils.isEmpty(input)) {
                validPassword = null;
                tv_confirm_button.setEnabled(false);
                return;
            }

            // matches() needs the whole text to fit, so "password1!" is rejected because of the
            // "!".
            if (pwdPattern.matcher(input).matches()) {
                validPassword = input;
                tv_confirm_button.setEnabled(true);
            } else {
                validPassword = null;
                tv_confirm_button.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
