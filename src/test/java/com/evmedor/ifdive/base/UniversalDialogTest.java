/*
 * Shows UniversalDialog in a plain FragmentActivity, clicks its buttons through the inflated views
 * and records which Callback method ran. A second dialog checks that the showCancel flag hides the
 * cancel button.
 */
package com.evmedor.ifdive.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evmedor.ifdive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniversalDialogTest {

    /**
     * The confirm and cancel buttons each report to the callback with the dialog itself; the
     * cancel button is hidden when showCancel is off.
     */
    @Test
    public void buttonsReportConfirmAndCancel() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final List<String> results = new ArrayList<>();
        UniversalDialog dialog = new UniversalDialog();
        // tip and message are set before show, so they are in place when the dialog's view is
        // created.
        dialog.tip = "Tip";
        dialog.message = "Delete?";
        dialog.setCallback(new UniversalDialog.Callback() {
            @Override
            public void onConfirm(UniversalDialog d) {
                results.add("confirm");
                assertSame(dialog, d);
            }

            @Override
            public void onCancel(UniversalDialog d) {
                results.add("cancel");
                assertSame(dialog, d);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "universal");
        // show commits the fragment transaction asynchronously, so the main looper is idled before
        // getView is used.
        ShadowLooper.idleMainLooper();

        View root = dialog.getView();
        root.findViewById(R.id.ok_btn).performClick();
        // Both buttons are clicked in order on the same view, and the expected list shows that the
        // confirm click did not keep the cancel click from reaching the callback.
        root.findViewById(R.id.cancel_btn).performClick();
        assertEquals("[confirm, cancel]", results.toString());

        // The first dialog is dismissed before the second is shown in the same fragment manager
        // under another tag.
        dialog.dismiss();
        // noCancel gets no callback because only the cancel button's visibility is checked.
        UniversalDialog noCancel = new UniversalDialog();
        noCancel.showCancel = false;
        noCancel.show(activity.getSupportFragmentManager(), "noCancel");
        ShadowLooper.idleMainLooper();
        // GONE rather than INVISIBLE is required, so the hidden button also takes no space.
        assertEquals(View.GONE, noCancel.getView().findViewById(R.id.cancel_btn).getVisibility());
    }
}
