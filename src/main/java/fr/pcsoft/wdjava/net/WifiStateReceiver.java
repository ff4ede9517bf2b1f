/*
 * Watches network state broadcasts on behalf of a ConnectivityService. When the reported detailed
 * state falls outside the three values it ignores, it disables all Wi-Fi networks through
 * WifiHelper and stops the service. It does this at most once, guarded by the service's
 * receiverRegistered flag. The action and extra names come from the STRINGS table built at class
 * load.
 */
package fr.pcsoft.wdjava.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

class WifiStateReceiver extends BroadcastReceiver {

   // Encoded string constants, decoded when the class is loaded
   private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars(""))};
   /**
    * The owning service; this receiver both reads and sets its receiverRegistered flag and calls
    * its stopSelf.
    */
   final ConnectivityService service;

   WifiStateReceiver(ConnectivityService service) {
      super();
      this.service = service;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Intents with any other action are ignored.
      if (STRINGS[0].equals(intent.getAction())) {
         NetworkInfo netInfo = intent.getParcelableExtra(STRINGS[1]);
         NetworkInfo.DetailedState detailedState = netInfo.getDetailedState();
         // The detailed state's ordinal is mapped through
         // DetailedStateMap.DETAILED_STATE_ORDINALS. Mapped values 1, 2 and 3 leave everything as
         // is; every other value leads to the shutdown path.
         switch (DetailedStateMap.DETAILED_STATE_ORDINALS[detailedState.ordinal()]) {
            case 1 :
            case 2 :
            case 3 :
               break;
            default :
               // The flag is set before any work is done, so further broadcasts while the service
               // winds down do not repeat the shutdown.
               if (!service.receiverRegistered) {
                  service.receiverRegistered = true;
                  WifiManager wifiMgr;
                  try {
                     wifiMgr = WifiHelper.getWifiManager();
                  } catch(NetworkException exception) {
                     // If the Wi-Fi manager cannot be obtained, null is passed on to
                     // disableAllNetworks instead of aborting.
                     wifiMgr = null;
                  }

                  WifiHelper.disableAllNetworks(wifiMgr);
                  service.stopSelf();
               }
         }
      }
   }

   /**
    * Decodes by XORing each char with a key that cycles over index mod 5, then interns the result;
    * index 2 uses key 116 here.
    */
   private static String decode(char[] encrypted) {
      int length = encrypted.length;

      for(int index = 0; length > index; ++index) {
         char c = encrypted[index];
         char key;
         switch (index % 5) {
            case 0 :
               key = 18;
               break;
            case 1 :
               key = 2;
               break;
            case 2 :
               key = 116;
               break;
            case 3 :
               key = 61;
               break;
            case 4 :
            default :
               key = 115;
         }

         encrypted[index] = (char)(c ^ key);
      }

      return (new String(encrypted)).intern();
   }

   private static char[] toChars(String text) {
      char[] charArray = text.toCharArray();
      if (charArray.length == 1) charArray[0] = (char)(charArray[0] ^ 115);

      return charArray;
   }

}
