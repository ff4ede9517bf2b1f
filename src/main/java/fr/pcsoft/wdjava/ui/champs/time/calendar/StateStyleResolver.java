/*
 * Resolves a day cell's style using only weekend rules, Saturday and then Sunday, from the
 * control's paintedDate. Any other day, or a null paintedDate, alternates between evenStyle and
 * oddStyle by paintIndex; holidays and the selection are not considered.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class StateStyleResolver extends DynamicStyle {
    final CalendarControl control;
    
    StateStyleResolver(final CalendarControl control,final Frame cadre,final FontStyle font,
            final Color bg,final Color fg) {
        super(cadre, font, bg, fg);
        this.control = control;
    }

    @Override
    public Style resolveStyle() {
        if (control.paintedDate!=null)
        {
            if(control.paintedDate.isSaturday())
                return control.saturdayStyle;
            if(control.paintedDate.isSunday())
                return control.sundayStyle;
        }
        if (control.paintIndex%2==0)
            return control.evenStyle;
        return control.oddStyle;
    }
}
