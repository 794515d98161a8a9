/*
 * Keeps a single IdentityOrdering, created when the class initializes, in the shared DEFAULT
 * field.
 */
package valvovia;

public abstract class DefaultHolder {
    public static final IdentityOrdering DEFAULT = new IdentityOrdering();
}
