package fr.pcsoft.wdjava.core.utils;

import java.util.Calendar;

/** Stands in for the runtime class of that name: WLanguage's months (1 to 12) and days (1 = Monday to 7 = Sunday). */
public final class DateHelper {
    private DateHelper() {
    }

    public static int toCalendarMonth(int mois) {
        return mois - 1;
    }

    /** A Calendar day of the week (Sunday = 1) as WLanguage's (Monday = 1). */
    public static int toDayOfWeek(int jourCalendar) {
        return jourCalendar == Calendar.SUNDAY ? 7 : jourCalendar - 1;
    }
}
