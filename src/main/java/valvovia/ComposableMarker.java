/*
 * Declares no members; implementing it adds a type tag and no behaviour.
 */
package valvovia;

public interface ComposableMarker {
}
