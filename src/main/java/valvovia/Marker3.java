/*
 * Empty abstract base type that declares no fields or methods.
 */
package valvovia;

public abstract class Marker3 {
}
