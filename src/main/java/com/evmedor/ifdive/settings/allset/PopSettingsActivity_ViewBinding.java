/*
 * Connects PopSettingsActivity's fragment container to onClickContanierBg through a debounced
 * click listener and removes it again on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.evmedor.ifdive.settings.allset;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PopSettingsActivity_ViewBinding implements Unbinder {
    private PopSettingsActivity target;

    private View contanierView;

    @UiThread
    public PopSettingsActivity_ViewBinding(PopSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopSettingsActivity_ViewBinding(final PopSettingsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the container id is absent from the searched view tree, so the layout must
        // already be set.
        view = Utils.findRequiredView(source, R.id.frag_pop_settings_contanier, "method 'onClickContanierBg'");
        contanierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContanierBg(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PopSettingsActivity target = this.target;
        // unbind works once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the listener so the container no longer calls back into the activity.
        contanierView.setOnClickListener(null);
        contanierView = null;
    }
}
