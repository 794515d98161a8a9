/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package valvovia;

public abstract class AbstractMarker {
}
