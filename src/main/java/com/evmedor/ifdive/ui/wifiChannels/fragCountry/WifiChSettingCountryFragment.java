/*
 * Shows the country picker page of the Wi-Fi channel settings flow. When the view is created it
 * builds an empty list and adapter, then starts a thread that reads wifi_channels.json from the
 * assets. That thread sends message 0 to a Handler, which parses the JSON into the shared list and
 * refreshes the adapter. Tapping a row makes it the only selected row and records its name and
 * code in AppConfig. The start button moves on to the type page only once
 * AppConfig.selectedWifiCountryCode is set.
 */
package com.evmedor.ifdive.ui.wifiChannels.fragCountry;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.WifiChSettingCountryBean;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.evmedor.ifdive.ui.wifiChannels.WifiChannelsSettingsActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.evmedor.ifdive.utils.ActivityUtils;

public class WifiChSettingCountryFragment extends Fragment {
    private Unbinder unbinder;

    /**
     * Created in the constructor without a Looper, so it is tied to the looper of the thread that
     * builds the fragment. loadCountries runs on that thread when the load message arrives.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;

    @BindView(R.id.current_select_country_tv)
    public TextView current_select_country_tv;

    @BindView(R.id.country_recycler_view)
    public RecyclerView country_recycler_view;

    private WifiChSettingCountryAdapter adapter;
    /**
     * The same list object is shared by the adapter, loadCountries and the click listener. It only
     * exists after setupRecyclerView has run.
     */
    private List<WifiChSettingCountryBean> countries;
    private Map<String, String> countryMap = null;

    /**
     * Written by LoadCountriesThread and read by loadCountries only after message 0, which is sent
     * after the write, has been handled.
     */
    private String jsonContent;
    private final String jsonFileName = "wifi_channels.json";
    /**
     * Passed to setNotDoAnimationCount to limit which rows play the ALPHAIN load animation.
     */
    private int animationSkipCount = 3;

    public HorizontalDividerDecoration dividerDecoration;

    @OnClick(R.id.wifichset_start_btn)
    public void onClickwifichset_start_btn(View view) {
        // A null code means no country has been chosen, either by a tap or by a name match during
        // loading, so the click does nothing.
        if (AppConfig.selectedWifiCountryCode == null){
            return;
        }

        // findActivity can yield null, in which case the click is ignored. The cast below assumes
        // the host activity is a WifiChannelsSettingsActivity.
        AppCompatActivity activity = ActivityUtils.findActivity(this.getContext());
        if (activity == null) {
            return;
        }

        ((WifiChannelsSettingsActivity) activity).showTypePage();
    }

    public WifiChSettingCountryFragment() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Only message 0, the one LoadCountriesThread sends, triggers a load; any other
                // message is ignored.
                if (message.what == 0) {
                    loadCountries();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifichsetting_country, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();

        // The null token removes every pending message and callback, so a load message still
        // queued is dropped once the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // selectedWifiCountry holds a country name once a row has been tapped, so this shows the current
        // country.
        current_select_country_tv.setText(getString(R.string.current_selection) + AppConfig.selectedWifiCountry);

        // Must come before the thread starts, because loadCountries clears and refills the list
        // and adapter created here.
        setupRecyclerView();

        //新建一个线程
        WifiChSettingCountryFragment.LoadCountriesThread thread = new WifiChSettingCountryFragment.LoadCountriesThread();
        // The asset is read off the calling thread; the result comes back through handler.
        thread.start();
    }

    public class LoadCountriesThread extends Thread {
        @Override
        public void run() {
            //子线程进行读取json文件中的内容
            jsonContent = readAssetFile(jsonFileName);
            //创建消息对象
            Message message = handler.obtainMessage(0);
            //发送消息
            handler.sendMessage(message);
        }
    }

    /**
     * Rebuilds the list from a JSON object of string pairs. Clearing first keeps a repeated load
     * from duplicating rows. When a value equals selectedWifiCountry, its key becomes selectedWifiCountryCode, so an
     * earlier choice still enables the start button.
     */
    private void loadCountries() {
        countries.clear();

        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Gson builds an order-preserving map for this type, so rows appear in the file's key
        // order.
        countryMap = gson.fromJson(jsonContent, type);

        for (Map.Entry<String, String> entry : countryMap.entrySet()) {
            // Each key/value pair becomes one bean. The value is the one compared with the stored
            // country name, and the key is the one kept as the code.
            countries.add(new WifiChSettingCountryBean(entry.getKey(), entry.getValue()));

            // If two keys map to the same name, the last matching key in file order wins as the
            // code.
            if (entry.getValue().equals(AppConfig.selectedWifiCountry)) {
                AppConfig.selectedWifiCountryCode = entry.getKey();
            }
        }

        // A full refresh, since the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the asset's lines with no separator, so line breaks are dropped. JSON ignores
     * whitespace between tokens, so the text still parses. On an IOException the error is printed
     * and whatever was read so far is returned, which may be an empty string.
     */
    public String readAssetFile(String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bf = null;
        try {
            //调用AssetManager类，用于管理应用程序资源
            AssetManager assetManager = getContext().getAssets();
            //通过文件流的方式，读取本地文件
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line = "";
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf stays null when open fails, so closing is attempted only for a reader that was
            // created, whether or not reading finished.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    private void setupRecyclerView() {
        country_recycler_view.setHasFixedSize(true);
        country_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider takes its colour from grey_bg_1 and its height in pixels from
        // divider_height.
        dividerDecoration = new HorizontalDividerDecoration(getContext().getResources().getColor(R.color.grey_bg_1), getContext().getResources().getDimensionPixelSize(R.dimen.divider_height));

        country_recycler_view.addItemDecoration(dividerDecoration);

        // The list is created empty here and filled later by loadCountries; the adapter keeps this
        // same instance.
        countries = new ArrayList<>();
        adapter = new WifiChSettingCountryAdapter(countries);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setNotDoAnimationCount(animationSkipCount);

        country_recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before one is set, so at most one row is selected at a
                // time.
                for (WifiChSettingCountryBean bean : countries) {
                    bean.setSelected(false);
                }

                countries.get(position).setSelected(true);

                // Refreshes all rows because the position of the previously selected row is not
                // kept.
                WifiChSettingCountryFragment.this.adapter.notifyDataSetChanged();

                // selectedWifiCountry receives the displayed country name and selectedWifiCountryCode the short code.
                // The start button needs selectedWifiCountryCode to be non-null.
                AppConfig.selectedWifiCountry = countries.get(position).getCountryName();
                AppConfig.selectedWifiCountryCode = countries.get(position).getCountryShort();
                current_select_country_tv.setText(getString(R.string.current_selection) + AppConfig.selectedWifiCountry);
            }
        });
    }
}
