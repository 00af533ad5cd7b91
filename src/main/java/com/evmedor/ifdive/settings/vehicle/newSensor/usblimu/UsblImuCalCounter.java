/*
 * Holds a total and a completed count as plain mutable ints; both are zero until set, and no
 * relation between them is enforced.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.usblimu;

public class UsblImuCalCounter {
    private int totalCount;
    private int completedCount;

    public int getTotalCount() {
        return totalCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }
}
