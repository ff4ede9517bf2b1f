/*
 * Wraps the legacy android.hardware.Camera API as a process-wide singleton that opens the camera
 * lazily, runs the preview on a SurfaceHolder, takes pictures, records video with MediaRecorder
 * and reads or writes camera settings by name. Most operations first call ensureOpen, which opens
 * the camera, reapplies any cached Camera.Parameters and enables an orientation listener that
 * feeds deviceRotation. The cached parameters, the recorder and the previewing flag are shared
 * state: taking a picture or recording releases any running recorder and starts the preview first,
 * and the preview is restarted afterwards. Subclasses refine behaviour through hooks such as
 * openCamera, selectCamera, isCameraCompatible and onPreviewStarted, and the static initializer
 * picks the subclass CameraSource on GINGERBREAD and later.
 */
package fr.pcsoft.wdjava.media;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.core.Converter;
import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.permission.PermissionHelper;
import fr.pcsoft.wdjava.core.application.permission.PermissionException;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.AsyncTask;
import fr.pcsoft.wdjava.core.utils.DeviceModel;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.ThreadGuard;
import fr.pcsoft.wdjava.core.utils.SystemUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.multimedia.recording.RecorderSettings;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.media.MediaRegistry;
import fr.pcsoft.wdjava.ui.utils.Dimension;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;

public class CameraManager implements MediaDevice
{

   /**
    * Used both as the zero size test and as the "no zoom" level, so zoom levels are compared
    * against this value rather than a literal.
    */
   private static final int      ZERO_INDEX           = 0;

   protected static final String KEY_CAMERA_ID        = decode(toChars(""));
   protected static final String frontCameraValue     = decode(toChars(""));
   protected static final String backCameraValue      = decode(toChars(""));
   private static final String   KEY_GPS              = decode(toChars(""));
   private static final String   KEY_ZOOM             = decode(toChars(""));
   private static final String   KEY_PICTURE_SIZE     = decode(toChars(""));
   private static final String   KEY_SOUND            = decode(toChars(""));
   private static final String   KEY_QUALITY          = decode(toChars(""));
   private static final String   KEY_ROTATION         = decode(toChars(""));

   public static final String    PARAMETER_NAME       = decode(toChars(""));
   public static final String    PARAMETER_VALUE      = decode(toChars(""));
   public static final String    STABILIZATION_KEY    = decode(toChars(""));

   private static final String   flashModeOff         = decode(toChars(""));
   private static final String   flashModeParamKey    = decode(toChars(""));

   private static final String   zoomMaxKey           = decode(toChars(""));
   private static final String   zoomSupportedKey     = decode(toChars(""));

   private static final String   gpsLatitudeValue     = decode(toChars(""));
   private static final String   gpsLongitudeValue    = decode(toChars(""));
   private static final String   gpsAltitudeValueKey  = decode(toChars(""));
   private static final String   gpsTimestampValue    = decode(toChars(""));

   private static final String   valuesSuffix         = decode(toChars(""));
   private static final String   altSuffix            = decode(toChars(""));

   private static final String   stabilizationOn      = decode(toChars(""));

   /**
    * Message and key strings used by index throughout the class; every reference must stay within
    * the 25 entries filled in the static block.
    */
   private static final String[]                 messages;

   /**
    * Created once in the static block and returned by getInstance, so all callers share one
    * camera, one recorder and one parameter cache.
    */
   private static final CameraManager            instance;

   /**
    * Null until ensureOpen succeeds and again after release; methods that touch it directly call
    * ensureOpen first.
    */
   protected Camera                              camera                  = null;
   private MediaRecorder                         recorder                = null;
   private boolean                               previewing              = false;
   private OrientationEventListener              orientationListener     = null;

   /**
    * Starts at -1, the same value as OrientationEventListener.ORIENTATION_UNKNOWN, which
    * getPictureRotation treats as "no rotation".
    */
   protected int                                 deviceRotation          = -1;
   /**
    * Lazily filled by getParameters and kept across release, so ensureOpen can push the same
    * settings onto a newly opened camera; only resetParameters clears it.
    */
   private Camera.Parameters                     cameraParameters        = null;
   /**
    * Kept only in this object and never sent to the camera; setProperty and getProperty read and
    * write it for the sound key.
    */
   private boolean                               soundEnabled            = true;

   /**
    * Zero-based camera index; getProperty and setProperty expose it one-based.
    */
   protected int                                 cameraId                = -1;
   protected LinkedList<PreviewStateListener>    previewCallbacks        = null;
   private boolean                               restartOnPreview        = false;
   /**
    * Computed by updateDisplayOrientation and reused by startRecording so the recorded video
    * carries the same rotation as the preview.
    */
   protected int                                 orientationHint         = 0;

   static
   {
      String[] strings = new String[25];
      strings[0] = decode(toChars(""));
      strings[1] = decode(toChars(""));
      strings[2] = decode(toChars(""));
      strings[3] = decode(toChars(""));
      strings[4] = decode(toChars(""));
      strings[5] = decode(toChars(""));
      strings[6] = decode(toChars(""));
      strings[7] = decode(toChars(""));
      strings[8] = decode(toChars(""));
      strings[9] = decode(toChars(""));
      strings[10] = decode(toChars(""));
      strings[11] = decode(toChars(""));
      strings[12] = decode(toChars(""));
      strings[13] = decode(toChars(""));
      strings[14] = decode(toChars(""));
      strings[15] = decode(toChars(""));
      strings[16] = decode(toChars(""));
      strings[17] = decode(toChars(""));
      strings[18] = decode(toChars(""));
      strings[19] = decode(toChars(""));
      strings[20] = decode(toChars(""));
      strings[21] = decode(toChars(""));
      strings[22] = decode(toChars(""));
      strings[23] = decode(toChars(""));
      strings[24] = decode(toChars(""));
      messages = strings;

      // The subclass is chosen once per process from the running API level.
      if(SystemUtils.isAtLeast(AndroidVersion.GINGERBREAD))
      {
         instance = new CameraSource();
      }
      else
      {
         instance = new CameraManager();
      }
   }

   protected CameraManager()
   {
      // Registers a lifecycle listener holding this manager, so application state changes can
      // reach the camera.
      ApplicationManager.getInstance().addListener(new CameraLifecycleListener(this));
   }


   public final synchronized void startPreview(SurfaceHolder holder)
   {
      try
      {
         // A failure to open is ignored here; the null camera check below then turns the call into
         // a no-op.
         ensureOpen();
      }
      catch(MediaException t)
      {

      }
      // A surface with a zero width or height is not laid out yet, so starting the preview on it
      // is skipped.
      if(camera == null || holder.getSurfaceFrame().width() == ZERO_INDEX || holder.getSurfaceFrame().height() == ZERO_INDEX)
      {
         return;
      }

      Camera.Parameters parameters = getParameters();
      // The preview size is chosen before any running preview is stopped, from the sizes the
      // camera reports.
      Dimension size = findPreviewSize(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());

      if(previewing)
      {
         stopPreview();
      }

      // On this one device model the preview size is left to the camera's own value instead of the
      // matched size.
      if(!(SystemUtils.isModel(DeviceModel.GALAXY_S4) ))
      {
         parameters.setPreviewSize(size.getWidth(), size.getHeight());
      }
      parameters.setPictureFormat(ImageFormat.JPEG);

      // The zoom is reset while the preview starts and restored afterwards
      int zoom = ZERO_INDEX;
      // A non-zero zoom index is read, forced to zero for the start of the preview and put back
      // once the preview runs.
      if(isZoomSupported(parameters))
      {
         String strZoom = parameters.get(CameraManager.KEY_ZOOM);

         if(strZoom == null)
         {
            strZoom = ""; 
         }

         zoom = Converter.toInt(strZoom);
         if(zoom > ZERO_INDEX)
         {
            parameters.set(KEY_ZOOM, ZERO_INDEX);
         }
      }
      
      // The flash mode is likewise forced off while the preview starts and its former value is
      // restored afterwards.
      String scene = parameters.get(flashModeParamKey);
      if(scene != null && !scene.equals(flashModeOff))
      {
         parameters.set(flashModeParamKey, flashModeOff);
      }

      camera.setParameters(parameters);
      
      // Lets a subclass react to the parameters just applied, but only after
      // setRestartOnPreview(true).
      if(restartOnPreview)
      {
         onParametersApplied();
      }

     
      updateDisplayOrientation();
      
      try
      {
         // A failure to attach the surface is only logged; startPreview below still runs and
         // reports its own failure.
         camera.setPreviewDisplay(holder);
      }
      catch(IOException ioe)
      {
         Trace.logError(ioe.getMessage(), ioe); 
      }
     
      try
      {
         // If the preview fails to start, previewing stays false and the zoom and flash mode stay
         // at their temporary values.
         camera.startPreview();
      }
      catch(Exception e)
      {
         Trace.logError(messages[14], e); 
         return;
      }

      boolean modif = false;
      if(zoom != ZERO_INDEX)
      {
         parameters.set(KEY_ZOOM, zoom);
         modif = true;
      }
      if(scene != null && !scene.equals(flashModeOff))
      {
         parameters.set(flashModeParamKey, scene);
         modif = true;
      }
      // The camera receives the restored values in a single setParameters call, and only when one
      // of them changed.
      if(modif)
      {
         camera.setParameters(parameters);
      }

      previewing = true;
      onPreviewStarted();
   }

   protected void onPreviewStarted()
   {
   }

   /**
    * Base version opens the default camera, which is always index 0; subclasses may open another
    * index.
    */
   protected Camera openCamera()
   {
      Trace.assertEquals(cameraId, 0L, messages[9]); 
      cameraId = 0;
      return Camera.open();
   }

   // Reverses the XOR scrambling of the string constants
   private static String decode(char[] charray)
   {
      // Each character is combined with one of five fixed values picked by its position modulo 5,
      // and the result is interned so the constants can be compared by identity as well as by
      // equals.
      int amount = charray.length;
      for(int i = 0; amount > i; i++)
      {
         char c = charray[i];
         switch(i % 5)
         {
            case 0:
               c ^= 82;
               break;
            case 1:
               c ^= 33;
               break;
            case 2:
               c ^= 32;
               break;
            case 3:
               c ^= 61;
               break;
            default:
               c ^= 92;
               break;
         }
         charray[i] = c;
      }

      return new String(charray).intern();
   }

   private static char[] toChars(String src)
   {
      // Only a one-character input is altered before decode, by the same value decode uses for
      // position 4.
      char[] charray = src.toCharArray();
      if(charray.length == 1)
         charray[0] ^= 92;
      return charray;
   }


   /**
    * Base version treats no camera as compatible, so startRecording always releases the camera and
    * lets MediaRecorder open its own.
    */
   protected boolean isCameraCompatible(Camera cameraNeeded)
   {
      return false;
   }

   protected boolean isCameraUsable(Camera cameraInUse)
   {
      return false;
   }

   /**
    * The base manager only knows the default camera.
    */
   public int getMaxCameraCount()
   {
      return 1;
   }

   /**
    * Hook called from startPreview after the parameters are applied when restartOnPreview is set;
    * empty here.
    */
   protected void onParametersApplied()
   {

   }

   /**
    * Stops the preview and frees the camera, but keeps the parameter cache and the orientation
    * listener object so ensureOpen can restore both later.
    */
   public final synchronized void release()
   {
      stopPreview();
      if(camera != null)
      {
         camera.release();
         camera = null;
      }
      if(orientationListener != null)
      {
         orientationListener.disable();
      }
   }

   /**
    * The recorder is released first because it may still be using the camera that release then
    * frees.
    */
   final synchronized void releaseAll()
   {
      if(recorder != null)
      {
         releaseRecorder(recorder, null);
      }
      
      release();
   }

   /**
    * A null nextRecorder means "the current recorder"; when curHolder is given, the preview is
    * restarted on it once the recorder is freed.
    */
   public void releaseRecorder(MediaRecorder nextRecorder, SurfaceHolder curHolder)
   {
      MediaRecorder rec = nextRecorder;
      if(rec == null)
         rec = recorder;
      if(rec != null)
      {
         try
         {
            // stop throws when the recorder never started or recorded no data; both cases are only
            // logged so the recorder is still reset and released below.
            rec.stop();
         }
         catch(IllegalStateException ise)
         {
            Trace.logError(messages[11], ise); 
         }
         catch(RuntimeException re)
         {
            Trace.logError(messages[10], re); 
         }
         finally
         {
            rec.reset();
            rec.release();

            if(curHolder != null)
            {
               startPreview(curHolder);
            }

            // The field is cleared only when the released recorder is the current one, so
            // releasing another recorder leaves the current one in place.
            if(rec == recorder)
               recorder = null;
         }
      }
   }

   /**
    * The preview callback is removed before stopping so no frame arrives after stop, then each
    * registered PreviewStateListener gets onStop.
    */
   public void stopPreview()
   {
      if(camera != null)
      {
         camera.setPreviewCallback(null);
         camera.stopPreview();
         previewing = false;
         if(previewCallbacks == null || previewCallbacks.isEmpty())
         {
            return;
         }
         for(PreviewStateListener cb : previewCallbacks)
         {
            cb.onStop();
         }
      }
   }

   /**
    * Returns the shared cached object, so changes callers make to it are seen by every later
    * caller; returns null when the camera cannot be opened.
    */
   public final Camera.Parameters getParameters()
   {
      if(cameraParameters == null)
      {
         try
         {
            ensureOpen();
            cameraParameters = camera.getParameters();
         }
         catch(MediaException e)
         {
            Trace.logError(messages[0], e); 
         }
      }
      return cameraParameters;
   }

   /**
    * The listener is created once and re-enabled on every call, because release disables it.
    */
   public final synchronized void ensureOpen() throws MediaException
   {
      if(camera == null)
      {
         try
         {
            camera = openCamera();
            if(cameraParameters != null)
            {
               // Settings made before a release are put back on the newly opened camera.
               camera.setParameters(cameraParameters);
            }
         }
         catch(Exception e)
         {
            // Any failure, including a camera held by another application, is reported as a
            // MediaException with a message of this class.
            throw new MediaException(Messages.get(messages[12])); 
         }
      }
      if(orientationListener == null)
      {
         orientationListener = new OrientationListener(this, ApplicationManager.getInstance().getContext());
      }
      orientationListener.enable();
   }

   /**
    * Adds 90 to the device orientation and snaps it to the nearest right angle: a deviceRotation
    * of 200 gives 290, which lies in 225..314 and returns 270, while 300 gives 390 % 360 = 30 and
    * returns 0; an unknown orientation returns 0.
    */
   protected int getPictureRotation()
   {
      int rotation = (deviceRotation != OrientationEventListener.ORIENTATION_UNKNOWN) ? deviceRotation + 90 : 0;
      rotation %= 360;
      if(rotation < 45 || rotation >= 315)
      {
         rotation = 0;
      }
      else if(rotation >= 225)
      {
         rotation = 270;
      }
      else if(rotation >= 135)
      {
         rotation = 180;
      }
      else
      {
         rotation = 90;
      }
      return rotation;
   }

   /**
    * Drops the cached parameters so the next getParameters reads fresh values from the camera, and
    * turns sound back on.
    */
   protected void resetParameters()
   {
      cameraParameters = null;
      soundEnabled = true;
   }

   protected boolean isFixedProfile()
   {
      return false;
   }

   /**
    * Base version accepts only index 0 and rejects every other index with a MediaException.
    */
   protected void selectCamera(int index) throws MediaException
   {
      if(index == 0)
         cameraId = index;
      else
         throw new MediaException(Messages.get(messages[22])); 
   }

   /**
    * Only the back camera name maps to an index here; any other name gives -1, which selectCamera
    * rejects.
    */
   protected int indexOfCamera(String what)
   {
      return what.equals(backCameraValue) ? 0 : -1;
   }

   public boolean isPreviewing()
   {
      return previewing;
   }

   /**
    * The camera id key answers from a fixed message without opening the camera; other keys need
    * the camera open to read the supported values list.
    */
   public String getPossibleValues(String name) throws MediaException
   {
      if(name.equals(KEY_CAMERA_ID))
      {
         return messages[16];
      }
      ensureOpen();
      String values = readParameterValue(name, getParameters());
      if(name.equals(KEY_PICTURE_SIZE))
      {
         String sizes = StringUtils.replace(values, "", "\t");
         String[] options = StringUtils.split(sizes);
         // Picture sizes are sorted with PictureSizeComparator and rejoined with the same
         // separator used for other value lists.
         Arrays.sort(options, new PictureSizeComparator(this));
         StringBuffer buffer = new StringBuffer(sizes.length());
         for(int i = 0; i < options.length; i++)
         {
            if(i > 0)
            {
               buffer.append(messages[15]);
            }
            buffer.append(options[i]);
         }
         return buffer.toString();
      }
      return values != null ? StringUtils.replace(values, "", messages[15]) : "";
   }

   public void takePicture(SurfaceHolder holder, String name) throws MediaException
   {
      // A running recording is stopped first and the preview is restarted on the given holder.
      if(recorder != null)
      {
         releaseRecorder(recorder, holder);
      }
      ensureOpen();
      if(!isPreviewing())
      {
         startPreview(holder);
      }
      Camera.Parameters parameters = getParameters();
      try
      {
         // The rotation is set per picture from the latest device orientation; a failure to apply
         // it is only logged and the picture is still taken.
         parameters.set(KEY_ROTATION, getPictureRotation());
         camera.setParameters(parameters);
      }
      catch(Exception e)
      {
         Trace.logError(messages[17], e);
      }
      // Checked before the task that blocks the caller until the picture is done.
      ThreadGuard.check();
      AsyncTask task = new PictureTask(this, name, parameters);
      try
      {
         try
         {
            task.runAndWait();
         }
         catch(Exception e)
         {
            throw new MediaException(Messages.get(messages[18]), e.getMessage());
         }
      }
      finally
      {
         // The preview stops when a picture is taken, so it is restarted whether the picture
         // succeeded or failed.
         if(holder != null)
         {
            startPreview(holder);
         }
      }
   }

   public String capture(int mode, ProcedureReference procedure) throws MediaException
   {
      // From MARSHMALLOW on, the runtime permissions are checked first and a refusal becomes a
      // MediaException with code 101795.
      if(SystemUtils.isAtLeast(AndroidVersion.MARSHMALLOW))
      {
         try
         {
            PermissionHelper.checkPermissions(messages[21], messages[20], messages[19]);
         }
         catch(PermissionException pe)
         {
            throw new MediaException(pe.getMessage(), 101795);
         }
      }
      WDCallback callback = null;
      // A callback exists only for a procedure with a non-empty name; without one the capture runs
      // synchronously and its path is returned.
      if(procedure != null && !StringUtils.isEmpty(procedure.toString()))
      {
         callback = WDCallback.create(procedure, -1, true);
      }
      Activity activity = ActivityHelper.getCurrentActivity();
      // The capture time is passed in whole seconds since the epoch.
      long time = System.currentTimeMillis() / 1000L;
      AsyncTask task = new CameraCaptureTask(this, callback, mode, activity, time);
      // The camera is released during the capture and reopened afterwards if it was in use
      boolean wasPreviewing = camera != null && isPreviewing();
      try
      {
         release();
         if(callback == null)
         {
            task.runAndWait();
            String result = (String) task.getResult();
            // A null or empty result, such as a capture the user cancelled, returns an empty
            // string without registering anything.
            if(result == null || result.equals(""))
            {
               return "";
            }
            // Mode 2 results are registered with the MediaRegistry before being returned.
            if(mode == 2)
            {
               MediaRegistry.getInstance().register(result, 1, 0);
            }
            return result;
         }
         // With a callback the task runs in the background and the method returns an empty string
         // at once; the result reaches the callback.
         task.start();
      }
      catch(Exception e)
      {
         String message = (mode == 2) ? Messages.get(messages[18]) : Messages.get(messages[13]);
         throw new MediaException(message, e.getMessage());
      }
      finally
      {
         if(wasPreviewing)
         {
            // Only the camera is reopened here; the preview is not restarted.
            ensureOpen();
         }
      }
      return "";
   }

   public boolean setProperty(String name, WDObjet value) throws MediaException
   {
      if(name.equals(KEY_CAMERA_ID))
      {
         // A front or back camera name is mapped through indexOfCamera; any other value is read as
         // a one-based number, so 1 selects index 0 and 2 selects index 1.
         int index = (value.opEgal(frontCameraValue, 0) || value.opEgal(backCameraValue, 0)) ? indexOfCamera(value.getString()) : value.getInt() - 1;
         selectCamera(index);
         return true;
      }

      boolean ok = false;

      ensureOpen();
      Camera.Parameters parameters = getParameters();

      if(name.equals(KEY_QUALITY))
      {
         int quality = value.getInt();

         // Values outside 1..100 leave ok false, so the call ends in the invalid-value
         // MediaException.
         if(quality >= 1 && quality <= 100)
         {
            ok = true;
            parameters.set(KEY_QUALITY, quality);
         }
      }
      else if(name.equals(KEY_GPS))
      {
         // A value that is not a geo position leaves ok false and also ends in the invalid-value
         // MediaException; a geo position that is not valid throws its own message.
         WDGeoPosition gp = value.checkType(WDGeoPosition.class);
         if(gp != null)
         {
            if(gp.isValid())
            {
               ok = true;
               parameters.set(gpsLatitudeValue, gp.getLatitude().toString());
               parameters.set(gpsLongitudeValue, gp.getLongitude().toString());
               parameters.set(gpsAltitudeValueKey, gp.getAltitude().toString());
               // The timestamp is written in milliseconds from the position's date.
               parameters.set(gpsTimestampValue, Long.toString(gp.getDate().getTime()));
            }
            else
            {
               throw new MediaException(Messages.get(messages[1])); 
            }
         }
      }
      else if(name.equals(KEY_SOUND))
      {
         // Stored only in this object and returned early, without calling setParameters on the
         // camera.
         soundEnabled = value.getBoolean();
         return true;
      }
      else
      {
         String targetValue = value.getString();
         // An empty zoom value is replaced by a default value from the message table before
         // matching.
         if(name.equals(KEY_ZOOM) && targetValue.equals(""))
         {
            targetValue = messages[4];
         }
         else if(name.equals(KEY_PICTURE_SIZE))
         {
            // With a fixed recording profile the picture size is not changeable, and the call
            // reports success without doing anything.
            if(isFixedProfile())
            {
               return true;
            }
            targetValue = StringUtils.replace(targetValue, "\t", ""); 
         }
         // The value must match one of the camera's supported values, ignoring case; for zoom the
         // match is converted to its index.
         String newvalue = findMatchingValue(name, targetValue, parameters);
         if(newvalue != null)
         {
            ok = true;

            parameters.set(name, newvalue);
         }
      }
      if(ok)
      {
         try
         {
            // The camera can refuse a combination of values it lists as supported; that refusal is
            // reported as a MediaException naming the property.
            camera.setParameters(parameters);
         }
         catch(RuntimeException re)
         {
            throw new MediaException(Messages.get(messages[3], name)); 
         }
      }
      else
      {
         throw new MediaException(Messages.get(messages[2], value.getString(), name)); 
      }
      return true;
   }

   /**
    * The inverse of setProperty: camera id is one-based, sound comes from the local flag, and the
    * other keys read the cached parameters.
    */
   public final WDObjet getProperty(String name) throws MediaException
   {
      if(name.equals(KEY_CAMERA_ID))
      {
         return new WDEntier4(cameraId + 1);
      }
      ensureOpen();

      Camera.Parameters parameters = getParameters();

      if(name.equals(KEY_ZOOM))
      {
         int ret = ZERO_INDEX;
         if(isZoomSupported(parameters))
         {
            ret = parameters.getInt(KEY_ZOOM);
            // A zoom index of 0 is reported as 100, meaning no magnification.
            if(ret == ZERO_INDEX)
            {
               ret = 100;
            }
            else if(ret > ZERO_INDEX)
            {
               String values = readParameterValue(KEY_ZOOM, parameters);
               String[] newLevels = StringUtils.split(values);

               Trace.assertLessThan(ret, newLevels.length, messages[24]); 
               // A positive index is turned into the zoom value at that position of the list; an
               // index past the end gives 0, which is returned as an empty string.
               ret = (ret < newLevels.length) ? Converter.toInt(newLevels[ret]) : ZERO_INDEX;
            }
         }
         return ret > ZERO_INDEX ? new WDEntier4(ret) : new WDChaine();
      }
      else if(name.equals(KEY_GPS))
      {
         WDGeoPosition gp = new WDGeoPosition();
         String value = parameters.get(gpsLatitudeValue);
         // setCoordinate is called three times in the order latitude, longitude, altitude, with 0
         // for any value missing from the parameters.
         gp.setCoordinate((value != null) ? Converter.toDouble(value) : 0);
         value = parameters.get(gpsLongitudeValue);
         gp.setCoordinate((value != null) ? Converter.toDouble(value) : 0);
         value = parameters.get(gpsAltitudeValueKey);
         gp.setCoordinate((value != null) ? Converter.toDouble(value) : 0);
         value = parameters.get(gpsTimestampValue);
         if(value != null)
            gp.setValue(value);

         return gp;
      }
      else if(name.equals(KEY_PICTURE_SIZE))
      {
         Camera.Size size = parameters.getPictureSize();
         // Width and height are joined by a tab, the same separator setProperty expects for a
         // picture size.
         return new WDChaine(size.width + "\t" + size.height); 
      }
      else if(name.equals(KEY_QUALITY))
      {
         String value = parameters.get(KEY_QUALITY);
         return value != null ? new WDEntier4(value) : new WDChaine();
      }
      else if(name.equals(KEY_SOUND))
      {
         return new WDBooleen(soundEnabled);
      }
      else
      {
         // Any other key is read raw from the parameters and is an error only when the camera has
         // no value for it.
         String value = parameters.get(name);
         if(value != null)
         {
            return new WDChaine(value);
         }
      }
      throw new MediaException(Messages.get(messages[23], name)); 
   }

   /**
    * Returns the camera's own spelling of the first value matching val ignoring case, or null when
    * nothing matches or the list is empty; for zoom it returns the index, so "150" in a list of
    * 100, 150 and 200 gives "1".
    */
   private final String findMatchingValue(String name, String val, Camera.Parameters parameters) throws MediaException
   {
      String values = readParameterValue(name, parameters);
      String value = null;

      if(!values.equals(""))
      {
         String[] options = StringUtils.split(values);

         int amount = options.length;
         for(int i = 0; i < amount; i++)
         {
            if(options[i].equalsIgnoreCase(val))
            {
               value = options[i];

               // The zoom is set by its index in the list of values
               if(name.equals(KEY_ZOOM))
               {
                  value = Integer.toString(i);
               }

               break;
            }
         }
      }

      return value;

   }

   /**
    * Zoom reads its list from a dedicated key and only when zoom is supported, giving an empty
    * string otherwise; other names try two suffixed keys in turn and throw when neither exists.
    */
   private final String readParameterValue(String name, Camera.Parameters parameters) throws MediaException
   {
      String values = "";
      if(name.equals(KEY_ZOOM))
      {
         if(isZoomSupported(parameters))
         {
            values = parameters.get(zoomMaxKey);
         }
      }
      else
      {
         values = parameters.get(name + valuesSuffix);
         if(values == null)
         {
            values = parameters.get(name + altSuffix);
         }
      }
      if(values == null)
      {
         throw new MediaException(Messages.get(messages[23], name)); 
      }

      return values;
   }

   /**
    * Stabilization counts as on only when the key is present and equals the expected "on" value.
    */
   final boolean isStabilizationOn(Camera.Parameters parameters)
   {
      String v = parameters.get(STABILIZATION_KEY);
      return v != null ? v.equals(stabilizationOn) : false;
   }

   /**
    * Zoom is supported only when the camera reports the string "true"; a missing key counts as
    * unsupported.
    */
   private final boolean isZoomSupported(Camera.Parameters parameters)
   {
      String v = parameters.get(zoomSupportedKey);
      return v != null ? v.equals(Boolean.TRUE.toString()) : false;
   }

   
   public void startRecording(SurfaceHolder sh, String name, int maxDuration, int frameRate, boolean thumb)
         throws MediaException
   {
      // Recording is refused while the application is in the background, with the same message
      // used when the camera cannot be opened.
      if(ApplicationManager.getInstance().isInBackground())
         throw new MediaException(Messages.get(messages[12])); 
      if(recorder != null)
      {
         releaseRecorder(recorder, null);
      }
      if(!isPreviewing())
      {
         startPreview(sh);
      }
      ThreadGuard.check();

      boolean error = false;
      try
      {
         Camera recordingCamera = getCamera();
         // A camera that the recorder cannot share is released, and MediaRecorder then opens the
         // camera on its own.
         if(recordingCamera != null && !isCameraCompatible(recordingCamera))
         {
            release();
            recordingCamera = null;
         }

         File f = FileUtils.getFile(name, true);

         recorder = new MediaRecorder();

         if(recordingCamera != null)
         {
            recorder.setCamera(recordingCamera);
         }

         recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
         recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

         RecorderSettings.getInstance().apply(recorder, isFixedProfile());

         if(frameRate > 0)
         {
            recorder.setVideoFrameRate(frameRate);
         }
         // maxDuration is given in seconds and MediaRecorder expects milliseconds, so 30 becomes
         // 30000.
         recorder.setMaxDuration(maxDuration * 1000);
         recorder.setOutputFile(f.getPath());
         recorder.setPreviewDisplay(sh.getSurface());

         // A hint of 0 is the recorder's default and is not set.
         if(orientationHint > ZERO_INDEX)
         {
            recorder.setOrientationHint(orientationHint);
         }

         recorder.prepare();
         // The listeners are attached only after prepare succeeds and receive the holder so they
         // can restart the preview on it.
         recorder.setOnInfoListener(new RecorderInfoListener(this, sh));
         recorder.setOnErrorListener(new RecorderErrorListener(this, sh));
         recorder.start();
      }
      catch(Exception e)
      {
         error = true;
         // A half-built recorder is reset and released and the field cleared, so isRecording
         // returns false after a failure.
         if(recorder != null)
         {
            recorder.reset();
            recorder.release();
            recorder = null;
         }
         throw new MediaException(Messages.get(messages[13]), e.getMessage());
      }
      finally
      {
         if(error)
         {
            // The preview is restarted on the holder only when recording failed.
            if(sh != null)
            {
               startPreview(sh);
            }
         }
      }
   }


   /**
    * Falls back to the surface size when the camera lists no preview sizes; otherwise keeps the
    * listed size with the smallest sum of width and height differences, comparing landscape sizes
    * against the surface turned sideways when the surface is portrait.
    */
   private Dimension findPreviewSize(int width, int height)
   {
      Dimension size = new Dimension(width, height);

      int ratio = Integer.MAX_VALUE;

      boolean portrait = width < height;

      Camera.Parameters parameters = getParameters();

      String values = parameters.get(messages[6]);
      if(values == null)
      {
         values = parameters.get(messages[5]);
      }
      
      
      if(values != null)
      {
         String[] options = StringUtils.split(values);
         int amount = options.length;
         for(int i = 0; i < amount; i++)
         {
            String s = options[i].trim();
            // Entries without an 'x' or with a part that is not an integer are skipped.
            int pos = s.indexOf('x');
            if(pos >= 0)
            {
               int x;
               int y;

               try
               {
                  x = Integer.parseInt(s.substring(0, pos));
                  y = Integer.parseInt(s.substring(pos + 1));
               }
               catch(NumberFormatException nfe)
               {
                  continue;
               }
               
               // For a portrait surface of 1080x1920 and an entry of 1920x1080, inverse is true
               // and delta is |1920-1920| + |1080-1080| = 0, so the exact match returns 1920x1080.
               boolean inverse = portrait != (y > x);
               int delta = (!inverse) ? Math.abs(x - width) + Math.abs(y - height) : Math.abs(x - height) + Math.abs(y - width);
               if(delta == 0)
               {
                  size.width = portrait ? height : width;
                  size.height = portrait ? width : height;
                  return size;
               }
               if(delta < ratio)
               {
                  size.width = x;
                  size.height = y;

                  ratio = delta;
               }
            }
         }
      }

      return size;
   }

   /**
    * Turns the camera preview by the display rotation, keeping the result in orientationHint for
    * recordings; a display rotation value of 0 gives 90, 90 gives 0 and 270 gives 180.
    */
   protected void updateDisplayOrientation()
   {
      // Nothing is done below FROYO or when no camera is open.
      if(!SystemUtils.isAtLeast(AndroidVersion.FROYO))
         return;
      if(camera == null)
         return;
      try
      {
         // Looked up by reflection as the method does not exist on the oldest API levels
         Method rotation = Camera.class.getMethod(messages[7], int.class);
         int displayRotation = DisplayUtils.getRotation(ActivityHelper.getCurrentActivity());

         orientationHint = (90 - displayRotation + 360) % 360;

         rotation.invoke(camera, orientationHint);
      }
      catch(Exception e)
      {
         // Reflection or call failures are only logged; orientationHint keeps any value computed
         // before the call failed.
         Trace.logError(messages[8], e); 
      }
   }

   /**
    * Returns null when the parameters cannot be read or hold no preview size.
    */
   public final Dimension getPreviewSize()
   {
      Camera.Parameters parameters = getParameters();
      Camera.Size previewSize = (parameters != null) ? parameters.getPreviewSize() : null;
      if(previewSize != null)
      {
         return new Dimension(previewSize.width, previewSize.height);
      }
      return null;
   }

   /**
    * The list is created on first use; stopPreview notifies every listener in the order they were
    * added.
    */
   public final void addPreviewStateListener(PreviewStateListener listener)
   {
      if(previewCallbacks == null)
      {
         previewCallbacks = new LinkedList<>();
      }
      previewCallbacks.add(listener);
   }

   /**
    * True from a successful start until the recorder is released.
    */
   public boolean isRecording()
   {
      return recorder != null;
   }

   /**
    * Removing a listener that was never added, or before any was added, has no effect.
    */
   public final void removePreviewStateListener(PreviewStateListener listener)
   {
      if(previewCallbacks != null)
      {
         previewCallbacks.remove(listener);
      }
   }

   /**
    * Controls whether startPreview calls onParametersApplied after applying its parameters.
    */
   public final void setRestartOnPreview(boolean restartOnPreview)
   {
      this.restartOnPreview = restartOnPreview;
   }

   public static final CameraManager getInstance()
   {
      return instance;
   }

   /**
    * May return null while the camera is closed; startRecording uses it to hand the open camera to
    * MediaRecorder.
    */
   public final Camera getCamera()
   {
      return camera;
   }

}
