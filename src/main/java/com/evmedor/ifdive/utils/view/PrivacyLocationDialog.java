/*
 * Wraps a two-button ChooseTipDialog in a DialogFragment that asks for consent before the location
 * permission request. Either button dismisses the fragment and then passes the choice to the
 * result listener. init should be called before the fragment is shown, because onCreateDialog
 * builds the dialog from the width and layout flag that init stores.
 */
package com.evmedor.ifdive.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.evmedor.ifdive.R;

/**
 * Asks before the location permission is requested: OK reports true, cancel reports false.
 */
public class PrivacyLocationDialog extends DialogFragment {
    private Context context;
    private int dialogWidth;
    private boolean wideLayout;
    private OnResultListener onResultListener;

    public interface OnResultListener {
        void onResult(boolean accepted);
    }

    public void init(Context context, int dialogWidth, boolean wideLayout) {
        this.context = context;
        this.dialogWidth = dialogWidth;
        this.wideLayout = wideLayout;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.onResultListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The attached activity is preferred, and the context given to init is used only while
        // getActivity() returns null.
        Context ctx = getActivity() != null ? getActivity() : context;
        ChooseTipDialog dialog = new ChooseTipDialog(ctx, dialogWidth, wideLayout);
        dialog.setTitleText(ctx.getString(R.string.request_permission));
        dialog.setMessage(ctx.getString(R.string.authorize_location_permissions_tip));
        dialog.setOkText(R.string.ok);
        dialog.setCancelText(R.string.cancel);
        dialog.setOkListener(v -> report(true));
        dialog.setCancelListener(v -> report(false));
        // The fragment-level flag stops back-press and outside touches from closing the dialog, so
        // only the two buttons end it.
        setCancelable(false);
        return dialog;
    }

    private void report(boolean accepted) {
        dismissAllowingStateLoss();
        if (onResultListener != null) {
            onResultListener.onResult(accepted);
        }
    }
}
