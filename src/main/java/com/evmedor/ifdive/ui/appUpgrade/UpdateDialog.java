/*
 * Update prompt dialog. The caller sets the message and listeners, and onCreate, which runs on
 * first show, inflates dialog_update and applies them. The panel width is a fraction of the screen
 * width passed in. The "ignore" checkbox is hidden and the No button greyed out when the update is
 * mandatory. Button and checkbox events go through inner listeners that look up the caller's
 * listeners on each tap, so those can be set before or after show().
 */
package com.evmedor.ifdive.ui.appUpgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

public class UpdateDialog extends Dialog {

    private TextView tvMessage;
    private CheckBox checkBox;
    private Context context;
    private LinearLayout layout;
    private boolean mustUpdate;
    private int screenWidth;
    private boolean landscape;
    private String message;
    private Button btnNo;
    private Button btnYes;
    private android.view.View.OnClickListener yesListener;

    private View.OnClickListener noListener;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public UpdateDialog(Context context, boolean mustUpdate, int screenWidth, boolean landscape) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mustUpdate = mustUpdate;
        this.screenWidth = screenWidth;
        this.landscape = landscape;
    }

    /**
     * btnYes is assigned only in onCreate, so this may be called only after the dialog has been
     * shown.
     */
    public void setYesButtonText(String text) {
        btnYes.setText(text);
    }

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    /**
     * Only stored here. It reaches the TextView once, in onCreate, so a later call does not change
     * the text on screen.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoListener(View.OnClickListener listener) {
        this.noListener = listener;
    }

    public void setYesListener(View.OnClickListener listener) {
        this.yesListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        tvMessage = (TextView) findViewById(R.id.upd_tv_msg);
        // Lets long release notes scroll inside the TextView.
        tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        btnNo = (Button) findViewById(R.id.upd_btn_no);
        btnYes = (Button) findViewById(R.id.upd_btn_yes);
        checkBox = (CheckBox) findViewById(R.id.upd_cb);
        layout = (LinearLayout) findViewById(R.id.upd_dia_ll);
        if (landscape) {
            // Uses half the width in landscape, with integer division. For example, 1920 - 1920/2
            // = 960.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth - screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
        } else {
            // Uses four fifths of the width in portrait. For example, 1080 - 1080/5 = 1080 - 216 =
            // 864.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth - screenWidth / 5, FrameLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
        }
        if (!mustUpdate) {
            checkBox.setVisibility(View.VISIBLE);
            btnNo.setTextColor(context.getResources().getColor(R.color.trans_black_87));
        } else {
            checkBox.setVisibility(View.GONE);
            btnNo.setTextColor(context.getResources().getColor(R.color.trans_848484_40));
        }
        tvMessage.setText(this.message);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until the caller has set a listener.
                if (noListener != null) {
                    noListener.onClick(v);
                }
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onClick(v);
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }
}
