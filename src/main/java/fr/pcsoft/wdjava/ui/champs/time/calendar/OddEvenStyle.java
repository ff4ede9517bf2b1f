/*
 * Chooses evenStyle or oddStyle from the control's paintIndex alone. A negative odd index such as
 * -1 gives a remainder of -1, not 0, so it also gets oddStyle.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class OddEvenStyle extends DynamicStyle {
    final CalendarControl control;

    OddEvenStyle(final CalendarControl control,final Frame cadre,final FontStyle font,final Color bg,final Color fg) {
        super(cadre, font, bg, fg);
        this.control = control;
    }

    @Override
    public Style resolveStyle() {
        if (control.paintIndex % 2 == 0)
            return control.evenStyle;
        return control.oddStyle;
    }
}
