/*
 * Shows a full-width menu bar that slides over the top of an anchor view and holds five controls:
 * four open other screens and one only closes the bar. Each click lambda delegates to a private
 * method, and each of those methods ends by dismissing the popup. toggle opens the bar over the
 * anchor and sets the unread-message badge, or closes it. setTipText writes a string resource into
 * the equipment label.
 */
package com.evmedor.ifdive.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.teaching.TeachingActivity;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.helpWeb.HelpListActivity;
import com.evmedor.ifdive.ui.selectfirupgrade.SelectFirUpgradeActivity;
import com.evmedor.ifdive.ui.selfInspection.SelfInspectionActivity;
import com.evmedor.ifdive.utils.AppConfig;

public class HorizontalMenuPopupWindow extends PopupWindow {
    private View contentView;
    /**
     * Public so callers can change it directly; toggle sets its visibility again each time the bar
     * opens.
     */
    public TextView versionHintText;
    /**
     * Assigned once in the constructor and written only by setTipText.
     */
    private final TextView equipmentText;

    @SuppressLint("InflateParams")
    public HorizontalMenuPopupWindow(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_horizontal, null);
        setContentView(contentView);
        // MATCH_PARENT makes the bar span the whole width instead of wrapping its content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.anim_pop_topbar);

        LinearLayout equipmentLearning = (LinearLayout) contentView.findViewById(R.id.linear_teaching);
        LinearLayout sorts = (LinearLayout) contentView.findViewById(R.id.rl_more_sorts);
        LinearLayout selfInspect = (LinearLayout) contentView.findViewById(R.id.rl_more_self_inspect);
        RelativeLayout help = (RelativeLayout) contentView.findViewById(R.id.rl_more_send_post);
        versionHintText = (TextView) contentView.findViewById(R.id.tv_version_hint);
        equipmentText = (TextView) contentView.findViewById(R.id.popup_text_show_equipment);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.popup_close);

        // The View argument is passed along to the private methods, which do not read it.
        equipmentLearning.setOnClickListener(v -> openTeaching(activity, v));

        sorts.setOnClickListener(v -> checkAndUpgrade(activity, v));

        selfInspect.setOnClickListener(v -> openSelfInspection(activity, v));

        help.setOnClickListener(v -> openHelp(activity, v));

        ivClose.setOnClickListener(v -> closePopup(v));

    }

    private void openTeaching(Activity activity, View v) {
        Intent intent = new Intent(activity, TeachingActivity.class);
        activity.startActivity(intent);
        dismiss();
    }

    /**
     * Static because it needs only the activity, so the blur callback holds no reference to the
     * popup; request code 0 sends the result to the activity's onActivityResult.
     */
    private static void openFirmwareUpgrade(Activity activity) {
        Intent intent = new Intent(activity, SelectFirUpgradeActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    private void checkAndUpgrade(Activity activity, View v) {
        // The popup is dismissed right after execute returns; the upgrade screen opens only when
        // the blur callback fires.
        BlurBehindBuilder.getInstance().execute(activity, () -> openFirmwareUpgrade(activity));
        dismiss();
    }

    private void openSelfInspection(Activity activity, View v) {
        Intent inteSelfInspect = new Intent();
        inteSelfInspect.setClass(activity, SelfInspectionActivity.class);
        activity.startActivity(inteSelfInspect);
        dismiss();
    }

    private void openHelp(Activity activity, View v) {
        Intent inteHelp = new Intent(activity, HelpListActivity.class);
        activity.startActivity(inteHelp);
        dismiss();
    }

    private void closePopup(View v) {
        dismiss();
    }

    public void setTipText(int resId) {
        // resId must name a string resource, or getString throws Resources.NotFoundException; when
        // the string is empty, the label is set to an empty string.
        String tipText = !TextUtils.isEmpty(App.getAppContext().getString(resId)) ? App.getAppContext().getString(resId) : "";
        equipmentText.setText(tipText);
    }

    public void toggle(View anchor) {
        if (!isShowing()) {
            // showAsDropDown places the popup under the anchor's bottom edge, so a y offset of
            // minus the anchor height (for example -56 for a 56 px bar) lines it up with the
            // anchor's top and covers it.
            this.showAsDropDown(anchor, 0, 0 - anchor.getHeight());
            // AppConfig.hasUnreadPushMessages is read on every opening, so a change shows up the next time
            // the bar opens.
            if (AppConfig.hasUnreadPushMessages) {
                versionHintText.setVisibility(View.VISIBLE);
            } else {
                versionHintText.setVisibility(View.GONE);
            }
        } else {
            this.dismiss();
        }
    }
}
