package device;

import java.io.File;

import app.ble.tester.FirmwareInfo;
import app.ble.tester.ParamInfo;
import callback.Callback;

/**
 * The pad test commands: report interval, connection parameters, key test, binding and firmware.
 */
public interface Tester {

    void unbind();

    int getMode();

    /**
     * The spread of the report intervals of the last automatic test.
     */
    double getResult();

    void flash(File file, Callback callback);

    void switchToA();

    ParamInfo getParamInfo();

    double measureAuto(long timeout);

    int[] writeConnectParam(int minInterval, int maxInterval, int latency, int timeout, int readCount);

    void startKeyTest();

    String getName();

    int measureInterval(int min, int max);

    void setDeviceName(String deviceName, boolean isFive);

    int findInterval(int minInterval, int maxInterval);

    int[] requestParam();

    void setLevel(int level);

    void resetParam();

    String getFirmwareVersion();

    String getAddress();

    void stopKeyTest();

    int requestFirmwareInfo(FirmwareInfo firmwareInfo, long timeout);

    int[] setConnectParam(int minInterval, int maxInterval, int delay, int readCount, int battery);
}
