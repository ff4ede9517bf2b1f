/*
 * Holds a 6-by-7 grid of CalendarDay values covering one month plus surrounding days, together
 * with the year and month it was filled for. setMonth, nextMonth and previousMonth refill the grid
 * only when the month or year differs, then notify the optional listener. The pager recycles grids
 * by calling copyFrom followed by nextMonth or previousMonth. After clearGrid the array is null,
 * so copyFrom, fillGrid, getDay and isInRange must not be called on that grid again.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.utils.CalendarDay;
import fr.pcsoft.wdjava.core.utils.DateHelper;

class MonthGrid {
   
    /**
     * Null means month changes are not reported.
     */
    private MonthChangeListener listener = null;

    /**
     * Both are -1 until the first setMonth. Months run from 1 to 12 here, since nextMonth and
     * previousMonth wrap at 12 and 1.
     */
    protected int year = -1;
    protected int month = -1;
    /**
     * Rows are weeks and columns are days, with column 0 being the iStartDay passed to fillGrid.
     */
    protected CalendarDay[][] days = new CalendarDay[6][7];

    /**
     * Copie l'année, le mois et les jours d'une autre grille.
     */
    public final MonthGrid copyFrom(final MonthGrid __grid) {
        year = __grid.year;
        month = __grid.month;

        // Copies references, so both grids then share the same CalendarDay objects; the listener
        // is not copied.
        int l1 = days.length;
        for (int i = 0; i < l1; i++) {
            final int l2 = days[i].length;
            for (int j = 0; j < l2; j++) {
                days[i][j] = __grid.days[i][j];
            }
        }
        return this;
    }

    /**
     * Remplit les 6 semaines de la grille pour le mois et l'année courants.
     */
    public final void fillGrid(final int iStartDay) {
        final GregorianCalendar cal = CalendarFactory.newCalendar();
        cal.set(year, DateHelper.toCalendarMonth(month), 1);

        /*
         * on recule jusqu'au premier jour affiché sur la première ligne du
         * calendrier
         */
      
        int current_day = DateHelper.toDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
        // Example: iStartDay 2 with the 1st on day 5 gives offset -3, so the grid starts 3 days
        // earlier. With the 1st on day 1, current_day is less than iStartDay, so it moves back 1-7
        // = 6 days. When they are equal, a whole week before the 1st is shown, so the first row
        // always holds at least one day before the month starts.
        if (current_day != iStartDay) {
            final int offset = iStartDay - current_day;
            // on revient en arrière
            cal.add(Calendar.DAY_OF_YEAR, current_day < iStartDay ? offset - 7 : offset);
        } else {
            cal.add(Calendar.DAY_OF_YEAR, -7);
        }
        // Each cell gets a CalendarDay built from cal, which then advances one day, giving 42
        // consecutive days.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                days[i][j] = new CalendarDay(cal);
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
    }
    
    MonthGrid(final MonthChangeListener __listener) {
        super();
        listener = __listener;
    }

    /**
     * True when __date is neither before the first cell nor after the last one; false while either
     * end is still null, as before any fill.
     */
    public boolean isInRange(CalendarDay __date) {
        final CalendarDay dFirst = days[0][0];
        final CalendarDay dLast = days[5][6];
        return !(dFirst == null || dFirst.isAfter(__date) || dLast == null || __date.isAfter(dLast));
    }

    public final void clearGrid() {
        if (days != null) {
            for (int i = 0, l = days.length; i < l; i++) {
                for (int j = 0, l2 = days[i].length; j < l2; j++) {
                    days[i][j] = null;
                }
            }
            days = null;
        }

    }

    protected void setMonth(final int month, final int year, final int iStartDay) {

        // The same month and year does nothing, so the grid is not refilled and the listener is
        // not called.
        if (month != this.month || this.year != year) {
            this.month = month;
            this.year = year;
            fillGrid(iStartDay);
            // The listener fires only after the grid has been refilled.
            if (listener != null)
                listener.onChangementMois();
        }
    }

    protected void previousMonth(final int iStartDay) {
        int iMonth = month;
        int iYear = year;
        // Stops at January of year 1, with no move and no notification.
        if (iMonth == 1) {
            if (iYear <= 1) {
                return;
            }
            iMonth = 12;
            iYear--;
        } else {
            iMonth--;
        }

        setMonth(iMonth, iYear, iStartDay);
    }

    final int getMonth() {
        return month;
    }

    final int getYear() {
        return year;
    }

    public final void setListener(final MonthChangeListener __listener) {
        this.listener = __listener;
    }

    protected void nextMonth(final int iStartDay) {
        int iMonth = month;
        int iYear = year;
        // Stops at December of year 9999; otherwise December rolls over to January of the next
        // year.
        if (iMonth == 12) {
            if (iYear >= 9999) {
                return;
            }
            iMonth = 1;
            iYear++;
        } else {
            iMonth++;
        }
        setMonth(iMonth, iYear, iStartDay);
    }

    final CalendarDay getDay(final int row, final int col) {
        // An out-of-range row or column yields null rather than an exception.
        if (row >= 0 && row < days.length && col >= 0 && col < days[row].length) {
            return days[row][col];
        } else {
            return null;
        }
    }
}
