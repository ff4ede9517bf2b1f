/*
 * Runnable that, when run, calls the control's appelPCode with 124 and then with 120, in that
 * order.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

class PCodeDeferredRunnable implements Runnable {
    final CalendarControl control;

    PCodeDeferredRunnable(CalendarControl control) {
        this.control = control;
    }

    @Override
    public void run() {
        control.appelPCode(124);
        control.appelPCode(120);
    }
}
