package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the runtime's HFSQL data file: a SQLite database, NAME.db in the data folder, that
 * holds one table described by the schema NAME.sql in the app's assets, and the current record.
 */
public class WDFichierHF extends WDObjet {
    private final String nom;
    private File repertoire;
    private SQLiteDatabase base;
    private final Map<String, WDObjet> rubriques = new LinkedHashMap<>();
    private long idCourant = -1;
    private boolean enDehors = true;
    private String filtre;
    private String[] bornes;
    private List<Long> parcours = new ArrayList<>();
    private int position;

    WDFichierHF(String nom, File repertoire) {
        this.nom = nom.toLowerCase(Locale.ROOT);
        this.repertoire = repertoire;
    }

    @Override
    public String getString() {
        return nom;
    }

    void setRepertoire(File repertoire) {
        fermer();
        this.repertoire = repertoire;
    }

    /** Opens the file, creating it from its schema when it does not exist. */
    private SQLiteDatabase ouvrir() {
        if (base == null) {
            // In this stub, the data sits in a single SQLite file, NAME.db. Unlike this, HFSQL
            // keeps a data file as a .fic file, with its indexes in a .ndx file.
            base = SQLiteDatabase.openOrCreateDatabase(new File(repertoire, nom + ".db"), null);
            try (Cursor c = base.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{nom})) {
                c.moveToFirst();
                if (c.getInt(0) == 0) {
                    base.execSQL(schema());
                }
            }
            try (Cursor c = base.rawQuery("PRAGMA table_info(" + nom + ")", null)) {
                while (c.moveToNext()) {
                    String type = c.getString(c.getColumnIndexOrThrow("type")).toUpperCase(Locale.ROOT);
                    rubriques.putIfAbsent(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT),
                            type.contains("CHAR") || type.contains("TEXT") ? new WDChaineU() : new WDReel(0));
                }
            }
        }
        return base;
    }

    private String schema() {
        try (InputStream in = ApplicationManager.getInstance().getContext().getAssets().open(nom + ".sql")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("No data file " + nom + " in the analysis", e);
        }
    }

    public WDObjet getRubriqueSansCasseNiAccent(String rubrique) {
        ouvrir();
        WDObjet valeur = rubriques.get(rubrique.toLowerCase(Locale.ROOT));
        if (valeur == null) {
            throw new IllegalArgumentException("No item " + rubrique + " in " + nom);
        }
        return valeur;
    }

    private String colonne(WDObjet cle) {
        getRubriqueSansCasseNiAccent(cle.getString());
        return cle.getString().toLowerCase(Locale.ROOT);
    }

    public void fermer() {
        if (base != null) {
            base.close();
            base = null;
        }
        parcours = new ArrayList<>();
        enDehors = true;
    }

    /** Creates the file anew, empty. */
    public boolean creer() {
        fermer();
        SQLiteDatabase.deleteDatabase(new File(repertoire, nom + ".db"));
        ouvrir();
        return true;
    }

    public void raz() {
        ouvrir();
        for (WDObjet valeur : rubriques.values()) {
            valeur.setValeur(valeur instanceof WDReel ? "0" : "");
        }
        idCourant = -1;
    }

    public boolean ajouter() {
        try {
            idCourant = ouvrir().insertOrThrow(nom, null, valeurs());
            return true;
        } catch (SQLiteException e) {
            WDAPIVM.setErreur(e.getMessage());
            return false;
        }
    }

    public boolean modifier() {
        if (idCourant < 0) {
            WDAPIVM.setErreur("No current record in " + nom);
            return false;
        }
        try {
            return ouvrir().update(nom, valeurs(), "rowid = ?", new String[]{Long.toString(idCourant)}) == 1;
        } catch (SQLiteException e) {
            WDAPIVM.setErreur(e.getMessage());
            return false;
        }
    }

    private android.content.ContentValues valeurs() {
        android.content.ContentValues valeurs = new android.content.ContentValues();
        for (Map.Entry<String, WDObjet> r : rubriques.entrySet()) {
            if (r.getValue() instanceof WDReel) {
                valeurs.put(r.getKey(), r.getValue().getDouble());
            } else {
                valeurs.put(r.getKey(), r.getValue().getString());
            }
        }
        return valeurs;
    }

    /** A filter: the condition, as given, and the key between two bounds. */
    public void filtrer(WDObjet cle, String min, String max, String condition) {
        filtre = condition;
        boolean tout = IWDConstanteGen.WL_CARACT_MIN.equals(min) && IWDConstanteGen.WL_CARACT_MAX.equals(max);
        bornes = tout ? null : new String[]{colonne(cle), min, max};
    }

    public void desactiverFiltre() {
        filtre = null;
        bornes = null;
    }

    /** Reads the first record by the key, within the filter. */
    public void lirePremier(WDObjet cle) {
        parcourir(colonne(cle) + ", rowid", null);
    }

    /** Reads the first record whose key has that value, within the filter; then lireSuivant reads the next. */
    public void rechercherPremier(WDObjet cle, WDObjet valeur) {
        parcourir("rowid", new String[]{colonne(cle) + " = ?", valeur.getString()});
    }

    private void parcourir(String ordre, String[] recherche) {
        List<String> conditions = new ArrayList<>();
        List<String> arguments = new ArrayList<>();
        if (filtre != null) {
            conditions.add("(" + filtre + ")");
        }
        if (bornes != null) {
            conditions.add(bornes[0] + " BETWEEN ? AND ?");
            arguments.add(bornes[1]);
            arguments.add(bornes[2]);
        }
        if (recherche != null) {
            conditions.add(recherche[0]);
            arguments.add(recherche[1]);
        }
        String sql = "SELECT rowid FROM " + nom + (conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions))
                + " ORDER BY " + ordre;
        parcours = new ArrayList<>();
        try (Cursor c = ouvrir().rawQuery(sql, arguments.toArray(new String[0]))) {
            while (c.moveToNext()) {
                parcours.add(c.getLong(0));
            }
        }
        position = 0;
        lire();
    }

    public void lireSuivant(WDObjet cle) {
        position++;
        lire();
    }

    private void lire() {
        for (; position < parcours.size(); position++) {
            try (Cursor c = ouvrir().query(nom, rubriques.keySet().toArray(new String[0]), "rowid = ?",
                    new String[]{Long.toString(parcours.get(position))}, null, null, null)) {
                if (c.moveToFirst()) {
                    int i = 0;
                    for (WDObjet valeur : rubriques.values()) {
                        valeur.setValeur(c.isNull(i) ? (valeur instanceof WDReel ? "0" : "") : c.getString(i));
                        i++;
                    }
                    idCourant = parcours.get(position);
                    enDehors = false;
                    return;
                }
            }
        }
        enDehors = true;
    }

    public boolean isEnDehors() {
        return enDehors;
    }
}
