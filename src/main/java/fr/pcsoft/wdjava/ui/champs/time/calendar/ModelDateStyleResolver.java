/*
 * Resolves a day cell's style. Any day whose month differs from the control's data-model month
 * goes to otherMonthStyle; otherwise it tries the selection range, holiday, Saturday and Sunday in
 * that order, and falls back to even or odd by paintIndex. The control must set paintedDate and
 * paintIndex before each call.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

class ModelDateStyleResolver extends DynamicStyle {
    final CalendarControl control;

    ModelDateStyleResolver(final CalendarControl control,final Frame cadre,final FontStyle font,
            final Color bg,final Color fg) {
        super(cadre, font, bg, fg);
        this.control = control;
    }

    @Override
    public Style resolveStyle() {
        if (control.paintedDate != null) {
            // Placed before the selection test, so a selected day outside the displayed month
            // still gets otherMonthStyle.
            if (control.paintedDate.getMonth() != control
                    .getModeleDonnees().getMonth())
                return control.otherMonthStyle;

            if (control.paintedDate.isBetween(control.selectionStart,
                    control.selectionEnd))
                return control.selectionStyle;// on est dans la
            // sélection
            if (control.paintedDate.isHoliday())
                return control.holidayStyle;
            if (control.paintedDate.isSaturday()) {
                return control.saturdayStyle;
            }
            if (control.paintedDate.isSunday()) {
                return control.sundayStyle;
            }
        }
        // A null paintedDate, or a day matching no rule, ends here; paintIndex 0 gives evenStyle.
        if (control.paintIndex % 2 == 0)
            return control.evenStyle;
        return control.oddStyle;
    }
}
