package fr.pcsoft.wdjava.core.utils;

import fr.pcsoft.wdjava.core.CalendarFactory;

import java.util.Calendar;

/** Stands in for the runtime class of that name: a day (year, 1-based month, day of the month). */
public final class CalendarDay implements Comparable<CalendarDay> {
    private final int annee;
    private final int mois;
    private final int jour;
    private final int jourSemaine;

    public CalendarDay(Calendar cal) {
        annee = cal.get(Calendar.YEAR);
        mois = cal.get(Calendar.MONTH) + 1;
        jour = cal.get(Calendar.DAY_OF_MONTH);
        jourSemaine = cal.get(Calendar.DAY_OF_WEEK);
    }

    public static CalendarDay today() {
        return new CalendarDay(CalendarFactory.newCalendar());
    }

    public int getYear() {
        return annee;
    }

    public int getMonth() {
        return mois;
    }

    public int getDay() {
        return jour;
    }

    @Override
    public int compareTo(CalendarDay autre) {
        return Integer.compare((annee * 12 + mois) * 32 + jour, (autre.annee * 12 + autre.mois) * 32 + autre.jour);
    }

    public boolean isSameDay(CalendarDay autre) {
        return autre != null && compareTo(autre) == 0;
    }

    public boolean isAfter(CalendarDay autre) {
        return compareTo(autre) > 0;
    }

    /** Between the two days, both included; false while either is unset. */
    public boolean isBetween(CalendarDay debut, CalendarDay fin) {
        return debut != null && fin != null && !debut.isAfter(this) && !isAfter(fin);
    }

    /** The project declares no holidays. */
    public boolean isHoliday() {
        return false;
    }

    public boolean isSaturday() {
        return jourSemaine == Calendar.SATURDAY;
    }

    public boolean isSunday() {
        return jourSemaine == Calendar.SUNDAY;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && isSameDay((CalendarDay) o);
    }

    @Override
    public int hashCode() {
        return (annee * 12 + mois) * 32 + jour;
    }
}
