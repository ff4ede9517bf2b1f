/*
 * Resolves a day cell's style from the control's paintedDate and paintIndex: holiday first, then
 * Saturday, then Sunday, and otherwise even or odd by paintIndex. It has no selection, today or
 * other-month rules, so a selected day is styled here by its weekday or its row parity.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class HoverStyleResolver extends DynamicStyle {
    final CalendarControl control;

    HoverStyleResolver(final CalendarControl control,final Frame cadre,final FontStyle font,
            final Color bg,final Color fg) {
        super(cadre, font, bg, fg);
        this.control = control;
   }

    @Override
    public Style resolveStyle() {
        if (control.paintedDate!=null)
        {
            if(control.paintedDate.isHoliday())
                return control.holidayStyle;
            if(control.paintedDate.isSaturday())
                return control.saturdayStyle;
            if(control.paintedDate.isSunday())
                return control.sundayStyle;
        }
        if (control.paintIndex%2==0)
            return control.evenStyle;
        else
            return control.oddStyle;
    }
}
