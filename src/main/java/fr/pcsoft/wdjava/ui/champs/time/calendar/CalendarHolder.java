package fr.pcsoft.wdjava.ui.champs.time.calendar;

import android.widget.TextView;

import fr.pcsoft.wdjava.core.utils.CalendarDay;

/**
 * The cell of one day: its view, and the style that paints it (today first, then the rules that
 * TodayStyleResolver gives).
 */
class CalendarHolder {
    final CalendarControl control;
    final TextView view;
    final TodayStyleResolver style = new TodayStyleResolver(this);

    CalendarHolder(final CalendarControl control, final TextView view) {
        this.control = control;
        this.view = view;
    }

    /** Paints the day, the index-th of the grid. */
    void paint(final CalendarDay day, final int index) {
        view.setText(day == null ? "" : String.valueOf(day.getDay()));
        if (day != null) {
            control.paintedDate = day;
            control.paintIndex = index;
            control.paint(view, style);
        }
    }
}
