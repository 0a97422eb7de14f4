/*
 * Reports whether the device's manufacturer string equals HUAWEI, ignoring letter case.
 */
package com.luck.picture.lib.tools;

import android.os.Build;

public class DeviceUtils {
    public DeviceUtils() {
    }

    public static boolean useSoftware() {
        return Build.MANUFACTURER.equalsIgnoreCase("HUAWEI");
    }
}
