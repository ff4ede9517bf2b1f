/*
 * Tests the app's FTP import and export menu options end to end. Each test starts a local
 * FtpServer and the app, and points the app at folder mag with scanner 7. It drives menu choices
 * and dialog answers through Gebruiker, then checks the dialog texts, the files left on the server
 * and the rows of the app's SQLite data files. The scanner number names the files, so
 * barcodes7.txt, picking7.txt and stock7.txt are the ones read and written.
 */
package dornevel.mercis_magazijn;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.api.WDAPIReg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FtpTest {
    private FtpServer ftp;
    private Activity menu;
    private File ini;

    @Before
    public void start() throws Exception {
        // A new server per test keeps files from one test out of the next; the After method stops
        // it.
        ftp = new FtpServer();
        menu = Gebruiker.start();
        ini = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mercis.ini");
        ftp.instellingen(ini, "mag", 7);
    }

    @After
    public void stop() {
        ftp.stop();
    }

    /** The rows of a data file, their fields joined by ";", in the order of the query. */
    private List<String> rijen(String sql) {
        // The data file is named after the table that follows FROM: "SELECT prcleunik FROM produit
        // WHERE stock <> 0" opens produit.db.
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), sql.replaceAll(".* FROM (\\w+).*", "$1") + ".db");
        List<String> rijen = new ArrayList<>();
        try (SQLiteDatabase base = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
             Cursor c = base.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                List<String> velden = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    velden.add(c.getString(i));
                }
                rijen.add(String.join(";", velden));
            }
        }
        return rijen;
    }

    private void sql(String sql) {
        // Always runs on produit.db, so statements must target that table.
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "produit.db");
        try (SQLiteDatabase base = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            base.execSQL(sql);
        }
    }

    /**
     * Answers each dialog in turn with the given buttons and returns the last one's text, or null
     * when no answers are given; it then asserts that the event code ends with no further dialog.
     */
    private String menuKeuze(String optie, int... antwoorden) {
        Gebruiker.kies(menu, optie);
        String laatste = null;
        for (int antwoord : antwoorden) {
            laatste = Gebruiker.antwoord(antwoord);
        }
        assertNull("the event goes on", Gebruiker.wacht());
        return laatste;
    }

    private void importeerPicking() throws Exception {
        ftp.zet("mag/barcodes7.txt", "101;5400000000017;A-1;Bout M8", "102;5400000000024;A-2;Moer M8", "101;5400000000031;A-1;Bout M8 doos");
        // The first line of the picking file is a header whose first field is stored as CHAUFFEUR;
        // the other lines are picking rows.
        ftp.zet("mag/picking7.txt", "Jan;extra", "101;LEV1;4;R1-02;Bout M8", "102;LEV1;2;R1-03;Moer M8");
        assertEquals("Aantal barcodes: 3\r\n\r\nAantal voor picking: 2", menuKeuze("Importeren voor picking", BUTTON_POSITIVE, BUTTON_POSITIVE));
    }

    @Test
    public void importForPickingFillsProduitAndPicking() throws Exception {
        importeerPicking();
        // Barcode fields go to prcleunik, codebar, prcode and prdesc12 in file order, with stock
        // 0; a prcleunik can repeat, as 101 does here.
        assertEquals(List.of("101;5400000000017;A-1;Bout M8;0", "102;5400000000024;A-2;Moer M8;0", "101;5400000000031;A-1;Bout M8 doos;0"),
                rijen("SELECT prcleunik, codebar, prcode, prdesc12, stock FROM produit ORDER BY rowid"));
        // The picking fields 101;LEV1;4;R1-02 land in prcleunik, reflev, aantal and magloc, so the
        // query reorders them; aantalscan starts at 0.
        assertEquals(List.of("101;LEV1;R1-02;Bout M8;4;0", "102;LEV1;R1-03;Moer M8;2;0"),
                rijen("SELECT prcleunik, reflev, magloc, prdesc12, aantal, aantalscan FROM picking ORDER BY rowid"));
        assertEquals("Jan", WDAPIReg.iniLit("MERCISMOBILE", "CHAUFFEUR", "", ini.getPath()).getString());
        // A successful import removes both files from the server.
        assertFalse(ftp.bestand("mag/barcodes7.txt").exists());
        assertFalse(ftp.bestand("mag/picking7.txt").exists());
        assertEquals("", ((android.widget.TextView) Gebruiker.champ(dornevel.mercis_magazijn.wdgen.GWDPMagazijn.getInstance().mWD_WIN_Menu, "STC_Aantal").getVue()).getText().toString());
    }

    @Test
    public void importForPickingWithoutPickingFileTakesOnlyTheBarcodes() throws Exception {
        ftp.zet("mag/barcodes7.txt", "101;5400000000017;A-1;Bout M8");
        assertEquals("Aantal barcodes: 1", menuKeuze("Importeren voor picking", BUTTON_POSITIVE, BUTTON_POSITIVE));
        assertEquals(List.of("101"), rijen("SELECT prcleunik FROM produit"));
    }

    @Test
    public void importsAskFirstWhileStockIsNotExported() throws Exception {
        importeerPicking();
        sql("UPDATE produit SET stock = 3 WHERE codebar = '5400000000024'");
        ftp.zet("mag/barstock.txt", "201;8710000000018;B-1;Schroef");

        // With stock still counted, both imports ask first; answering negative ends them and
        // leaves the stock as it was.
        assertTrue(menuKeuze("Importeren voor picking", BUTTON_NEGATIVE).startsWith("Er werden producten teruggevonden met stock"));
        assertEquals(List.of("102;3"), rijen("SELECT prcleunik, stock FROM produit WHERE stock <> 0"));

        assertTrue(menuKeuze("Importeren voor stock", BUTTON_NEGATIVE).startsWith("Er werden producten teruggevonden met stock"));
        assertEquals(List.of("102;3"), rijen("SELECT prcleunik, stock FROM produit WHERE stock <> 0"));

        // Confirming three times runs the stock import from barstock.txt, whose name has no
        // scanner number; it replaces every earlier product row.
        assertEquals("Aantal barcodes: 1", menuKeuze("Importeren voor stock", BUTTON_POSITIVE, BUTTON_POSITIVE, BUTTON_POSITIVE));
        assertEquals(List.of("201;8710000000018;B-1;Schroef;0"), rijen("SELECT prcleunik, codebar, prcode, prdesc12, stock FROM produit"));
    }

    @Test
    public void exportSendsTheCountedStockAndSetsItBackToZero() throws Exception {
        importeerPicking();
        sql("UPDATE produit SET stock = 5 WHERE codebar = '5400000000024'");
        sql("UPDATE produit SET stock = 2 WHERE codebar = '5400000000017'");

        assertTrue(menuKeuze("Exporteren stock", BUTTON_POSITIVE, BUTTON_POSITIVE).startsWith("Aantal producten met stock doorgestuurd: 2"));
        // The export writes one line prcleunik;stock per product with stock, then sets every stock
        // back to 0, so a second export finds nothing.
        assertEquals(List.of("101;2", "102;5"), Files.readAllLines(ftp.bestand("mag/stock7.txt").toPath()));
        assertEquals(List.of(), rijen("SELECT prcleunik FROM produit WHERE stock <> 0"));

        assertEquals("Er werden geen producten gevonden met stock om te exporteren!", menuKeuze("Exporteren stock", BUTTON_POSITIVE));
    }

    @Test
    public void exportAsksBeforeOverwritingAFileStillOnTheServer() throws Exception {
        importeerPicking();
        sql("UPDATE produit SET stock = 1");
        ftp.zet("mag/stock7.txt", "999;9");

        // An old stock7.txt on the server makes the export ask first; answering negative keeps
        // both that file and the stock.
        assertTrue(menuKeuze("Exporteren stock", BUTTON_POSITIVE, BUTTON_NEGATIVE).startsWith("Het bestand stock7.txt staat nog op FTP"));
        assertEquals(List.of("999;9"), Files.readAllLines(ftp.bestand("mag/stock7.txt").toPath()));
        assertEquals(3, rijen("SELECT prcleunik FROM produit WHERE stock <> 0").size());

        menuKeuze("Exporteren stock", BUTTON_POSITIVE, BUTTON_POSITIVE, BUTTON_POSITIVE);
        // Lines are per product row, not summed: the two rows of 101 each give 101;1.
        assertEquals(List.of("101;1", "101;1", "102;1"), Files.readAllLines(ftp.bestand("mag/stock7.txt").toPath()));
    }

    @Test
    public void errorPathsChangeNothing() throws Exception {
        importeerPicking();
        ftp.zet("mag/barcodes7.txt", "301;1;C;Nieuw");

        // Declining the first question leaves the barcodes file on the server.
        assertEquals("Importeren voor picking?", menuKeuze("Importeren voor picking", BUTTON_NEGATIVE));
        assertTrue(ftp.bestand("mag/barcodes7.txt").exists());

        // An empty PADFTPMAG stops both the import and the export with the same message.
        ftp.instellingen(ini, "", 7);
        assertEquals("FTP pad Mercis Magazijn werd niet ingevuld!", menuKeuze("Importeren voor picking", BUTTON_POSITIVE));
        sql("UPDATE produit SET stock = 1");
        assertEquals("FTP pad Mercis Magazijn werd niet ingevuld!", menuKeuze("Exporteren stock", BUTTON_POSITIVE));

        // Scanner 8 makes the app look for barcodes8.txt, which is not on the server, so the
        // message names its local path in the files folder.
        ftp.instellingen(ini, "mag", 8);
        String fout = menuKeuze("Importeren voor picking", BUTTON_POSITIVE, BUTTON_POSITIVE, BUTTON_POSITIVE);
        assertTrue(fout, fout.startsWith("Het bestand " + new File(RuntimeEnvironment.getApplication().getFilesDir(), "barcodes8.txt") + " kan niet worden overgenomen!"));

        // Replacing the password in the ini makes the login fail, and the message carries the
        // server's 530 reply.
        Files.write(ini.toPath(), Files.readAllLines(ini.toPath()).stream().map(r -> r.replace("geheim", "fout")).toList());
        fout = menuKeuze("Importeren voor picking", BUTTON_POSITIVE, BUTTON_POSITIVE, BUTTON_POSITIVE);
        assertTrue(fout, fout.startsWith("Kan geen FTP-connectie maken!\r\n\r\n530"));

        // None of the failures touched the rows of the first import.
        assertEquals(List.of("101", "102", "101"), rijen("SELECT prcleunik FROM produit ORDER BY rowid"));
        assertEquals(2, rijen("SELECT prcleunik FROM picking").size());
    }
}
