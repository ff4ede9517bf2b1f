/*
 * Style that ignores paintedDate and paintIndex and always returns the control's defaultStyle. The
 * month font, frame and colours go to the DynamicStyle base.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class TitleStyle extends DynamicStyle {
    final CalendarControl control;
    
    TitleStyle(final CalendarControl control,final Frame cadre,final FontStyle __monthFont,final Color bg,final Color fg) {
        super(cadre, __monthFont, bg, fg);
        this.control = control;
    }

    @Override
    public Style resolveStyle() {
        return control.defaultStyle;
    }
}
