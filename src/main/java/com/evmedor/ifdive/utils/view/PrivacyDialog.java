package com.evmedor.ifdive.utils.view;

import android.content.Context;

import com.evmedor.ifdive.R;

/**
 * The privacy agreement. It can only be left through its OK button, which is the consent; the
 * caller records it in the OK listener and shows the dialog again on every start until then.
 */
public class PrivacyDialog extends CommonTipDialog {

    public PrivacyDialog(Context context, int dialogWidth, boolean wideLayout) {
        super(context, dialogWidth, wideLayout);
        setTitleText(context.getString(R.string.privacy_agreement));
        setMessage(context.getString(R.string.privacy_agreement_content));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
