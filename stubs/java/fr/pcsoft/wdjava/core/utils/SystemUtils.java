package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

import fr.pcsoft.wdjava.core.version.AndroidVersion;

/** Stands in for the runtime's system information (SystemUtils, SystemInfo): the device's API level. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /** The device is of that model. */
    public static boolean isModel(DeviceModel modele) {
        return Build.MODEL.equalsIgnoreCase(modele.getNom());
    }

    public static boolean isAtLeast(AndroidVersion version) {
        return getApiLevel() >= version.getNumero();
    }
}
