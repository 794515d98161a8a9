/*
 * Empty final class with no fields or methods.
 */
package valvovia;

public final class EmptyMarker3 {}
