/*
 * Picks the style used to paint one day cell of a CalendarControl by reading the control's
 * paintedDate and paintIndex at the moment of the call, so the control must set both before the
 * style is resolved. The rules are tried in a fixed priority: a style recorded for that date in
 * appliedStyles, then today, then a day outside the displayed month, then the selection range,
 * holiday, Saturday and Sunday, and finally an even/odd alternation on paintIndex.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.utils.CalendarDay;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class CachedDateStyleResolver extends DynamicStyle {
    final CalendarControl control;

    CachedDateStyleResolver(final CalendarControl control,final Frame cadre,final FontStyle font,
            final Color bg,final Color fg) {
        super(cadre, font, bg, fg);
        this.control = control;
   }

    @Override
    public Style resolveStyle() {
        // A null paintedDate skips every date rule and falls through to the even/odd choice.
        if (control.paintedDate != null) {
            if (control.appliedStyles != null) {
                // on tente de retrouver le style qui a ete applique
                final Style style = control.appliedStyles.get(control.paintedDate);
                // A null entry means no style is stored for that date, so the ordinary rules still
                // apply.
                if (style != null)
                    return style;
            }
            // Jour courant
            if (control.paintedDate.isSameDay(CalendarDay.today()))
                return control.todayStyle;
            // Jour d'un autre mois que celui selectionne
            if (control.paintedDate.getMonth() != control.getModeleDonnees().getMonth())
                return control.otherMonthStyle;
            // This test comes after the month test, so a selected day outside the data-model month
            // still gets otherMonthStyle.
            if (control.paintedDate.isBetween(control.selectionStart, control.selectionEnd))
                return control.selectionStyle;// on est dans la sélection

            if (control.paintedDate.isHoliday())
                return control.holidayStyle;
            if (control.paintedDate.isSaturday()) {
                return control.saturdayStyle;
            }
            if (control.paintedDate.isSunday()) {
                return control.sundayStyle;
            }
        }
        // Example: paintIndex 4 gives evenStyle and paintIndex 5 gives oddStyle.
        if (control.paintIndex % 2 == 0)
            return control.evenStyle;
        return control.oddStyle;
    }
}
