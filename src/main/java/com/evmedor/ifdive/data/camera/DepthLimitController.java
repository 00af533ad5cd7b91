package com.evmedor.ifdive.data.camera;

import android.content.Context;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;

/**
 * The drone's depth limit as the camera reports it: over HTTP (v1/depthlimit) when the link is
 * prepared, then in depth-limit messages (type 9) of the heartbeat. It is enabled once the camera
 * has answered v1/depthlimit with a limit.
 */
public class DepthLimitController {
    public static final DepthLimitController INSTANCE = new DepthLimitController();

    private volatile boolean enabled;
    private volatile DepthLimitBean bean = new DepthLimitBean(0, null, null);

    private DepthLimitController() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public DepthLimitBean getBean() {
        return bean;
    }

    public void setDepthLimit(DepthLimitBean limit) {
        bean = limit;
        enabled = true;
    }

    public void onDepthLimitReceived(DepthLimitBean limit) {
        bean = limit;
    }

    /**
     * The text of the depth-limit dialog.
     */
    public String buildMessage(Context context) {
        Integer limit = bean.getLimit();
        return context.getString(R.string.depth_limit_message, limit == null ? 0 : Math.abs(limit));
    }
}
