package fr.pcsoft.wdjava.ui.champs.time.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.utils.CalendarDay;
import fr.pcsoft.wdjava.thread.MainThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.style.DynamicStyle;
import fr.pcsoft.wdjava.ui.style.Style;

import java.text.DateFormatSymbols;
import java.util.Map;

/**
 * The calendar control: the name of the current month over a page of its six weeks, paged a month
 * back or forward. While a day is painted, paintedDate and paintIndex say which, and the style
 * resolvers choose among the styles below.
 */
public class CalendarControl extends WDChamp implements MonthChangeListener {
    CalendarDay paintedDate;
    int paintIndex;
    CalendarDay selectionStart;
    CalendarDay selectionEnd;
    Map<CalendarDay, Style> appliedStyles;
    int firstDayOfWeek = 1;

    Style defaultStyle = new Style();
    Style todayStyle = new Style(null, null, new Color(0xFF1565C0), new Color(0xFFFFFFFF));
    Style otherMonthStyle = new Style(null, null, new Color(0xFFFFFFFF), new Color(0xFF9E9E9E));
    Style selectionStyle = new Style(null, null, new Color(0xFF90CAF9), new Color(0xFF000000));
    Style holidayStyle = new Style(null, null, new Color(0xFFFFFFFF), new Color(0xFFC62828));
    Style saturdayStyle = new Style(null, null, new Color(0xFFFFFFFF), new Color(0xFF6A1B9A));
    Style sundayStyle = new Style(null, null, new Color(0xFFFFFFFF), new Color(0xFFC62828));
    Style evenStyle = new Style(null, null, new Color(0xFFFFFFFF), new Color(0xFF000000));
    Style oddStyle = new Style(null, null, new Color(0xFFF5F5F5), new Color(0xFF000000));

    private final DynamicStyle titleStyle = new TitleStyle(this, null, null, null, null);
    private CalendarPagerAdapter pager;
    private TextView title;
    private String libelleMoisCourant = "";

    @Override
    public View creerVue(final Context context) {
        pager = new CalendarPagerAdapter(this, context);
        final CalendarDay today = CalendarDay.today();
        getModeleDonnees().setMonth(today.getMonth(), today.getYear(), firstDayOfWeek);
        pager.getPreviousPage().setGrid(new MonthGrid(null).copyFrom(getModeleDonnees()));
        pager.getPreviousPage().getGrid().previousMonth(firstDayOfWeek);
        pager.getNextPage().setGrid(new MonthGrid(null).copyFrom(getModeleDonnees()));
        pager.getNextPage().getGrid().nextMonth(firstDayOfWeek);
        pager.getCurrentPage().setGrid(getModeleDonnees());
        getModeleDonnees().setListener(this);

        final LinearLayout vue = new LinearLayout(context);
        vue.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        vue.addView(title);
        vue.addView(pager.getView());
        updateLibelleMoisCourant();
        this.vue = vue;
        return vue;
    }

    /** The grid of the month shown. */
    MonthGrid getModeleDonnees() {
        return pager.getCurrentPage().getGrid();
    }

    public void moisSuivant() {
        pager.next();
    }

    public void moisPrecedent() {
        pager.previous();
    }

    public String getLibelleMoisCourant() {
        return libelleMoisCourant;
    }

    @Override
    public void onChangementMois() {
        updateLibelleMoisCourant();
        MainThread.getHandler().post(new PCodeDeferredRunnable(this));
    }

    /** The name and year of the month shown, over the page. */
    void updateLibelleMoisCourant() {
        final MonthGrid grid = getModeleDonnees();
        libelleMoisCourant = new DateFormatSymbols().getMonths()[grid.getMonth() - 1] + " " + grid.getYear();
        if (title != null) {
            title.setText(libelleMoisCourant);
            paint(title, titleStyle);
        }
    }

    /** Paints the view with the style that the resolver chooses. */
    void paint(final TextView view, final DynamicStyle resolver) {
        resolver.resolveStyle().appliquer(view);
    }

    /** Runs the control's code for that event; a generated control overrides it. */
    public void appelPCode(final int event) {
    }
}
