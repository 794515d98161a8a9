/*
 * Declares an empty abstract base class with no members or behavior.
 */
package valvovia;

public abstract class ComposableBase {
}
