package fr.pcsoft.wdjava.core.application;

/** Stands in for the runtime interface of that name: what holds windows and procedures (the project). */
public interface IWDEnsembleElement {
}
