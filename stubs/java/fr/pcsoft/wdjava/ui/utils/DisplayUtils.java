package fr.pcsoft.wdjava.ui.utils;

import android.app.Activity;
import android.view.Surface;

/** Stands in for the runtime's display utilities (DisplayUtils, ScreenUtils). */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The rotation of the activity's display, in degrees; 0 without an activity. */
    public static int getRotation(Activity activite) {
        if (activite == null) {
            return 0;
        }
        switch (activite.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }
}
