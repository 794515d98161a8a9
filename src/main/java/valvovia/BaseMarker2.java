/*
 * Abstract class that declares no members, so subclasses inherit nothing from it.
 */
package valvovia;

public abstract class BaseMarker2 {
}
