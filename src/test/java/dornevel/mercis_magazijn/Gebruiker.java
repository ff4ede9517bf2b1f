package dornevel.mercis_magazijn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dornevel.mercis_magazijn.wdgen.GWDPMagazijn;
import fr.pcsoft.wdjava.thread.EventThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Drives the app as a user does: starts it, opens windows, clicks, answers dialogs. */
public final class Gebruiker {
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private Gebruiker() {
    }

    /** Starts the app from its launcher and gives the window that it opens. */
    public static Activity start() {
        Robolectric.buildActivity(GWDPMagazijn.WDLanceur.class).setup();
        return volgende();
    }

    /** The activity that the app asked to start last, created and shown. */
    public static Activity volgende() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves the window: it finishes and Android destroys it. */
    public static void sluit(Activity activiteit) {
        activiteit.finish();
        controllers.remove(activiteit).pause().stop().destroy();
    }

    public static Menu menu(Activity activiteit) {
        Menu menu = new RoboMenu(activiteit);
        activiteit.onCreateOptionsMenu(menu);
        return menu;
    }

    /** Selects the menu option of that title. */
    public static void kies(Activity activiteit, String titel) {
        Menu menu = menu(activiteit);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(titel)) {
                activiteit.onOptionsItemSelected(menu.getItem(i));
                return;
            }
        }
        fail("no option " + titel);
    }

    /** The view that shows this text. */
    public static TextView tekst(Activity activiteit, String tekst) {
        TextView gevonden = zoek(activiteit.getWindow().getDecorView(), tekst);
        if (gevonden == null) {
            fail("no view shows " + tekst);
        }
        return gevonden;
    }

    private static TextView zoek(View v, String tekst) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(tekst)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = zoek(((ViewGroup) v).getChildAt(i), tekst);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The control of that name in an open window. */
    public static WDChamp champ(WDFenetre fenetre, String naam) {
        for (WDChamp champ : fenetre.getChamps()) {
            if (champ.getNom().equals(naam)) {
                return champ;
            }
        }
        throw new AssertionError("no control " + naam);
    }

    /** The text field of an edit control. */
    public static EditText veld(WDFenetre fenetre, String naam) {
        return (EditText) ((ViewGroup) champ(fenetre, naam).getVue()).getChildAt(1);
    }

    /** A scanner types the barcode, then Enter, into the field; waits for the scan's code to end. */
    public static void scan(EditText veld, String barcode) {
        veld.setText(barcode);
        veld.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        veld.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        wacht();
    }

    /** Waits for the event code to end, or to show a dialog: that dialog, or null when it ended. */
    public static AlertDialog wacht() {
        for (int i = 0; i < 3000; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing()) {
                return (AlertDialog) d;
            }
            if (!EventThread.isOccupe()) {
                idle();
                return null;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the event code did not end");
    }

    /** Waits for a dialog, answers it with that button (AlertDialog.BUTTON_POSITIVE ...) and gives its text. */
    public static String antwoord(int knop) {
        AlertDialog d = wacht();
        if (d == null) {
            fail("no dialog was shown");
        }
        String tekst = shadowOf(d).getMessage().toString();
        d.getButton(knop).performClick();
        idle();
        return tekst;
    }

    /** Runs what the main thread has to do, its clock going on a little (a sound plays to its end). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
