package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for the runtime class of that name: three pages (previous, current, next) that are
 * made once and recycled as the user pages forward or back; the current one is shown.
 */
public abstract class CircularPager<T extends View> {
    private final Context context;
    private T precedente;
    private T courante;
    private T suivante;

    protected CircularPager(Context context) {
        this.context = context;
    }

    public abstract T createPage(Context context);

    public abstract void shiftForward();

    public abstract void shiftBackward();

    public abstract void onPageChanged();

    private void creerPages() {
        if (courante == null) {
            precedente = createPage(context);
            courante = createPage(context);
            suivante = createPage(context);
        }
    }

    public T getPreviousPage() {
        creerPages();
        return precedente;
    }

    public T getCurrentPage() {
        creerPages();
        return courante;
    }

    public T getNextPage() {
        creerPages();
        return suivante;
    }

    /** The view that shows the current page. */
    public View getView() {
        FrameLayout vue = new FrameLayout(context);
        vue.addView(getCurrentPage());
        return vue;
    }

    public void next() {
        shiftForward();
        onPageChanged();
    }

    public void previous() {
        shiftBackward();
        onPageChanged();
    }
}
