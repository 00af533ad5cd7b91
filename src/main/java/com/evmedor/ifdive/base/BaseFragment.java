/*
 * Abstract fragment that calls the subclass's init once its view exists, and shows at most one
 * loading dialog at a time. The dialog is created in showLoading and cancelled and released in
 * hideLoading.
 */
package com.evmedor.ifdive.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.evmedor.ifdive.utils.view.LoadingDialog;

public abstract class BaseFragment extends Fragment implements LoadingView {
    public final String className = getClass().getName();
    private LoadingDialog loadingDialog;

    public abstract void init();

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // A second showLoading call while the dialog is up does nothing.
        if (loadingDialog == null) {
            // Without a context, such as when detached, no dialog is created.
            if (getContext() == null) return;
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so subclasses can already use the created view in init.
        init();
    }
}
