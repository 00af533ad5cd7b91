package bluetooth2;

import device.ControllerDevice;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The devices of the list that have the given device type, in list order.
     */
    public static List<ControllerDevice> partition(List<ControllerDevice> devices, int deviceType) {
        List<ControllerDevice> result = new ArrayList<>();
        for (ControllerDevice device : devices) {
            if (device.getDeviceType() == deviceType) {
                result.add(device);
            }
        }
        return result;
    }
}
