/*
 * Reports mobile network details and watches the data connection through the platform
 * TelephonyManager, which is looked up by the STRINGS[0] service name. buildNetworkInfo picks
 * fields with a bit mask and joins them into one string. startPhoneStateListening and
 * stopPhoneStateListening manage one shared DataStateListener and the static callback it uses.
 * toDataState maps platform data states to this class's 1–3 codes. dataStateOf exposes that
 * mapping to other classes in the package.
 */
package fr.pcsoft.wdjava.net;

import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.permission.PermissionException;
import fr.pcsoft.wdjava.core.application.permission.PermissionHelper;

public class MobileNetworkInfo {
   private static final int GENERATION_3G = 3;
   private static final int GENERATION_4G = 4;
   /**
    * The FLAG_ constants are distinct bits (1, 2, 4, 8, 16) that callers OR together into the mode
    * argument of buildNetworkInfo.
    */
   private static final int FLAG_NETWORK_GENERATION = 1;
   private static final int GENERATION_NONE = 0;
   private static final int GENERATION_2G = 1;
   private static final int FLAG_ROAMING = 8;
   private static final int FLAG_NETWORK_DETAIL = 4;
   private static final int DATA_STATE_CONNECTED = 1;
   private static final int DATA_STATE_DISCONNECTED = 3;
   private static final int FLAG_OPERATOR_NAME = 2;
   private static final int GENERATION_EDGE = 2;
   private static final int FLAG_AIRPLANE_MODE = 16;
   private static final int DATA_STATE_CONNECTING = 2;
   /**
    * Shared with the listener side: it is replaced on each start call and cleared on stop.
    */
   static WDCallback callback = null;
   /**
    * A non-null value means a listener is registered with TelephonyManager.
    */
   private static PhoneStateListener initPhoneListener = null;
   // Encoded string constants, decoded when the class is loaded
   private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars(""))
      , decode(toChars(""))
      , decode(toChars(""))};

   public static String buildNetworkInfo(int mode) throws NetworkException {
      TelephonyManager telephonyManager = (TelephonyManager)ApplicationManager.getInstance().getSystemService(STRINGS[0]);
      StringBuffer sb = new StringBuffer();
      // Fields are always written in this fixed order, whatever the bit order. Mode 9 (1 | 8)
      // gives the generation, then STRINGS[3], then 0 or 1 for roaming.
      if ((mode & FLAG_NETWORK_GENERATION) == FLAG_NETWORK_GENERATION) {
         // When mobile data is disconnected, generation 0 is reported without checking the network
         // type.
         if (telephonyManager.getDataState() == TelephonyManager.DATA_DISCONNECTED) {
            sb.append(GENERATION_NONE);
         } else {
            sb.append(getNetworkGeneration(telephonyManager));
         }
      }

      if ((mode & FLAG_OPERATOR_NAME) == FLAG_OPERATOR_NAME) {
         // The separator depends on the buffer length, not on whether a field was written. With
         // mode 6 and an empty operator name, the network detail comes out with no separator in
         // front of it.
         if (sb.length() > 0) {
            sb.append(STRINGS[3]);
         }

         sb.append(telephonyManager.getNetworkOperatorName());
      }

      if ((mode & FLAG_NETWORK_DETAIL) == FLAG_NETWORK_DETAIL) {
         if (sb.length() > 0) {
            sb.append(STRINGS[3]);
         }

         sb.append(TelephonyHelper.getNetworkDetail(telephonyManager));
      }

      if ((mode & FLAG_ROAMING) == FLAG_ROAMING) {
         if (sb.length() > 0) {
            sb.append(STRINGS[3]);
         }

         sb.append(telephonyManager.isNetworkRoaming() ? 1 : 0);
      }

      if ((mode & FLAG_AIRPLANE_MODE) == FLAG_AIRPLANE_MODE) {
         if (sb.length() > 0) {
            sb.append(STRINGS[3]);
         }

         sb.append(isAirplaneModeOn() ? 1 : 0);
      }

      return sb.toString();
   }

   public static final int getDataConnectionType() {
      TelephonyManager telephonyManager = (TelephonyManager)ApplicationManager.getInstance().getSystemService(STRINGS[0]);
      return toDataState(telephonyManager.getDataState());
   }

   public static final void startPhoneStateListening(ProcedureReference functionToExecute) {
      // An empty procedure reference turns listening off instead of registering anything.
      if (functionToExecute.toString().equals("")) {
         stopPhoneStateListening();
      } else {
         callback = WDCallback.create(functionToExecute, -1, true);
         // Only the first start registers the listener; later starts just swap the callback that
         // the existing listener calls.
         if (initPhoneListener == null) {
            initPhoneListener = new DataStateListener();
            TelephonyManager telephonyManager = (TelephonyManager)ApplicationManager.getInstance().getSystemService(STRINGS[0]);
            telephonyManager.listen(initPhoneListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
         }

      }
   }

   private static final int getNetworkGeneration(TelephonyManager telephonyManager) {
      try {
         // Without the permission named by STRINGS[2], generation 0 is returned, the same as an
         // unknown network type.
         PermissionHelper.checkPermissions(new String[]{STRINGS[2]});
      } catch (PermissionException permissionException) {
         return GENERATION_NONE;
      }

      // The network type is bucketed into generation codes: 2G types give 1, EDGE gives 2, the
      // UMTS/EVDO/HSPA/eHRPD family gives 3, LTE gives 4, and anything else gives 0.
      switch(telephonyManager.getNetworkType()) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN:
         return GENERATION_2G;
      case TelephonyManager.NETWORK_TYPE_EDGE:
         return GENERATION_EDGE;
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
         return GENERATION_3G;
      case TelephonyManager.NETWORK_TYPE_LTE:
         return GENERATION_4G;
      default:
         return GENERATION_NONE;
      }
   }

   private static final void stopPhoneStateListening() {
      if (initPhoneListener != null) {
         TelephonyManager telephonyManager = (TelephonyManager)ApplicationManager.getInstance().getSystemService(STRINGS[0]);
         // The listener is unregistered with LISTEN_NONE and the field is cleared, so the next
         // start registers a fresh one.
         telephonyManager.listen(initPhoneListener, PhoneStateListener.LISTEN_NONE);
         initPhoneListener = null;
      }

      // The callback is cleared even when no listener was registered.
      callback = null;
   }

   private static final boolean isAirplaneModeOn() {
      // The global setting named by STRINGS[1] is read with a default of 0; any nonzero value
      // counts as airplane mode on.
      return Settings.System.getInt(ApplicationManager.getInstance().getContentResolver(), STRINGS[1], 0) != 0;
   }

   static int dataStateOf(int netState) {
      return toDataState(netState);
   }

   // Maps a TelephonyManager data state to the value returned to the caller
   private static int toDataState(int netState) {
      // Every state other than connecting or connected, including suspended and unknown ones, maps
      // to DATA_STATE_DISCONNECTED (3).
      switch(netState) {
      case TelephonyManager.DATA_CONNECTING:
          return DATA_STATE_CONNECTING;
      case TelephonyManager.DATA_CONNECTED:
          return DATA_STATE_CONNECTED;
      default:
          return DATA_STATE_DISCONNECTED;
      }
   }

   /**
    * Each char is XORed with a key picked by index mod 5 and the result is interned; index 5 wraps
    * back to key 41.
    */
   private static String decode(char[] chars) {
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 41;
            break;
         case 1:
            key = 56;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 109;
            break;
         case 4:
         default:
            key = 94;
         }

         chars[index] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }

   private static char[] toChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 94);
      }

      return chars;
   }

}
