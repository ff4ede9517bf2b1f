/*
 * Resolves a day cell's style from the CalendarControl's current paintedDate and paintIndex. It
 * checks, in order, the selection range, holidays, Saturday and Sunday, and otherwise alternates
 * between the even and odd styles on paintIndex. There is no today rule and no other-month rule
 * here.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class DateStyleResolver extends DynamicStyle {
    final CalendarControl control;

    DateStyleResolver(final CalendarControl __control,final Frame cadre,final FontStyle __normalFont,final Color bg,final Color fg) {
        super(cadre, __normalFont, bg, fg);
        control = __control;
    }

    @Override
    public Style resolveStyle() {
        if (control.paintedDate!=null)
        {
            // Selection wins over the holiday and weekend rules, so a selected Sunday gets
            // selectionStyle.
            if(control.paintedDate.isBetween(control.selectionStart,control.selectionEnd))
                return control.selectionStyle;// on est dans la sélection
            if(control.paintedDate.isHoliday())
                return control.holidayStyle;
            if(control.paintedDate.isSaturday())
                return control.saturdayStyle;
            if(control.paintedDate.isSunday())
                return control.sundayStyle;
        }
        // Reached when paintedDate is null or no date rule matched.
        if (control.paintIndex%2==0)
            return control.evenStyle;
        return control.oddStyle;
    }
}
