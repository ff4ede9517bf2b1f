/*
 * Runs an embedded Apache FtpServer on the loopback address, with one user whose home is a fresh
 * temporary folder. Tests put files there with zet and check them with bestand. instellingen
 * writes an ini that points the app at the server, and stop ends the server. The port is known
 * only once the server runs, so instellingen works only after construction.
 */
package dornevel.mercis_magazijn;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;

/** An FTP server on 127.0.0.1 for the tests: user mercis, password geheim, its files in a temporary folder. */
public final class FtpServer {
    public final File map;
    public final int poort;
    private final org.apache.ftpserver.FtpServer server;

    public FtpServer() throws Exception {
        map = Files.createTempDirectory("ftp").toFile();
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the system pick a free port; the real one is read back after start.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("mercis");
        user.setPassword("geheim");
        user.setHomeDirectory(map.getAbsolutePath());
        // Write permission lets the app upload and delete files on the server, as the tests
        // expect.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        org.apache.ftpserver.ftplet.UserManager users = new PropertiesUserManagerFactory().createUserManager();
        users.save(user);
        factory.setUserManager(users);
        server = factory.createServer();
        server.start();
        poort = factory.getListener("default").getPort();
    }

    public void stop() {
        server.stop();
    }

    /** Puts a text file (ANSI, CR LF) on the server. */
    public void zet(String pad, String... regels) throws IOException {
        File f = new File(map, pad);
        f.getParentFile().mkdirs();
        // Lines are joined and ended by CR LF in windows-1252, e.g. zet("a.txt", "x", "y") writes
        // x CR LF y CR LF.
        Files.write(f.toPath(), (String.join("\r\n", regels) + "\r\n").getBytes(Charset.forName("windows-1252")));
    }

    public File bestand(String pad) {
        return new File(map, pad);
    }

    /** The settings that point the app at this server, with that FTP folder and scanner number. */
    public void instellingen(File ini, String pad, int scanner) throws IOException {
        // Lines are joined by CR LF with none after the last, and are encoded in the default
        // charset.
        Files.write(ini.toPath(), String.join("\r\n", "[MERCISMOBILE]", "SERVERFTP=127.0.0.1", "NAAMFTP=mercis",
                "PASWOORDFTP=geheim", "POORTFTP=" + poort, "TYPEFTP=1", "PADFTPMAG=" + pad, "SCANNERNR=" + scanner).getBytes());
    }
}
