/*
 * Runnable that stops the given TaskTimer when run, and does nothing if it was built with a null
 * timer.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.utils.TaskTimer;

class TimerStopTask implements Runnable {
    final TaskTimer timer;
    final CalendarControl control;

    TimerStopTask(CalendarControl control, TaskTimer timer) {
        this.control = control;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (timer != null) {
            timer.stop();
        }
    }
}
