/*
 * Declares a package-private class with no fields or methods.
 */
package fr.pcsoft.wdjava.media;

class EmptyPlaceholder {

}
