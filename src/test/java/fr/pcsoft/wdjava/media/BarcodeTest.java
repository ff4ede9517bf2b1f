/*
 * Exercises the runtime's barcode pieces. BarcodeDecodeHandler decodes frames on its own looper
 * thread, reports to a listener, and can be limited to certain formats by a type. The allocator
 * and factory create barcode values, and ScannerLauncher asks an external scanner app and waits
 * for its broadcast answer. Frames are drawn with ZXing's MultiFormatWriter into greyscale bytes.
 * The gelezen list records each decode result, and lees waits for that list to grow.
 */
package fr.pcsoft.wdjava.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;

import dornevel.mercis_magazijn.Gebruiker;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.utils.Dimension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    private static final String EAN = "5901234123457";
    /**
     * One entry per listener callback: the decoded text, or "-" when decoding failed.
     */
    private final List<String> gelezen = new ArrayList<>();
    private final BarcodeListener luisteraar = new BarcodeListener() {
        @Override public void onBarcodeDecoded(Result result) { gelezen.add(result.getText()); }
        @Override public void onDecodingFailed() { gelezen.add("-"); }
    };

    /** A greyscale frame that shows the code, upright or turned a quarter to the left. */
    private static PreviewFrame beeld(String tekst, BarcodeFormat formaat, int breedte, int hoogte, boolean gedraaid) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(tekst, formaat, breedte, hoogte);
        // The matrix's own size is used, not the one asked for, since the writer may enlarge it.
        int w = m.getWidth();
        int h = m.getHeight();
        byte[] data = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Dark modules become 0 and light ones 255, one luminance byte per pixel. When
                // turned, pixel (x,y) goes to row w-1-x, column y of an h-wide image: with w=320,
                // the top-left pixel lands at row 319, column 0, the bottom-left corner.
                data[gedraaid ? (w - 1 - x) * h + y : y * w + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        // A turned frame's size and crop are given in its turned shape, h by w.
        return gedraaid ? new PreviewFrame(data, new Dimension(h, w), new Rect(0, 0, h, w), true)
                : new PreviewFrame(data, new Dimension(w, h), new Rect(0, 0, w, h), false);
    }

    private String lees(BarcodeDecodeHandler lezer, PreviewFrame beeld) throws InterruptedException {
        int voor = gelezen.size();
        // The frame goes to the decode thread as a MESSAGE_DECODE message, and the answer comes
        // back later. The loop idles the main looper and sleeps up to 1000 times 5 ms; if nothing
        // arrives, get(voor) throws.
        Message.obtain(lezer.getDecodeHandler(), BarcodeDecodeHandler.MESSAGE_DECODE, beeld).sendToTarget();
        for (int i = 0; i < 1000 && gelezen.size() == voor; i++) {
            Gebruiker.idle();
            Thread.sleep(5);
        }
        return gelezen.get(voor);
    }

    @Test
    public void decodingReadsEanAndQrFramesUntilStopped() throws Exception {
        BarcodeDecodeHandler lezer = new BarcodeDecodeHandler(0);
        lezer.setListener(luisteraar);
        lezer.startDecoding(0);
        // Keeps the looper thread so the test can later check that stopping ends it.
        Thread draad = lezer.getDecodeHandler().getLooper().getThread();
        assertEquals(EAN, lees(lezer, beeld(EAN, BarcodeFormat.EAN_13, 320, 120, false)));
        assertEquals("Mercis Magazijn", lees(lezer, beeld("Mercis Magazijn", BarcodeFormat.QR_CODE, 240, 240, false)));
        // A frame of zero bytes holds no code, so it is reported as a failure.
        assertEquals("-", lees(lezer, new PreviewFrame(new byte[320 * 240], new Dimension(320, 240), new Rect(0, 0, 320, 240), false)));
        // a turned frame is turned back before it is read
        assertEquals(EAN, lees(lezer, beeld(EAN, BarcodeFormat.EAN_13, 320, 120, true)));
        PreviewFrame gedraaid = beeld(EAN, BarcodeFormat.EAN_13, 320, 120, true);
        // The same turned bytes without the turned flag are not read, so the flag is what makes
        // the handler turn the frame back.
        assertEquals("-", lees(lezer, new PreviewFrame(gedraaid.data, gedraaid.resolution, gedraaid.cropRect, false)));

        // stopDecoding ends the looper thread and clears the handler; a later start makes a new
        // thread, and release also ends it.
        lezer.stopDecoding();
        draad.join(1000);
        assertFalse(draad.isAlive());
        assertNull(lezer.getDecodeHandler());
        lezer.startDecoding(0);
        draad = lezer.getDecodeHandler().getLooper().getThread();
        lezer.release();
        draad.join(1000);
        assertFalse(draad.isAlive());
    }

    @Test
    public void aTypeRestrictsTheFormatsRead() throws Exception {
        BarcodeDecodeHandler lezer = new BarcodeDecodeHandler(3);
        lezer.setListener(luisteraar);
        lezer.startDecoding(3);
        // With type 3 the QR frame fails and the EAN frame is read; restarting with 23 without a
        // stop turns this around.
        assertEquals("-", lees(lezer, beeld("Mercis", BarcodeFormat.QR_CODE, 240, 240, false)));
        assertEquals(EAN, lees(lezer, beeld(EAN, BarcodeFormat.EAN_13, 320, 120, false)));
        lezer.startDecoding(23);
        assertEquals("-", lees(lezer, beeld(EAN, BarcodeFormat.EAN_13, 320, 120, false)));
        assertEquals("Mercis", lees(lezer, beeld("Mercis", BarcodeFormat.QR_CODE, 240, 240, false)));
        // a start after a stop takes the type that it is given
        lezer.stopDecoding();
        lezer.startDecoding(3);
        assertEquals(EAN, lees(lezer, beeld(EAN, BarcodeFormat.EAN_13, 320, 120, false)));
        lezer.release();
    }

    @Test
    public void allocatorAndFactoryCreateBarcodeValues() {
        CodeBarresAllocator allocateur = new CodeBarresAllocator();
        WDCodeBarresJNI code = (WDCodeBarresJNI) allocateur.creerInstance();
        assertEquals(WDCodeBarresJNI.class, allocateur.getClasseWD());
        assertEquals(111, allocateur.getTypeWL());
        assertFalse(allocateur.isDynamique());
        // The content set through setProp is what both getString and getProp return, and the
        // barcode type stays 0.
        code.setProp(EWDPropriete.PROP_CONTENU, new WDChaineU(EAN));
        assertEquals(EAN, code.getString());
        assertEquals(EAN, code.getProp(EWDPropriete.PROP_CONTENU).getString());
        assertEquals(0, code.getProp(EWDPropriete.PROP_TYPECODEBARRES).getInt());
        // createFromHandle keeps the handle it is given, while create gives handle 0.
        assertEquals(42L, new BarcodeFactory().createFromHandle(42L).getHandle());
        assertEquals(0L, new BarcodeFactory().create().getHandle());
    }

    @Test
    public void scannerAppIsAskedAndItsAnswerIsTheResult() throws Exception {
        Activity venster = Gebruiker.start();
        // executer blocks until the scanner answers, so it runs on its own thread while this
        // thread idles and polls for the started activity.
        FutureTask<Object> scan = new FutureTask<>(() -> new ScannerLauncher("EAN_13", venster).executer());
        new Thread(scan).start();
        org.robolectric.shadows.ShadowActivity.IntentForResult vraag = null;
        // Each poll consumes one started activity, and the loop stops at the one with request code
        // 4099.
        for (int i = 0; i < 500 && (vraag == null || vraag.requestCode != 4099); i++) {
            Gebruiker.idle();
            Thread.sleep(5);
            vraag = shadowOf(venster).getNextStartedActivityForResult();
        }
        assertEquals("EAN_13", vraag.intent.getStringExtra(""));
        Intent antwoord = new Intent("").putExtra("code", EAN);
        // The answer arrives as a broadcast, not as an activity result, and the future's value is
        // that broadcast Intent.
        RuntimeEnvironment.getApplication().sendBroadcast(antwoord);
        for (int i = 0; i < 500 && !scan.isDone(); i++) {
            Gebruiker.idle();
            Thread.sleep(5);
        }
        assertEquals(EAN, ((Intent) scan.get()).getStringExtra("code"));

        // With activity checking on, an intent that no installed activity handles fails to start,
        // so the launcher throws a MediaException (wrapped by the future) and shows a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FutureTask<Object> zonderApp = new FutureTask<>(() -> new ScannerLauncher("", venster).executer());
        new Thread(zonderApp).start();
        for (int i = 0; i < 500 && !zonderApp.isDone(); i++) {
            Gebruiker.idle();
            Thread.sleep(5);
        }
        Exception fout = assertThrows(java.util.concurrent.ExecutionException.class, zonderApp::get);
        assertTrue(fout.getCause() instanceof MediaException);
        AlertDialog dialoog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialoog.isShowing());
        // its message and its buttons' words are hidden strings, empty
        assertEquals("", shadowOf(dialoog).getMessage().toString());
    }
}
