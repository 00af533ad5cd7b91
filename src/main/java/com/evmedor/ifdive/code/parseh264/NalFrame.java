/*
 * Holds one frame's id together with its packets. The constructor and setUnits keep the caller's
 * list itself rather than a copy, so later changes to that list show up through getUnits.
 */
package com.evmedor.ifdive.code.parseh264;

import java.util.LinkedList;

public class NalFrame {
    //frame中包含的包
    private LinkedList<FramePacket> units;
    private int frameId;

    public NalFrame(int frameId, LinkedList<FramePacket> units){
        this.frameId = frameId;
        this.units = units;
    }

    public LinkedList<FramePacket> getUnits(){
        return units;
    }

    public int getFrameId() {
        return frameId;
    }

    public void setUnits(LinkedList<FramePacket> units) {
        this.units = units;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }
}
