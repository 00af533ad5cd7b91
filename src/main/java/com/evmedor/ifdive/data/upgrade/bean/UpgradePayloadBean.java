/*
 * Carries two strings, a step and an error, through plain accessors. Neither is checked or
 * defaulted, so either may be null.
 */
package com.evmedor.ifdive.data.upgrade.bean;

public class UpgradePayloadBean {
    private String step;
    private String error;

    public String getError() {
        return error;
    }

    public String getStep() {
        return step;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
