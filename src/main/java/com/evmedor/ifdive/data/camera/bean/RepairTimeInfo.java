/*
 * Holds a single repair time as an int; with no Gson annotation, any mapping uses the field name
 * repairTime.
 */
package com.evmedor.ifdive.data.camera.bean;

public class RepairTimeInfo {
    private int repairTime;

    public int getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(int repairTime) {
        this.repairTime = repairTime;
    }
}
