/*
 * Declares an abstract class that has no members or behavior of its own.
 */
package valvovia;

public abstract class AbstractMarker4 {
}
