/*
 * Keeps each logged-in FTPClient in a static map under a number counted up from 1. ftpConnecte
 * returns that number, the other calls take it to find the client, and ftpDeconnecte logs out and
 * removes it. A failed reply or an IOException is recorded with WDAPIVM.setErreur and gives -1 or
 * false.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the runtime class of that name: the FTP functions, over Apache commons-net. */
public final class WDAPIFtp {
    private static final Map<Integer, FTPClient> connexions = new HashMap<>();
    private static int derniere;

    private WDAPIFtp() {
    }

    /** Connects and logs in (passive mode unless passif is 0); the connection's number, or -1. */
    public static synchronized int ftpConnecte(String serveur, String utilisateur, String motDePasse, int port, int passif) {
        FTPClient client = new FTPClient();
        client.setConnectTimeout(15000);
        try {
            client.connect(serveur, port > 0 ? port : FTP.DEFAULT_PORT);
            if (!FTPReply.isPositiveCompletion(client.getReplyCode())
                    || !client.login(utilisateur, motDePasse)
                    || !client.setFileType(FTP.BINARY_FILE_TYPE)) {
                WDAPIVM.setErreur(client.getReplyString());
                client.disconnect();
                return -1;
            }
            if (passif != 0) {
                client.enterLocalPassiveMode();
            }
            connexions.put(++derniere, client);
            return derniere;
        } catch (IOException e) {
            WDAPIVM.setErreur(e.toString());
            return -1;
        }
    }

    public static synchronized void ftpDeconnecte(int connexion) {
        FTPClient client = connexions.remove(connexion);
        try {
            if (client != null) {
                client.logout();
                client.disconnect();
            }
        } catch (IOException e) {
            WDAPIVM.setErreur(e.toString());
        }
    }

    public static synchronized WDBooleen ftpRecupere(int connexion, String distant, String local) {
        try (OutputStream sortie = new FileOutputStream(local)) {
            return resultat(connexions.get(connexion), connexions.get(connexion).retrieveFile(distant, sortie));
        } catch (IOException e) {
            return echec(e);
        }
    }

    public static synchronized WDBooleen ftpEnvoie(int connexion, String local, String distant) {
        try (InputStream entree = new FileInputStream(local)) {
            return resultat(connexions.get(connexion), connexions.get(connexion).storeFile(distant, entree));
        } catch (IOException e) {
            return echec(e);
        }
    }

    public static synchronized WDBooleen ftpFichierExiste(int connexion, String distant) {
        try {
            String[] noms = connexions.get(connexion).listNames(distant);
            return new WDBooleen(noms != null && noms.length > 0);
        } catch (IOException e) {
            return echec(e);
        }
    }

    public static synchronized WDBooleen ftpSupprimeFichier(int connexion, String distant) {
        try {
            return resultat(connexions.get(connexion), connexions.get(connexion).deleteFile(distant));
        } catch (IOException e) {
            return echec(e);
        }
    }

    private static WDBooleen resultat(FTPClient client, boolean ok) {
        if (!ok) {
            WDAPIVM.setErreur(client.getReplyString());
        }
        return new WDBooleen(ok);
    }

    private static WDBooleen echec(IOException e) {
        WDAPIVM.setErreur(e.toString());
        return new WDBooleen(false);
    }
}
