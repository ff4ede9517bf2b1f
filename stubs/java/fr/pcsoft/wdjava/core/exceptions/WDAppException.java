package fr.pcsoft.wdjava.core.exceptions;

/** Stands in for the runtime class of that name: an error of the app's own calls to the system. */
public class WDAppException extends WDException {
    public WDAppException(String message) {
        super(message);
    }
}
