package device;

import callback.PadListener;

/**
 * A device with a touch pad; the pad type (1 or 2) selects how its touches are reported.
 */
public interface PadDevice {

    void setPadType(int type);

    /**
     * The pad type for the device to use once connected.
     */
    PadDevice withPadType(int padType);

    PadDevice setCallback(PadListener callback);
}
