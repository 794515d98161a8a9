/*
 * Empty interface with no members, so implementing it adds no behaviour.
 */
package valvovia;

public interface Marker {
}
