package fr.pcsoft.wdjava.core;

/** Stands in for the runtime interface of that name: generated constants. */
public interface IWDConstanteGen {
    /** The lower and upper bounds of a key: a filter between them keeps every value. */
    String WL_CARACT_MIN = "\u0000";
    String WL_CARACT_MAX = "\uffff";
}
