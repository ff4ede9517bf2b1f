package fr.pcsoft.wdjava.core.application.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/** Stands in for the runtime class of that name: checks that the app holds permissions. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void checkPermissions(String... permissions) throws PermissionException {
        for (String permission : permissions) {
            if (ApplicationManager.getInstance().getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                throw new PermissionException("The permission " + permission + " is not granted");
            }
        }
    }

    /** The location permission: fine, or coarse. */
    public static void requireLocationPermission(boolean fine) throws PermissionException {
        checkPermissions(new String[]{fine ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION});
    }
}
