/*
 * Drives the three scan windows end to end against a local FtpServer. The setup imports a barcode
 * list and a picking list into the app. Each test then opens a window from the menu, types
 * barcodes into its field and checks the result label's text and colour and the sound played. For
 * the stock count it also checks the rows in the app's produit.db and the exported stock file. The
 * menu activity, the FTP server (stopped after each test) and the list of created media players
 * are shared by the helpers.
 */
package dornevel.mercis_magazijn;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import dornevel.mercis_magazijn.wdgen.GWDPMagazijn;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Opaque ARGB green for accepted scans and opaque red for refused ones; scan also uses this
     * value to choose which of the two sounds it expects.
     */
    private static final int OK = 0xFF008000;
    private static final int NIET_OK = 0xFFFF0000;

    private FtpServer ftp;
    private Activity menu;
    private final List<ShadowMediaPlayer> spelers = new ArrayList<>();

    @Before
    public void importeer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registers both sound resources with the shadow media player, with a 100 ms duration and
        // no preparation delay, so the app can play them.
        for (int geluid : new int[]{R.raw.ok_3, R.raw.error_4}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, geluid(geluid)), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        // Records every player the app creates, in order, so scan can check that one scan played
        // exactly one sound and which one.
        ShadowMediaPlayer.setCreateListener((speler, shadow) -> spelers.add(shadow));
        ftp = new FtpServer();
        menu = Gebruiker.start();
        // Points the app's settings file at the server, using folder mag and the number 7; the
        // same 7 appears in each list file name below.
        ftp.instellingen(new File(context.getFilesDir(), "mercis.ini"), "mag", 7);
        // Each barcode line is product;barcode;location;description, so product 101 has two
        // barcodes, 111 and 333.
        ftp.zet("mag/barcodes7.txt", "101;111;A-1;Bout M8", "102;222;A-2;Moer M8", "101;333;A-1;Bout M8 doos", "103;444;A-3;Ring");
        // Picking lines read product;delivery;quantity;location;description after the first line;
        // product 101 has two lines, with quantities 1 and 2.
        ftp.zet("mag/picking7.txt", "Jan", "101;LEV1;1;R1-02;Bout M8", "101;LEV1;2;R1-09;Bout M8", "102;LEV1;1;R1-03;Moer M8");
        Gebruiker.kies(menu, "Importeren voor picking");
        // The import asks twice, and both prompts are accepted with the positive button.
        Gebruiker.antwoord(BUTTON_POSITIVE);
        Gebruiker.antwoord(BUTTON_POSITIVE);
    }

    @After
    public void stop() {
        ftp.stop();
    }

    private static Uri geluid(int id) {
        return Uri.parse("android.resource://dornevel.mercis_magazijn/" + id);
    }

    /**
     * Opens the window behind a menu button, moves to its activity and focuses its barcode field,
     * so the typed scans go into that field.
     */
    private EditText open(String knop, WDFenetre fenetre) {
        Gebruiker.tekst(menu, knop).performClick();
        Gebruiker.wacht();
        Gebruiker.volgende();
        EditText veld = Gebruiker.veld(fenetre, "EDT_Barcode");
        veld.requestFocus();
        return veld;
    }

    /** Scans; checks the field is empty and focused again, the result's colour and the sound; gives the result. */
    private String scan(WDFenetre fenetre, EditText veld, String barcode, int kleur) {
        // Counts the players created before the scan, so exactly one new player must appear and
        // its source must match the colour.
        int gespeeld = spelers.size();
        Gebruiker.scan(veld, barcode);
        // After every scan the field is emptied and focused again, ready for the next barcode.
        assertEquals("", veld.getText().toString());
        assertTrue(veld.hasFocus());
        TextView resultaat = (TextView) Gebruiker.champ(fenetre, "STC_Resultaat").getVue();
        assertEquals(kleur, resultaat.getCurrentTextColor());
        assertEquals(gespeeld + 1, spelers.size());
        assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), geluid(kleur == OK ? R.raw.ok_3 : R.raw.error_4)),
                spelers.get(gespeeld).getDataSource());
        return resultaat.getText().toString();
    }

    private List<String> stock() {
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "produit.db");
        List<String> rijen = new ArrayList<>();
        try (android.database.sqlite.SQLiteDatabase base = android.database.sqlite.SQLiteDatabase.openDatabase(db.getPath(), null, 0);
             android.database.Cursor c = base.rawQuery("SELECT codebar, stock FROM produit WHERE stock <> 0 ORDER BY codebar", null)) {
            while (c.moveToNext()) {
                rijen.add(c.getString(0) + ":" + c.getString(1));
            }
        }
        return rijen;
    }

    @Test
    public void stockopnameCountsTheScannedProductsAndTheExportSendsThem() throws Exception {
        WDFenetre fenetre = GWDPMagazijn.getInstance().mWD_WIN_Stockopname;
        EditText veld = open("Stockopname", fenetre);
        assertEquals("A-2\r\nMoer M8\r\nStock: 1", scan(fenetre, veld, "222", OK));
        assertEquals("A-2\r\nMoer M8\r\nStock: 2", scan(fenetre, veld, "222", OK));
        assertEquals("A-1\r\nBout M8 doos\r\nStock: 1", scan(fenetre, veld, "333", OK));
        assertEquals("Barcode 999 is onbekend!", scan(fenetre, veld, "999", NIET_OK));
        // Only non-zero stock, ordered by barcode: 222 was scanned twice, 333 once, and the
        // unknown 999 adds no row.
        assertEquals(List.of("222:2", "333:1"), stock());

        // An empty scan leaves the previous result text in place.
        Gebruiker.scan(veld, "");
        assertEquals("Barcode 999 is onbekend!", ((TextView) Gebruiker.champ(fenetre, "STC_Resultaat").getVue()).getText().toString());

        Gebruiker.kies(menu, "Exporteren stock");
        Gebruiker.antwoord(BUTTON_POSITIVE);
        Gebruiker.antwoord(BUTTON_POSITIVE);
        // The export adds up counts per product: 333 belongs to product 101 (1) and 222 to product
        // 102 (2), giving "101;1" and "102;2".
        assertEquals(List.of("101;1", "102;2"), Files.readAllLines(ftp.bestand("mag/stock7.txt").toPath()));
    }

    @Test
    public void pickingCountsTheLinesOfTheScannedProduct() {
        WDFenetre fenetre = GWDPMagazijn.getInstance().mWD_WIN_Picking;
        EditText veld = open("Picking", fenetre);
        // Trace: 111 is product 101, and its first line (R1-02, quantity 1) becomes 1/1. Then 333,
        // the other barcode of 101, moves to the R1-09 line, quantity 2, giving 1/2. Scanning 111
        // again gives 2/2.
        assertEquals("R1-02\r\nBout M8\r\n1/1", scan(fenetre, veld, "111", OK));
        assertEquals("R1-09\r\nBout M8\r\n1/2", scan(fenetre, veld, "333", OK));
        assertEquals("R1-09\r\nBout M8\r\n2/2", scan(fenetre, veld, "111", OK));
    }

    @Test
    public void pickingRefusesUnknownUnpickedAndCompleteProducts() {
        WDFenetre fenetre = GWDPMagazijn.getInstance().mWD_WIN_Picking;
        EditText veld = open("Picking", fenetre);
        assertEquals("Barcode 999 is onbekend!", scan(fenetre, veld, "999", NIET_OK));
        // 444 is a known product (103) with no picking line; 222 has one line of quantity 1, so
        // its second scan is refused.
        assertEquals("Geen picking voor A-3 Ring!", scan(fenetre, veld, "444", NIET_OK));
        scan(fenetre, veld, "222", OK);
        assertEquals("A-2 Moer M8 is al volledig gepickt!", scan(fenetre, veld, "222", NIET_OK));
    }

    @Test
    public void vrijScannenShowsTheProductAndChangesNothing() {
        WDFenetre fenetre = GWDPMagazijn.getInstance().mWD_Win_VrijScannen;
        EditText veld = open("Vrij scannen", fenetre);
        // Free scanning shows only location and description, with no count, and the stock query
        // stays empty.
        assertEquals("A-3\r\nRing", scan(fenetre, veld, "444", OK));
        assertEquals("Barcode 555 is onbekend!", scan(fenetre, veld, "555", NIET_OK));
        assertEquals(List.of(), stock());
    }
}
