package fr.pcsoft.wdjava.ui.cadre;

/** Stands in for the runtime class of that name: a control's frame, which the stand-in does not draw. */
public class Frame {
}
