/*
 * Base activity that sets the subclass's layout, binds its views, then calls init, so init can use
 * bound fields; onDestroy releases the binding.
 */
package com.evmedor.ifdive.box;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import android.support.annotation.Nullable;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only when onCreate did not reach the bind call.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    public abstract int getLayoutId();

    public abstract void init();
}
