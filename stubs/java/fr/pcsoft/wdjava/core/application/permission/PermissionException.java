package fr.pcsoft.wdjava.core.application.permission;

import fr.pcsoft.wdjava.core.exceptions.WDException;

/** Stands in for the runtime class of that name: a permission the app does not have. */
public class PermissionException extends WDException {
    public PermissionException(String message) {
        super(message);
    }
}
