/*
 * Shows a scrolling list of help entries read from the bundled help.json asset. onCreate wires an
 * adapter to the empty helpList and then starts LoadHelpThread, which reads the asset into
 * helpJson off the main thread and posts message 0 to handler. On the UI thread the handler calls
 * parseHelpJson, which turns the JSON array into HelpWebBean objects, refills helpList in place
 * and tells the adapter to redraw. The steps must run in the order read, post, parse, because
 * helpJson is only set by the read.
 */
package com.evmedor.ifdive.ui.faq;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.response.HelpWebBean;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends BaseActivity {

    private static final String helpFileName = "help.json";
    public HorizontalDividerDecoration dividerDecoration;
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;

    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;

    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;

    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;

    @BindView(R.id.help_recycler_view)
    public RecyclerView mRecyclerView;


    private HelpAdapter helpAdapter;
    /**
     * The adapter keeps a reference to this exact list, so it is only cleared and refilled, never
     * replaced; a new list object would leave the adapter showing the old contents.
     */
    private List<HelpWebBean> helpList;
    /**
     * Written by LoadHelpThread and read by parseHelpJson; the message is sent only after the
     * assignment, so the parse sees the finished text.
     */
    private String helpJson;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only one acted on, and it means helpJson has been loaded.
            if (msg.what == 0) {
                parseHelpJson();
            }
        }
    };

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar views below are used straight after this call, so their bindings must
        // already be in place by then.
        setContentView(R.layout.activity_faq);
        mTxtTitleToolbar.setText(R.string.faq);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

        // The list and the adapter are created before the loader thread starts, so parseHelpJson
        // always finds them wired up.
        helpList = new ArrayList<>();
        dividerDecoration = new HorizontalDividerDecoration(this);
        helpAdapter = new HelpAdapter(this, helpList);
        mRecyclerView.setAdapter(helpAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(dividerDecoration);
        (new LoadHelpThread()).start();
    }

    private void parseHelpJson() {
        helpList.clear();
        // The text must be a top-level JSON array, because getAsJsonArray throws for any other
        // kind of element.
        JsonElement jsonElement = new JsonParser().parse(helpJson);
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<HelpWebBean> type, so Gson knows
        // which class to build for each element.
        Type type = new TypeToken<List<HelpWebBean>>() {
        }.getType();
        List<HelpWebBean> helpBeans = gson.fromJson(jsonArray, type);   //直接使用
        helpList.addAll(helpBeans);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any parse message still queued, so parseHelpJson does not run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    public String readAssetText(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        //得到资源中的asset数据流
        try {
            AssetManager assetManager = getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined with no separator; JSON treats line breaks as whitespace, so the
            // parsed result is the same.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On an IOException, the text read so far is returned instead of an error, and it may be
        // empty.
        return stringBuilder.toString();
    }

    // Reads the help file off the main thread, then lets the handler parse it on the UI thread.
    public class LoadHelpThread extends Thread {
        @Override
        public void run() {
            helpJson = readAssetText(helpFileName);
            Message message = handler.obtainMessage(0);
            handler.sendMessage(message);
        }
    }
}
