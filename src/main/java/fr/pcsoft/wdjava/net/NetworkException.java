/*
 * An exception for network operations that can carry a numeric error code. Only the (int, String)
 * constructor sets the code; the other two leave it at 0.
 */
package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.exceptions.WDException;

public class NetworkException extends WDException {
   /**
    * Stays 0 unless the int constructor is used; getErrorCode returns this value.
    */
   private int errorCode = 0;

   public NetworkException(String message, String detail) {
      super(message, detail);
   }

   public NetworkException(int errorCode, String message) {
      super(message);
      this.errorCode = errorCode;
   }

   public NetworkException(String message) {
      super(message);
   }

   @Override
   public final int getErrorCode() {
      return this.errorCode;
   }
}
