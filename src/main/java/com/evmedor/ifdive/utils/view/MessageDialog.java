package com.evmedor.ifdive.utils.view;

import android.content.Context;

/**
 * One-button message: the common tip dialog at four fifths of the screen width, with no title.
 */
public class MessageDialog extends CommonTipDialog {

    public MessageDialog(Context context, String message) {
        super(context, context.getResources().getDisplayMetrics().widthPixels, false);
        setMessage(message);
    }
}
