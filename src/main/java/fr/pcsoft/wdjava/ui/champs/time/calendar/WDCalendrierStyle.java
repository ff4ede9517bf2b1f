/*
 * Style that returns the calendar's defaultStyle whatever day is painted; its frame, font and
 * colours are held by the DynamicStyle base.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class WDCalendrierStyle extends DynamicStyle {
    
    final CalendarControl calendrier;

    WDCalendrierStyle(final CalendarControl __calendrier , final Frame cadre,final FontStyle __font,final Color bg,final Color fg) {
        super(cadre, __font, bg, fg);
        calendrier = __calendrier;
    }

    @Override
    public Style resolveStyle() {
        return calendrier.defaultStyle;
    }
}
