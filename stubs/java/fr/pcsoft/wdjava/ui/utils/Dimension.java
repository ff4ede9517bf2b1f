package fr.pcsoft.wdjava.ui.utils;

/** Stands in for the runtime's size (Dimension, Size): a width and a height. */
public class Dimension {
    public int width;
    public int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
