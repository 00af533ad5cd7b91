/*
 * Mutable row model for one self-inspection check: a title plus two flags, where the adapter reads
 * success only once pending is false.
 */
package com.evmedor.ifdive.ui.selfInspection;

public class SelfInspectionItem {

    private String title;
    /**
     * Both flags start false, so a new item displays as finished and failed until set.
     */
    private boolean pending;
    private boolean success;

    public String getTitle() {
        return title;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
