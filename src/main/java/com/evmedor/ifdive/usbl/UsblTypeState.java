package com.evmedor.ifdive.usbl;

/**
 * The kind of USBL claimed from the docking station's peripherals: 0 none yet, 1 a USBL, 2 an auto
 * USBL (one that streams GNSS sentences).
 */
public class UsblTypeState {

    public static final UsblTypeState INSTANCE = new UsblTypeState();

    private volatile int type;

    private UsblTypeState() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
