package fr.pcsoft.wdjava.core;

import java.util.GregorianCalendar;

/** Stands in for the runtime class of that name: the calendars that dates are computed with. */
public final class CalendarFactory {
    private CalendarFactory() {
    }

    public static GregorianCalendar newCalendar() {
        return new GregorianCalendar();
    }
}
