/*
 * Forwards broadcast intents to the callback stored in WifiHelper.callback. onReceive reads
 * integer state extras from the intent, converts each with WifiHelper.toWifiState, wraps it with
 * WDCallback.wrap and runs the callback with as many arguments as it declares. The extra names
 * come from the STRINGS table, which toChars and decode build once when the class loads.
 */
package fr.pcsoft.wdjava.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

class CallbackReceiver extends BroadcastReceiver {
  // Encoded string constants, decoded when the class is loaded
  private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars(""))};

   @Override
   public void onReceive(Context context, Intent intent) {
      // Broadcasts that arrive while no callback is set are dropped; the callback is a static
      // field shared with WifiHelper.
      if (WifiHelper.callback != null) {
         int newState = intent.getIntExtra(STRINGS[0], WifiManager.WIFI_STATE_UNKNOWN);
         // The array is sized by the callback's own parameter count, so a callback with no
         // parameters runs with an empty array, and one with three or more gets null past index 1.
         int argCount = WifiHelper.callback.getParameterCount();
         WDObjet[] args = new WDObjet[argCount];
         if (argCount >= 1) {
            args[0] = WDCallback.wrap(WifiHelper.toWifiState(newState));
         }

         if (argCount >= 2) {
            // The second extra is read only when the callback can take it; a missing extra falls
            // back to WIFI_STATE_UNKNOWN, as the first one does.
            int oldState = intent.getIntExtra(STRINGS[1], WifiManager.WIFI_STATE_UNKNOWN);
            args[1] = WDCallback.wrap(WifiHelper.toWifiState(oldState));
         }

         WifiHelper.callback.execute(args);
      }

   }

   /**
    * XORs each char in place with a key chosen by index mod 5, then interns the result; index 7
    * gives 7 % 5 = 2, so key 92. The caller's array is overwritten.
    */
   private static String decode(char[] encrypted) {
      int length = encrypted.length;

      for(int index = 0; length > index; ++index) {
         char c = encrypted[index];
         char key;
         switch(index % 5) {
         case 0 :
            key = 104;
            break;
         case 1 :
            key = 101;
            break;
         case 2 :
            key = 92;
            break;
         case 3 :
            key = 55;
            break;
         case 4 :
         default :
            key = 93;
            break;
         }

         encrypted[index] = (char)(c ^ key);
      }

      return (new String(encrypted)).intern();
   }

   private static char[] toChars(String text) {
      char[] charArray = text.toCharArray();
      if (charArray.length == 1) charArray[0] = (char)(charArray[0] ^ 93);

      return charArray;
   }

}
