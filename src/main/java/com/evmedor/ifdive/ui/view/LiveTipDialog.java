/*
 * Wraps an AlertDialog that is built and shown as soon as the object is constructed. The dialog is
 * half the screen wide, with a custom layout on a transparent background. Its switch reads and
 * writes the global AppConfig.isShowHint. The confirm and cancel buttons both dismiss the dialog
 * and then call an optional listener. The listeners are read at click time, so the setters still
 * take effect when called after the constructor has already shown the dialog.
 */
package com.evmedor.ifdive.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;

public class LiveTipDialog {

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public LiveTipDialog(Context context) {
        // Touching outside does not close the dialog, but the back key does, and it calls neither
        // listener.
        buildDialog(context, false, true);
    }

    private void buildDialog(Context context, boolean cancelOutside, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown first, so the window content and attributes set below replace what
        // the AlertDialog installed on show.
        dialog.show();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_livetip);

        //计算屏幕的宽度
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        int horizontalWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division makes the width half the screen, rounded down to an even number: 1080
        // px gives 540, and 1081 gives 540 too.
        p.width = horizontalWidth / 4 * 2;
        dialog.getWindow().setAttributes(p);      //设置生效
        // Clears the window's default background so only the custom layout shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm_dialog);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel_dialog);
        Switch switchButton = (Switch) window.findViewById(R.id.switch1);
        // Only ever checks the switch; when the flag is false, the switch keeps the state the
        // layout gives it.
        if (AppConfig.isShowHint) {
            switchButton.setChecked(true);
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // The global flag changes at once on toggle, whichever button later closes the
                    // dialog.
                    AppConfig.isShowHint = true;
                }else {
                    AppConfig.isShowHint = false;
                }
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
