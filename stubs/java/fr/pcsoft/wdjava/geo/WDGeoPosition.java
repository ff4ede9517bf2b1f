package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Date;

/** Stands in for the runtime class of that name: a geographic position (latitude, longitude, altitude, date). */
public class WDGeoPosition extends WDObjet {
    private final Double[] coordonnees = new Double[3];
    private int suivante;
    private Date date;

    /** Sets the next coordinate: latitude, then longitude, then altitude. */
    public void setCoordinate(double valeur) {
        coordonnees[suivante++ % 3] = valeur;
    }

    /** The date, as milliseconds since 1970. */
    public void setValue(String valeur) {
        date = new Date(Long.parseLong(valeur.trim()));
    }

    public boolean isValid() {
        return coordonnees[0] != null && coordonnees[1] != null
                && Math.abs(coordonnees[0]) <= 90 && Math.abs(coordonnees[1]) <= 180;
    }

    public Double getLatitude() {
        return coordonnees[0];
    }

    public Double getLongitude() {
        return coordonnees[1];
    }

    public Double getAltitude() {
        return coordonnees[2] == null ? 0.0 : coordonnees[2];
    }

    public Date getDate() {
        return date == null ? new Date() : date;
    }

    @Override
    public String getString() {
        return getLatitude() + ";" + getLongitude() + ";" + getAltitude();
    }
}
