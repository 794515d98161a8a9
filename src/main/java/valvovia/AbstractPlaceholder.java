/*
 * Abstract class with no members, fields or behaviour of its own.
 */
package valvovia;

public abstract class AbstractPlaceholder {
}
