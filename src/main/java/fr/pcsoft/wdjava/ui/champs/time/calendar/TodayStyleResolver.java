/*
 * Resolves a day cell's style through a CalendarHolder's control. It tries today, a day outside
 * the data-model month, the selection range, holiday, Saturday and Sunday in that order, then
 * evenStyle or oddStyle by paintIndex. It is built with the no-argument DynamicStyle constructor.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.utils.CalendarDay;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class TodayStyleResolver extends DynamicStyle {
    final CalendarHolder holder;

    TodayStyleResolver(CalendarHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * There is no null check on paintedDate here, so the control must set it before every call.
     */
    @Override
    public Style resolveStyle() {
        // Jour courant
        if (holder.control.paintedDate.isSameDay(CalendarDay.today()))
            return holder.control.todayStyle;
        // Jour d'un autre mois que celui selectionne
        if (holder.control.paintedDate.getMonth() != holder.control
                .getModeleDonnees().getMonth())
            return holder.control.otherMonthStyle;
        // Reached only for days of the displayed month that are not today.
        if (holder.control.paintedDate.isBetween(
                holder.control.selectionStart, holder.control.selectionEnd))
            return holder.control.selectionStyle;// on est dans la sélection
        if (holder.control.paintedDate.isHoliday())
            return holder.control.holidayStyle;
        if (holder.control.paintedDate.isSaturday())
            return holder.control.saturdayStyle;
        if (holder.control.paintedDate.isSunday())
            return holder.control.sundayStyle;
        // Example: paintIndex 3 on a plain weekday gives oddStyle.
        if (holder.control.paintIndex % 2 == 0)
            return holder.control.evenStyle;
        return holder.control.oddStyle;
    }
}
