/*
 * Checks, under Robolectric, the main menu window that the launcher opens: the two-line title,
 * where its three buttons sit, how its count label shows zero and non-zero values, and its option
 * menu entries in order. It also checks that the Picking button opens the Picking window and that
 * the install option starts a view intent. Each test starts the app afresh through
 * Gebruiker.start.
 */
package dornevel.mercis_magazijn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import dornevel.mercis_magazijn.wdgen.GWDFWIN_Menu;
import dornevel.mercis_magazijn.wdgen.GWDFWIN_Picking;
import dornevel.mercis_magazijn.wdgen.GWDPMagazijn;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void launcherOpensWinMenuWithItsTitleButtonsAndOptions() {
        Activity menu = Gebruiker.start();
        assertTrue(menu instanceof GWDFWIN_Menu.WDActiviteFenetre);
        String titel = menu.getTitle().toString();
        // The title is a version line and a timestamp joined by CRLF; the pattern accepts any
        // digits in the two-two-four date and hour:minute shape, so the test does not depend on
        // the clock.
        assertTrue(titel, titel.matches("Magazijn 1\\.0\r\n\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));

        Button picking = (Button) Gebruiker.tekst(menu, "Picking");
        // Values are laid-out pixels: Picking is at top 12 with height 48, so it ends at 60, and
        // the next buttons start at 70 and 128, each 58 below the previous one, leaving a 10-pixel
        // gap.
        assertEquals(80, picking.getLeft());
        assertEquals(12, picking.getTop());
        assertEquals(160, picking.getWidth());
        assertEquals(48, picking.getHeight());
        assertEquals(70, Gebruiker.tekst(menu, "Stockopname").getTop());
        assertEquals(128, Gebruiker.tekst(menu, "Vrij scannen").getTop());

        // The label is taken from the window object of the app's singleton, not from the view
        // tree, so setValeur goes through the runtime's own display of values.
        WDChamp stcAantal = Gebruiker.champ(GWDPMagazijn.getInstance().mWD_WIN_Menu, "STC_Aantal");
        TextView aantal = (TextView) stcAantal.getVue();
        assertEquals("", aantal.getText().toString());
        // A zero count shows as an empty text, the same as the initial state, while 3 shows as
        // "3".
        stcAantal.setValeur(0);
        assertEquals("", aantal.getText().toString());
        stcAantal.setValeur(3);
        assertEquals("3", aantal.getText().toString());

        Menu opties = Gebruiker.menu(menu);
        // The dashed separators are real menu items, so the menu size is 7 and each index lines up
        // with this array.
        String[] verwacht = {"Importeren voor picking", "Importeren voor stock", "-------------------------------------------",
                "Exporteren stock", "-------------------------------------------", "Instellingen", "Installeren nieuwe versie"};
        assertEquals(verwacht.length, opties.size());
        for (int i = 0; i < verwacht.length; i++) {
            assertEquals(verwacht[i], opties.getItem(i).getTitle().toString());
        }
    }

    @Test
    public void buttonOpensItsWindow() {
        Activity menu = Gebruiker.start();
        Gebruiker.tekst(menu, "Picking").performClick();
        // The next activity is read only after Gebruiker.wacht, which gives the window opened by
        // the click time to start.
        Gebruiker.wacht();
        Activity picking = Gebruiker.volgende();
        assertTrue(picking instanceof GWDFWIN_Picking.WDActiviteFenetre);
        assertEquals("Picking", picking.getTitle().toString());
    }

    @Test
    public void installOptionHandsItsUrlToTheSystem() {
        Activity menu = Gebruiker.start();
        Gebruiker.kies(menu, "Installeren nieuwe versie");
        Gebruiker.wacht();
        // The install option opens no window; the test instead reads the intent that the
        // application context started and expects ACTION_VIEW with the download address as its
        // data.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://downloads.example/onewebmedia/Magazijn.apk", intent.getDataString());
    }
}
