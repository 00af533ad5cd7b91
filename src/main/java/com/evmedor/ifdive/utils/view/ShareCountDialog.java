package com.evmedor.ifdive.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

/**
 * Shown when a share finds no internet: one button opens the Wi-Fi settings, the other adds the
 * share to the queued-shares list. The listeners are read when a button is clicked, so they may be
 * set after show().
 */
public class ShareCountDialog extends Dialog {

    private final int dialogWidth;
    private final boolean wideLayout;
    private String contentText;
    private TextView contentView;
    private View.OnClickListener wifiListener;
    private View.OnClickListener addListListener;

    public ShareCountDialog(Context context, int dialogWidth, boolean wideLayout) {
        super(context, R.style.MyDialog);
        this.dialogWidth = dialogWidth;
        this.wideLayout = wideLayout;
    }

    public void setContentText(String text) {
        contentText = text;
        if (contentView != null) {
            contentView.setText(text);
        }
    }

    public void setOnWifiClickListener(View.OnClickListener listener) {
        wifiListener = listener;
    }

    public void setOnAddListClickListener(View.OnClickListener listener) {
        addListListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_count);
        LinearLayout layout = (LinearLayout) findViewById(R.id.share_count_dialog_ll);
        // Half of dialogWidth when wide, otherwise four fifths, as in CommonTipDialog.
        int width = wideLayout ? dialogWidth - dialogWidth / 2 : dialogWidth - dialogWidth / 5;
        layout.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = (TextView) findViewById(R.id.share_count_tv_content);
        contentView.setText(contentText);
        findViewById(R.id.share_count_btn_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiListener != null) {
                    wifiListener.onClick(v);
                }
            }
        });
        findViewById(R.id.share_count_btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListListener != null) {
                    addListListener.onClick(v);
                }
            }
        });
    }
}
