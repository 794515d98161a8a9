/*
 * Abstract class with no fields or methods; only its type exists.
 */
package valvovia;

public abstract class EmptyMarker6 {
}
