/*
 * Callback that a MonthGrid calls after its month or year actually changes.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

interface MonthChangeListener {
    void onChangementMois();
}
