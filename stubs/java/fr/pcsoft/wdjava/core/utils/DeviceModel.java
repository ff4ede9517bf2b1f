package fr.pcsoft.wdjava.core.utils;

/** Stands in for the runtime enum of that name: device models that need their own handling. */
public enum DeviceModel {
    GALAXY_S4("GT-I9505");

    private final String nom;

    DeviceModel(String nom) {
        this.nom = nom;
    }

    public String getNom() {
        return nom;
    }
}
