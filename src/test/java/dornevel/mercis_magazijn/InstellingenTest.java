/*
 * Checks the settings window: a user fills every field and saves, the values reach the ini file,
 * and reopening the window shows them again. An import then reaches the local FTP server through
 * those settings alone, since this test never writes the ini itself.
 */
package dornevel.mercis_magazijn;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;

import dornevel.mercis_magazijn.wdgen.GWDFWIN_Instellingen;
import dornevel.mercis_magazijn.wdgen.GWDPMagazijn;
import fr.pcsoft.wdjava.api.WDAPIReg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InstellingenTest {
    /**
     * Each row is a control name, its ini key in section MERCISMOBILE and the value typed; null
     * stands for the server's port, known only at run time.
     */
    private static final String[][] INSTELLINGEN = {{"EDT_ServerFTP", "SERVERFTP", "127.0.0.1"}, {"EDT_NaamFTP", "NAAMFTP", "mercis"},
            {"EDT_PaswoordFTP", "PASWOORDFTP", "geheim"}, {"EDT_PoortFTP", "POORTFTP", null}, {"EDT_TypeFTP", "TYPEFTP", "1"},
            {"EDT_PadFTPMag", "PADFTPMAG", "mag"}, {"EDT_ScannerNr", "SCANNERNR", "3"}};

    /**
     * Selects the option and lets its code run, then takes the activity it started and checks that
     * it is the settings window with that title.
     */
    private Activity openInstellingen(Activity menu) {
        Gebruiker.kies(menu, "Instellingen");
        Gebruiker.wacht();
        Activity venster = Gebruiker.volgende();
        assertTrue(venster instanceof GWDFWIN_Instellingen.WDActiviteFenetre);
        assertEquals("Instellingen", venster.getTitle().toString());
        return venster;
    }

    @Test
    public void settingsSavedInTheWindowAreShownAgainAndUsedByTheImport() throws Exception {
        FtpServer ftp = new FtpServer();
        try {
            Activity menu = Gebruiker.start();
            GWDFWIN_Instellingen fenetre = GWDPMagazijn.getInstance().mWD_WIN_Instellingen;
            Activity venster = openInstellingen(menu);
            // The password field must carry the password variation among its flags; the port field
            // must be exactly a number field, with no other flag.
            assertTrue((Gebruiker.veld(fenetre, "EDT_PaswoordFTP").getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
            assertEquals(InputType.TYPE_CLASS_NUMBER, Gebruiker.veld(fenetre, "EDT_PoortFTP").getInputType());
            for (String[] instelling : INSTELLINGEN) {
                Gebruiker.veld(fenetre, instelling[0]).setText(instelling[2] == null ? Integer.toString(ftp.poort) : instelling[2]);
            }
            Gebruiker.tekst(venster, "Opslaan").performClick();
            Gebruiker.wacht();
            // Saving closes the window.
            assertTrue(venster.isFinishing());

            String ini = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mercis.ini").getPath();
            for (String[] instelling : INSTELLINGEN) {
                String verwacht = instelling[2] == null ? Integer.toString(ftp.poort) : instelling[2];
                assertEquals(verwacht, WDAPIReg.iniLit("MERCISMOBILE", instelling[1], "", ini).getString());
            }

            // After reopening, each field must show its saved value.
            openInstellingen(menu);
            for (String[] instelling : INSTELLINGEN) {
                String verwacht = instelling[2] == null ? Integer.toString(ftp.poort) : instelling[2];
                assertEquals(verwacht, Gebruiker.veld(fenetre, instelling[0]).getText().toString());
            }

            // Scanner 3 from the settings makes the app fetch barcodes3.txt; the first answer
            // confirms the import and the second gives the count.
            ftp.zet("mag/barcodes3.txt", "1;2;3;4");
            Gebruiker.kies(menu, "Importeren voor picking");
            Gebruiker.antwoord(BUTTON_POSITIVE);
            assertEquals("Aantal barcodes: 1", Gebruiker.antwoord(BUTTON_POSITIVE));
        } finally {
            ftp.stop();
        }
    }
}
