package fr.pcsoft.wdjava.ui.color;

/** Stands in for the runtime class of that name: a colour (Android ARGB). */
public class Color {
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public int getArgb() {
        return argb;
    }
}
