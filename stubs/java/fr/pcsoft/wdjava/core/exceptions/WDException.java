package fr.pcsoft.wdjava.core.exceptions;

/** Stands in for the runtime class of that name: an error of a WLanguage function, with its details. */
public class WDException extends Exception {
    private final String detail;

    public WDException(String message) {
        this(message, "");
    }

    public WDException(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public int getErrorCode() {
        return 0;
    }
}
