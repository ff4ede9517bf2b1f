/*
 * Tests the CameraManager singleton against the shadow camera. It covers starting, stopping and
 * releasing the preview (also when the window closes) and repeated auto-focus. It also covers
 * still pictures, parameter properties, camera switching, video recording with its time limit, and
 * capture through the system camera app. Calls that block run on a background FutureTask while the
 * test idles the main looper. Because the singleton outlives each test, @After releases everything
 * and resets its camera number and parameters.
 */
package fr.pcsoft.wdjava.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;

import dornevel.mercis_magazijn.Gebruiker;
import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The camera under Robolectric's: a back camera (0) and a front one (1). Hidden keys are empty. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private Activity venster;
    private CameraManager camera;
    private final Oppervlak oppervlak = new Oppervlak();
    private final List<String> gebeurd = new ArrayList<>();

    @Before
    public void start() {
        // Registers two cameras, both with orientation 90: index 0 facing back and index 1 facing
        // front. The preview test expects camera 0 to open with display orientation 90.
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(i, info);
        }
        venster = Gebruiker.start();
        camera = CameraManager.getInstance();
    }

    @After
    public void stop() {
        // Releasing alone would leave the chosen camera number and the parameters on the
        // singleton, so one test's camera switch would reach the next test.
        camera.releaseAll();
        camera.cameraId = -1;
        camera.resetParameters();
    }

    /** Runs the call on another thread, as event code does, while the main thread goes on. */
    private <T> FutureTask<T> opDeAchtergrond(Callable<T> oproep) {
        FutureTask<T> taak = new FutureTask<>(oproep);
        new Thread(taak).start();
        return taak;
    }

    private <T> T wacht(FutureTask<T> taak) throws Exception {
        // Polls up to 500 times 10 ms; get then returns the result, rethrows a failure as
        // ExecutionException, or blocks if the task is still running.
        for (int i = 0; i < 500 && !taak.isDone(); i++) {
            Gebruiker.idle();
            Thread.sleep(10);
        }
        return taak.get();
    }

    /** The next activity started for the camera's result. */
    private Intent gevraagd() throws InterruptedException {
        // Consumes started activities until one carries REQUEST_CAPTURE, and fails after 500
        // tries.
        for (int i = 0; i < 500; i++) {
            Gebruiker.idle();
            Thread.sleep(5);
            org.robolectric.shadows.ShadowActivity.IntentForResult gestart = shadowOf(venster).getNextStartedActivityForResult();
            if (gestart != null && gestart.requestCode == CameraCaptureTask.REQUEST_CAPTURE) {
                return gestart.intent;
            }
        }
        throw new AssertionError("the camera app was not asked");
    }

    @Test
    public void previewStartsStopsAndIsReleasedAtTheAppsEnd() throws Exception {
        assertTrue(camera instanceof CameraSource);
        camera.addPreviewStateListener(new PreviewStateListener() {
            @Override public void onStart() { gebeurd.add("start"); }
            @Override public void onStop() { gebeurd.add("stop"); }
        });
        camera.startPreview(oppervlak);
        assertTrue(camera.isPreviewing());
        Camera open = camera.getCamera();
        assertTrue(shadowOf(open).isPreviewing());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(90, shadowOf(open).getDisplayOrientation());
        // the hidden auto-focus property selects the camera: no auto-focus timer is needed
        assertNull(((CameraSource) camera).af);

        camera.stopPreview();
        assertFalse(camera.isPreviewing());
        assertEquals(List.of("stop"), gebeurd);
        // stopPreview keeps the camera open, and only release closes it and clears getCamera.
        camera.release();
        assertNull(camera.getCamera());
        assertTrue(shadowOf(open).isReleased());

        camera.startPreview(oppervlak);
        open = camera.getCamera();
        // Closing the window releases the open camera, with no release call from the test.
        Gebruiker.sluit(venster);
        assertNull(camera.getCamera());
        assertTrue(shadowOf(open).isReleased());
    }

    @Test
    public void autoFocusRunsEveryTwoSecondsUntilCancelled() throws Exception {
        camera.startPreview(oppervlak);
        Camera open = camera.getCamera();
        AutoFocusHelper focus = new AutoFocusHelper(open);
        assertFalse(shadowOf(open).hasRequestedAutoFocus());
        // Advancing the main looper's clock by 2000 ms brings the first focus request, and cancel
        // then clears it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(shadowOf(open).hasRequestedAutoFocus());
        focus.cancel();
        assertFalse(shadowOf(open).hasRequestedAutoFocus());
    }

    @Test
    public void takePictureWritesTheCamerasJpegToTheFile() throws Exception {
        camera.startPreview(oppervlak);
        // takePicture waits for auto-focus and the picture, so it runs in the background while the
        // test waits for the focus request and answers it with success.
        FutureTask<Void> foto = opDeAchtergrond(() -> {
            camera.takePicture(oppervlak, "foto/p1.jpg");
            return null;
        });
        Camera open = camera.getCamera();
        for (int i = 0; i < 500 && !shadowOf(open).hasRequestedAutoFocus(); i++) {
            Gebruiker.idle();
            Thread.sleep(10);
        }
        shadowOf(open).invokeAutoFocusCallback(true, open);
        wacht(foto);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "foto/p1.jpg");
        assertTrue(f.isFile());
        assertEquals(0, f.length()); // Robolectric's camera gives an empty JPEG
        assertTrue(camera.isPreviewing());
        // A second picture, asked directly on the test thread, throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> camera.takePicture(oppervlak, "foto/p2.jpg"));
    }

    @Test
    public void propertiesOfTheParametersAndTheCameraNumber() throws Exception {
        camera.ensureOpen();
        // Once "effect" is none, none is its only allowed value: "NONE" is accepted and read back
        // in lower case, "mono" is refused, and unknown names throw for get and for possible
        // values.
        camera.getParameters().set("effect", "none");
        camera.setProperty("effect", new WDChaine("NONE"));
        assertEquals("none", camera.getProperty("effect").getString());
        assertEquals("none", camera.getPossibleValues("effect"));
        assertThrows(MediaException.class, () -> camera.setProperty("effect", new WDChaine("mono")));
        assertThrows(MediaException.class, () -> camera.getProperty("no-such-parameter"));
        assertThrows(MediaException.class, () -> camera.getPossibleValues("no-such-parameter"));

        // The camera number counts from 1: it reads 1 while camera 0 is in use, setting 2 during
        // preview reopens camera 1, and 3 is out of range with two cameras.
        assertEquals(1, camera.getProperty("").getInt());
        camera.startPreview(oppervlak);
        camera.setProperty("", new WDEntier4(2));
        assertEquals(2, camera.getProperty("").getInt());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertThrows(MediaException.class, () -> camera.setProperty("", new WDEntier4(3)));
        // the cameras, numbered, each followed by its (hidden) facing
        assertEquals("1\t2\t", camera.getPossibleValues(""));
    }

    @Test
    public void recordingStopsAtItsLimit() throws Exception {
        wacht(opDeAchtergrond(() -> {
            // Arguments traced below: 10 becomes a 10000 ms maximum duration and 30 the frame
            // rate. The call runs in the background and the test waits for it to return.
            camera.startRecording(oppervlak, "video/v1.mp4", 10, 30, false);
            return null;
        }));
        assertTrue(camera.isRecording());
        // The recorder is a private field named recorder, read by reflection, so renaming the
        // field breaks this test.
        java.lang.reflect.Field veld = CameraManager.class.getDeclaredField("recorder");
        veld.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) veld.get(camera);
        ShadowMediaRecorder schaduw = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, schaduw.getState());
        // the recorder films through the camera that the app opened
        assertNotNull(schaduw.getCamera());
        assertSame(camera.getCamera(), schaduw.getCamera());
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "video/v1.mp4").getPath(), schaduw.getOutputPath());
        assertEquals(10000, schaduw.getMaxDuration());
        assertEquals(30, schaduw.getVideoFrameRate());
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, schaduw.getOutputFormat());

        // Unknown recorder info is ignored. Reaching the maximum duration stops the recording and
        // releases the recorder, while the preview keeps running.
        schaduw.getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN, 0);
        assertTrue(camera.isRecording());
        schaduw.getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertFalse(camera.isRecording());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, schaduw.getState());
        assertTrue(camera.isPreviewing());
    }

    @Test
    public void captureAsksTheCameraAppAndGivesThePathItReturns() throws Exception {
        // Without the permissions granted, capture fails at once with a MediaException carrying
        // this error code.
        assertEquals(101795, assertThrows(MediaException.class, () -> camera.capture(2, null)).getErrorCode());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the hidden permission names

        // capture blocks until the camera app answers, so it runs in the background. Here 2 asks
        // for ACTION_IMAGE_CAPTURE, and the result's file URI comes back as a plain path.
        FutureTask<String> foto = opDeAchtergrond(() -> camera.capture(2, null));
        Intent vraag = gevraagd();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, vraag.getAction());
        shadowOf(venster).receiveResult(vraag, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/f.jpg"))));
        assertEquals("/sdcard/DCIM/f.jpg", wacht(foto));

        List<String> paden = new ArrayList<>();
        ProcedureReference procedure = new ProcedureReference("pVideo", 1, p -> {
            paden.add(p[0].getString());
            return null;
        });
        // With a procedure, capture returns "" at once and later passes the path to the procedure.
        // Here 1 asks for video, and a cancelled result passes "".
        assertEquals("", wacht(opDeAchtergrond(() -> camera.capture(1, procedure))));
        Intent video = gevraagd();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.getAction());
        shadowOf(venster).receiveResult(video, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(""), paden);
    }
}
