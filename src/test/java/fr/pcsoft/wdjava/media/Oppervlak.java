/*
 * A SurfaceHolder whose only real answer is getSurfaceFrame, a 640 by 480 rectangle at the origin.
 * Callback, size, type, format and screen calls are ignored. Both lockCanvas calls and getSurface
 * give null, and isCreating gives false.
 */
package fr.pcsoft.wdjava.media;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/** A preview surface of 640 x 480, as a camera window's surface view gives. */
class Oppervlak implements SurfaceHolder {
    @Override public void addCallback(Callback callback) { }
    @Override public void removeCallback(Callback callback) { }
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) { }
    @Override public void setFixedSize(int width, int height) { }
    @Override public void setSizeFromLayout() { }
    @Override public void setFormat(int format) { }
    @Override public void setKeepScreenOn(boolean screenOn) { }
    @Override public Canvas lockCanvas() { return null; }
    @Override public Canvas lockCanvas(Rect dirty) { return null; }
    @Override public void unlockCanvasAndPost(Canvas canvas) { }
    /**
     * A new Rect on each call, so a caller that changes it does not alter the next result.
     */
    @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 640, 480); }
    @Override public Surface getSurface() { return null; }
}
