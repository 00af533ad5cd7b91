package com.evmedor.ifdive.utils;

import com.evmedor.ifdive.data.upgrade.bean.AcVersion;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;

/**
 * Result of a firmware or AC version probe of the drone (CameraRepository.checkFirmwareVersion,
 * checkFirmwareUpdate, checkAcVersion). onCheckStarted is called when the probe fails.
 */
public interface UpgradeCallback {
    void onCheckStarted();

    void onFirmwareVersionFound(FirmwareVersion firmwareVersion);

    /** Only the AC probe calls this. */
    default void onAcVersionFound(AcVersion acVersion) {
    }
}
