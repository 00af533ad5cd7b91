/*
 * Checks whether an app is installed by scanning the package manager's full list of installed
 * packages for a name.
 */
package com.evmedor.ifdive.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageUtils {

    /**
     * Returns whether a package with the given name is installed.
     */
    public static Boolean isPackageInstalled(Context context, String pkName) {
        PackageManager pkManager = context.getPackageManager();
        List<PackageInfo> pkgList = pkManager.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            // Exact, case-sensitive match on the package name; returns false when nothing matches
            // or the list is empty.
            if (pI.applicationInfo.packageName.equals(pkName))
                return true;
        }
        return false;
    }
}
