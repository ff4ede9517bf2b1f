package fr.pcsoft.wdjava.core.version;

/** Stands in for the runtime enum of that name: Android versions and their API levels. */
public enum AndroidVersion {
    FROYO(8),
    GINGERBREAD(9),
    JELLY_BEAN_MR1(17),
    MARSHMALLOW(23),
    OREO_MR1(27);

    private final int numero;

    AndroidVersion(int numero) {
        this.numero = numero;
    }

    public int getNumero() {
        return numero;
    }
}
