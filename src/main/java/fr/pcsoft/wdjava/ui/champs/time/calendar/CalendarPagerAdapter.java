package fr.pcsoft.wdjava.ui.champs.time.calendar;

import android.content.Context;

import fr.pcsoft.wdjava.ui.utils.CircularPager;

class CalendarPagerAdapter extends CircularPager<CalendarMonthView> {
    final CalendarControl calendrier;

    CalendarPagerAdapter(final CalendarControl __calendrier, final Context context) {
        super(context);
        calendrier = __calendrier;
    }

    /**
     * Runs on each page change. The month label is updated first, then appelPCode(118) is called.
     */
    @Override
    public void onPageChanged() {
        calendrier.updateLibelleMoisCourant();
        // Pour le mois courant
        calendrier.appelPCode(118);
    }

    @Override
    public CalendarMonthView createPage(Context __context) {
        return new CalendarMonthView(calendrier, __context);
    }

    /**
     * Moves one month forward without creating views. With March, April and May shown, the pages
     * become April, May and June.
     */
    @Override
    public void shiftForward() {

        // All three grids are read before any setGrid, since each view's grid is replaced below.
        final CalendarMonthView previousView = getPreviousPage();
        final CalendarMonthView currentView = getCurrentPage();
        final CalendarMonthView nextView = getNextPage();

        // Les différents modèles de grille affectés à chacune des vues sont gardés pour être recyclés
        final MonthGrid previousGrid = previousView.getGrid();
        // The old previous grid becomes a copy of the next grid, advanced by one month. If that
        // grid is December 9999, nextMonth does nothing and the new next page repeats that month.
        final MonthGrid currentGrid = currentView.getGrid();
        final MonthGrid nextGrid = nextView.getGrid();

        // Objectif : recycler les différentes vues afin de ne pas avoir à les recréer
        // On affecte à la vue précédente , la grille courante
        previousView.setGrid(currentGrid);
        // On affecte à la vue courante , la grille suivante
        currentView.setGrid(nextGrid);
        // On recycle l'ancienne grille précédente en y copiant la grille suivante ...
        final MonthGrid newGrid = previousGrid.copyFrom(nextGrid);
        // et on l'avance d'un mois
        newGrid.nextMonth(calendrier.firstDayOfWeek);
        // la vue suivante reçoit la grille recyclée
        nextView.setGrid(newGrid);

        // Seule la grille de la vue courante notifie les changements de mois
        previousView.getGrid().setListener(null);
        // Only the current view's grid keeps calendrier as its listener, so month changes on the
        // recycled side grids notify no one.
        currentView.getGrid().setListener(calendrier);
        nextView.getGrid().setListener(null);
    }

    /**
     * Moves one month back. With March, April and May shown, the pages become February, March and
     * April.
     */
    @Override
    public void shiftBackward() {

        final CalendarMonthView previousView = getPreviousPage();
        final CalendarMonthView currentView = getCurrentPage();
        final CalendarMonthView nextView = getNextPage();

        // Les différents modèles de grille affectés à chacune des vues sont gardés pour être recyclés
        final MonthGrid previousGrid = previousView.getGrid();
        // From January of year 1, previousMonth does nothing and the new previous page repeats
        // that month.
        final MonthGrid currentGrid = currentView.getGrid();
        final MonthGrid nextGrid = nextView.getGrid();

        // Objectif : recycler les différentes vues afin de ne pas avoir à les recréer
        // On affecte à la vue courante , la grille précédente
        currentView.setGrid(previousGrid);
        // On affecte à la vue suivante , la grille courante
        nextView.setGrid(currentGrid);
        // On recycle l'ancienne grille suivante en y copiant la grille précédente ...
        final MonthGrid newGrid = nextGrid.copyFrom(previousGrid);
        // et on la recule d'un mois
        newGrid.previousMonth(calendrier.firstDayOfWeek);
        // la vue précédente reçoit la grille recyclée
        previousView.setGrid(newGrid);

        // Seule la grille de la vue courante notifie les changements de mois
        previousView.getGrid().setListener(null);
        // The listener must be reset after every shift, because the grids have moved to other
        // views.
        currentView.getGrid().setListener(calendrier);
        nextView.getGrid().setListener(null);
    }
}
