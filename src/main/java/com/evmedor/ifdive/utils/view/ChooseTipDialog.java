/*
 * Shows a two-button confirmation dialog. Setters store its title, message, button labels and
 * click callbacks, and onCreate copies them into the inflated layout. The content panel's width
 * comes from a caller-supplied width: half of it in wide mode, four-fifths otherwise. Each button
 * dismisses the dialog first and then forwards the click to the caller's listener, if one was set.
 * Setters must run before the dialog is first shown, since onCreate reads the fields only once and
 * later setter calls do not touch the views.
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

public class ChooseTipDialog extends Dialog
{
    private String title;
    private String message;
    private String okText;
    private String cancelText;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private Context context;

    private TextView titleView;
    private TextView messageView;
    private Button okButton;
    private Button cancelButton;

    private LinearLayout dialogLayout;

    private int dialogWidth;
    private boolean wideLayout;

    /**
     * dialogWidth is a pixel width that onCreate scales down for the content panel; wideLayout
     * chooses the half-width rule over the four-fifths rule.
     */
    public ChooseTipDialog(Context paramContext, int dialogWidth,boolean wideLayout)
    {
        super(paramContext, R.style.MyDialog);
        context = paramContext;
        this.dialogWidth = dialogWidth;
        this.wideLayout = wideLayout;
    }

    public void setCancelListener(View.OnClickListener paramOnClickListener)
    {
        cancelListener = paramOnClickListener;
    }

    /**
     * Resolves the string resource at once, so an invalid id fails here rather than when the
     * dialog is shown.
     */
    public void setCancelText(int paramInt) {

        cancelText = getContext().getString(paramInt);
    }
    public void setMessage(String paramString) {
        message = paramString;
    }

    public void setOkListener(View.OnClickListener paramOnClickListener) {
        okListener = paramOnClickListener;
    }

    public void setOkText(int paramInt) {
        okText = getContext().getString(paramInt);
    }

    public void setTitleText(String paramString) {
        title = paramString;
    }

    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialog_choose_tip);
        this.titleView = ((TextView)findViewById(R.id.common_tv_title));
        this.messageView = ((TextView)findViewById(R.id.common_tv_msg));
        this.okButton = ((Button)findViewById(R.id.btn_ok));
        this.cancelButton = ((Button)findViewById(R.id.btn_cancel));
        this.dialogLayout = ((LinearLayout)findViewById(R.id.common_dialog_ll));

        if(wideLayout){
            // Wide mode keeps half the width, rounding in favour of the panel: 1001 gives 1001 -
            // 500 = 501 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth - dialogWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogLayout.setLayoutParams(params);

        }else{
            // Narrow mode keeps four-fifths: 1000 gives 1000 - 200 = 800 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth - dialogWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogLayout.setLayoutParams(params);
        }

        this.titleView.setText(title);
        this.messageView.setText(message);
        this.okButton.setText(okText);
        this.cancelButton.setText(cancelText);
        this.okButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView) {
                // Dismissal happens whether or not a listener is set; the listener runs only
                // afterwards.
                dismiss();
                if (getOkListener(ChooseTipDialog.this) != null) {
                    getOkListener(ChooseTipDialog.this).onClick(paramView);
                }
            }
        });

        this.cancelButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramView) {
                dismiss();
                if (getCancelListener(ChooseTipDialog.this) != null) {
                    getCancelListener(ChooseTipDialog.this).onClick(paramView);
                }
            }
        });
    }

    /**
     * Static accessor read by the anonymous click handlers; it returns null when no listener was
     * set, which the handlers check before calling.
     */
    public static View.OnClickListener getOkListener(ChooseTipDialog chooseTipDialog) {
        return chooseTipDialog.okListener;
    }

    public static View.OnClickListener getCancelListener(ChooseTipDialog chooseTipDialog) {
        return chooseTipDialog.cancelListener;
    }
}
