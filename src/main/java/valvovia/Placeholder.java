/*
 * An empty final class with no fields, methods or state.
 */
package valvovia;

public final class Placeholder {
}
