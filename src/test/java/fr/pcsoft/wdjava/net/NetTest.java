/*
 * Robolectric tests of the net package's public calls, driven through broadcasts, shadowed system
 * services and granted permissions. The tests that reach Android services call Gebruiker.start()
 * first. Callbacks are ProcedureReference instances built by procedure(), whose bodies append
 * their arguments to oproepen. A test checks the order and text of callback runs by comparing that
 * list. Each test that sends a broadcast calls Gebruiker.idle() before asserting on what the
 * receivers did.
 */
package fr.pcsoft.wdjava.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import dornevel.mercis_magazijn.Gebruiker;
import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDObjet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The net package's public calls. Its hidden strings are empty (no system service has an empty
 * name, an empty pattern matches nothing): each call ends as its code then does.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * Each run of a procedure() callback, in order, as its arguments' strings joined by single
     * spaces. JUnit makes a new instance for each test, so the list starts empty in every test.
     */
    private final List<String> oproepen = new ArrayList<>();

    /**
     * Builds a callback named pWifi that declares nbParametres parameters and returns null. A null
     * argument is written as "-". For example, arguments whose strings are 2 and 2 are recorded as
     * "2 2"; trim drops the space the loop leaves after the last one.
     */
    private ProcedureReference procedure(int nbParametres) {
        return new ProcedureReference("pWifi", nbParametres, parameters -> {
            StringBuilder s = new StringBuilder();
            for (WDObjet p : parameters) {
                s.append(p == null ? "-" : p.getString()).append(' ');
            }
            oproepen.add(s.toString().trim());
            return null;
        });
    }

    @Test
    public void networkUtilsResolveHostsAndSplitQueries() throws Exception {
        assertEquals(InetAddress.getLocalHost().getHostName(), NetworkUtils.getHostNameOf(""));
        assertEquals(InetAddress.getLocalHost().getHostAddress(), NetworkUtils.getLocalHostAddress());
        assertEquals("127.0.0.1", NetworkUtils.getHostAddressAt("127.0.0.1", 0));
        assertEquals("", NetworkUtils.getHostAddressAt("127.0.0.1", 1));
        assertEquals("", NetworkUtils.getHostAddressAt("no-such-host.invalid", 0));
        // parseQuery adds to the map it is given, and the assertions pin how it splits. It splits
        // only at the first '=', so a=1&b=2 becomes one key a with value 1&b=2. A key without '=',
        // or with nothing after it, maps to null. The empty query adds no key, which leaves three:
        // a, x and leeg.
        Map<String, String> parameters = new HashMap<>();
        NetworkUtils.parseQuery("a=1&b=2", parameters);
        NetworkUtils.parseQuery("x", parameters);
        NetworkUtils.parseQuery("", parameters);
        NetworkUtils.parseQuery("leeg=", parameters);
        assertEquals(Map.of("a", "1&b=2"), Map.of("a", parameters.get("a")));
        assertTrue(parameters.containsKey("x") && parameters.get("x") == null && parameters.size() == 3);
        assertTrue(parameters.containsKey("leeg") && parameters.get("leeg") == null);
        // hidden: the property's name, the URL pattern and the character set
        assertEquals("", NetworkUtils.getSystemProperty());
        // A URL with user, port, path, query and fragment filters to an empty string, and
        // buildCredentials fails with IllegalCharsetNameException instead of returning.
        assertEquals("", NetworkUtils.filterParts("http://user@host:80/p?q=1#f", 1023));
        assertThrows(IllegalCharsetNameException.class, () -> NetworkUtils.buildCredentials("user", "pass"));
    }

    @Test
    public void htmlUtilsStripEscapeAndOpen() {
        // Tags are dropped and the &amp; entity is decoded back to &.
        assertEquals("Bold & text", HtmlUtils.stripHtml("<b>Bold</b> &amp; text"));
        assertEquals("", HtmlUtils.escapeHtml(""));
        // hidden entities are empty: the characters they stand for go; others above 127 keep their code
        assertEquals("ab", HtmlUtils.escapeHtml("a<b"));
        assertEquals("x252;y", HtmlUtils.escapeHtml("x\u00fcy"));
        assertEquals("x128512;y", HtmlUtils.escapeHtml("x\uD83D\uDE00y"));
        Gebruiker.start();
        Application app = RuntimeEnvironment.getApplication();
        // openUrl starts an ACTION_VIEW activity from the application with the text as its data.
        HtmlUtils.openUrl("https://example.test/page");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.test/page", intent.getDataString());
        // A text without a scheme is passed on unchanged.
        HtmlUtils.openUrl("example.test");
        assertEquals("example.test", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void wifiHelperHasNoWifiManagerUnderItsHiddenName() throws Exception {
        Gebruiker.start();
        // Each of these calls throws NetworkException, whether it changes the network list, reads
        // it, or reads or sets the Wi-Fi state.
        assertThrows(NetworkException.class, () -> WifiHelper.connect("1", "secret"));
        assertThrows(NetworkException.class, () -> WifiHelper.addNetwork("Net", "", "", "", true));
        assertThrows(NetworkException.class, () -> WifiHelper.removeNetwork("1"));
        assertThrows(NetworkException.class, WifiHelper::listNetworks);
        assertThrows(NetworkException.class, () -> WifiHelper.setWifiEnabled(true));
        assertThrows(NetworkException.class, WifiHelper::getWifiState);
        // Without ACCESS_FINE_LOCATION, scanNetworks and getConnectionInfo fail with error code
        // 690010. Once the permission is granted they still throw, now with code 0, so the
        // permission is checked before the step that fails.
        assertEquals(690010, assertThrows(NetworkException.class, () -> WifiHelper.scanNetworks(1)).getErrorCode());
        assertEquals(690010, assertThrows(NetworkException.class, () -> WifiHelper.getConnectionInfo(1)).getErrorCode());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(0, assertThrows(NetworkException.class, () -> WifiHelper.getConnectionInfo(1)).getErrorCode());
        assertEquals(0, assertThrows(NetworkException.class, () -> WifiHelper.scanNetworks(1)).getErrorCode());
    }

    @Test
    public void wifiCallbackRunsOnAStateBroadcastUntilTheAppEnds() throws Exception {
        Activity menu = Gebruiker.start();
        WifiHelper.setCallback(procedure(2));
        // The intent's action and extra key are both empty, and the extra holds
        // WIFI_STATE_ENABLING. A two-parameter callback records it as 2 and 2.
        Intent intent = new Intent("").putExtra("", WifiManager.WIFI_STATE_ENABLING);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Gebruiker.idle();
        assertEquals(List.of("2 2"), oproepen);

        WifiHelper.setCallback(procedure(1));
        // putExtra replaces the value on the same intent, so this broadcast and the later one
        // carry WIFI_STATE_DISABLED. The one-parameter callback, set in place of the first,
        // records 4.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.putExtra("", WifiManager.WIFI_STATE_DISABLED));
        Gebruiker.idle();
        assertEquals(List.of("2 2", "4"), oproepen);

        // Closing the menu activity clears WifiHelper.callback. The broadcast sent after that
        // records nothing, so the list keeps its two entries.
        Gebruiker.sluit(menu);
        assertNull(WifiHelper.callback);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Gebruiker.idle();
        assertEquals(2, oproepen.size());
    }

    @Test
    public void scanResultsEndTheScansPolling() throws Exception {
        Gebruiker.start();
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ScanResult net = new ScanResult();
        net.SSID = "Magazijn";
        net.BSSID = "00:11:22:33:44:55";
        net.capabilities = "[WPA2-PSK-CCMP]";
        net.level = -50;
        // The shadowed WifiManager reports one network.
        shadowOf(wifi).setScanResults(List.of(net));
        WifiScanTask scan = new WifiScanTask(wifi);
        scan.setStep(1);
        scan.setMaxSteps(600);
        // execute() blocks until the scan ends, so it runs on its own thread while this thread
        // calls Gebruiker.idle().
        Thread wacht = new Thread(() -> {
            try {
                scan.execute();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        long start = System.currentTimeMillis();
        wacht.start();
        // connectionReceiver is set once the scan has registered its receiver. The broadcast is
        // sent only after that; sent earlier, it would reach no receiver and the scan would miss
        // it.
        while (WifiHelper.connectionReceiver == null) {
            Gebruiker.idle();
        }
        context.sendBroadcast(new Intent(""));
        Gebruiker.idle();
        // join waits at most 10 s. isAlive and the elapsed time then show that the broadcast ended
        // the scan within that bound.
        wacht.join(10000);
        // The receiver is unregistered before the assertions, so a failing assertion does not
        // leave it registered for later tests.
        WifiHelper.unregisterConnectionReceiver();
        assertFalse(wacht.isAlive());
        assertTrue(System.currentTimeMillis() - start < 10000);
        // The row holds SSID, BSSID, an empty field and the level, joined by tabs; the
        // capabilities text does not appear in it.
        assertEquals("Magazijn\t00:11:22:33:44:55\t\t-50", scan.getResult().toString());
    }

    @Test
    public void mobileNetworkInfoHasNoTelephonyManagerUnderItsHiddenName() throws Exception {
        Gebruiker.start();
        // 0 gives empty and 16 gives 0, while 1 and the next two calls fail with
        // NullPointerException.
        assertEquals("", MobileNetworkInfo.buildNetworkInfo(0));
        assertEquals("0", MobileNetworkInfo.buildNetworkInfo(16));
        assertThrows(NullPointerException.class, () -> MobileNetworkInfo.buildNetworkInfo(1));
        assertThrows(NullPointerException.class, MobileNetworkInfo::getDataConnectionType);
        assertThrows(NullPointerException.class, () -> MobileNetworkInfo.startPhoneStateListening(procedure(1)));
        // The listeners report into the procedure handed to the failing startPhoneStateListening
        // call, so it is stored before that call fails. Connected, connecting and disconnected
        // arrive as 1, 2 and 3.
        new DataStateListener().onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED);
        new DataStateListener().onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTING);
        new DataStateListener().onDataConnectionStateChanged(TelephonyManager.DATA_DISCONNECTED);
        assertEquals(List.of("1", "2", "3"), oproepen);
    }

    @Test
    public void connectivityServiceStopsWhenWifiIsNeitherDisconnectedNorScanning() {
        Gebruiker.start();
        ServiceController<ConnectivityService> controller = Robolectric.buildService(ConnectivityService.class).create();
        // A SCANNING detail with a DISCONNECTED state leaves the service running.
        Intent intent = new Intent("").putExtra("", ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.SCANNING,
                1, 0, true, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Gebruiker.idle();
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        // Once the extra is replaced by a CONNECTED network, the service stops itself.
        // receiverRegistered still reads true after that stop, and destroy() then ends the
        // service.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.putExtra("", ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                1, 0, true, NetworkInfo.State.CONNECTED)));
        Gebruiker.idle();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(controller.get().receiverRegistered);
        controller.destroy();
    }
}
