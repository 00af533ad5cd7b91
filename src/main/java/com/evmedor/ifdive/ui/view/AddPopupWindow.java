/*
 * Builds a drop-down menu popup from the popupwindow_add layout whose three rows each start
 * another activity of the given Activity and then close the popup. The constructor inflates the
 * layout, fixes wrap-content size, focus, outside-touch dismissal, a transparent background and
 * the animation, then wires one click listener per row. toggle shows the popup under an anchor, or
 * hides it if it is already showing. The middle row first runs BlurBehindBuilder on the activity,
 * and SelectFirUpgradeActivity is started only from its onFinished callback.
 */
package com.evmedor.ifdive.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.ui.helpWeb.HelpListActivity;
import com.evmedor.ifdive.ui.selectfirupgrade.SelectFirUpgradeActivity;
import com.evmedor.ifdive.ui.selfInspection.SelfInspectionActivity;

public class AddPopupWindow extends PopupWindow {
    /**
     * Inflated root, kept so the row views can be looked up by id.
     */
    private View contentView;

    @SuppressLint("InflateParams")
    public AddPopupWindow(final Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the root's own layout params are ignored, so the popup's size comes
        // only from setWidth and setHeight below.
        contentView = inflater.inflate(R.layout.popupwindow_add, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, so the back key closes it instead of reaching the
        // activity.
        setFocusable(true);
        // Outside touches dismiss the popup only while a background drawable is set. The
        // transparent ColorDrawable(Color.TRANSPARENT) below provides one without showing a frame.
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popAnimationPreview);

        RelativeLayout sendPost = (RelativeLayout) contentView.findViewById(R.id.rl_more_send_post);
        RelativeLayout sorts = (RelativeLayout) contentView.findViewById(R.id.rl_more_sorts);
        RelativeLayout selfInspect = (RelativeLayout) contentView.findViewById(R.id.rl_more_self_inspect);

        sendPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inteHelp = new Intent(activity, HelpListActivity.class);
                activity.startActivity(inteHelp);

                dismiss();
            }
        });

        sorts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback captures the activity, not the popup, so it can still start the
                // screen after the popup is gone; request code 0 sends the result to that
                // activity's onActivityResult.
                BlurBehindBuilder.getInstance().execute(activity, new BlurBehindCallback() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(activity, SelectFirUpgradeActivity.class);
                        activity.startActivityForResult(intent, 0);
                    }
                });
                // Runs as soon as execute returns, whether or not onFinished has been called yet.
                dismiss();

            }
        });

        selfInspect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inteSelfInspect = new Intent();
                inteSelfInspect.setClass(activity, SelfInspectionActivity.class);
                activity.startActivity(inteSelfInspect);

                dismiss();
            }
        });
    }

    /**
     * A tap on the anchor while the popup is open closes it, so one button both opens and closes
     * the menu.
     */
    public void toggle(View anchor) {
        if (!isShowing()) {
            this.showAsDropDown(anchor, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
