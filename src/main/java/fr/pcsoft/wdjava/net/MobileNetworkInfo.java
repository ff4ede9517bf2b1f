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
   static WDCallback callback = null;
   private static PhoneStateListener initPhoneListener = null;
   // Encoded string constants, decoded when the class is loaded
   private static final String[] STRINGS = new String[]{decode(toChars("")), decode(toChars(""))
      , decode(toChars(""))
      , decode(toChars(""))};

   public static String buildNetworkInfo(int mode) throws NetworkException {
      TelephonyManager telephonyManager = (TelephonyManager)ApplicationManager.getInstance().getSystemService(STRINGS[0]);
      StringBuffer sb = new StringBuffer();
      if ((mode & 1) == FLAG_NETWORK_GENERATION) {
         if (telephonyManager.getDataState() == 0) {
            sb.append(0);
         } else {
            sb.append(getNetworkGeneration(telephonyManager));
         }
      }

      if ((mode & 2) == FLAG_OPERATOR_NAME) {
         if (sb.length() > 0) {
            sb.append(STRINGS[3]);
         }

         sb.append(telephonyManager.getNetworkOperatorName());
      }

      if ((mode & 4) == FLAG_NETWORK_DETAIL) {
         if (sb.length() > 0) {
            sb.append(STRINGS[3]);
         }

         sb.append(TelephonyHelper.getNetworkDetail(telephonyManager));
      }

      if ((mode & 8) == FLAG_ROAMING) {
         if (sb.length() > 0) {
            sb.append(STRINGS[3]);
         }

         sb.append(telephonyManager.isNetworkRoaming() ? 1 : 0);
      }

      if ((mode & 16) == FLAG_AIRPLANE_MODE) {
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
      if (functionToExecute.toString().equals("")) {
         stopPhoneStateListening();
      } else {
         callback = WDCallback.create(functionToExecute, -1, true);
         if (initPhoneListener == null) {
            initPhoneListener = new DataStateListener();
            TelephonyManager telephonyManager = (TelephonyManager)ApplicationManager.getInstance().getSystemService(STRINGS[0]);
            telephonyManager.listen(initPhoneListener, 64);
         }

      }
   }

   private static final int getNetworkGeneration(TelephonyManager telephonyManager) {
      try {
         PermissionHelper.checkPermissions(new String[]{STRINGS[2]});
      } catch (PermissionException permissionException) {
         return 0;
      }

      switch(telephonyManager.getNetworkType()) {
      case 1:
      case 4:
      case 7:
      case 11:
         return 1;
      case 2:
         return 2;
      case 3:
      case 5:
      case 6:
      case 8:
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
         return 3;
      case 13:
         return 4;
      default:
         return 0;
      }
   }

   private static final void stopPhoneStateListening() {
      if (initPhoneListener != null) {
         TelephonyManager telephonyManager = (TelephonyManager)ApplicationManager.getInstance().getSystemService(STRINGS[0]);
         telephonyManager.listen(initPhoneListener, 0);
         initPhoneListener = null;
      }

      callback = null;
   }

   private static final boolean isAirplaneModeOn() {
      return Settings.System.getInt(ApplicationManager.getInstance().getContentResolver(), STRINGS[1], 0) != 0;
   }

   static int dataStateOf(int netState) {
      return toDataState(netState);
   }

   // Maps a TelephonyManager data state to the value returned to the caller
   private static int toDataState(int netState) {
      switch(netState) {
      case 1:
          return 2;
      case 2:
          return 1;
      default:
          return 3;
      }
   }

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
