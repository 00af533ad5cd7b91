/*
 * Turns numeric firmware-upgrade error codes into user-facing messages in two independent ways:
 * one resolves the text through a Context, the other returns only a string resource id. The two
 * use different code tables, so the same code can give different messages.
 */
package com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew;

import android.content.Context;

import android.support.annotation.StringRes;

import com.evmedor.ifdive.R;

public class FirmwareErrors {
    /**
     * Codes 1 through 8 map one-to-one to the strings error1 to error8. Any other code, including
     * 0 and negatives, yields an empty string rather than null.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return context.getResources().getString(R.string.error1);
            case 2:
                return context.getResources().getString(R.string.error2);
            case 3:
                return context.getResources().getString(R.string.error3);
            case 4:
                return context.getResources().getString(R.string.error4);
            case 5:
                return context.getResources().getString(R.string.error5);
            case 6:
                return context.getResources().getString(R.string.error6);
            case 7:
                return context.getResources().getString(R.string.error7);
            case 8:
                return context.getResources().getString(R.string.error8);
            default:
                return "";
        }
    }

    /**
     * A result of 0 means no message applies, as for 4, 44 and unlisted codes. Callers must test
     * for 0 before passing the id to getString. Example: 43 gives error13, the same as 1, 2 and 6.
     */
    public static @StringRes
    int getErrorResId(int errorCode) {
        if (errorCode == 0) {
            return R.string.error1;
        } else if (errorCode == 1 || errorCode == 2) {
            return R.string.error13;
        } else if (errorCode == 3) {
            return R.string.error11;
        } else if (errorCode == 41) {
            return R.string.error12;
        } else if (errorCode == 43) {
            return R.string.error13;
        } else if (errorCode == 44) {
            return 0;
        } else if (errorCode == 4) {
            return 0;
        } else if (errorCode == 5) {
            return R.string.error17;
        } else if (errorCode == 6) {
            return R.string.error13;
        }

        return 0;
    }
}
