package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.exceptions.WDException;

public class NetworkException extends WDException {
   private int errorCode = 0;

   public NetworkException(String setString, String setMessage) {
      super(setString, setMessage);
   }

   public NetworkException(int errno, String setMessage) {
      super(setMessage);
      this.errorCode = errno;
   }

   public NetworkException(String setString) {
      super(setString);
   }

   @Override
   public final int getErrorCode() {
      return this.errorCode;
   }
}
