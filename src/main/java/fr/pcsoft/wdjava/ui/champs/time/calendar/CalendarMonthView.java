/*
 * Builds one calendar page as a 6 by 7 grid of day cells and repaints all of them from a month
 * grid; cell i sits at row i / 7, column i % 7.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One page of the calendar: the six weeks of its month grid, a row a week. */
class CalendarMonthView extends LinearLayout {
    final CalendarControl control;
    private final CalendarHolder[] cells = new CalendarHolder[42];
    private MonthGrid grid;

    CalendarMonthView(final CalendarControl control, final Context context) {
        super(context);
        this.control = control;
        setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            final LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                // Width 0 with weight 1 splits each week evenly over its seven days.
                week.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells[row * 7 + col] = new CalendarHolder(control, cell);
            }
            // Height 0 with weight 1 gives the six weeks equal shares of the page height.
            addView(week, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        // Starts with a new MonthGrid, so getGrid has a value and the cells are painted before the
        // pager sets the real grid.
        setGrid(new MonthGrid(null));
    }

    MonthGrid getGrid() {
        return grid;
    }

    /** Shows the grid's days. */
    void setGrid(final MonthGrid grid) {
        this.grid = grid;
        for (int i = 0; i < 42; i++) {
            // E.g. i = 10 reads row 1, column 3; a null day leaves its cell blank and unstyled.
            cells[i].paint(grid.getDay(i / 7, i % 7), i);
        }
    }
}
