/*
 * Shows a single-button notice dialog whose title, message and OK callback are stored by setters
 * and copied into the inflated layout in onCreate, so they must be set before the dialog is first
 * shown. The content panel width comes from the caller's width, halved in wide mode or cut to
 * four-fifths otherwise, using integer division. Pressing OK dismisses the dialog and then calls
 * the listener if one is set.
 */
package com.evmedor.ifdive.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

public class CommonTipDialog extends Dialog
{
    private String title;
    private String message;
    private View.OnClickListener okListener;
    private Context context;

    private TextView titleView;
    private TextView messageView;
    private Button okButton;

    private LinearLayout dialogLayout;

    private int dialogWidth;
    private boolean wideLayout;

    public CommonTipDialog(Context paramContext,int dialogWidth,boolean wideLayout)
    {
        super(paramContext, R.style.MyDialog);
        context = paramContext;
        this.dialogWidth = dialogWidth;
        this.wideLayout = wideLayout;
    }

    public void setMessage(String paramString) {
        message = paramString;
    }

    public void setOkListener(View.OnClickListener paramOnClickListener) {
        okListener = paramOnClickListener;
    }

    public void setTitleText(String paramString) {
        title = paramString;
    }

    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        // No button label is set in code, so the OK button shows whatever text the layout defines.
        setContentView(R.layout.dialog_commontip);
        this.titleView = ((TextView)findViewById(R.id.common_tv_title));
        this.messageView = ((TextView)findViewById(R.id.common_tv_msg));
        this.okButton = ((Button)findViewById(R.id.btn_ok));
        this.dialogLayout = ((LinearLayout)findViewById(R.id.common_dialog_ll));

        if(wideLayout){
            // Example: a width of 720 gives 720 - 360 = 360 px here, versus 720 - 144 = 576 px in
            // the narrow branch.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth - dialogWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogLayout.setLayoutParams(params);
        }else{
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth - dialogWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogLayout.setLayoutParams(params);
        }

        this.titleView.setText(title);
        this.messageView.setText(message);
        this.okButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView) {
                dismiss();
                if (getOkListener(CommonTipDialog.this) != null) {
                    getOkListener(CommonTipDialog.this).onClick(paramView);
                }
            }
        });
    }

    /**
     * Returns null when setOkListener was never called; the click handler skips the callback in
     * that case.
     */
    public static View.OnClickListener getOkListener(CommonTipDialog chooseTipDialog) {
        return chooseTipDialog.okListener;
    }

}
