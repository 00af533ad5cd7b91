package com.evmedor.ifdive.utils;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.upgrade.bean.AcVersion;

/**
 * Hands a control-box (AC) version found by a version probe to the app, which keeps the latest one
 * (App.getAcVersion).
 */
public class UpgradeNotifier {

    public static void notifyVersion(Object source, AcVersion version) {
        App.setAcVersion(version);
    }
}
