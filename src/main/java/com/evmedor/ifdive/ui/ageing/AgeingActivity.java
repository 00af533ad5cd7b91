/*
 * Shows a read-only list of nickname and value pairs passed in through the launching intent. It
 * binds its views with ButterKnife, gives the list to an AgeingAdapter, and closes when the back
 * image is tapped.
 */
package com.evmedor.ifdive.ui.ageing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.R;

import java.util.ArrayList;

public class AgeingActivity extends AppCompatActivity {

    @BindView(R.id.app_ageing_back_iv)
    public ImageView appAgeingBackIv;
    @BindView(R.id.app_ageing_list_rv)
    public RecyclerView appAgeingListRv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ageing);
        ButterKnife.bind(this);
        appAgeingListRv.setLayoutManager(new LinearLayoutManager(this));
        // Reads the list stored under "ageing". If that extra is absent the list is null, and the
        // adapter then reports zero rows.
        ArrayList items = getIntent().getParcelableArrayListExtra("ageing");
        AgeingAdapter ageingAdapter = new AgeingAdapter(this);
        ageingAdapter.setItems(items);
        appAgeingListRv.setAdapter(ageingAdapter);
    }

    @OnClick(R.id.app_ageing_back_iv)
    public void onViewClicked() {
        finish();
    }
}
