/*
 * Declares an empty final class with no fields or methods.
 */
package valvovia;

public final class PlaceholderHolder {}
