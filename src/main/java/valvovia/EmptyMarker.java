/*
 * Final class with no fields or methods, so its instances carry no state.
 */
package valvovia;

public final class EmptyMarker {
}
