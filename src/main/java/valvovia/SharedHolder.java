/*
 * Exposes one eagerly created shared instance that has no fields or behaviour.
 */
package valvovia;

public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();
}
