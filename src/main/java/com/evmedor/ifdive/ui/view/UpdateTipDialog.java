/*
 * Dialog in the MyDialog style that shows a scrollable message with yes and no buttons and a check
 * box. The caller passes a base width in the constructor and sets the message and any listeners
 * before the first show; onCreate, which Dialog runs on that first show, inflates the layout,
 * sizes the content from the width, fills in the text and wires the controls. Both buttons call
 * their listener first and then dismiss. The check box only forwards changes to the optional
 * listener.
 */
package com.evmedor.ifdive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

public class UpdateTipDialog extends Dialog {

    private Context context;
    private TextView messageText;
    private Button cancelButton;
    private Button confirmButton;
    private CheckBox checkBox;
    private String message;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    /**
     * Optional; when null, check box changes are not reported to anyone.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * True sizes the content to half of dialogWidth, false to four fifths of it.
     */
    private boolean fullWidth;

    /**
     * width is a pixel value used only in onCreate to size the content layout.
     */
    public UpdateTipDialog(Context context, int width, boolean fullWidth) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.dialogWidth = width;
        this.fullWidth = fullWidth;
    }

    /**
     * The text is applied only in onCreate, so calling this after the dialog has first been shown
     * does not change what is displayed.
     */
    public void setMessage(String msg) {
        message = msg;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private LinearLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_needcalmobiletip);

        messageText = (TextView) findViewById(R.id.upd_tv_msg);
        // Lets a long message scroll inside its TextView instead of stretching the dialog.
        messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancelButton = (Button) findViewById(R.id.upd_btn_no);
        confirmButton = (Button) findViewById(R.id.upd_btn_yes);
        checkBox = (CheckBox) findViewById(R.id.upd_cb);
        contentLayout = (LinearLayout) findViewById(R.id.upd_dia_ll);
        if (fullWidth) {
            // With dialogWidth 1080 the content is 1080 - 540 = 540 px wide here, and 1080 - 216 =
            // 864 px in the other branch.
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(dialogWidth - dialogWidth / 2,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(linearParams);
        } else {
            FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(dialogWidth - dialogWidth / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(linearParams);
        }


        messageText.setText(message);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (checkedListener != null) {
                    // Forwards the same button and state, so the caller can treat it as its own
                    // check-change listener.
                    checkedListener.onCheckedChanged(compoundButton, isChecked);

                }

            }
        });
    }

    /**
     * Set by the constructor and read only in onCreate.
     */
    private int dialogWidth;

}
