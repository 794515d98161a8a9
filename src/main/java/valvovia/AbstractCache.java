/*
 * Declares an empty abstract base class that has no fields or methods.
 */
package valvovia;

public abstract class AbstractCache {
}
