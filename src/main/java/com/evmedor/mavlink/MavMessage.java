package com.evmedor.mavlink;

import java.io.Serializable;

/**
 * Base of every MAVLink message class: the ids of the packet it came in and its own pack/unpack.
 */
public abstract class MavMessage implements Serializable {

    public int sysId;

    public int compId;

    public int msgId;

    public abstract MavlinkMessage pack();

    public abstract void unpack(MavPayload payload);
}
